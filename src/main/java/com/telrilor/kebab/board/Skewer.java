/*
 * Models the skewer the player lifts into the board: its height over time and the seven slots
 * stacked on it. update moves the height each frame. While the skewer is grounded and not
 * dropping, it asks the game controller to pierce the cell at the tip as each whole step above 6
 * is crossed. addPiece takes a cell off the board, puts it in the lowest free slot and runs
 * settle. settle removes matching runs from the top and passes each one to the SkewerListener as a
 * kebab. Slots fill upward from index 0 with no gaps, so the highest non-null index is the top
 * piece.
 */
package com.telrilor.kebab.board;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.items.FiveSlotItem;
import com.telrilor.kebab.items.FourSlotItem;
import com.telrilor.kebab.items.MixedFruitItem;
import com.telrilor.kebab.items.OneSlotItem;
import com.telrilor.kebab.items.SixSlotItem;
import com.telrilor.kebab.items.ThreeSlotItem;
import com.telrilor.kebab.items.TwoSlotItem;

public class Skewer {
	private SkewerListener	listener;
	private boolean			rising		= false;			// being lifted
															// upwards
	private boolean			dropping	= false;			// being dropped to
															// the ground
	private int								lastWhole;
	/**
	 * drop clears this, and landing back at minHeight sets it again. lift works only while it is
	 * true.
	 */
	public boolean							grounded	= true;
	public float							minHeight	= 3f;
	public float							height		= 0;
	/**
	 * setOffset keeps this within 0 to 7. The default of 3.5 sits halfway.
	 */
	public float							offset		= 3.5f;
	/**
	 * Pieces counted from index 0 up to the first null slot.
	 */
	public int								count		= 0;

	/**
	 * A skewer that still holds seven pieces after settling calls onReset.
	 */
	private int								capacity	= 7;

	// our 7 pieces
	public Cell[]							slots		= null;
	
	
	public Skewer() {
		height = minHeight;
		slots = new Cell[capacity];
	}

	public void lift() {
		// During a fall grounded is false, so a lift is ignored until the skewer lands.
		if (this.grounded) {
			dropping = false;
			rising = true;
		}
	}

	public void drop() {
		// Further calls during the same fall do nothing, so flushPending runs once per drop.
		if (!dropping) {
			dropping = true;
			rising = false;
			grounded = false;
			FruitKebabActivity.state.game.controller.flushPending();
		}
	}

	public boolean isMoving() {
		return (dropping || rising);
	}

	public void clearSlots() {
		// count is not reset here. The next recount refreshes it.
		slots = new Cell[capacity];
	}

	private void recount() {
		count = 0;
		for (int i = 0; i < slots.length; i++) {
			// Stopping at the first null depends on slots being packed from 0. Kebabs only clear
			// slots from the top, so the packing holds.
			if (slots[i] == null) break;
			count++;
		}
	}

	public void addPiece(Cell piece) {
		// The listener must be set with setListener before this runs, because settle and the full
		// check call it.
		FruitKebabActivity.state.game.controller.board.pieces.remove(piece);
		count = 0;
		// With all seven slots taken, the loop ends without storing the piece.
		for (int i = 0, l = slots.length; i < l; i++) {
			if (slots[i] == null) {
				slots[i] = piece;
				count++;
				break;
			}
			else {
				count++;
			}
		}
		// settle may clear top slots, so count is taken again before the full check. If the
		// seventh piece completes a kebab, fewer than seven remain and no reset happens.
		settle();
		recount();
		if (count == 7) listener.onReset();
	}

