/*
 * Holds one board piece: its type code, grid column and row, an integer target position and a
 * float animated position, plus status and animation fields. Both constructors place the target y
 * index below the piece's row by an offset and start the animated position at the target. toString
 * turns the type and state codes into readable labels. Each instance takes a serial from a static
 * counter, in creation order.
 */
package com.telrilor.kebab.board;

public class Cell {
	/**
	 * The target y index is row plus shift; for example row 2 with shift 5 gives yIndex 7, so
	 * animX and animY start at (col, 7). State 0 is the code toString reports as MOVING.
	 */
	public Cell(int type, int col, int row, int shift) {
		dropping = false;
		scale = 1.0F;
		this.type = type;
		this.col = col;
		this.row = row;
		// The random value is scaled by 1000 and truncated to an int.
		age = (int)(RandomFloatPicker.nextValue() * 1000f);
		xIndex = col;
		yIndex = shift + row;
		animX = xIndex;
		animY = yIndex;
		state = 0;
	}
	/**
	 * Works like the shift constructor with a fixed offset of 8; the boolean is never read, so row
	 * 3 always gives yIndex 11.
	 */
	public Cell(int type, int col, int row, boolean fromBelow) {
		dropping = false;
		scale = 1.0F;
		this.type = type;
		this.col = col;
		this.row = row;
		age = (int)(RandomFloatPicker.nextValue() * 1000f);
		xIndex = col;
		yIndex = row + 8;
		animX = xIndex;
		animY = yIndex;
		state = 0;
	}
	public String toString() {
		String s = "Type: ";
		// Codes 1 to 11 get a label; any other code leaves just "Type: " before the position.
		switch(type) {
			default:
				break;

			case 1:
				s =( new StringBuilder(String.valueOf(s))).append("ONE").toString();
				break;

			case 2:
				s = (new StringBuilder(String.valueOf(s))).append("TWO").toString();
				break;

			case 3:
				s = (new StringBuilder(String.valueOf(s))).append("THREE").toString();
				break;

			case 4:
				s = (new StringBuilder(String.valueOf(s))).append("FOUR").toString();
				break;

			case 5:
				s = (new StringBuilder(String.valueOf(s))).append("FIVE").toString();
				break;

			case 6:
				s = (new StringBuilder(String.valueOf(s))).append("SIX").toString();
				break;

			case 7:
				s = (new StringBuilder(String.valueOf(s))).append("BONUS").toString();
				break;

			case 8:
				s = (new StringBuilder(String.valueOf(s))).append("UP_DOWN").toString();
				break;

			case 9:
				s = (new StringBuilder(String.valueOf(s))).append("LEFT_RIGHT").toString();
				break;

			case 10:
				s = (new StringBuilder(String.valueOf(s))).append("EVIL").toString();
				break;

			case 11:
				s = (new StringBuilder(String.valueOf(s))).append("LIFE").toString();
				break;
		}
		s = (new StringBuilder(String.valueOf(s))).append(" xi: ").append(xIndex).append(", yi: ").append(yIndex).toString();
		// State codes 0 to 3 get a status label; other codes add no status text.
		switch(state) {
			case 0:
				s = (new StringBuilder(String.valueOf(s))).append(" , STATUS: MOVING").toString();
				break;

			case 1:
				s = (new StringBuilder(String.valueOf(s))).append(" , STATUS: IN GRID").toString();
				break;

			case 2:
				s = (new StringBuilder(String.valueOf(s))).append(" , STATUS: IN KEBAB").toString();
				break;

			case 3:
				s = (new StringBuilder(String.valueOf(s))).append(" , STATUS: IN EVENT").toString();
				break;

			default:
				break;
		}
		return s;
	}
	public int type;
	public int xIndex;
	public int yIndex;
	public float animX;
	public float animY;
	public int col;
	public int row;
	public float velocity;
	public int age;
	public boolean dropping;
	public float scale;
	public int state;
	public boolean done;
	public float progress;
	public int timer;
	/**
	 * The serial field's initializer reads this counter and increments it before the constructor
	 * body runs, so cells get 0, 1, 2 and so on.
	 */
	private static int nextSerial = 0;
	public int serial = nextSerial++;
}
