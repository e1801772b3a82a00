package com.telrilor.kebab.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.GameHarness;
import com.telrilor.kebab.behavior.GameTask;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.board.Board;
import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.gl.menu.PausableScreen;
import com.telrilor.kebab.gl.menu.ClassicScreen;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private GameHarness h;

	@Before
	public void start() throws Exception {
		h = GameHarness.start();
		// Keeps the help dialog (shown on start) and the rate prompt (every third game over) away.
		FruitKebabActivity.preferences.putValue(9, false);
		PausableScreen.gameEndCount = 0;
	}

	private static Level game() {
		return FruitKebabActivity.state.game;
	}

	private static Board board() {
		return game().controller.board;
	}

	private void startClassic() throws Exception {
		new StartLevelTask(1).execute();
		h.waitMode(5);
		settle();
	}

	/** Frames until input is open and every board piece rests in the grid. */
	private void settle() throws Exception {
		// State 1 is a piece at rest in its slot.
		h.frameUntil(() -> {
			if (!game().ready || !game().controller.cursor.grounded) {
				return false;
			}
			for (Cell c : board().pieces) {
				if (c.state != 1) {
					return false;
				}
			}
			return true;
		}, 300);
		// Two more frames, so the frame after settling has also run.
		h.frames(2);
	}

	/**
	 * Lifts the skewer in the column until its tip has passed the given row, then lets go unless
	 * the turn already ended. Touches are handled on the GL thread, so each one's effect is awaited.
	 */
	private void move(int col, int lastRow) throws Exception {
		float x = BoardController.columnToX(col);
		float y = BoardController.rowToY(2.5f);
		h.touch(MotionEvent.ACTION_DOWN, x, y);
		await(() -> game().controller.cursor.isMoving());
		// The tip has passed lastRow once height exceeds lastRow + 6.3; for lastRow 1 that means a
		// height above 7.3. The loop also stops if the skewer leaves the ground by itself.
		h.frameUntil(() -> game().controller.cursor.height > lastRow + 6.3f || !game().controller.cursor.grounded, 100);
		// If the turn already ended, there is no touch to release.
		if (game().controller.cursor.grounded) {
			h.touch(MotionEvent.ACTION_UP, x, y);
			await(() -> !game().controller.cursor.grounded);
		}
		// After a game over, pieces are not awaited.
		if (game().running) {
			settle();
		}
	}

	private void await(BooleanSupplier condition) throws Exception {
		// Tries at most 2000 times, sleeping 1 ms each, before the final assert fails.
		for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
			h.idleMain();
			Thread.sleep(1);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static void put(int col, int row, int type) {
		// Only changes the type of the piece already in that slot, so the slot must hold one.
		board().cells[col][row].type = type;
	}

	/** Every piece in its own slot, and empty slots only at the top of a column. */
	private static int assertNoHoles() {
		int count = 0;
		for (int col = 0; col < 7; col++) {
			boolean filled = false;
			for (int row = 0; row < 6; row++) {
				Cell c = board().cells[col][row];
				// Row 0 is the top. A null slot is allowed only before the first piece of its
				// column.
				if (c == null) {
					assertFalse("hole at " + col + "," + row, filled);
					continue;
				}
				filled = true;
				count++;
				assertEquals(col, c.col);
				assertEquals(row, c.row);
				assertEquals(1, c.state);
				assertTrue(board().pieces.contains(c));
			}
		}
		assertEquals(count, board().pieces.size());
		return count;
	}

	@Test
	public void aTaskScheduledFromAnotherThreadWhileAFrameStartsTasksStartsOnTheNextFrame() throws Exception {
		boolean[] started = {false};
		GameTask late = new GameTask(false) {
			public void start() {
				started[0] = true;
			}

			public boolean update() {
				return true;
			}
		};
		// As a listener on an upload thread does, while the GL thread starts this frame's tasks.
		TaskScheduler.schedule(new GameTask(false) {
			public void start() {
				Thread other = new Thread(() -> TaskScheduler.schedule(late));
				other.start();
				try {
					// The GL thread stays in start until the other thread's schedule returns, so
					// schedule must not wait for the frame to finish or this test hangs.
					other.join();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}

			public boolean update() {
				return true;
			}
		});
		h.frames(2);
		assertTrue(started[0]);
	}

	@Test
	public void startLevelTaskBuildsAFullClassicBoard() throws Exception {
		startClassic();
		assertTrue(h.scene() instanceof ClassicScreen);
		assertTrue(FruitKebabActivity.state.lifeMode);
		assertEquals(2, ((LifeLevel) game()).hearts);
		assertTrue(game().running);
		// A full board is 7 columns by 6 rows, 42 pieces.
		assertEquals(42, assertNoHoles());
		for (Cell c : board().pieces) {
			// level 1 spawns only the first four fruits
			assertTrue(c.type >= 1 && c.type <= 4);
		}
	}

	@Test
	public void twoCherriesInEachColumnMakeKebabsAndTheBoardRefills() throws Exception {
		startClassic();
		for (int col = 0; col < 7; col++) {
			// Two type 2 pieces at the top of every column. move(col, 1) pierces both.
			put(col, 0, 2);
			put(col, 1, 2);
		}
		Cell oldBottom = board().cells[0][5];
		for (int col = 0; col < 7; col++) {
			move(col, 1);
			assertEquals(col + 1, game().targets.getCount());
			assertEquals(0, game().controller.cursor.count);
			if (col < 6) {
				assertNull(board().cells[col][0]);
				assertNoHoles();
			}
		}
		// 7 x 400, and the third and sixth cherry kebab in a row add a 400 combo each
		assertEquals(3600, game().score.score);
		assertEquals(2, game().targets.best().type);
		// every column lost two pieces: all rise two rows and two new rows come in below
		assertEquals(42, assertNoHoles());
		// The former bottom piece of column 0 has risen two rows.
		assertTrue(board().cells[0][3] == oldBottom);
		assertEquals(2, ((LifeLevel) game()).hearts);
	}

	@Test
	public void aKnifeAndABonusChainOnAndTheBoardStaysWithoutHoles() throws Exception {
		startClassic();
		put(3, 0, 1);
		put(3, 1, 9);
		for (int col : new int[] { 0, 1, 2, 4, 5 }) {
			put(col, 1, 3);
		}
		put(6, 1, 7);
		put(3, 2, 1);
		move(3, 2);
		// kiwi + 5 swept bananas, doubled by the bonus, + 150 for the knife; then a plain kiwi
		assertEquals((100 + 5 * 330) * 2 + 150 + 100, game().score.score);
		assertEquals(2, game().targets.getCount());
		assertEquals(40, assertNoHoles());
		assertNull(board().cells[3][1]);
		assertNotNull(board().cells[3][2]);
	}

	@Test
	public void evilCostsAHeartAndTheSecondLostHeartEndsTheGame() throws Exception {
		startClassic();
		put(2, 0, 1);
		put(2, 1, 3);
		put(2, 2, 10);
		// Type 10 pieces cost a heart. The first is third in column 2, the second tops column 4.
		put(4, 0, 10);
		move(2, 2);
		assertEquals(1, ((LifeLevel) game()).hearts);
		assertTrue(game().running);
		move(4, 0);
		assertEquals(0, ((LifeLevel) game()).hearts);
		assertFalse(game().running);
		h.frameUntil(() -> h.scene().sceneId == 3 && h.scene().isIdle(), 200);
		// the game-over panel stores the record
		assertEquals(100, FruitKebabActivity.preferences.getInt(10));
	}

	@Test
	public void theTimeGameClockRunsDownAndEndsTheGame() throws Exception {
		new StartBonusTask(1).execute();
		h.waitMode(7);
		BonusLevel level = (BonusLevel) game();
		assertTrue(FruitKebabActivity.state.bonusMode);
		// The clock reads 00:59 once its first second has passed.
		h.frameUntil(() -> level.timer.formatTime().equals("00:59"), 60);
		assertTrue(level.running);
		h.onGl(() -> {
			// The timer is changed on the GL thread, where the frames read it.
			level.timer.addTime(-1400);
			return null;
		});
		h.frameUntil(() -> !level.running, 100);
		assertEquals("00:00", level.timer.formatTime());
		h.frameUntil(() -> h.scene().sceneId == 3 && h.scene().isIdle(), 200);
	}

	@Test
	public void fiftyPiercedCellsRaiseTheLevelAndTheBestLevel() throws Exception {
		startClassic();
		h.onGl(() -> {
			// One action short of Level.CELLS_PER_LEVEL leaves the level at 1.
			game().onAction(Level.CELLS_PER_LEVEL - 1);
			return null;
		});
		assertEquals(1, game().difficulty);
		h.onGl(() -> {
			game().onAction(1);
			return null;
		});
		assertEquals(2, game().difficulty);
		// Reaching the next level also raises pref 1, the best classic level, while pref 4, the
		// best time level, stays 0.
		assertEquals(2, FruitKebabActivity.preferences.getInt(1));
		assertEquals(0, FruitKebabActivity.preferences.getInt(4));
	}
}