	/**
	 * Each branch tries only patterns that fit in count pieces, and the mixed kebab goes first
	 * from five pieces up. A match clears slots and the method calls itself to check the new top.
	 * With count 0 no branch runs.
	 */
	private void settle() {
		recount();
		// check for possible combinations, repeating while one is found
		boolean combo = false;
		if (count == 1) {
			combo = tryKiwiKebab();
			if (combo) settle();
		}
		else if (count == 2) {
			combo = tryKiwiKebab();
			if (!combo) {
				combo = tryCherryKebab();
			}
			if (combo) settle();
		}
		else if (count == 3) {
			combo = tryKiwiKebab();
			if (!combo) {
				combo = tryCherryKebab();
			}
			if (!combo) {
				combo = tryBananaKebab();
			}
			if (combo) settle();
		}
		else if (count == 4) {
			combo = tryKiwiKebab();
			if (!combo) {
				combo = tryCherryKebab();
			}
			if (!combo) {
				combo = tryBananaKebab();
			}
			if (!combo) {
				combo = tryBlueberryKebab();
			}
			if (combo) settle();
		}
		else if (count == 5) {
			combo = tryMixedCombo();
			if (!combo) {
				combo = tryKiwiKebab();
			}
			if (!combo) {
				combo = tryCherryKebab();
			}
			if (!combo) {
				combo = tryBananaKebab();
			}
			if (!combo) {
				combo = tryBlueberryKebab();
			}
			if (!combo) {
				combo = tryCarambolaKebab();
			}
			if (combo) settle();
		}
		else if (count == 6) {
			combo = tryMixedCombo();
			if (!combo) {
				combo = tryKiwiKebab();
			}
			if (!combo) {
				combo = tryCherryKebab();
			}
			if (!combo) {
				combo = tryBananaKebab();
			}
			if (!combo) {
				combo = tryBlueberryKebab();
			}
			if (!combo) {
				combo = tryCarambolaKebab();
			}
			if (!combo) {
				combo = tryOrangeKebab();
			}
			if (combo) settle();
		}
		else if (count == 7) {
			combo = tryMixedCombo();
			if (!combo) {
				combo = tryKiwiKebab();
			}
			if (!combo) {
				combo = tryCherryKebab();
			}
			if (!combo) {
				combo = tryBananaKebab();
			}
			if (!combo) {
				combo = tryBlueberryKebab();
			}
			if (!combo) {
				combo = tryCarambolaKebab();
			}
			if (!combo) {
				combo = tryOrangeKebab();
			}
			if (combo) settle();
		}
	}

	private boolean tryMixedCombo() {
		// count - 1 is the top index because the slots are packed.
		int start = count - 1;
		boolean hasKiwi = false;
		boolean hasCherry = false;
		boolean hasBanana = false;
		boolean hasBlueberry = false;
		boolean hasCarambola = false;
		boolean hasOrange = false;
		int cnt = 0;
		// The scan stops at the first repeated fruit or after six different ones. Types outside 1
		// to 6 neither count nor stop it.
		for (int i = start; i >= 0 && cnt < 6; i--) {
			Cell item = slots[i];
			// kiwi
			if (item.type == 1) {
				if (hasKiwi) {
					break;
				}
				hasKiwi = true;
				cnt++;
			}
			// cherry
			else if (item.type == 2) {
				if (hasCherry) {
					break;
				}
				hasCherry = true;
				cnt++;
			}
			// banana
			else if (item.type == 3) {
				if (hasBanana) {
					break;
				}
				hasBanana = true;
				cnt++;
			}
			// blueberry
			else if (item.type == 4) {
				if (hasBlueberry) {
					break;
				}
				hasBlueberry = true;
				cnt++;
			}
			// carambola
			else if (item.type == 5) {
				if (hasCarambola) {
					break;
				}
				hasCarambola = true;
				cnt++;
			}
			// orange
			else if (item.type == 6) {
				if (hasOrange) {
					break;
				}
				hasOrange = true;
				cnt++;
			}
		}
		// found 5 different fruits in a row
		if (cnt == 5) {
			MixedFruitItem item = new MixedFruitItem();
			item.hasKiwi = hasKiwi;
			int i = -1;
			for (start = capacity - 1; start >= 0; start--) {
				if (slots[start] != null) {
					i = start;
					break;
				}
			}
			// i goes down by one after each slot is cleared, so the five top slots are emptied
			// from the top down.
			item.left = slots[i];
			slots[i--] = null;
			item.top = slots[i];
			slots[i--] = null;
			// Every consumed piece takes the top piece's column and a row one lower per step down,
			// so the item draws as one stack. For example, left at row 5 puts extra at row 1.
			item.top.col = item.left.col;
			item.top.row = item.left.row - 1;
			item.bottom = slots[i];
			slots[i--] = null;
			item.bottom.col = item.left.col;
			item.bottom.row = item.left.row - 2;
			item.center = slots[i];
			slots[i--] = null;
			item.center.col = item.left.col;
			item.center.row = item.left.row - 3;
			item.extra = slots[i];
			slots[i--] = null;
			item.extra.col = item.left.col;
			item.extra.row = item.left.row - 4;
			// The top piece is the anchor reported as lastPiece. hasKiwi is the only fruit flag
			// handed to the item.
			item.lastPiece = item.left;
			listener.onResult(item);
			return true;
		}
		return false;
	}

