/*
 * Tiles the sprite's current frame across its width from x; with width 50 and a 20-pixel frame,
 * tiles start at x, x + 20 and x + 40, the last passing the edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class TextLabel extends Widget {
  
  public Sprite sprite;
  
  public TextLabel(Sprite sprite) {
    this.sprite = sprite;
    width = sprite.getWidth();
    height = sprite.getHeight();
  }
  
  public final int getTileWidth() {
    return sprite.getWidth();
  }
  
  // Repeats the frame across the width
  public final void paint(Graphics g) {
    for (int tx = x; tx < x + width; tx += sprite.getWidth()) {
      sprite.setPosition(tx, y);
      sprite.paint(g);
    }
  }
}
