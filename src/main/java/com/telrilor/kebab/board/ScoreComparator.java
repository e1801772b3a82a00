/*
 * Orders results by points, highest first, for ResultList.sorted. Equal points compare as 0, so
 * Collections.sort keeps their order of insertion.
 */
package com.telrilor.kebab.board;

import java.util.Comparator;

class ScoreComparator implements Comparator {
		final ResultList	scores;
		
		ScoreComparator(ResultList scores) {
			super();
			this.scores = scores;
		}
		
		@Override
		public int compare(Object x, Object y) {
			// highest points first
			return compareScores((Result) x, (Result) y);
		}
		
		public int compareScores(Result x, Result y) {
			if (x.points > y.points) return -1;
			else if (x.points < y.points) return 1;
			return 0;
		}
		
	}
