/*
 * Bold text wrapped at spaces to its width; it starts as wide as the whole text, so it holds one
 * line until setWidth narrows it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextItem extends Widget {
  
  public static final Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
  
  public String text;
  public int spacing;
  public int color = Game.textColor;
  public Vector lines = new Vector();
  
  public TextItem(String text) {
    this.text = text;
    width = font.stringWidth(text);
    layout();
  }
  
  public final void setColor(int color) {
    this.color = color;
    invalidate();
  }
  
  // Breaks the text into lines at spaces to fit the width
  public final void layout() {
    invalidate();
    lines.removeAllElements();
    int start = 0;
    while (start < text.length()) {
      int end = text.length();
      while (font.substringWidth(text, start, end - start) > width) {
        final int space = text.lastIndexOf(' ', end - 1);
        // No space after the line start: a word wider than the width stays whole on its own line.
        if (space <= start) {
          break;
        }
        end = space;
      }
      lines.addElement(text.substring(start, end));
      // Skips the spaces at the break so the next line starts on a word.
      for (start = end; start < text.length() && text.charAt(start) == ' '; start++) {
      }
    }
    // Two lines of a 16-pixel font with spacing 2 give 2 * 18 - 2 = 34.
    height = lines.size() * (font.getHeight() + spacing) - spacing;
    revalidate();
  }
  
  public final void paint(Graphics g) {
    g.setFont(font);
    g.setColor(color);
    for (int i = 0; i < lines.size(); i++) {
      g.drawString((String)lines.elementAt(i), x, y + i * (font.getHeight() + spacing), Graphics.TOP | Graphics.LEFT);
    }
  }
}
