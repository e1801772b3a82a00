/*
 * Checks the collection scene, mode 6, reached from the main menu's options button, with one
 * unlocked achievement for a type 1 result. At first the list shows only that achievement, beside
 * a gallery of 8 entries. Selecting gallery entry 0 lists 54 achievements, all of type 1, with the
 * unlocked one first. Back to mode 1 must clear the new marks, preference 8 and the type 23 list,
 * and detach both views.
 */
package com.telrilor.kebab.gl.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.adapter.Achievement;
import com.telrilor.kebab.adapter.AchievementManager;
import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.gl.scene.Button;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionSceneTest {
	@Test
	public void theCollectionListsTheChosenFruitsAchievementsAndBackClearsTheNewMarks() throws Exception {
		GameHarness h = GameHarness.start();
		AchievementManager tracker = FruitKebabActivity.state.tracker;
		Result kiwi = new Result();
		kiwi.type = 1;
		// completed is set directly on the instance unlock returns, the same object both lists
		// must later show.
		Achievement unlocked = tracker.unlock(kiwi);
		unlocked.completed = true;

		Button options = (Button) field(h.scene(), "optionsButton");
		h.tap(options.centerX, options.centerY);
		h.waitMode(6);
		CollectionScene collection = (CollectionScene) h.scene();
		Gallery gallery = (Gallery) collection.gallery.getView();
		ListView list = (ListView) collection.listPanel.getView();
		// Waits up to 50 frames, since the list's adapter is set and filled after the scene
		// starts.
		h.frameUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 50);
		assertEquals(8, gallery.getCount());
		assertSame(unlocked, list.getAdapter().getItem(0));

		gallery.setSelection(0);
		h.frameUntil(() -> list.getAdapter().getCount() == 54, 50);
		ListAdapter items = list.getAdapter();
		assertSame(unlocked, items.getItem(0));
		for (int i = 0; i < items.getCount(); i++) {
			assertEquals(1, ((Achievement) items.getItem(i)).type);
		}

		Button back = (Button) field(collection, "backButton");
		h.tap(back.centerX, back.centerY);
		h.waitMode(1);
		assertFalse(tracker.hasNew || unlocked.isNew);
		assertFalse(FruitKebabActivity.preferences.getBoolean(8));
		assertTrue(tracker.getByType(23).isEmpty());
		// Both views must have no parent after the return to mode 1, so leaving the scene removes
		// its Android views.
		assertNull(list.getParent());
		assertNull(gallery.getParent());
	}

	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
