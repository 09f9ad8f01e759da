/*
 * Fills the whole screen with one solid color; its size is read once, when constructed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// The menu screen's backdrop
public final class Overlay extends Widget {
  
  public Overlay() {
    width = Game.screenWidth;
    height = Game.screenHeight;
  }
  
  public final void paint(Graphics g) {
    g.setColor(0x269AC4);
    g.fillRect(x, y, width, height);
  }
}
