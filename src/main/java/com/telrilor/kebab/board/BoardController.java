/*
 * Drives one board and its skewer. init builds and fills the board and picks the life or bonus
 * level from the mode flags, and initInput makes the skewer and registers this object for its
 * callbacks, so both must run before update. pierceCellAtTip takes the state-1 cell at the
 * skewer's position, onResult resolves and scores what the skewer reports, and endTurn clears and
 * drops the skewer and updates the level. pendingAnim and spikeOccurred build up across these
 * calls until flushPending schedules the clean-up animations and clears them.
 */
package com.telrilor.kebab.board;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.adapter.Achievement;
import com.telrilor.kebab.behavior.CascadeDrop;
import com.telrilor.kebab.behavior.DropPieces;
import com.telrilor.kebab.behavior.FadeOutAction;
import com.telrilor.kebab.behavior.FruitPulse;
import com.telrilor.kebab.behavior.ItemSweeper;
import com.telrilor.kebab.behavior.ParticleBurst;
import com.telrilor.kebab.behavior.PruneSettled;
import com.telrilor.kebab.behavior.PulseEffect;
import com.telrilor.kebab.behavior.ScrollAction;
import com.telrilor.kebab.behavior.SlideDown;
import com.telrilor.kebab.behavior.SmokeAction;
import com.telrilor.kebab.behavior.SparkBurst;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.behavior.WaveEffect;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.level.BonusLevel;
import com.telrilor.kebab.level.LifeLevel;

/**
 * Controls the board and reacts to skewer events.
 */
public class BoardController implements SkewerListener {

	public Board board;
	public Skewer cursor;
	public LifeLevel lifeLevel;
	public BonusLevel bonusLevel;

	/**
	 * Set by any successful pierce and cleared only in flushPending, together with spikeOccurred.
	 */
	private boolean pendingAnim;
	private boolean spikeOccurred;

	public void init() {

		board = new Board();

		if (FruitKebabActivity.state.lifeMode) {
			lifeLevel = (LifeLevel) FruitKebabActivity.state.game;
		} else if (FruitKebabActivity.state.bonusMode) {
			bonusLevel = (BonusLevel) FruitKebabActivity.state.game;
		}

		board.fillBoard();
		TaskScheduler.schedule(new CascadeDrop());
	}

	public void initInput() {
		cursor = new Skewer();
		cursor.setListener(this);
	}

	public synchronized void pierceCellAtTip() {

		// getCell returns null past the last column or row and for cells not in state 1.
		int screenOffset = (int) cursor.offset;
		int screenRow = (int) cursor.height - 6;
		Cell cell = board.getCell(screenOffset, screenRow);

		if (cell != null) {
			pendingAnim = true;
			FruitKebabActivity.state.game.onAction(1);

			// Special types leave both the grid and pieces with state 4; type 10 also ends the
			// turn, and type 8 empties the skewer's slots.
			if (cell.type == 7 || cell.type == 9 || cell.type == 8 || cell.type == 10 || cell.type == 11) {

				if (cell.type == 10) {
					pendingAnim = true;
					board.removeCell(cell);
					cell.state = 4;
					board.pieces.remove(cell);

					endTurn();
				} else if (cell.type == 11) {
					pendingAnim = true;
					FruitKebabActivity.playSound(23);
					board.removeCell(cell);
					cell.state = 4;
					board.pieces.remove(cell);

				} else if (cell.type == 7) {
					pendingAnim = true;
					FruitKebabActivity.playSound(22);
					board.removeCell(cell);
					cell.state = 4;
					board.pieces.remove(cell);

				} else if (cell.type == 8) {
					pendingAnim = true;
					FruitKebabActivity.playSound(4);
					board.removeCell(cell);
					cell.state = 4;
					board.pieces.remove(cell);

					cursor.clearSlots();

				} else if (cell.type == 9) {
					pendingAnim = true;
					FruitKebabActivity.playSound(4);
					board.removeCell(cell);
					cell.state = 4;
					board.pieces.remove(cell);
				} else {
					board.removeCell(cell);
					cell.state = 4;
					board.pieces.remove(cell);
				}
			} else {

				// Plain fruit stays in pieces with state 2 and moves onto the skewer instead.
				cell.state = 2;
				board.removeCell(cell);
				cursor.addPiece(cell);
			}
		}
	}

	/**
	 * In life mode a heart is lost, and at zero hearts the game stops and fades out; otherwise
	 * removePenalty is called on bonusLevel, which init sets only in bonus mode.
	 */
	private void endTurn() {

		cursor.clearSlots();
		cursor.drop();

		if (FruitKebabActivity.state.lifeMode) {
			lifeLevel.loseHeart();

			if (lifeLevel.hearts == 0) {
				FruitKebabActivity.playSound(3);
				FruitKebabActivity.state.game.running = false;
				TaskScheduler.schedule(new FadeOutAction());
				TaskScheduler.schedule(new ScrollAction());
			} else {
				TaskScheduler.schedule(new PulseEffect());
				TaskScheduler.schedule(new ParticleBurst(Layout.halfWidth, Layout.halfHeight));
			}

		} else {

			FruitKebabActivity.playSound(10);
			bonusLevel.removePenalty();

		}
	}

