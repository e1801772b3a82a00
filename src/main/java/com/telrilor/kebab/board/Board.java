/*
 * Holds the cell grid, indexed by column then row with row rows-1 at the bottom, and resolves
 * skewer results against it. resolveEvent gathers special cells beside the result's slot cells,
 * then repeats chainReact while the result still has active cells; knife cells sweep a row or
 * column through triggerCell, which sorts the cells hit into eaten or wasted. dropCells,
 * getMinColumnGap and shiftColumns compact the columns and feed new cells in at the bottom, and
 * updateAll steps each cell's animation. Spawn counters and the type generator come from the
 * shared game state in FruitKebabActivity.
 */
package com.telrilor.kebab.board;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.behavior.BounceAction;
import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.items.FiveSlotItem;
import com.telrilor.kebab.items.FourSlotItem;
import com.telrilor.kebab.items.MixedFruitItem;
import com.telrilor.kebab.items.OneSlotItem;
import com.telrilor.kebab.items.SixSlotItem;
import com.telrilor.kebab.items.ThreeSlotItem;
import com.telrilor.kebab.items.TwoSlotItem;

import java.util.ArrayList;

public class Board {

	/**
	 * Frames in one flash or pulse, used as the divisor of updateCell's sine curves.
	 */
	private int animFrames = 25;

	public int cols = 7;
	public int rows = 6;
	/**
	 * Indexed [col][row], with null for an empty slot; sized once in the constructor from cols and
	 * rows.
	 */
	public Cell[][] cells = null;

	int moveCount = 0;

	/**
	 * Receives every cell that fillBoard or shiftColumns creates; removeCell leaves cells in this
	 * list, so callers remove them themselves.
	 */
	public ArrayList<Cell> pieces = new ArrayList<Cell>();

	public Board() {

		cells = new Cell[cols][rows];
	}

	public Cell getCell(int x, int y) {

		// Only state 1 counts, so a cell set to 0 by dropCells or shiftColumns, or to 3 by
		// collectCell, reads as null here.
		if (x < cols && y < rows && cells[x][y] != null && cells[x][y].state == 1) {
			return cells[x][y];
		}
		return null;
	}

	public void removeCell(Cell cell) {

		// Decrements the generator counter that matches the cell's type; types outside 7 to 11
		// change no counter.
		if (cell.type == 7) {
			FruitKebabActivity.state.game.generator.bonusSpawned--;
		} else if (cell.type == 10) {
			FruitKebabActivity.state.game.generator.evilSpawned--;
		} else if (cell.type == 11) {
			FruitKebabActivity.state.game.generator.lifeSpawned--;
		} else if (cell.type == 8 || cell.type == 9) {
			FruitKebabActivity.state.game.generator.flipSpawned--;
		}

		cells[cell.col][cell.row] = null;
	}

