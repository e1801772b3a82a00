package com.telrilor.kebab.items;

import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Result;

/**
 * Five different fruits in a row (result type 7).
 */
public class MixedFruitItem extends Result {
	public Cell left;
	public Cell top;
	public Cell bottom;
	public Cell center;
	/**
	 * extra holds the fifth cell; there is no right field here.
	 */
	public Cell extra;
	public boolean hasKiwi;

	public MixedFruitItem() {
		type = 7;
	}
}
