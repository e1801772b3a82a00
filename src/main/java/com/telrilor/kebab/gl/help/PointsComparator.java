/*
 * Orders PointsRecord objects by points, descending, for the sort in MineListUpdate.
 */
package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.records.PointsRecord;

import java.util.Comparator;

class PointsComparator implements Comparator {
    final HighScorePanel owner;

    PointsComparator(HighScorePanel panel)
    {
        owner = panel;
    }

    // Sorts records by points, highest first.
    public int comparePoints(PointsRecord a, PointsRecord b)
    {
        // For example, 50 against 30 returns -1, so 50 sorts first. Equal points return 0, and
        // because Collections.sort is stable, tied records keep their input order.
        if (a.points > b.points)
            return -1;
        if (a.points < b.points)
            return 1;
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return comparePoints((PointsRecord) o1, (PointsRecord) o2);
    }
}
