/*
 * Draws one sprite frame with a transform at its position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteItem extends Widget {
  
  public Sprite sprite;
  public int frame;
  public int transform;
  public byte direction;
  
  public SpriteItem(Sprite sprite, int frame) {
    this(sprite, frame, Sprite.TRANS_NONE);
  }
  
  public SpriteItem(Sprite sprite, int frame, int transform) {
    this.sprite = sprite;
    this.frame = frame;
    this.transform = transform;
    // Set before the size is read so width and height follow the transform.
    sprite.setTransform(transform);
    width = sprite.getWidth();
    height = sprite.getHeight();
  }
  
  // The direction (3 up, 4 down) whose key also presses the item
  public final void setDirection(byte direction) {
    this.direction = direction;
  }
  
  public final void paint(Graphics g) {
    // Applied again on each paint so the sprite draws this item's values whatever it was last set
    // to.
    sprite.setFrame(frame);
    sprite.setTransform(transform);
    sprite.setPosition(x, y);
    sprite.paint(g);
  }
}