	/**
	 * The left slot is searched with findNeighbours, which also looks below it, and every other
	 * slot with findLowerNeighbours, which looks only sideways. Returns true when chainReact ran
	 * at least once.
	 */
	public boolean resolveEvent(Result result) {

		if (result instanceof OneSlotItem) {
			OneSlotItem p = (OneSlotItem) result;

			ArrayList cards = new ArrayList();
			cards.addAll(findNeighbours(p.left));
			for (Cell c : (ArrayList<Cell>) cards) {
				p.addEaten(c);
			}
		} else if (result instanceof TwoSlotItem) {
			TwoSlotItem p = (TwoSlotItem) result;

			ArrayList cards = new ArrayList();
			cards.addAll(findNeighbours(p.left));
			cards.addAll(findLowerNeighbours(p.right));
			for (Cell c : (ArrayList<Cell>) cards) {
				p.addEaten(c);
			}
		} else if (result instanceof ThreeSlotItem) {
			ThreeSlotItem p = (ThreeSlotItem) result;

			ArrayList cards = new ArrayList();
			cards.addAll(findNeighbours(p.left));
			cards.addAll(findLowerNeighbours(p.right));
			cards.addAll(findLowerNeighbours(p.top));
			for (Cell c : (ArrayList<Cell>) cards) {
				p.addEaten(c);
			}
		} else if (result instanceof FourSlotItem) {
			FourSlotItem p = (FourSlotItem) result;

			ArrayList cards = new ArrayList();
			cards.addAll(findNeighbours(p.left));
			cards.addAll(findLowerNeighbours(p.right));
			cards.addAll(findLowerNeighbours(p.top));
			cards.addAll(findLowerNeighbours(p.bottom));
			for (Cell c : (ArrayList<Cell>) cards) {
				p.addEaten(c);
			}
		} else if (result instanceof FiveSlotItem) {
			FiveSlotItem p = (FiveSlotItem) result;

			ArrayList cards = new ArrayList();
			cards.addAll(findNeighbours(p.left));
			cards.addAll(findLowerNeighbours(p.right));
			cards.addAll(findLowerNeighbours(p.top));
			cards.addAll(findLowerNeighbours(p.bottom));
			cards.addAll(findLowerNeighbours(p.center));
			for (Cell c : (ArrayList<Cell>) cards) {
				p.addEaten(c);
			}
		} else if (result instanceof SixSlotItem) {
			SixSlotItem p = (SixSlotItem) result;

			ArrayList cards = new ArrayList();
			cards.addAll(findNeighbours(p.left));
			cards.addAll(findLowerNeighbours(p.right));
			cards.addAll(findLowerNeighbours(p.top));
			cards.addAll(findLowerNeighbours(p.bottom));
			cards.addAll(findLowerNeighbours(p.center));
			cards.addAll(findLowerNeighbours(p.extra));
			for (Cell c : (ArrayList<Cell>) cards) {
				p.addEaten(c);
			}
		} else if (result instanceof MixedFruitItem) {
			MixedFruitItem p = (MixedFruitItem) result;

			// The mixed-fruit case has five pieces and no right slot.
			ArrayList cards = new ArrayList();
			cards.addAll(findNeighbours(p.left));
			cards.addAll(findLowerNeighbours(p.top));
			cards.addAll(findLowerNeighbours(p.bottom));
			cards.addAll(findLowerNeighbours(p.center));
			cards.addAll(findLowerNeighbours(p.extra));
			for (Cell c : (ArrayList<Cell>) cards) {
				p.addEaten(c);
			}
		}

		boolean chain = false;
		ArrayList reaction = result.getActive();
		// Each pass can trigger further cells, for example a knife hitting another knife, so the
		// loop repeats until getActive comes back null or empty.
		while (reaction != null && reaction.size() != 0) {
			chain = true;
			chainReact(reaction, result);
			reaction = result.getActive();
		}

		return chain;
	}

	/**
	 * Applies each triggered cell and marks it done so triggerCell skips it later: type 7 adds a
	 * bonus, type 11 starts the life effect or triggers the bonus effect depending on the mode,
	 * types 8 and 9 count as knives and sweep their line, and type 10 counts as bad and sets
	 * result.special. Other types are left alone.
	 */
	private void chainReact(ArrayList triggered, Result result) {

		for (Cell c : (ArrayList<Cell>) triggered) {

			if (c.type == 7) {
				result.bonuses++;
				c.done = true;
				continue;
			}

			if (c.type == 11) {
				if (FruitKebabActivity.state.lifeMode) {
					FruitKebabActivity.state.game.effects.lifeEffect.start();
				} else if (FruitKebabActivity.state.bonusMode) {
					FruitKebabActivity.state.game.effects.bonusEffect.trigger();
				}
				c.done = true;
				continue;
			}

			if (c.type == 8 || c.type == 9) {
				result.knives++;
				c.done = true;

				TaskScheduler.schedule(new BounceAction(c));

				// done is already set, so another knife's sweep that crosses this one does not add
				// it a second time.
				triggerLine(c, result);

				continue;
			}

			if (c.type == 10) {
				result.badies++;
				c.done = true;

				result.special = true; // marks the result as a penalty
				continue;
			}
		}
	}

	/**
	 * Type 9 sweeps the knife's row and type 8 its column, skipping the knife's own slot. Example:
	 * a type 9 knife at col 3 triggers cols 2, 1, 0 and then 4, 5, 6 on its row.
	 */
	private void triggerLine(Cell c, Result result) {

		if (c.type == 9) {

			if (c.col == 0 || c.col == cols - 1) {

				if (c.col == 0) {
					for (int x = c.col + 1; x < cols; x++) {
						triggerCell(cells[x][c.row], result);
					}
				} else if (c.col == cols - 1) {
					for (int x = c.col - 1; x >= 0; x--) {
						triggerCell(cells[x][c.row], result);
					}
				}

			} else {

				for (int x = c.col - 1; x >= 0; x--) {
					triggerCell(cells[x][c.row], result);
				}

				for (int x = c.col + 1; x < cols; x++) {
					triggerCell(cells[x][c.row], result);
				}
			}
		}

		if (c.type == 8) {

			if (c.row == 0 || c.row == rows - 1) {

				if (c.row == 0) {
					for (int y = c.row + 1; y < rows; y++) {
						triggerCell(cells[c.col][y], result);
					}
				} else if (c.row == rows - 1) {
					for (int y = c.row - 1; y >= 0; y--) {
						triggerCell(cells[c.col][y], result);
					}
				}

			} else {
				for (int y = c.row - 1; y >= 0; y--) {
					triggerCell(cells[c.col][y], result);
				}

				for (int y = c.row + 1; y < rows; y++) {
					triggerCell(cells[c.col][y], result);
				}
			}
		}
	}

