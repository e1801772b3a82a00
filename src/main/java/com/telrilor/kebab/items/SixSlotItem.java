/*
 * Result holding six cells; the constructor sets type 6, and the cell fields start null.
 */
package com.telrilor.kebab.items;

import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Result;

public class SixSlotItem extends Result {
	public Cell left;
	public Cell right;
	public Cell top;
	public Cell bottom;
	public Cell center;
	public Cell extra;

	public SixSlotItem() {
		type = 6;
	}
}
