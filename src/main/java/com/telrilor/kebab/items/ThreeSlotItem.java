/*
 * Result holding three cells; the constructor sets type 3, and the fields start null.
 */
package com.telrilor.kebab.items;

import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Result;

public class ThreeSlotItem extends Result {
	public Cell left;
	public Cell right;
	public Cell top;

	public ThreeSlotItem() {
		type = 3;
	}
}
