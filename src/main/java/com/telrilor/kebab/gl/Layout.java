/*
 * Turns the screen size reported by ScreenManager into shared static sizes and positions that
 * drawing code reads directly. initScreen copies the width and height and derives the height-based
 * unit. initLayout builds every other value from those, so initScreen must run first. All fields
 * are static, so any Layout instance writes the same values.
 */
package com.telrilor.kebab.gl;

import com.telrilor.kebab.ScreenManager;

public class Layout 
{
  /**
   * Set at the end of initLayout; while true, later initLayout calls return without recomputing,
   * even if initScreen has since stored a new size.
   */
  public static boolean initialized = false; 
  
  public static float topMargin = 0; 
  public static float halfWidth; 
  public static float halfHeight;
  public static float screenWidth;
  public static float screenHeight;
  public static float unit;
  public static float fourUnits;
  public static float bottomPanelHeight;
  public static float panelWidth;
  public static float panelHeight;
  public static float halfPanelWidth;   
  public static float panelCenterY;
  public static float slotWidth;
  public static float slotHeight;
  public static float halfSlotHeight;
  public static float panelInnerHeight;
  public static float panelCenter;
  public static float labelCenterX;
  public static float halfPanelInner;
  
  public static float iconSize;    
  public static float buttonIconSize;
  public static float buttonSize;
  public static float rightColumnWidth;  
  public static float bottomY;  
  public static float textOffsetX;
  public static float contentWidth;
  
  public static float gridHalfHeight;
  public static float gridHalfWidth;

  public static float gridWidth;
  public static float gridHeight;
  public static float smallIcon;
  public static float rightColumnX;
  public static float smallIconWidth;
  public static float columnSpacing;  
  public static float largeIcon;
  public static float tileSize;
  public static float tileHalfSize; 
  public static float baseUnit;
  public static float cellSize;
  public static float halfLayoutWidth;
  public static float quarterLayoutWidth;

  public static float largeCellSize;
  public static float iconInset;
  public static float iconPadding;
  public static float iconGap;
  public static float footerHeight;
  public static float rowGap;
  public static float columnGap;
  public static float spacing;
  public static float rowHeight;
  public static float buttonPadding;
  public static float buttonSpacing;
  
  /**
   * Has no once-only guard, so it can pick up a new ScreenManager size, but the values built by
   * initLayout are not refreshed by it.
   */
  public void initScreen()
  {
    screenWidth = ScreenManager.screenWidth;
    screenHeight = ScreenManager.screenHeight;
    halfWidth = screenWidth/2;
    halfHeight = screenHeight/2;
    // One unit is a tenth of the height, e.g. 80 on an 800-tall screen, giving fourUnits 320;
    // bottomPanelHeight is then 960.
    unit =  screenHeight * 0.1f;
    fourUnits = unit * 4;
    bottomPanelHeight = screenHeight * 1.2f;
  }
  
