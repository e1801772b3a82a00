/*
 * Keeps one entry for each distinct kind of kebab, judged by Result.equals, and counts every
 * addition. sorted orders the stored list in place by points. best scans it for the top score.
 */
package com.telrilor.kebab.board;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Tracker for the distinct kebabs the player has created
 * 
 */
public class ResultList {
	private List <Result>	results	= new ArrayList <Result>();
	private int				count;				// just a statistic
	
	public boolean add(Result item) {
		count++;
		// count already includes this repeat. Returning true marks the kind as seen before, and
		// the stored result keeps its first points.
		if (results.contains(item)) {
			return true; // it's a dupe
		}
		results.add(item);
		return false;
	}
	
	public List sorted() {
		Collections.sort(results, new ScoreComparator(this));
		return results;
	}
	
	public Result best() {
		int pts = 0;
		Result best = null;
		Iterator <Result>i = results.iterator();
		while (i.hasNext()) {
			Result result = i.next();
			// Using >= lets a later result win a tie. An empty list returns null.
			if (result.points >= pts) {
				pts = result.points;
				best = result;
			}
		}
		return best;
	}
	
	public int getCount() {
		return count;
	}
	
}
