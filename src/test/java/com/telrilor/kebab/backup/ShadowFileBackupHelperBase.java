/*
 * Backup reads each listed file whole and writes it as one entity under the key at the same index.
 * Restore writes an entity's bytes over its target file.
 */
package com.telrilor.kebab.backup;

import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Host stand-in: Robolectric has no native backup code, so the file helpers copy whole files in Java.
@Implements(className = "android.app.backup.FileBackupHelperBase", isInAndroidSdk = false)
public class ShadowFileBackupHelperBase {

	@Implementation
	protected static void performBackup_checked(ParcelFileDescriptor oldState, BackupDataOutput data,
			ParcelFileDescriptor newState, String[] files, String[] keys) throws Exception {
		// Files and keys are paired by index, so keys must have at least as many entries as files.
		for (int i = 0; i < files.length; i++) {
			byte[] bytes = Files.readAllBytes(new File(files[i]).toPath());
			data.writeEntityHeader(keys[i], bytes.length);
			data.writeEntityData(bytes, bytes.length);
		}
	}

	@Implementation
	protected boolean writeFile(File f, BackupDataInputStream in) throws Exception {
		// Reads exactly size() bytes, the entity's length, and returns true to report the file as
		// written.
		Files.write(f.toPath(), in.readNBytes(in.size()));
		return true;
	}
}
