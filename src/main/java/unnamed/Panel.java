/*
 * Fills its bounds with a color and draws a two-pixel border just inside them; getPadding reports
 * four pixels.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// The menu's framed background
public final class Panel extends Widget {
  
  public final int getPadding() {
    return 4;
  }
  
  public final void paint(Graphics g) {
    g.setColor(0x1B3A6B);
    g.fillRect(x, y, width, height);
    g.setColor(0xE3F4F7);
    g.drawRect(x, y, width - 1, height - 1);
    g.drawRect(x + 1, y + 1, width - 3, height - 3);
  }
}
