package com.telrilor.kebab.level;

import com.telrilor.kebab.board.GameTimer;

/**
 * Time game: a clock that kebabs wind up and penalties run down; the game ends at 00:00.
 */
public class BonusLevel extends Level {
	/** Clock ticks (25 a second) taken by EVIL or a full skewer. */
	public static final int PENALTY_TICKS = 125;
	/** Clock ticks given by a new kebab. */
	public static final int BIG_BONUS_TICKS = 125;
	/** Clock ticks given by a kebab made before. */
	public static final int SMALL_BONUS_TICKS = 50;

	public GameTimer timer = new GameTimer();
	public MessageListener listener;
	private String timeText;

	public BonusLevel() {
		timer.reset();
	}

	public void removePenalty() {
		// 125 ticks is 5 seconds at 25 ticks a second.
		timer.addTime(-PENALTY_TICKS);
	}

	public void addBigBonus() {
		timer.addTime(BIG_BONUS_TICKS);
	}

	public void addSmallBonus() {
		timer.addTime(SMALL_BONUS_TICKS);
	}

	@Override
	public void tick() {
		super.tick();
		timer.tick();
		String text = timer.formatTime();
		// Notifies only when the shown text changes; with no listener timeText stays unset, so a
		// later listener gets the next tick.
		if (listener != null && !text.equals(timeText)) {
			timeText = text;
			listener.setTimeText(text);
		}
	}
}
