/*
 * Posted by HighScorePanel.setScores. It sorts the given list by points, highest first, wraps it
 * in a new MenuRecordAdapter and installs that on the shared list view. Exceptions are caught and
 * ignored.
 */
package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.records.MenuRecordAdapter;

import java.util.Collections;
import java.util.List;

class ScoreListUpdate implements Runnable {
    final HighScorePanel owner;
    private final List items;

    ScoreListUpdate(HighScorePanel panel, List items)
    {
        owner = panel;
        this.items = items;
    }

    @Override
    public void run()
    {
        try {
            // Collections.sort reorders the caller's list itself, not a copy.
            Collections.sort(this.items, owner.scoreComparator);
            owner.scoreAdapter = new MenuRecordAdapter(FruitKebabActivity.state.activity, this.items);
            owner.listView.setAdapter(owner.scoreAdapter);
        }
        catch (Exception e) {
        }
    }
}
