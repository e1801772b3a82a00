package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.records.PointsRecord;

import java.util.Comparator;

/**
 * Orders PointsRecords by points, descending; ties stay in input order under Collections.sort.
 */
class CountComparator implements Comparator {
    final HighScorePanel owner;

    CountComparator(HighScorePanel paramHighScorePanel)
    {
        owner = paramHighScorePanel;
    }

    // Sorts records by points, highest first.
    public int compareCounts(PointsRecord paramPointsRecord1, PointsRecord paramPointsRecord2)
    {
        if (paramPointsRecord1.points > paramPointsRecord2.points)
            return -1;
        if (paramPointsRecord1.points < paramPointsRecord2.points)
            return 1;
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Throws ClassCastException for anything but PointsRecord.
        return compareCounts((PointsRecord) o1, (PointsRecord) o2);
    }
}