	@Override
	public void onReset() {
		endTurn();
	}

	@Override
	public synchronized void onResult(Result result) {

		if (result == null) {
			throw new RuntimeException("null spike event - why");
		}

		// resolveEvent is called first so it always runs, and it fills in bonuses, knives, special
		// and the eaten and wasted cells that scoreFor reads next.
		spikeOccurred = board.resolveEvent(result) || spikeOccurred;

		if (spikeOccurred) {
			FruitKebabActivity.state.game.effects.spikeEffect.start();
		}

		// Scored even for a special result, which still moves the combo streak and gets negative
		// points; only the running total is left unchanged.
		int pointsAdded = FruitKebabActivity.state.game.score.scoreFor(result);

		if (!result.special) {
			FruitKebabActivity.state.game.score.addScore(pointsAdded);
		}

		// Three outcomes follow: an objective completed, targets.add returning true, or neither;
		// each one picks sounds, effects and, in bonus mode, a big or small bonus.
		Achievement completedObjectives = FruitKebabActivity.state.tracker.unlock(result);

		if (completedObjectives != null) {

			FruitKebabActivity.state.game.targets.add(result);
			completedObjectives.completed = true;
			FruitKebabActivity.state.tracker.saveAsync();
			FruitKebabActivity.playSound(2);

			if (!result.special) {
				TaskScheduler.schedule(new SmokeAction(result, true));
				TaskScheduler.schedule(new WaveEffect(result));

				if (result.bonuses != 0) {
					FruitKebabActivity.playSound(9);
				}

			} else {
				FruitKebabActivity.playSound(8);
				TaskScheduler.schedule(new SmokeAction(result, false));
			}

			if (FruitKebabActivity.state.bonusMode) {
				bonusLevel.addBigBonus();

			}

		} else if (FruitKebabActivity.state.game.targets.add(result)) {

			if (!result.special) {
				FruitKebabActivity.playSound(6);
				TaskScheduler.schedule(new WaveEffect(result));

				if (FruitKebabActivity.state.bonusMode) {
					bonusLevel.addSmallBonus();
				}

			} else {
				FruitKebabActivity.playSound(15);
			}

		} else {

			if (!result.special) {

				if (result.bonuses != 0) {
					FruitKebabActivity.playSound(9);
				}

				FruitKebabActivity.playSound(2);
				TaskScheduler.schedule(new SmokeAction(result, false));
				TaskScheduler.schedule(new WaveEffect(result));

			} else {
				FruitKebabActivity.playSound(8);
				TaskScheduler.schedule(new SmokeAction(result, false));
			}

			if (FruitKebabActivity.state.bonusMode) {
				bonusLevel.addBigBonus();
			}
		}

		TaskScheduler.schedule(new SparkBurst(result.lastPiece, FruitKebabActivity.screen.currentView));
		TaskScheduler.schedule(new FruitPulse(result.lastPiece));
	}

	/**
	 * Runs the queued clean-up once per batch of pierces, adding SlideDown only after a chain
	 * reaction, then resets both flags.
	 */
	public synchronized void flushPending() {

		if (pendingAnim) {

			TaskScheduler.schedule(new ItemSweeper());

			if (spikeOccurred) {
				TaskScheduler.schedule(new SlideDown());
			}

			TaskScheduler.schedule(new DropPieces());
			TaskScheduler.schedule(new PruneSettled());
			pendingAnim = false;
			spikeOccurred = false;
		}
	}

	/**
	 * Returns the x coordinate based on the column.
	 */
	public static float columnToX(float col) {
		// Centre of the column's slot across 7 columns: col 0 gives panelWidth / 14 and col 6
		// gives 13 / 14 of it.
		return (col + 0.5f) / 7f * Layout.panelWidth;
	}

	/**
	 * Returns the y coordinate based on the row.
	 */
	public static float rowToY(float row) {
		// Row 0 lands highest: it gives 5.5 / 6 of half the panel height above gridHeight, while
		// row 5 gives 0.5 / 6.
		return ((6f - (row + 0.5f)) / 6f * (Layout.panelHeight / 2f)) + Layout.gridHeight;
	}

	public static float widthFor(float col) {
		return (col / 7f * Layout.panelWidth);
	}

	public static float heightFor(float row) {
		// Example: row 6 gives panelHeight + gridHeight, and row 18 gives gridHeight.
		return ((18f - row) / 12f * Layout.panelHeight) + Layout.gridHeight;
	}

	public void update() {

		board.updateAll();
		cursor.update();
	}

}
