/*
 * Checks that FruitKebabBackupAgent, created with no activity, backs up the preferences XML and
 * the achi file and restores them byte for byte. Both files are first written through the agent's
 * own context and their bytes kept. Backup must clear GamePreferences.dataChangedSent and emit the
 * preferences key before the achi key. Both files are then deleted and rebuilt from the recorded
 * entities by onRestore.
 */
package com.telrilor.kebab.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GamePreferences;
import com.telrilor.kebab.adapter.AchievementManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowBackupDataOutput;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileBackupHelperBase.class)
public class FruitKebabBackupAgentTest {
	@Test
	public void withNoActivityTheAgentBacksUpAndRestoresThePreferencesAndTheAchievements() throws Exception {
		FruitKebabBackupAgent agent = BackupAgentController.of(new FruitKebabBackupAgent()).create().get();
		FruitKebabActivity.preferences = new GamePreferences();
		// Preferences and achievements are initialised on the agent, since no activity exists
		// here. This creates the two files read just below.
		FruitKebabActivity.preferences.init(agent);
		new AchievementManager().init(agent);
		File prefs = new File(agent.getDataDir(), "shared_prefs/com_telrilor_kebab_preferences.xml");
		File achi = agent.getFileStreamPath("achi");
		byte[] prefsBytes = Files.readAllBytes(prefs.toPath());
		byte[] achiBytes = Files.readAllBytes(achi.toPath());
		ParcelFileDescriptor state = ParcelFileDescriptor.open(new File(agent.getFilesDir(), "state"),
				ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
		// Set to true beforehand so that the assertion after onBackup can see it reset.
		GamePreferences.dataChangedSent = true;

		BackupDataOutput out = BackupDataOutputFactory.newInstance();
		agent.onBackup(null, out, state);
		assertFalse(GamePreferences.dataChangedSent);
		List<BackupDataEntity> entities = ((ShadowBackupDataOutput) Shadow.extract(out)).getEntities();
		assertEquals(Arrays.asList("a:com_telrilor_kebab_preferences", "b:achi"),
				Arrays.asList(entities.get(0).key(), entities.get(1).key()));

		// With both files deleted, equal bytes afterwards can only come from onRestore.
		prefs.delete();
		achi.delete();
		BackupDataInputBuilder in = BackupDataInputBuilder.newBuilder();
		for (BackupDataEntity entity : entities) {
			in.addEntity(entity);
		}
		// The 1 is the app version code passed to onRestore; the same state descriptor serves as
		// the new state.
		agent.onRestore(in.build(), 1, state);
		assertArrayEquals(prefsBytes, Files.readAllBytes(prefs.toPath()));
		assertArrayEquals(achiBytes, Files.readAllBytes(achi.toPath()));
	}
}
