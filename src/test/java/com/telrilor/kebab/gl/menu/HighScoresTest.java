/*
 * Opens the high-scores menu (mode 8) from the main menu and checks two paths. A real request,
 * with no network, fails and hides the loading indicator. Records handed straight to the online
 * and local callbacks reach the list adapters sorted by points, highest first. The list is found
 * as the last child of the loading indicator's view group, and the adapter is read from it. The
 * tasks' private parseRecords is called by reflection so that no request is sent.
 */
package com.telrilor.kebab.gl.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.R;
import com.telrilor.kebab.communication.records.MenuRecordsTask;
import com.telrilor.kebab.communication.records.PointsRecordsTask;
import com.telrilor.kebab.gl.scene.Button;
import com.telrilor.kebab.records.MenuRecord;
import com.telrilor.kebab.records.PointsRecord;
import com.telrilor.kebab.task.TaskQueue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {
	private GameHarness h;

	@Before
	public void start() throws Exception {
		h = GameHarness.start();
		// Nothing may reach AManager.getInstance(): the network is reported off as a second guard.
		ConnectivityManager cm = (ConnectivityManager) h.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private ModeMenuScene openScores() throws Exception {
		// scoresButton is private to MainMenuScreen, so this needs the main menu to be the scene
		// shown right after GameHarness.start().
		Field field = MainMenuScreen.class.getDeclaredField("scoresButton");
		field.setAccessible(true);
		Button scores = (Button) field.get(h.scene());
		h.tap(scores.centerX, scores.centerY);
		h.waitMode(8);
		return (ModeMenuScene) h.scene();
	}

	private boolean blenderDrawn() {
		// Any bound texture id from 112 to 118 counts as the blender drawn in the last frame.
		for (int id = 112; id <= 118; id++) {
			if (h.gl.boundTextures.contains(id)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void openingScoresSendsRequestThatFailsAndStopsSpinner() throws Exception {
		ModeMenuScene scene;
		// Holding the queue's lock holds the request in TaskQueue.enqueue while the blender runs.
		synchronized (TaskQueue.class) {
			scene = openScores();
			// Two frames run while the request is still held, so the blender must be drawn before
			// the request can get through and fail.
			h.frames(2);
			assertTrue(blenderDrawn());
		}
		// Once the lock is released the request fails, and the blender must stop within 200
		// frames.
		h.frameUntil(() -> !blenderDrawn(), 200);
		// A few more frames pass before the indicator's view is checked.
		h.frames(3);
		assertEquals(View.INVISIBLE, scene.loadingIndicator.getView().getVisibility());
	}

	@Test
	public void recordsReachAdaptersSortedByPoints() throws Exception {
		ModeMenuScene scene = openScores();
		// The task is never executed: only its parser and listener are used.
		PointsRecordsTask points = new PointsRecordsTask();
		points.listener = new OnlineCallback(scene);
		// The records arrive in the order 500, 9000, 700, and the adapter must hold them as 9000,
		// 700, 500.
		points.listener.onSuccess(parse(points, "{\"records\":["
				+ "{\"alias\":\"ann\",\"points\":500,\"time\":0,\"owned\":false},"
				+ "{\"alias\":\"bob\",\"points\":9000,\"time\":0,\"owned\":true},"
				+ "{\"alias\":\"cid\",\"points\":700,\"time\":0,\"owned\":false}]}"));
		// Runs the work posted to the main thread so the callback's result reaches the adapter
		// before it is read.
		h.idleMain();
		ArrayAdapter adapter = adapter(scene);
		assertEquals(9000, ((PointsRecord) adapter.getItem(0)).points);
		assertEquals(700, ((PointsRecord) adapter.getItem(1)).points);
		assertEquals(500, ((PointsRecord) adapter.getItem(2)).points);
		View row = adapter.getView(0, null, list(scene));
		// The alias is shown with a leading space.
		assertEquals(" bob", ((TextView) row.findViewById(R.id.textViewAlias)).getText().toString());

		MenuRecordsTask menu = new MenuRecordsTask();
		menu.listener = new LocalCallback(scene);
		menu.listener.onSuccess(parse(menu, "{\"records\":["
				+ "{\"type\":3,\"points\":900,\"bonus\":1,\"knives\":0,\"nasty\":1,\"isCombo\":true,\"alias\":\"ann\",\"time\":0,\"owned\":false},"
				+ "{\"type\":7,\"points\":4000,\"bonus\":0,\"knives\":2,\"nasty\":0,\"isCombo\":false,\"alias\":\"bob\",\"time\":0,\"owned\":true}]}"));
		h.idleMain();
		adapter = adapter(scene);
		assertEquals(4000, ((MenuRecord) adapter.getItem(0)).points);
		assertEquals(900, ((MenuRecord) adapter.getItem(1)).points);
		// Row 1 is the 900-point record after sorting; the expected text pins how its type and
		// flags are shown.
		row = adapter.getView(1, null, list(scene));
		assertEquals(" SUPER SPOILED BANANA SMOOTHIE ", ((TextView) row.findViewById(R.id.textViewTextual)).getText().toString());
	}

	/** The task's own parser, as run calls it on a body from the server. */
	private static List parse(Object task, String body) throws Exception {
		Method m = task.getClass().getDeclaredMethod("parseRecords", String.class);
		m.setAccessible(true);
		return (List) m.invoke(task, body);
	}

	private static ListView list(ModeMenuScene scene) {
		// This relies on the list being the last child; reordering the panel's children breaks
		// both helpers.
		ViewGroup panel = (ViewGroup) scene.loadingIndicator.getView();
		return (ListView) panel.getChildAt(panel.getChildCount() - 1);
	}

	private static ArrayAdapter adapter(ModeMenuScene scene) {
		return (ArrayAdapter) list(scene).getAdapter();
	}
}
