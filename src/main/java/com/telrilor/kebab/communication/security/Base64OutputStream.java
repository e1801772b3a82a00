/*
 * Wraps an output stream and encodes or decodes Base64 as bytes are written. Input collects in
 * buffer: three bytes are written out as four characters when encoding, and four table characters
 * are written out as up to three bytes when decoding. close calls flushBuffer, which writes a
 * short final group when encoding and treats a leftover partial group as an error when decoding.
 * passThrough forwards bytes unchanged; it starts false and nothing here sets it.
 */
package com.telrilor.kebab.communication.security;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends FilterOutputStream {
	public Base64OutputStream(OutputStream out, int options) {
		super(out);
		// option bit 8 breaks lines, bit 1 selects encoding
		this.breakLines = (options & 8) != 0;
		this.encode = (options & 1) != 0;
		this.bufferSize = encode ? 3 : 4;
		this.buffer = new byte[bufferSize];
		this.bufferPos = 0;
		this.lineLength = 0;
		this.passThrough = false;
		this.outputBuffer = new byte[4];
		this.options = options;
		this.decodabet = Base64.getDecodabet(options);
	}
	public void write(int theByte) throws IOException {
		if (passThrough) {
			out.write(theByte);
			return;
		}
		if (encode) {
			buffer[bufferPos++] = (byte) theByte;
			if (bufferPos >= bufferSize) {
				// Each group adds four characters, so with line breaks a newline follows every 19
				// groups (76 characters).
				out.write(Base64.encode3to4(outputBuffer, buffer, bufferSize, options));
				lineLength += 4;
				if (breakLines && lineLength >= 76) {
					out.write('\n');
					lineLength = 0;
				}
				bufferPos = 0;
			}
		} else {
			// Table entries above -5 mark alphabet or padding characters, which are buffered; -5
			// marks whitespace, which is skipped; anything lower throws.
			if (decodabet[theByte & 0x7f] > -5) {
				buffer[bufferPos++] = (byte) theByte;
				if (bufferPos >= bufferSize) {
					// bufferPos briefly holds the number of bytes decode4to3 produced, so exactly
					// that many are written.
					bufferPos = Base64.decode4to3(buffer, 0, outputBuffer, 0, options);
					out.write(outputBuffer, 0, bufferPos);
					bufferPos = 0;
				}
			} else if (decodabet[theByte & 0x7f] != -5) {
				// -5 marks whitespace, which is skipped
				throw new IOException("Invalid character in Base64 data.");
			}
		}
	}
	public void write(byte[] theBytes, int off, int len) throws IOException {
		if (passThrough) {
			out.write(theBytes, off, len);
		} else {
			for (int i = 0; i < len; ++i) {
				write(theBytes[off + i]);
			}
		}
	}
	public void flushBuffer() throws IOException {
		if (bufferPos > 0) {
			if (encode) {
				// Passing a count of 1 or 2 lets encode3to4 produce the final padded group.
				out.write(Base64.encode3to4(outputBuffer, buffer, bufferPos, options));
				bufferPos = 0;
			} else {
				throw new IOException("Base64 input not properly padded.");
			}
		}
	}
	public void close() throws IOException {
		flushBuffer();
		super.close();
		// buffer and out are cleared once the wrapped stream is closed, so the instance cannot be
		// written to again.
		buffer = null;
		out = null;
	}
	private boolean breakLines;
	private byte[] decodabet;
	private boolean encode;
	private int bufferSize;
	private byte[] buffer;
	private int bufferPos;
	private int lineLength;
	private boolean passThrough;
	private int options;
	private byte[] outputBuffer;
}
