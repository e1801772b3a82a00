/*
 * Result holding five cells; the constructor sets type 5, and the cell fields start null.
 */
package com.telrilor.kebab.items;

import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Result;

public class FiveSlotItem extends Result {
	public Cell left;
	public Cell right;
	public Cell top;
	public Cell bottom;
	public Cell center;

	public FiveSlotItem() {
		type = 5;
	}
}
