/*
 * The main menu's exit button starts this on a new thread, so the 200 ms wait runs off the thread
 * that handled the click.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;

// Closes the activity after a short delay.
class FinishDelayTask implements Runnable {
    final MainMenuScreen owner;

    FinishDelayTask(MainMenuScreen menu) { this.owner = menu; }

    @Override
    public void run() {
        // An interrupt during the sleep is swallowed, and finish is then skipped.
        try {
            Thread.sleep(200);
            FruitKebabActivity.state.activity.finish();
        } catch (Exception ex) {
        }
    }
}
