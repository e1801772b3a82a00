/*
 * Encodes bytes to standard-alphabet Base64 with '=' padding, and converts single groups of 3
 * bytes and 4 characters both ways for other classes of this package. The alphabet and its reverse
 * lookup table are built once in the static block and shared by every call. encodeBytes walks the
 * input group by group through encode3to4.
 */
package com.telrilor.kebab.communication.security;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Base64 coder (standard alphabet) with the helpers the two stream classes call.
 */
public class Base64 {
	private static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
	/**
	 * Reverse lookup indexed by 7-bit character code: 0-63 for alphabet characters, -5 for
	 * whitespace, -1 for '=', -9 for anything else.
	 */
	private static final byte[] DECODABET = new byte[128];

	static {
		Arrays.fill(DECODABET, (byte) -9);
		for (int i = 0; i < 64; i++) DECODABET[ALPHABET[i]] = (byte) i;
		DECODABET[' '] = DECODABET['\t'] = DECODABET['\n'] = DECODABET['\r'] = -5;
		DECODABET['='] = -1;
	}

	public static String encodeBytes(byte[] source) {
		// Every started group of 3 input bytes yields 4 characters, so 5 bytes give (5+2)/3*4 = 8
		// and an empty array gives an empty string.
		byte[] out = new byte[(source.length + 2) / 3 * 4];
		for (int s = 0, d = 0; s < source.length; s += 3, d += 4) {
			encode3to4(source, s, Math.min(3, source.length - s), out, d, 0);
		}
		return new String(out, StandardCharsets.US_ASCII);
	}

	static byte[] getDecodabet(int options) {
		return DECODABET;
	}

	static byte[] encode3to4(byte[] b4, byte[] threeBytes, int numSigBytes, int options) {
		return encode3to4(threeBytes, 0, numSigBytes, b4, 0, options);
	}

	static byte[] encode3to4(byte[] source, int srcOffset, int numSigBytes, byte[] destination, int destOffset, int options) {
		int buff = 0;
		for (int i = 0; i < 3; i++) buff = (buff << 8) | (i < numSigBytes ? source[srcOffset + i] & 0xff : 0);
		for (int i = 0; i < 4; i++) {
			// Character i comes from the 24-bit buffer only while i <= numSigBytes: with 2
			// significant bytes, characters 0-2 are encoded and character 3 is '='.
			destination[destOffset + i] = i <= numSigBytes ? ALPHABET[(buff >>> (18 - 6 * i)) & 0x3f] : (byte) '=';
		}
		return destination;
	}

	static int decode4to3(byte[] source, int srcOffset, byte[] destination, int destOffset, int options) {
		// Padding sets the byte count: '=' in the third slot means 1 byte, '=' only in the fourth
		// means 2, no '=' means 3.
		int n = source[srcOffset + 2] == '=' ? 1 : (source[srcOffset + 3] == '=' ? 2 : 3);
		int buff = 0;
		for (int i = 0; i < 4; i++) buff = (buff << 6) | (i <= n ? DECODABET[source[srcOffset + i] & 0x7f] & 0x3f : 0);
		for (int i = 0; i < n; i++) destination[destOffset + i] = (byte) (buff >>> (16 - 8 * i));
		return n;
	}
}