	/**
	 * Special types 7 to 11 go to eaten and plain fruit to wasted, which Score prices later; empty
	 * slots and cells already done are skipped.
	 */
	private void triggerCell(Cell c, Result result) {

		if (c == null || c.done) {
			return;
		}

		if (c.type == 9 || c.type == 8 || c.type == 7 || c.type == 10 || c.type == 11) {
			result.addEaten(c);
		} else {
			result.addWasted(c);
		}
	}

	/**
	 * Checks the cell directly below (row + 1) and the left and right cells on the same row,
	 * leaving out any that would fall outside the grid.
	 */
	private ArrayList findNeighbours(Cell p) {

		ArrayList list = new ArrayList();

		// column one
		if (p.col == 0) {

			// above the bottom row
			if (p.row < rows - 1) {
				collectCell(list, cells[0][p.row + 1]);
				collectCell(list, cells[1][p.row]);
			}
			// bottom row, column one
			else if (p.row == rows - 1) {
				collectCell(list, cells[1][p.row]);
			}
		}

		// right hand column
		else if (p.col == cols - 1) {

			// above the bottom row
			if (p.row < rows - 1) {
				collectCell(list, cells[cols - 1][p.row + 1]);
				collectCell(list, cells[cols - 2][p.row]);
			}
			// bottom row, right hand column
			else if (p.row == rows - 1) {
				collectCell(list, cells[cols - 2][p.row]);
			}
		} else {

			// above the bottom row, middle
			if (p.row < rows - 1) {
				collectCell(list, cells[p.col][p.row + 1]);
				collectCell(list, cells[p.col - 1][p.row]);
				collectCell(list, cells[p.col + 1][p.row]);
			}
			// bottom row, middle
			else if (p.row == rows - 1) {
				collectCell(list, cells[p.col - 1][p.row]);
				collectCell(list, cells[p.col + 1][p.row]);
			}
		}
		return list;
	}

	/**
	 * Looks only sideways on the slot's own row, or to one side at an edge column; a negative row
	 * gives an empty list.
	 */
	private ArrayList findLowerNeighbours(Cell p) {

		ArrayList list = new ArrayList();

		// slot is off the board
		if (p.row < 0) {
			return list;
		}

		if (p.col == 0) {
			collectCell(list, cells[1][p.row]);
		} else if (p.col == cols - 1) {
			collectCell(list, cells[cols - 2][p.row]);
		} else {
			collectCell(list, cells[p.col - 1][p.row]);
			collectCell(list, cells[p.col + 1][p.row]);
		}
		return list;
	}

	/**
	 * Types 7 to 11 get state 3 and are listed; any other type is set to state 1 and left out. A
	 * null slot is ignored.
	 */
	private void collectCell(ArrayList list, Cell c) {

		if (c != null) {

			if (c.type == 7) {
				c.state = 3;
				list.add(c);
			} else if (c.type == 9) {
				c.state = 3;
				list.add(c);
			} else if (c.type == 8) {
				c.state = 3;
				list.add(c);
			} else if (c.type == 10) {
				c.state = 3;
				list.add(c);
			} else if (c.type == 11) {
				c.state = 3;
				list.add(c);
			} else {
				c.state = 1;
			}
		}
	}

