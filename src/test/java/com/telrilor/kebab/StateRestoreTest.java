/*
 * Checks that a bonus game saved while in mode 7 restarts in mode 4 on LevelPickerScene. The
 * bundle is round-tripped through a Parcel first. Tapping the picker's confirm button must start a
 * BonusLevel again with difficulty 2.
 */
package com.telrilor.kebab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.telrilor.kebab.gl.menu.LevelPickerScene;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.level.BonusLevel;
import com.telrilor.kebab.level.StartBonusTask;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateRestoreTest {
	@Test
	public void aTimeGameSavedInMode7RestartsInThePickerWhoseConfirmStartsATimeGame() throws Exception {
		GameHarness first = GameHarness.start();
		FruitKebabActivity.preferences.putValue(9, false);
		// Key 3 gets 2, the difficulty the restarted game is expected to have at the end.
		FruitKebabActivity.preferences.putValue(3, 2);
		FruitKebabActivity.preferences.putValue(4, 3);
		new StartBonusTask(1).execute();
		first.waitMode(7);
		Bundle out = new Bundle();
		first.activity.onSaveInstanceState(out);
		// Writing the bundle to a Parcel and reading it back with State's class loader sends the
		// saved state through real serialisation, instead of handing the same objects to the
		// second start.
		Parcel parcel = Parcel.obtain();
		out.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Bundle saved = parcel.readBundle(State.class.getClassLoader());

		GameHarness h = GameHarness.start(saved);
		assertEquals(4, h.mode());
		assertTrue(h.scene() instanceof LevelPickerScene);
		Field field = LevelPickerScene.class.getDeclaredField("confirmButton");
		field.setAccessible(true);
		Button confirm = (Button) field.get(h.scene());
		h.tap(confirm.centerX, confirm.centerY);
		h.waitMode(7);
		assertTrue(FruitKebabActivity.state.game instanceof BonusLevel);
		assertEquals(2, FruitKebabActivity.state.game.difficulty);
	}
}