	/**
	 * Each try...Kebab needs N pieces of type N at the top, from one kiwi (type 1) to six oranges
	 * (type 6). settle only calls it when count is at least N, so start - (N-1) never goes below 0.
	 * On an empty skewer start stays -1 and indexing throws.
	 */
	private boolean tryKiwiKebab() {
		int start = -1;
		for (int i = capacity - 1; i >= 0; i--) {
			if (slots[i] != null) {
				start = i;
				break;
			}
		}
		boolean success = false;
		// Only the run that starts at the top piece is tested. A matching run lower down is never
		// taken here.
		if (slots[start].type == 1) {
			OneSlotItem item = new OneSlotItem();
			item.left = slots[start];
			item.lastPiece = item.left;
			slots[start] = null;
			listener.onResult(item);
			success = true;
		}
		return success;
	}

	private boolean tryCherryKebab() {
		int start = -1;
		for (int i = capacity - 1; i >= 0; i--) {
			if (slots[i] != null) {
				start = i;
				break;
			}
		}
		boolean success = false;
		if (slots[start].type == 2) {
			if (slots[start - 1].type == 2) {
				TwoSlotItem item = new TwoSlotItem();
				item.left = slots[start];
				item.right = slots[start - 1];
				item.lastPiece = item.left;
				// The lower cherry moves to the top piece's column, one row below it. A top piece
				// at row 4 puts it at row 3.
				item.right.col = item.left.col;
				item.right.row = item.left.row - 1;
				// The slots are cleared only after the item holds the cells. They are the top
				// slots, so the packing stays intact.
				slots[start] = null;
				slots[start - 1] = null;
				listener.onResult(item);
				success = true;
			}
		}
		return success;
	}

	private boolean tryBananaKebab() {
		int start = -1;
		for (int i = capacity - 1; i >= 0; i--) {
			if (slots[i] != null) {
				start = i;
				break;
			}
		}
		boolean success = false;
		if (slots[start].type == 3) {
			if (slots[start - 1].type == 3) {
				if (slots[start - 2].type == 3) {
					ThreeSlotItem item = new ThreeSlotItem();
					item.left = slots[start];
					item.right = slots[start - 1];
					item.top = slots[start - 2];
					item.lastPiece = item.left;
					item.right.col = item.left.col;
					item.right.row = item.left.row - 1;
					item.top.col = item.left.col;
					item.top.row = item.left.row - 2;
					slots[start] = null;
					slots[start - 1] = null;
					slots[start - 2] = null;
					listener.onResult(item);
					success = true;
				}
			}
		}
		return success;
	}

	private boolean tryBlueberryKebab() {
		int start = -1;
		for (int i = capacity - 1; i >= 0; i--) {
			if (slots[i] != null) {
				start = i;
				break;
			}
		}
		boolean success = false;
		// The checks go down from the top, and the first piece of another type ends the attempt
		// with no slot changed.
		if (slots[start].type == 4) {
			if (slots[start - 1].type == 4) {
				if (slots[start - 2].type == 4) {
					if (slots[start - 3].type == 4) {
						FourSlotItem item = new FourSlotItem();
						item.left = slots[start];
						item.right = slots[start - 1];
						item.top = slots[start - 2];
						item.bottom = slots[start - 3];
						item.lastPiece = item.left;
						item.right.col = item.left.col;
						item.right.row = item.left.row - 1;
						item.top.col = item.left.col;
						item.top.row = item.left.row - 2;
						item.bottom.col = item.left.col;
						item.bottom.row = item.left.row - 3;
						slots[start] = null;
						slots[start - 1] = null;
						slots[start - 2] = null;
						slots[start - 3] = null;
						listener.onResult(item);
						success = true;
					}
				}
			}
		}
		return success;
	}

