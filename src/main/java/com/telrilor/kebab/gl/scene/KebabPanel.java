package com.telrilor.kebab.gl.scene;

import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.factory.SpriteFactory;
import com.telrilor.kebab.gl.render.PieceTextures;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * A panel that lays out the sprites of a {@link Result} in rows, optionally
 * with its icons and points on top.
 */
public class KebabPanel extends Widget {

	/**
	 * y is the vertical centre, and height is rewritten by update().
	 */
	public float x,y,width,height;
	
	public Result layoutData;
	/**
	 * The height of a row; the other sizes are derived from it.
	 */
	public float itemSize;
	
	/**
	 * reset() adds these to every item position.
	 */
	public float offsetX;
	public float offsetY;

	/**
	 * Holds ListRow objects; replaced by each buildRows call.
	 */
	private ArrayList rows;
	
	//the width given to every sprite in a ListRow
	private float spriteWidth;
	
	private float gap;
	
	private Sprite[] items;
	
	private Sprite[] decorations;//the icons on top: combo, type, bonuses, knives and badies
	
	private TextLabel title;//the points of the result
	
	//alpha given to all sprites
	public float itemAlpha = 1;
	public float alpha = 1;//used in draw method, to change scale
	
	/**
	 * Pairs are centred in this width, while rows are fitted against width.
	 */
	private float innerWidth;

	
	private boolean withTitle;
	
	public KebabPanel(float innerWidth, boolean withTitle) {
		super(9);
		this.innerWidth = innerWidth;
		this.withTitle = withTitle;
	}

	/**
	 * Rows, icons and title are rebuilt on every call, and layoutItems adds the item sprites as
	 * children again each time.
	 */
	@Override
	public void update() {
		// With no layoutData nothing is built, and draw and reset return at once.
		if(layoutData != null){
			//create sprites from data and calc the vertical size 
			//and horizontal pairings
			spriteWidth = itemSize * 8;
			// The gap between paired sprites is 1% of the panel width.
			gap = width * 0.01f;
			
			// Runs first: height counts its rows, and the icons, title and layout all read height.
			buildRows();
			
			// One itemSize per row, plus two more for the icon and title band.
			height = rows.size() * itemSize;
			
			if(withTitle){
				height += itemSize * 2;
	
				// Icons and title are placed from height, so they come after the title band is
				// added to it.
				buildIcons();
				addTitle();
			}
			
			layoutItems();
		}
	}
	
	private void addTitle(){
		title = new TextLabel();
		// Glyphs follow Layout.cellSize, not itemSize, so the points do not scale with the panel.
		title.glyphHeight = Layout.cellSize * 1.3f;
		title.glyphWidth = Layout.cellSize * 1.3f;
		title.charSpacing = title.glyphHeight / 3f;
		title.baseX = x + itemSize * 3;
		// The title sits one itemSize below the top edge, on the same line as the icons.
		title.baseY = y + (height / 2f) - (itemSize);
		
		title.setNumber(layoutData.points, false);
		
		title.alpha = itemAlpha;
		
		title.update();
	}

