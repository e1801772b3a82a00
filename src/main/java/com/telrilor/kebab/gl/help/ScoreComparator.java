/*
 * Orders MenuRecord objects by points, descending, for the sort in ScoreListUpdate.
 */
package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.records.MenuRecord;

import java.util.Comparator;

class ScoreComparator implements Comparator {
    final HighScorePanel owner;

    ScoreComparator(HighScorePanel panel)
    {
        owner = panel;
    }

    // Sorts records by score, highest first.
    public int compareScores(MenuRecord a, MenuRecord b)
    {
        // For example, 80 against 120 returns 1, so 120 sorts first. Ties return 0, and because
        // Collections.sort is stable, they keep their input order.
        if (a.points > b.points)
            return -1;
        if (a.points < b.points)
            return 1;
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareScores((MenuRecord)o1, (MenuRecord)o2);
    }
}
