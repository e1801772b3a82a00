/*
 * Result holding four cells; the constructor sets type 4, and the cell fields start null.
 */
package com.telrilor.kebab.items;

import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Result;

public class FourSlotItem extends Result {
	public Cell left;
	public Cell right;
	public Cell top;
	public Cell bottom;

	public FourSlotItem() {
		type = 4;
	}
}