	//Creates a sprite for each type of meta info; isCombo, type, bonuses, knives and badies
	private void buildIcons(){
		//these will be added on top of the rows,
		//from left to right:
		float w = itemSize * 1.4f;

		ArrayList res = new ArrayList();
		
		// The combo icon, when present, is always leftmost.
		if(layoutData.isCombo){
			Sprite isCombo = new Sprite();
			isCombo.textureId = 160;
			isCombo.width = w;
			isCombo.height = w;
			res.add(isCombo);
		}
		
		Sprite type = new Sprite();
		type.textureId = PieceTextures.getTextureId(layoutData.type);
		type.width = w;
		type.height = w;
		res.add(type);
		
		// Only counts of exactly 1 or 2 add icons; any other count adds none. Knives and badies
		// work the same way.
		if(layoutData.bonuses == 1){
			Sprite bonus1 = new Sprite();
			bonus1.textureId = 13;
			bonus1.width = w;
			bonus1.height = w;
			res.add(bonus1);
		}else if(layoutData.bonuses == 2){
			Sprite bonus1 = new Sprite();
			bonus1.textureId = 13;
			bonus1.width = w;
			bonus1.height = w;
			res.add(bonus1);
			
			Sprite bonus2 = new Sprite();
			bonus2.textureId = 13;
			bonus2.width = w;
			bonus2.height = w;
			res.add(bonus2);
		}
		
		if(layoutData.knives == 1){
			Sprite knife1 = new Sprite();
			knife1.textureId = 15;
			knife1.width = w;
			knife1.height = w;
			res.add(knife1);
		}else if(layoutData.knives == 2){
			Sprite knife1 = new Sprite();
			knife1.textureId = 15;
			knife1.width = w;
			knife1.height = w;
			res.add(knife1);
			
			Sprite knife2 = new Sprite();
			knife2.textureId = 15;
			knife2.width = w;
			knife2.height = w;
			res.add(knife2);
		}
		
		if(layoutData.badies == 1){
			Sprite baddy1 = new Sprite();
			baddy1.textureId = 14;
			baddy1.width = w;
			baddy1.height = w;
			res.add(baddy1);
		}else if(layoutData.badies == 2){
			Sprite vegie1 = new Sprite();
			vegie1.textureId = 14;
			vegie1.width = w;
			vegie1.height = w;
			res.add(vegie1);
			
			Sprite vegie2 = new Sprite();
			vegie2.textureId = 14;
			vegie2.width = w;
			vegie2.height = w;
			res.add(vegie2);
		}

		
        // Array order is the left-to-right order of the icons.
        decorations = new Sprite[res.size()];
        res.toArray(decorations);
        
		//setup the layout
		float decoTotal = decorations.length * itemSize;
        
		// Starts left of x by one itemSize per icon, then steps right 1.2 itemSizes each, e.g.
		// three icons at itemSize 10 start at x - 30 + 30 = x.
		float ox = x - decoTotal;
		
		float iconX = ox + (itemSize * 3f);
		for(Sprite deco : decorations){
			deco.alpha = itemAlpha;
			deco.posX = iconX;
			iconX += itemSize * 1.2f;
			
			deco.posY = y + (height / 2f) - (itemSize);
		}
		
	}
	
	//align the items in the correct positions, respecting the ListRows as well
	private void layoutItems(){
		//take each row, whether it has 1 or 2 sprites,
		//use the rows index and the itemSize to set the y
		//position. First row starts at the lower edge of the panel.
		float oy = y - (height / 2f) + (itemSize / 2f);
		// y is the centre, so oy is half a row above the lower edge and row index stacks upward.
		for(int i = 0; i < rows.size(); i++){
			ListRow row = (ListRow) rows.get(i);
			
			// A single sprite is placed at x at full spriteWidth, ignoring its trim.
			if(row.count == 1){
				row.left.posX = x;
				row.left.posY = oy + (row.index * itemSize);
				row.left.width = spriteWidth;
				row.left.height = itemSize;
				
				addChild(row.left,3);
			}else if(row.count == 2){
				float leftWidth = spriteWidth;
				leftWidth -= row.leftOffset * 2f;
				float rightWidth = spriteWidth;
				rightWidth -= row.rightOffset * 2f;
				
				float totalWidth = leftWidth + rightWidth + gap;
				// Centres the pair within innerWidth, e.g. innerWidth 100, leftWidth 40, rightWidth 40,
				// gap 2 gives pairX 9.
				float pairX = (innerWidth - totalWidth) / 2f;
				
				row.left.posX = (leftWidth / 2f) + pairX;
				row.left.posY = oy + (row.index * itemSize);
				// Drawn width stays spriteWidth; the trim only narrows spacing, so each sprite
				// reaches past its cell by trim on each side.
				row.left.width = spriteWidth;
				row.left.height = itemSize;
				
				// Right sprite centre is after the left cell and gap, plus half its own shrunk
				// width.
				row.right.posX = leftWidth + pairX + gap + (rightWidth / 2f);
				row.right.posY = oy + (row.index * itemSize);
				row.right.width = spriteWidth;
				row.right.height = itemSize;
				
				addChild(row.left,3);
				addChild(row.right,3);
			}
		}
	}

