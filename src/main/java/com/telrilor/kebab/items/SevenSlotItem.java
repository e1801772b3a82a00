package com.telrilor.kebab.items;

import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Result;

public class SevenSlotItem extends Result {
	public Cell left;
	public Cell top;
	public Cell bottom;
	public Cell center;
	public Cell extra;
	public boolean flipped;

	public SevenSlotItem() {
		type = 7;
	}
}
