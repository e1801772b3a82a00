package com.telrilor.kebab.gl.scene;

/**
 * A row within a {@link KebabPanel}, can contain a maximum of 2 {@link Sprite}s.
 */
class ListRow{

	
	/**
	 * left is filled first; right only when both fit within the panel width.
	 */
	Sprite left;
	Sprite right;
	public int index;//the vertical position in the view
	float width;//the combined width of left and right
	int count;//how many sprites are in the row
	//adjusts the positioning of items when their extraX comes into play
	float leftOffset;//if left is changed with extraX
	float rightOffset;//if right has been changed with extraX
	
	final KebabPanel owner;
	
	
    /**
     * A row starts empty with zero width; index is set by the caller.
     */
    ListRow(KebabPanel panel) {
    	this.owner = panel;
		this.width = 0;
		this.count = 0;
	}
	
	
}