  public void initLayout()
  {
    if (initialized==true) 
      return;
    
    // Most sizes below scale with the width; for 480x800, topMargin is 72, gridHeight 96 and
    // gridHalfHeight 48.
    topMargin = screenWidth * 0.15f;    

    gridWidth = screenWidth;
    gridHeight = screenWidth * 0.20f; 
    gridHalfHeight = gridHeight/2;
    gridHalfWidth = gridWidth/2;
    
    panelWidth = screenWidth;  
    // The panel takes the height left after the grid strip and top margin: 800 - 96 - 72 = 632, so
    // panelCenterY = 96 + 316 = 412.
    panelHeight = screenHeight - gridHeight - topMargin;
    halfPanelWidth = panelWidth/2;   
    panelCenterY = gridHeight + panelHeight/2;
    
    slotWidth = panelWidth/7;
    slotHeight = panelHeight/12;
    panelInnerHeight = panelHeight;
    halfSlotHeight = panelInnerHeight/2;
    halfPanelInner = panelInnerHeight/2;
    
    iconSize = slotWidth*1.0f;
           
    
    // cellSize is a quarter of gridHeight (24 at 480 wide) and sets the sizes that follow, e.g.
    // iconGap about 8.3, buttonIconSize 15.84, tileSize 96 and largeCellSize 192.
    cellSize =  gridHalfHeight * 0.5f;    
    iconPadding = cellSize;
    iconInset = cellSize;
    iconGap = cellSize / 2.9f;    
    buttonPadding = cellSize;    
    buttonSpacing = cellSize;
    // rowGap, columnGap, bottomY and titleWidth copy rowHeight, spacing, footerHeight and
    // baseUnit, which are not assigned here, so they take whatever those hold at this moment.
    rowGap = rowHeight;
    columnGap = spacing;    
    buttonIconSize = cellSize * 0.66f;
    buttonSize = buttonIconSize;    
    textOffsetX = buttonSize * 0.8f;
    rightColumnWidth = screenWidth - buttonSize;    
    bottomY = footerHeight;
    smallIcon = cellSize * 0.8f;
    smallIconWidth = smallIcon;
    largeIcon = smallIconWidth * 0.8f;    
    rightColumnX = screenWidth - smallIconWidth;
    columnSpacing = spacing;    
    tileSize = iconInset * 4;
    tileHalfSize = tileSize * 0.5f;    
    largeCellSize = cellSize * 8.0f;    
    halfLayoutWidth = panelWidth * 0.5f;
    quarterLayoutWidth = halfLayoutWidth/2;
    panelCenter = halfPanelWidth;
    labelCenterX = panelCenterY;    
    contentWidth = buttonSize + bottomY;
    wideButtonWidth = screenWidth * 0.6f;                
    halfWideButtonWidth = wideButtonWidth * 0.5f;    
    bannerWidth = screenWidth * 0.95f;    
    titleWidth = baseUnit * 3;
    panelHeightLarge = titleWidth * 4;
    titleHeightBase = cellSize * 3;
    titleIconSize = titleHeightBase * 0.32f;    
    menuWidth = screenWidth * 0.80f;
    menuHalfWidth = menuWidth/2;
    
    quarterButtonWidth = menuHalfWidth/2 * 1.0f;
    
    // With unit 80 and width 480, menuHalfWidth is 192, so the four rows sit one unit apart at
    // 272, 352, 432 and 512.
    menuRowY1 = menuHalfWidth + unit;
    menuRowY2 = menuRowY1 + unit;
    menuRowY3 = menuRowY2 + unit;
    menuRowY4 = menuRowY3 + unit;

    quarterWidth = screenWidth * 0.25f;
    threeQuarterWidth = screenWidth * 0.75f;    
    
    leftEdgeNeg = -gridHalfWidth;
    bottomEdgeNeg = -gridHalfHeight;
    topEdgeNeg = -gridHalfWidth;
    rightEdgeNeg = -gridHalfHeight;
    edgeOffset = gridHalfWidth;

    // Set last, so an exception partway through leaves the guard open and a later call recomputes
    // everything.
    initialized = true;
  }
  
  public static float halfWideButtonWidth;
  public static float menuHalfWidth;
  public static float menuWidth;
  public static float menuRowY1;
  public static float menuRowY2;
  public static float menuRowY3;
  public static float menuRowY4;
  public static float quarterWidth;
  public static float threeQuarterWidth;
  public static float wideButtonWidth;
  public static float titleHeightBase;
  public static float titleIconSize;
  public static float bannerWidth;
  public static float titleWidth;
  public static float panelHeightLarge;
  public static float quarterButtonWidth;
  public static float leftEdgeNeg;
  public static float bottomEdgeNeg;
  public static float topEdgeNeg;
  public static float rightEdgeNeg;
  public static float edgeOffset;
  public static float hiddenOffset;
}
