/*
 * Result holding two cells; the constructor sets type 2, and both fields start null.
 */
package com.telrilor.kebab.items;

import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Result;

public class TwoSlotItem extends Result {
	public Cell left;
	public Cell right;

	public TwoSlotItem() {
		type = 2;
	}
}
