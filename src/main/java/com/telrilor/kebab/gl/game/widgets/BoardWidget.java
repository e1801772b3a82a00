/*
 * Draws the pieces of the game controller's current board. update fetches the board reference from
 * global game state, and draw walks its pieces list, sending each cell in state 0 or 1 to a
 * renderer chosen by the cell's type. update must run before the first draw, because items is null
 * until then.
 */
package com.telrilor.kebab.gl.game.widgets;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.Board;
import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.gl.render.BonusRenderer;
import com.telrilor.kebab.gl.render.LifeRenderer;
import com.telrilor.kebab.gl.render.KnifeRenderer;
import com.telrilor.kebab.gl.render.BaddyRenderer;
import com.telrilor.kebab.gl.render.PieceRenderer;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

public class BoardWidget extends Widget {
  private Board items;
  public float width;
  public float height;
  public float offsetX;
  public float angle;

  public BoardWidget() {
    super(34);
  }

  @Override
  public void update() {
    items = FruitKebabActivity.state.game.controller.board;
  }

  @Override
  public boolean draw(GL10 gl) {
    // Push and pop wrap the whole loop, so any transforms the renderers leave behind are undone
    // before later widgets draw.
    gl.glPushMatrix();
    // Iterating from the last index to the first means earlier pieces in the list are drawn after
    // later ones.
    for (int i = items.pieces.size() - 1; i >= 0; i--) {
      Cell item = items.pieces.get(i);
      // Cells in any other state are skipped here; SkewerWidget draws skewer slot cells in states
      // 2 and 3.
      if (item.state == 1 || item.state == 0) {
        drawItem(gl, item);
      }
    }
    gl.glPopMatrix();
    return true;
  }

  /**
   * Types 1 to 6 share PieceRenderer, 8 and 9 share KnifeRenderer; any type outside 1 to 11
   * throws.
   */
  private void drawItem(GL10 gl, Cell item) {
    switch (item.type) {
      case 1:
        PieceRenderer.draw(gl, item);
        break;
      case 2:
        PieceRenderer.draw(gl, item);
        break;
      case 3:
        PieceRenderer.draw(gl, item);
        break;
      case 4:
        PieceRenderer.draw(gl, item);
        break;
      case 5:
        PieceRenderer.draw(gl, item);
        break;
      case 6:
        PieceRenderer.draw(gl, item);
        break;
      case 7:
        BonusRenderer.draw(gl, item);
        break;
      case 8:
        KnifeRenderer.draw(gl, item);
        break;
      case 9:
        KnifeRenderer.draw(gl, item);
        break;
      case 10:
        BaddyRenderer.draw(gl, item);
        break;
      case 11:
        LifeRenderer.draw(gl, item);
        break;
      default:
        throw new RuntimeException("Must have image");
    }
  }
}
