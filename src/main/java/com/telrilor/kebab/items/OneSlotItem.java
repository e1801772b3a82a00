/*
 * Result holding one cell; the constructor sets type 1, and the field starts null.
 */
package com.telrilor.kebab.items;

import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Result;

public class OneSlotItem extends Result {
	public Cell left;

	public OneSlotItem() {
		type = 1;
	}
}