	/**
	 * Scans each column from the bottom up and pulls the nearest piece above into each empty slot.
	 * row is set to the new row and state 0 marks it as falling.
	 */
	public void dropCells() {

		// Scanning upward means a slot emptied by a move is refilled later in the same pass.
		// Example: A, B, C in rows 0 to 2, rows 3 and 4 empty and D in row 5 end as A in 2, B in
		// 3, C in 4 and D in 5.
		for (int col = 0; col < cols; col++) {
			for (int row = rows - 1; row >= 0; row--) {

				Cell p = cells[col][row];

				if (p == null) {
					for (int newRow = row - 1; newRow >= 0; newRow--) {
						Cell newP = cells[col][newRow];
						if (newP != null) {
							cells[col][row] = newP;
							newP.row = row;
							newP.state = 0;
							cells[col][newRow] = null;
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the smallest count of empty slots in any column. Example: columns holding 6, 4 and 5
	 * of 6 cells give gaps 0, 2 and 1, so the result is 0.
	 */
	public int getMinColumnGap() {

		moveCount++;

		int min = rows;

		for (int col = 0; col < cols; col++) {

			int notEmpty = 0;
			for (int row = 0; row < rows; row++) {
				if (cells[col][row] != null) {
					notEmpty++;
				}
			}

			int gap = rows - notEmpty;
			if (gap < min) {
				min = gap;
			}
		}
		return min;
	}

	/**
	 * Moves every cell up by shift rows and fills the freed bottom rows with new cells. Walking
	 * rows from 0 downward empties each target slot before a cell lands in it. A shift from 1 up
	 * to getMinColumnGap(), taken after dropCells, keeps row - shift at 0 or more; an index
	 * outside the grid is caught and false returned. Example: shift 2 moves row 2 to row 0 and
	 * fills rows 4 and 5.
	 */
	public boolean shiftColumns(int shift) {

		try {

			for (int col = 0; col < cols; col++) {
				for (int row = 0; row < rows; row++) {

					if (cells[col][row] != null) {
						cells[col][row].row -= shift;
						cells[col][row].state = 0;
						cells[col][row - shift] = cells[col][row];
						cells[col][row] = null;
					}
				}
			}

			for (int col = 0; col < cols; col++) {
				for (int row = rows - shift; row < rows; row++) {

					cells[col][row] = new Cell(FruitKebabActivity.state.game.generator.chooseType(FruitKebabActivity.state.game.difficulty), col, row, shift);
					pieces.add(cells[col][row]);
				}
			}

		} catch (Exception ioe) {
			return false;
		}

		return true;
	}

	public void fillBoard() {

		for (int col = 0; col < cols; col++) {
			for (int row = 0; row < rows; row++) {

				Cell cell = new Cell(FruitKebabActivity.state.game.generator.chooseType(FruitKebabActivity.state.game.difficulty), col, row, true);
				pieces.add(cell);
				cells[col][row] = cell;
			}
		}
	}

	public void updateAll() {

		for (int x = 0; x < cols; x++) {
			for (int y = 0; y < rows; y++) {

				if (cells[x][y] != null) {
					updateCell(cells[x][y]);
				}
			}
		}
	}

	/**
	 * Types 11 and 10 pulse constantly, with age cycling from 0 to 25: scale 1 + 0.1 * sin(age /
	 * 25 * pi) is 1 at age 0 and about 1.1 at age 13. Other types wait until age passes 1000, then
	 * run an animFrames-long timer with dropping set.
	 */
	private void updateCell(Cell c) {

		c.age++;

		if (c.type == 11) {

			if (c.age > 25) {
				c.age = 0;
			}

			c.scale = (float) Math.sin(((float) c.age / animFrames) * (float) Math.PI) * 0.1f + 1;
			return;
		}

		if (c.type == 10) {

			if (c.age > 25) {
				c.age = 0;
			}

			c.scale = (float) Math.sin(((float) c.age / animFrames) * (float) Math.PI) * 0.1f + 1;
			return;
		}

		if (c.age > 1000) {
			c.timer = animFrames;
			c.age = 0;
			c.dropping = true;
		}

		if (c.timer > 0) {
			c.timer--;

			if (c.type == 9 || c.type == 8 || c.type == 7) {

				if (c.type == 7) {
					// Scale rises to about 1.2 in the middle of the timer and falls back to 1 at
					// its ends.
					c.scale = (float) Math.sin(((float) c.timer / animFrames) * (float) Math.PI) * 0.2f + 1;
				}

			} else {
				// Plain fruit wobble twice per flash, turning up to 7 degrees each way.
				c.progress = (float) Math.sin(((float) c.timer / animFrames) * 4 * (float) Math.PI);
				c.progress *= 7;
			}

		} else {
			// Reached on the frame after the timer hits 0.
			c.dropping = false;
		}
	}
}
