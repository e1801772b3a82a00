/*
 * Encrypts a string's UTF-8 bytes with DES in ECB mode with PKCS5 padding, using the static key,
 * and returns null when any step throws.
 */
package com.telrilor.kebab.communication.security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {
	public static byte[] encrypt(String string) {
		byte[] utf8 = null;
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			utf8 = cipher.doFinal(string.getBytes("UTF8"));
		} catch (Exception e) {
			// failures yield null
		}
		return utf8;
	}
	public static SecretKeySpec key;
}
