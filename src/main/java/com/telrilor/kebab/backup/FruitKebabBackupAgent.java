/*
 * Plugs the game's shared preferences and the private file "achi" into Android's key/value backup.
 * Every backup and restore pass runs while holding FruitKebabActivity.stateLock, so it never
 * overlaps other code that locks it. Exceptions from the helpers are caught, so a failed pass
 * still returns normally.
 */
package com.telrilor.kebab.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GamePreferences;

public class FruitKebabBackupAgent extends BackupAgentHelper {

	@Override
	public void onCreate() {
		super.onCreate();
		
		// The keys "a" and "b" prefix each helper's entities in the backup set, so changing them
		// stops older backups from restoring.
		addHelper("a", new SharedPreferencesBackupHelper(this, "com_telrilor_kebab_preferences"));
		addHelper("b", new FileBackupHelper(this, "achi"));
	}
	
	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
			ParcelFileDescriptor newState) {
		synchronized (FruitKebabActivity.stateLock) {
				try {
					super.onBackup(oldState, data, newState);
				} catch (Exception e) {
				}
		}
		
		// Cleared after every pass, even one that threw, and outside the lock.
		GamePreferences.dataChangedSent = false;
	}
	
	@Override
	public void onRestore(BackupDataInput data, int appVersionCode,
			ParcelFileDescriptor newState) {
		synchronized (FruitKebabActivity.stateLock) {
			try {
				super.onRestore(data, appVersionCode, newState);
			} catch (Exception e) {
			}
		}
	}	
}