	private boolean tryCarambolaKebab() {
		int start = -1;
		for (int i = capacity - 1; i >= 0; i--) {
			if (slots[i] != null) {
				start = i;
				break;
			}
		}
		boolean success = false;
		if (slots[start].type == 5) {
			if (slots[start - 1].type == 5) {
				if (slots[start - 2].type == 5) {
					if (slots[start - 3].type == 5) {
						if (slots[start - 4].type == 5) {
							FiveSlotItem item = new FiveSlotItem();
							item.left = slots[start];
							item.right = slots[start - 1];
							item.top = slots[start - 2];
							item.bottom = slots[start - 3];
							item.center = slots[start - 4];
							item.lastPiece = item.left;
							item.right.col = item.left.col;
							item.right.row = item.left.row - 1;
							item.top.col = item.left.col;
							item.top.row = item.left.row - 2;
							item.bottom.col = item.left.col;
							item.bottom.row = item.left.row - 3;
							item.center.col = item.left.col;
							item.center.row = item.left.row - 4;
							slots[start] = null;
							slots[start - 1] = null;
							slots[start - 2] = null;
							slots[start - 3] = null;
							slots[start - 4] = null;
							listener.onResult(item);
							success = true;
						}
					}
				}
			}
		}
		return success;
	}

	private boolean tryOrangeKebab() {
		int start = -1;
		for (int i = capacity - 1; i >= 0; i--) {
			if (slots[i] != null) {
				start = i;
				break;
			}
		}
		boolean success = false;
		if (slots[start].type == 6) {
			if (slots[start - 1].type == 6) {
				if (slots[start - 2].type == 6) {
					if (slots[start - 3].type == 6) {
						if (slots[start - 4].type == 6) {
							if (slots[start - 5].type == 6) {
								SixSlotItem item = new SixSlotItem();
								item.left = slots[start];
								item.right = slots[start - 1];
								item.top = slots[start - 2];
								item.bottom = slots[start - 3];
								item.center = slots[start - 4];
								item.extra = slots[start - 5];
								item.lastPiece = item.left;
								item.right.col = item.left.col;
								item.right.row = item.left.row - 1;
								item.top.col = item.left.col;
								item.top.row = item.left.row - 2;
								item.bottom.col = item.left.col;
								item.bottom.row = item.left.row - 3;
								item.center.col = item.left.col;
								item.center.row = item.left.row - 4;
								item.extra.col = item.left.col;
								item.extra.row = item.left.row - 5;
								slots[start] = null;
								slots[start - 1] = null;
								slots[start - 2] = null;
								slots[start - 3] = null;
								slots[start - 4] = null;
								slots[start - 5] = null;
								listener.onResult(item);
								success = true;
							}
						}
					}
				}
			}
		}
		return success;
	}

	// ---------------------------------------------------------------------------------------------------
	public void setOffset(float offset) {
		this.offset = offset;
		// Clamps to 0 to 7: 9 becomes 7 and -2 becomes 0.
		if (this.offset < 0) {
			this.offset = 0;
		}
		else if (this.offset >= 7) {
			this.offset = 7;
		}
	}

	// ---------------------------------------------------------------------------------------------------
	public void setListener(SkewerListener listener) {
		this.listener = listener;
	}

	public void update() {
		// direction
		if (rising) {
			// Rising moves 0.3 a frame and falling moves 1 a frame. From 12 the height reaches 3
			// after nine frames, and the landing clamp runs on the tenth.
			height += 0.3f;
		}
		else if (dropping) {
			height -= 1f;
		}
		// clamping
		if (height < minHeight) {
			height = minHeight;
			dropping = false;
			grounded = true;
		}
		else if (height > 12) {
			height = 12;
			drop();
		}
		// notify on each whole step above 6
		if (grounded) {
			if (!this.dropping) {
				// Fires when the whole part changes above 6. Going from 6.9 to 7.2 moves it from 6
				// to 7 and pierces once.
				if (lastWhole != (int) height) {
					if (height > 6) {
						FruitKebabActivity.state.game.controller.pierceCellAtTip();
					}
				}
			}
			// lastWhole is only updated while grounded, so nothing is tracked during a fall.
			lastWhole = (int) height;
		}
	}
}
