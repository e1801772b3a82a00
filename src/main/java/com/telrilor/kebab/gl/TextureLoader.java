/*
 * Uploads each image under assets/textures as a GL texture named by the number before the first
 * dot of its file name, with linear filtering and edge clamping. It must run on the thread that
 * holds the GL context. loadingDone is false during the run and becomes true only after every file
 * has loaded; any exception is rethrown unchecked and leaves it false.
 */
package com.telrilor.kebab.gl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telrilor.kebab.CrashReporter;

import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads every image of assets/textures on the GL thread under the texture name its file is
 * called by (7.png becomes texture 7), since widgets bind those numbers directly.
 */
public class TextureLoader {

	public static volatile boolean loadingDone = false;

	public static void loadTextures(GL10 gl, Activity activity) {
		loadingDone = false;
		try {
			for (String file : activity.getAssets().list("textures")) {
				// A name without a dot or with a non-numeric stem throws here, which stops the
				// whole load.
				int id = Integer.parseInt(file.substring(0, file.indexOf('.')));
				CrashReporter.lastResource = file;
				InputStream in = activity.getAssets().open("textures/" + file);
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getByteCount());
				bitmap.copyPixelsToBuffer(pixels);
				// copyPixelsToBuffer leaves the position at the end, so it is rewound for
				// glTexImage2D to read from the first pixel.
				pixels.position(0);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bitmap.getWidth(), bitmap.getHeight(), 0,
						GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
				bitmap.recycle();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		loadingDone = true;
	}
}
