/*
 * Checks that a first init of GamePreferences seeds defaults (keys 6 and 9 true, 12 false) and a
 * device id. It also checks that an int, a string and a boolean put through one instance are read
 * back by a second instance initialised on the same application.
 */
package com.telrilor.kebab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePreferencesTest {
	@Test
	public void firstRunSeedsDefaultsAndValuesSurviveANewInit() {
		GamePreferences first = new GamePreferences();
		first.init(RuntimeEnvironment.getApplication());
		assertTrue(first.getBoolean(6));
		assertTrue(first.getBoolean(9));
		assertFalse(first.getBoolean(12));
		assertNotNull(first.deviceId);

		first.putValue(1, 7);
		first.putValue(5, "alice");
		first.putValue(9, false);

		GamePreferences second = new GamePreferences();
		second.init(RuntimeEnvironment.getApplication());
		// A second init must reuse the stored device id rather than produce a new one.
		assertEquals(first.deviceId, second.deviceId);
		assertEquals(7, second.getInt(1));
		assertEquals("alice", second.getString(5));
		assertFalse(second.getBoolean(9));
	}
}
