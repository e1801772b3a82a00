/*
 * AsyncTask that produces the game State. It restores the State from a saved Bundle or builds a
 * fresh one, attaches the activity and a new AchievementManager, and hands the result to the
 * listener from the background thread.
 */
package com.telrilor.kebab;

import android.os.AsyncTask;
import android.os.Bundle;

import com.telrilor.kebab.adapter.AchievementManager;

public class StateLoadTask extends AsyncTask {

    private State state;
    private StateListener listener;

    public static FruitKebabActivity activity;
    private AchievementManager tracker;

    @Override
    public Object doInBackground(final Object... params) {
        return this.loadState((Bundle[]) params);
    }

    public StateLoadTask(final FruitKebabActivity activity) {
        StateLoadTask.activity = activity;
        this.tracker = new AchievementManager();
    }

    public Boolean loadState(final Bundle... params) {
        this.state = null;
        boolean result = false;
        try {
            // Builds a fresh state when there is not exactly one non-null bundle, as with
            // execute(new Bundle[]{null}) on first launch.
            if (params == null || params.length != 1 || params[0] == null) {
                this.state = new State();
                this.state.mode = 1;
            } else {
                this.state = params[0].getParcelable("MSTATE");
                // Restored modes 5 and 7 fall back to 4, and 6 and 8 fall back to 1; other modes
                // are kept.
                if (this.state.mode == 5 || this.state.mode == 7) {
                    this.state.mode = 4;
                } else if (this.state.mode == 6 || this.state.mode == 8) {
                    this.state.mode = 1;
                }
            }

            this.state.activity = StateLoadTask.activity;
            this.state.tracker = this.tracker;
            this.state.tracker.init(this.state.activity);
            result = true;
        } catch (final Exception ignored) {
        }

        // Any exception above, such as a bundle without "MSTATE" giving a null state, leads to
        // onStateReady(null); the listener runs on this background thread, not in onPostExecute.
        if (result && this.state != null) {
            this.listener.onStateReady(this.state);
        } else {
            this.listener.onStateReady(null);
        }

        return result;
    }

    public void setListener(final StateListener statusListener) {
        this.listener = statusListener;
    }
}