	private void buildRows(){
		items = SpriteFactory.createSprites(layoutData);
		rows = new ArrayList();
		// The first row exists up front, so zero sprites still give one row and, without title,
		// height itemSize.
		ListRow row = new ListRow(this);
		row.index = 0;
		rows.add(row);
		
		int index = 0;
		
		//for each sprite..
		//put at the end of the current ListRow,
		//unless the (row.width + gap + sprite.w) > max width,
		//then add a new ListRow and continue with that.
		for(int i = 0; i < items.length; i++){
			
			// A row holding two sprites is full regardless of width.
			if(row.left != null && row.right != null){
				//the current row is full, add a fresh one
				row = new ListRow(this);
				index++;
				row.index = index;
				rows.add(row);
			}
			
			Sprite item = items[i];
			item.alpha = itemAlpha;
			
			// extraX is a fraction of the cell trimmed from each side, e.g. 0.1 on spriteWidth 80
			// trims 8 per side, leaving 64.
			float trim = item.extraX * spriteWidth;//offset
			//spriteWidth is the total length of any cell of any of the sprites
			//so shrink it (the current items item) and add
			float cellWidth = spriteWidth - (trim * 2f);//new length
			

			// Whichever sprite finds left empty takes it without any width check.
			if(row.left == null){
				row.left = item;
				row.leftOffset = trim;
				row.width += cellWidth;
				row.count++;
				
				continue;
			}else{
				// Fit is checked against width, while layoutItems centres pairs within innerWidth.
				float totalWidth = row.width + gap + cellWidth;
				
				// If adding this sprite would exceed width it starts a new row as its left item,
				// even if it alone is wider.
				if(totalWidth > width){
					//the next sprite falls outside of the area;
					
					//add a fresh ListRow
					row = new ListRow(this);
					index++;
					row.index = index;
					rows.add(row);
					
					row.left = item;
					row.width += cellWidth;
					row.count++;
					row.leftOffset = trim;
					
				}else{
					row.right = item;
					
					row.rightOffset = trim;
					row.width += gap + cellWidth;
					row.count++;
				}
				
			}
		}

	}
	
	
	@Override
	public boolean draw(GL10 gl) {
		//draws itself on screen.
		if(layoutData == null)return true;
		
		// Decorations and title only exist when withTitle was set and update() has run.
		if(withTitle){
			for(Sprite j : this.decorations){
				j.scale = alpha;
				j.draw(gl);
			}
			
			title.draw(gl);
		}
		
		// items is built in update(), which must run after layoutData is set.
		for(Sprite i : items){
			i.scale = alpha;
			i.draw(gl);
		}
		
		// alpha doubles as a scale pulse here: values above 1 decay by 0.1 per frame, below 1 snap
		// to 1.
		if(alpha > 1){
			alpha -= 0.1f;
		}else if(alpha < 1){
			alpha = 1;
		}
		
		

		return true;
	}
	
	
	@Override
	public void reset(){
		if(layoutData == null)return;

		if(withTitle){
			for(Sprite j : this.decorations){
				j.scale = alpha;
				j.alpha = itemAlpha;
			}

			title.alpha = itemAlpha;
		}

		for(Sprite i : items){
			i.scale = alpha;
			i.alpha = itemAlpha;
			// Offsets add to the current position, so calling reset twice moves the items twice.
			i.posX += offsetX;
			i.posY += offsetY;
		}
	}


	
	/**
	 * Sets the scale pulse read by draw; transparency is itemAlpha.
	 */
	public void setAlpha(float a){
		this.alpha = a;
	}

	
}
