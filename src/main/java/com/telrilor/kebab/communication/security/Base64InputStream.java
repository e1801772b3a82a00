/*
 * Wraps an input stream and encodes or decodes Base64 on the fly, one byte per read call. A small
 * buffer is refilled one group at a time: three raw bytes become four characters when encoding,
 * and four characters become up to three bytes when decoding. A bufferPos of -1 marks the buffer
 * as empty and due for a refill. The options bits select the mode and the decoding table from
 * Base64.
 */
package com.telrilor.kebab.communication.security;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64InputStream extends FilterInputStream {
	public Base64InputStream(InputStream in, int options) {
		super(in);
		this.options = options;
		// option bit 8 breaks lines, bit 1 selects encoding
		this.breakLines = (options & 8) > 0;
		this.encode = (options & 1) > 0;
		// When encoding, the buffer holds four output characters; when decoding, it holds up to
		// three output bytes.
		this.bufferSize = encode ? 4 : 3;
		this.buffer = new byte[bufferSize];
		this.bufferPos = -1;
		this.lineLength = 0;
		this.decodabet = Base64.getDecodabet(options);
	}
	public int read() throws IOException {
		if (bufferPos < 0) {
			if (encode) {
				byte[] threeBytes = new byte[3];
				int bytesRead = 0;
				for (int i = 0; i < 3; i++) {
					int c = in.read();
					if (c < 0) break;
					++bytesRead;
					threeBytes[i] = (byte) c;
				}
				if (bytesRead > 0) {
					// A short final group of one or two bytes still yields four characters, so
					// bufferLength is set to 4.
					Base64.encode3to4(threeBytes, 0, bytesRead, buffer, 0, options);
					bufferPos = 0;
					bufferLength = 4;
				} else {
					return -1;
				}
			} else {
				byte[] fourBytes = new byte[4];
				int i = 0;
				while (i < 4) {
					int b;
					// skip whitespace and invalid characters
					do {
						b = in.read();
					} while (b >= 0 && decodabet[b & 0x7f] <= -5);
					if (b < 0) break;
					fourBytes[i] = (byte) b;
					++i;
				}
				// Four characters decode to a group. None means end of input. One to three
				// leftover characters raise an IOException.
				if (i == 4) {
					bufferLength = Base64.decode4to3(fourBytes, 0, buffer, 0, options);
					bufferPos = 0;
				} else if (i == 0) {
					return -1;
				} else {
					throw new IOException("Improperly padded Base64 input.");
				}
			}
		}
		int b;
		if (bufferPos < 0) {
			throw new IOException("Error in Base64 code reading stream.");
		}
		if (bufferPos >= bufferLength) {
			b = -1;
		} else if (encode && breakLines && lineLength >= 76) {
			lineLength = 0;
			b = '\n';
		} else {
			++lineLength;
			b = buffer[bufferPos++] & 0xff;
			// The buffer is marked empty only when bufferPos reaches bufferSize. So after a padded
			// group decodes to fewer than three bytes, every later call returns -1.
			if (bufferPos >= bufferSize) bufferPos = -1;
		}
		return b;
	}
	/**
	 * Fills up to len bytes by repeated single-byte reads. It returns -1 only when the first read
	 * hits the end; otherwise it returns the count copied.
	 */
	public int read(byte[] dest, int off, int len) throws IOException {
		int i, b;
		for (i = 0; i < len; ++i) {
			b = read();
			if (b >= 0) {
				dest[off + i] = (byte) b;
			} else if (i == 0) {
				return -1;
			} else {
				break;
			}
		}
		return i;
	}
	private int options;
	private boolean breakLines;
	private boolean encode;
	private int bufferSize;
	private byte[] buffer;
	private int bufferPos;
	private int bufferLength;
	private int lineLength;
	private byte[] decodabet;
}
