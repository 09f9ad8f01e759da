/*
 * Base of the on-screen elements: bounds, an active flag, a parent whose bounds clip it, and
 * events posted on press and on pointer press and release. Each setter marks the old area dirty,
 * changes it, marks the new area and relayouts; attach, detach, layout, release, handleEvent and
 * paint are hooks for subclasses.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Widget {
  
  public int x;
  public int y;
  public int width;
  public int height;
  /**
   * Inactive widgets are not drawn, not hit by the pointer and not pressed by direction keys.
   */
  public boolean active = true;
  public Widget parent;
  public Event actionEvent;
  public Event pressEvent;
  public Event releaseEvent;
  
  public void setPosition(int x, int y) {
    invalidate();
    this.x = x;
    this.y = y;
    revalidate();
    layout();
  }
  
  public void setWidth(int width) {
    invalidate();
    this.width = width;
    revalidate();
    layout();
  }
  
  public void setHeight(int height) {
    invalidate();
    this.height = height;
    revalidate();
    layout();
  }
  
  public void moveBy(int dx, int dy) {
    setPosition(x + dx, y + dy);
  }
  
  public void setActive(boolean active) {
    this.active = active;
    invalidate();
  }
  
  public void attach() {
  }
  
  public void detach() {
  }
  
  public void layout() {
  }
  
  public void release() {
  }
  
  // Marks the area the widget covers now for repainting
  public void invalidate() {
    Game.scene.repaint(x, y, width, height);
  }
  
  // Marks the area the widget covers after a change for repainting
  public void revalidate() {
    invalidate();
  }
  
  public void press() {
    pressCurrent();
  }
  
  public void pressCurrent() {
    if (actionEvent != null) {
      Game.postEvent(actionEvent);
    }
  }
  
  public void handleEvent(Event e) {
  }
  
  public void paint(Graphics g) {
  }
}
