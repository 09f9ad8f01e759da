/*
 * Keeps the widget list Game.show fills, the widgets that key events press, and one dirty
 * rectangle that every repaint request grows and that the game loop reads and clears under the
 * scene's lock. Painting and input walk a snapshot of the list, and input posts events rather than
 * acting.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The widgets on screen, drawn in the order they came, and the region to repaint
public final class Scene {
  
  /**
   * Set by screens; Game.handleEvent and keyPressed call into them.
   */
  public Widget primaryTarget;
  public Widget secondaryTarget;
  public Widget backTarget;
  public Menu prevTarget;
  public Menu nextTarget;
  public final Vector widgets = new Vector();
  public final Rect dirty = new Rect();
  private final Rect area = new Rect();
  /**
   * The widget whose press was posted, so the release goes to it even if the pointer moved off.
   */
  private Widget pressed;
  
  public final void add(Widget w) {
    widgets.addElement(w);
    w.attach();
    w.invalidate();
  }
  
  public final void remove(Widget w) {
    w.detach();
    widgets.removeElement(w);
    w.invalidate();
  }
  
  public final synchronized void repaint(int x, int y, int width, int height) {
    if (width <= 0 || height <= 0) {
      return;
    }
    area.setBounds(x, y, width, height);
    // An empty area is replaced, not joined, so repaint(10, 10, 5, 5) on an empty 0,0,0,0 gives
    // 10,10,5,5 rather than 0,0,15,15.
    if (dirty.width <= 0 || dirty.height <= 0) {
      dirty.setBounds(x, y, width, height);
    } else {
      dirty.union(area);
    }
  }
  
  private Widget[] list() {
    // Copied under the Vector's own lock so callers can iterate while widgets change.
    synchronized (widgets) {
      final Widget[] list = new Widget[widgets.size()];
      widgets.copyInto(list);
      return list;
    }
  }
  
  // Draws the widgets that meet the clip, each within its parent
  public final void paint(Graphics g) {
    final Rect clip = new Rect();
    clip.setBounds(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
    final Widget[] list = list();
    for (int i = 0; i < list.length; i++) {
      final Widget w = list[i];
      if (w.active && clip.intersects(w.x, w.y, w.width, w.height)) {
        // Reset for each widget, since the parent clip below narrows it.
        g.setClip(clip.x, clip.y, clip.width, clip.height);
        if (w.parent != null) {
          g.clipRect(w.parent.x, w.parent.y, w.parent.width, w.parent.height);
        }
        w.paint(g);
      }
    }
  }
  
  // Posts the pressEvent of the topmost widget under the pointer
  public final void pointerPressed(int px, int py) {
    final Widget[] list = list();
    // The last added is drawn last, so walking from the end finds the topmost first.
    for (int i = list.length - 1; i >= 0; i--) {
      final Widget w = list[i];
      final Widget p = w.parent;
      if (w.active && w.pressEvent != null && Rect.contains(w.x, w.y, w.width, w.height, px, py)
          && (p == null || Rect.contains(p.x, p.y, p.width, p.height, px, py))) {
        pressed = w;
        Game.postEvent(w.pressEvent);
        return;
      }
    }
  }
  
  public final void pointerReleased() {
    if (pressed != null && pressed.releaseEvent != null) {
      Game.postEvent(pressed.releaseEvent);
    }
    pressed = null;
  }
  
  // Presses the active items that point the key's direction
  public final void pressDirection(byte direction) {
    final Widget[] list = list();
    for (int i = 0; i < list.length; i++) {
      if (list[i] instanceof SpriteItem && ((SpriteItem)list[i]).direction == direction && list[i].active) {
        Game.postEvent(list[i].pressEvent);
      }
    }
  }
}
