/*
 * Draws the controller's cursor Skewer using the shared MeshHolder mesh: first a background quad
 * with texture 20, then every slot cell in state 2 or 3. Both parts take their x from the cursor
 * offset through BoardController.widthFor. The background's y comes from the cursor height; each
 * cell's y also depends on the cursor count and the slot index. Any exception thrown while drawing
 * is swallowed, so a failing frame stops partway through and still returns true.
 */
package com.telrilor.kebab.gl.game.widgets;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.board.BoardController;
import com.telrilor.kebab.board.Cell;
import com.telrilor.kebab.board.Skewer;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.render.PieceTextures;
import com.telrilor.kebab.gl.scene.Widget;
import com.telrilor.kebab.mesh.holder.MeshHolder;

import javax.microedition.khronos.opengles.GL10;

public class SkewerWidget extends Widget {
  public SkewerWidget() {
    super(9);
  }

  @Override
  public void update() {
  }

  @Override
  public boolean draw(GL10 gl) {
    try {
      // Resetting the current matrix makes the translations below start from identity rather than
      // from whatever earlier drawing left behind.
      gl.glLoadIdentity();
      drawBackground(gl, FruitKebabActivity.state.game.controller.cursor);
      drawItems(gl, FruitKebabActivity.state.game.controller.cursor);
    } catch (Exception ignored) {
    }
    return true;
  }

  private void drawBackground(GL10 gl, Skewer cursor) {
    gl.glPushMatrix();
    gl.glBindTexture(GL10.GL_TEXTURE_2D, 20);
    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
    gl.glTranslatef(BoardController.widthFor(cursor.offset), BoardController.heightFor(cursor.height), 0f);
    // A z scale of 0 flattens the mesh onto z = 0.
    gl.glScalef(Layout.halfSlotHeight, Layout.panelInnerHeight, 0f);
    gl.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
    gl.glPopMatrix();
  }

  private void drawItems(GL10 gl, Skewer cursor) {
    // Slots are visited from last to first, and null slots are skipped.
    for (int i = cursor.slots.length - 1; i >= 0; i--) {
      if (cursor.slots[i] != null &&
          (cursor.slots[i].state == 3 ||
              cursor.slots[i].state == 2)) {
        drawItem(gl, cursor, cursor.slots[i], i);
      }
    }
  }

  private void drawItem(GL10 gl, Skewer skewer, Cell item, int index) {
    gl.glPushMatrix();
    PieceTextures.bindTexture(item.type, gl);
    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, MeshHolder.instance.vertexBuffer);
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, MeshHolder.instance.uvBuffer);
    // The x value matches the background's x, since both come from the cursor offset.
    gl.glTranslatef(
        BoardController.widthFor(FruitKebabActivity.state.game.controller.cursor.offset),
        computeY(FruitKebabActivity.state.game.controller.cursor, index), 0f);
    gl.glScalef(Layout.iconSize, Layout.iconSize, 0f);
    gl.glDrawArrays(GL10.GL_TRIANGLES, 0, MeshHolder.instance.vertexCount);
    gl.glPopMatrix();
  }

  private float computeY(Skewer cursor, int index) {
    // Slots are 0.8 rows apart, and the whole stack drops 0.8 rows per counted item. For example,
    // height 10, count 3 and index 1 give row 10 - 6 - 2.4 + 0.8 = 2.4 before rowToY converts it.
    float k = cursor.count * 0.8f;
    return BoardController.rowToY(
        cursor.height - 6.0f - k + index * 0.8f);
  }
}
