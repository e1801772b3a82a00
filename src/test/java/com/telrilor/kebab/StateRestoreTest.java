package com.telrilor.kebab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.telrilor.kebab.gl.menu.PlayerCountScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateRestoreTest {
	@Test
	public void aStateSavedInMode7IsRestoredInMode4() throws Exception {
		State running = new State();
		running.mode = 7;
		FruitKebabActivity.state = running;
		Bundle out = new Bundle();
		Robolectric.buildActivity(FruitKebabActivity.class).get().onSaveInstanceState(out);
		Parcel parcel = Parcel.obtain();
		out.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Bundle saved = parcel.readBundle(State.class.getClassLoader());

		GameHarness h = GameHarness.start(saved);
		assertEquals(4, h.mode());
		assertTrue(h.scene() instanceof PlayerCountScene);
	}
}
