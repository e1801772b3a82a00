/*
 * Creates two square sprites with side length height on the first update: rightPart at posX and
 * leftPart one side further right, both at posY. The sprite positions are fixed at creation, so
 * later changes to posX or posY, such as the ones the HUDs make on every update, do not move them.
 * draw picks the texture from the score's comboType on every frame.
 */
package com.telrilor.kebab.gl.game.widgets;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.render.PieceTextures;
import com.telrilor.kebab.gl.scene.PositionProvider;
import com.telrilor.kebab.gl.scene.Sprite;
import com.telrilor.kebab.gl.scene.Widget;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows one or two sprites depending on the combo count, both textured from the combo type.
 */
public class ComboIndicator extends Widget {
  public float posX;
  public float posY;
  public float width;
  public float height;

  private PositionProvider context;
  private Sprite leftPart;
  private Sprite rightPart;

  public ComboIndicator(PositionProvider context) {
    super(8);
    this.context = context;
  }

  @Override
  public void update() {
    if (leftPart == null) {
      leftPart = new Sprite(context);
      // The width field is not used for sizing. For example, ClassicHud sets height to the needle
      // size, so with size 60 rightPart sits at posX and leftPart at posX + 60.
      leftPart.width = height;
      leftPart.height = height;
      leftPart.posX = posX + leftPart.width;
      leftPart.posY = posY;
    }
    if (rightPart == null) {
      rightPart = new Sprite(context);
      rightPart.width = height;
      rightPart.height = height;
      rightPart.posX = posX;
      rightPart.posY = posY;
    }
  }

  @Override
  public boolean draw(GL10 gl) {
    // Counts other than 1 and 2 draw nothing; draw assumes update has already created both sprites.
    if (FruitKebabActivity.state.game.score.comboCount == 1) {
      // The texture id is looked up again on every frame, so a change in comboType shows on the
      // next draw without a new update.
      leftPart.textureId = PieceTextures.getTextureId(FruitKebabActivity.state.game.score.comboType);
      leftPart.draw(gl);
    } else if (FruitKebabActivity.state.game.score.comboCount == 2) {
      PieceTextures.bindTexture(FruitKebabActivity.state.game.score.comboType, gl);
      leftPart.textureId = PieceTextures.getTextureId(FruitKebabActivity.state.game.score.comboType);
      rightPart.textureId = PieceTextures.getTextureId(FruitKebabActivity.state.game.score.comboType);
      leftPart.draw(gl);
      rightPart.draw(gl);
    }
    return true;
  }
}
