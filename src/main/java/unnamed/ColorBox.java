/*
 * Paints a gradient between two RGB colors as one line per row (direction 0) or per column (any
 * other value), each line's color interpolated channel by channel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ColorBox extends Widget {
  
  public int topColor;
  public int bottomColor;
  public byte direction;
  
  // A gradient from topColor to bottomColor, down (direction 0) or across
  public ColorBox(int x, int y, int width, int height, int topColor, int bottomColor, byte direction) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.topColor = topColor;
    this.bottomColor = bottomColor;
    this.direction = direction;
  }
  
  public final void paint(Graphics g) {
    final int steps = direction == 0 ? height : width;
    for (int i = 0; i < steps; i++) {
      int color = 0;
      // Shifts 0, 8 and 16 pick blue, green and red; the top byte is dropped.
      for (int shift = 0; shift <= 16; shift += 8) {
        final int top = topColor >> shift & 0xFF;
        final int bottom = bottomColor >> shift & 0xFF;
        // From 0x000000 to 0x0000FF over 4 lines, blue runs 0, 63, 127, 191, so the last line
        // stops short of the bottom color.
        color |= (top + (bottom - top) * i / steps) << shift;
      }
      g.setColor(color);
      if (direction == 0) {
        g.drawLine(x, y + i, x + width - 1, y + i);
      } else {
        g.drawLine(x + i, y, x + i, y + height - 1);
      }
    }
  }
}
