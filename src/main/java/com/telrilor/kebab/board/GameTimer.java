/*
 * Counts a round down in ticks, 25 to a second as formatTime assumes, and ends the game when the
 * time runs out. reset loads the full time. tick runs once per frame and reads the shared game
 * state for its paused and running flags. addTime changes the ticks left, and formatTime shows
 * them as MM:SS. In the last seconds, five set points each fire a shine effect and a sound.
 */
package com.telrilor.kebab.board;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.FadeOutAction;
import com.telrilor.kebab.behavior.ScrollAction;
import com.telrilor.kebab.behavior.ShineAction;
import com.telrilor.kebab.behavior.TaskScheduler;

public class GameTimer {

	/**
	 * 1525 ticks at 25 a second is 61 seconds, which shows as "01:01".
	 */
	public final int		fullTime	= 1525; //  25 fps
	private int				timeLeft	= 0;

	public void reset() {
		timeLeft = fullTime;
	}

	public void tick() {
		if (!FruitKebabActivity.state.game.paused) {
			// The last decrement goes from 26 to 25. On the next tick the value falls straight to
			// 0.
			if (timeLeft>25) {
				timeLeft--;
			} else {
				timeLeft = 0;
				// Setting running to false here makes the sound and both actions happen only once,
				// because later ticks at 0 skip this block.
				if (FruitKebabActivity.state.game.running) {
					// time is up
					FruitKebabActivity.playSound(3);
					FruitKebabActivity.state.game.running = false;
					TaskScheduler.schedule(new FadeOutAction());
					TaskScheduler.schedule(new ScrollAction());
				}
			}
			// Milestones fire at 150, 125, 100, 75 and 50 ticks, six to two seconds before the
			// end. Paused ticks skip them, since nothing counts down.
			if (timeLeft<175) {
				if (timeLeft == 50) {
					announceMilestone();
				}
				else if (timeLeft == 75) {
					announceMilestone();
				}
				else if (timeLeft == 100) {
					announceMilestone();
				}
				else if (timeLeft == 125) {
					announceMilestone();
				}
				else if (timeLeft == 150) {
					announceMilestone();
				}
			}
		}
	}

	private void announceMilestone() {
		TaskScheduler.schedule(new ShineAction(FruitKebabActivity.screen.currentView));
		FruitKebabActivity.playSound(16);
	}

	public String formatTime() {
		// Truncates to whole seconds: 1524 ticks gives 60 s, which shows as "01:00".
		int totalSeconds = (int)((float)this.timeLeft/25);
		int minutes = totalSeconds/60;
		int seconds = totalSeconds-(minutes*60);
		String t = "";
		if (minutes>=10) {
			t += minutes;
		}
		else {
			t += "0"+minutes;
		}
		t += ":";
		if (seconds>=10) {
			t += seconds;
		}
		else {
			t += "0"+seconds;
		}
		return t;
	}

	public void addTime(int amount) {
		timeLeft += amount;
		// A negative amount stops at 0. There is no upper cap, so added time can push the count
		// above fullTime.
		if (timeLeft<0) timeLeft = 0;
	}

	public GameTimer() {
		timeLeft = 0;
	}

}
