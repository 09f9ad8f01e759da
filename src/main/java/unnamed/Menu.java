/*
 * Keeps a vertical list of icon/label pairs with a sprite selector, a background panel and scroll
 * arrows, and stores the selected index per menu id in Game.settings. layout stacks the pairs and
 * then calls selectIndex, which recolours labels, centres the selector on the chosen icon and
 * shifts every pair when the selector leaves the menu bounds. A press on an icon or label posts
 * event 43 carrying this menu and an event 16. handleEvent matches that event back to a pair,
 * selects it and presses its icon. attach and detach add or remove every part in the shared scene.
 */
package unnamed;

import java.util.Vector;

public final class Menu extends Widget {
  
  /**
   * The id is part of the settings key, so menus with different ids keep separate selections.
   */
  public byte menuId;
  /**
   * Each element is an Object[2] holding the icon at 0 and the label at 1.
   */
  public Vector items;
  public int index;
  public SpriteItem selector;
  public Panel background;
  public SpriteItem upArrow;
  public SpriteItem downArrow;
  
  public Menu(byte menuId) {
    this.menuId = menuId;
    
    this.x = 0;
    this.y = 0;
    this.width = Game.screenWidth;
    this.height = Game.screenHeight;
    
    // Get last selected index from store
    final Byte lastIndex = ((Byte)Game.settings.get("menu." + menuId + ".index"));
    // A stored index can exceed the current item count; selectIndex clamps it on first layout.
    if (lastIndex != null) {
      index = lastIndex.byteValue();
    }
    
    items = new Vector(10);
    selector = new SpriteItem(Game.getSprite(Game.spriteSelector), 0);
    background = new Panel();
    // The arrows use directions 3 and 4, post events 3 and 4 on press, and post 10 and 11 on
    // release.
    upArrow = new SpriteItem(Game.getSprite(Game.spriteArrows), 0, 5);
    downArrow = new SpriteItem(Game.getSprite(Game.spriteArrows), 0, 7);
    upArrow.setDirection((byte)3);
    downArrow.setDirection((byte)4);
    upArrow.pressEvent = new Event((short)3);
    downArrow.pressEvent = new Event((short)4);
    upArrow.releaseEvent = new Event((short)10);
    downArrow.releaseEvent = new Event((short)11);
  }
  
  /**
   * The same event goes to both label and icon, so either one activates the entry. A null event
   * leaves their action events untouched.
   */
  public final void addItem(TextItem label, SpriteItem icon, Event e) {
    final Object[] pair = new Object[2];
    if (e != null) {
      label.actionEvent = e;
      icon.actionEvent = e;
    }
    pair[0] = icon;
    pair[1] = label;
    items.addElement(pair);
    label.spacing = 20;
    // The wrapped event 16 carries the pressed widget itself, which handleEvent uses to find the
    // pair.
    icon.pressEvent = new Event((short)43, new Object[] {this, new Event((short)16, icon)});
    label.pressEvent = new Event((short)43, new Object[] {this, new Event((short)16, label)});
  }
  
  public final void setActive(boolean active) {
    super.setActive(active);
    selector.setActive(active);
    for (int i = 0; i < items.size(); i++) {
      final Object[] pair = (Object[])items.elementAt(i);
      final SpriteItem icon = (SpriteItem)pair[0];
      final TextItem label = (TextItem)pair[1];
      icon.setActive(active);
      label.setActive(active);
    }
    background.setActive(active);
    if (active) {
      // An arrow is enabled only where moving is possible. With 6 items at index 5, up is enabled
      // and down is disabled.
      upArrow.setActive((index > 0));
      downArrow.setActive((index < items.size() - 1));
    } else {
      upArrow.setActive(active);
      downArrow.setActive(active);
    }
  }
  
  public final void attach() {
    Game.scene.add(background);
    Game.scene.add(selector);
    // Parents are set here rather than in addItem, so a child has this menu as parent only after
    // attach.
    selector.parent = this;
    for (int i = 0; i < items.size(); i++) {
      final Object[] pair = (Object[])items.elementAt(i);
      final SpriteItem icon = (SpriteItem)pair[0];
      final TextItem label = (TextItem)pair[1];
      Game.scene.add(icon);
      Game.scene.add(label);
      icon.parent = this;
      label.parent = this;
    }
    Game.scene.add(upArrow);
    Game.scene.add(downArrow);
  }
  
  public final void detach() {
    Game.scene.remove(background);
    Game.scene.remove(selector);
    for (int i = 0; i < items.size(); i++) {
      final Object[] pair = (Object[])items.elementAt(i);
      final SpriteItem icon = (SpriteItem)pair[0];
      final TextItem label = (TextItem)pair[1];
      Game.scene.remove(icon);
      Game.scene.remove(label);
    }
    Game.scene.remove(upArrow);
    Game.scene.remove(downArrow);
  }
  
  private void selectIndex(int newIndex) {
    int i;
    Object[] pair;
    
    // Both indexes are clamped to the last item; a stored 7 with 6 items becomes 5. With no items
    // the limit is -1 and elementAt throws.
    if (index > items.size() - 1) {
      index = items.size() - 1;
    }
    if (newIndex > items.size() - 1) {
      newIndex = items.size() - 1;
    }
    final Object[] currentItem = (Object[])items.elementAt(index);
    final Object[] newItem = (Object[])items.elementAt(newIndex);
    final TextItem oldSelectedItem = (TextItem)currentItem[1];
    // The old label is recoloured first, so when the old and new index are equal the label ends up
    // in the selected colour.
    oldSelectedItem.setColor(Game.textColor);
    final TextItem newSelectedItem = (TextItem)newItem[1];
    newSelectedItem.setColor(Game.selectedTextColor);
    final SpriteItem selectedFrame = (SpriteItem)newItem[0];
    // Centres the selector on the icon: an icon at x=10 with width 20 and a selector of width 32
    // gives x = 10 + 10 - 16 = 4.
    selector.setPosition(selectedFrame.x + selectedFrame.width / 2 - selector.width / 2, selectedFrame.y + selectedFrame.height / 2 - selector.height / 2);
    
    // Check bounds
    final int selectorTop = selector.y;
    final int selectorBottom = selector.y + selector.height;
    final int menuTop = y;
    final int menuBottom = y + height;
    // All pairs shift up so the selector's bottom meets the menu's bottom; a selector bottom of
    // 210 with a menu bottom of 200 moves everything up 10. The selector is re-centred afterwards
    // because its icon has moved.
    if (selectorBottom > menuBottom) { // off bottom
      final int yShift = selectorBottom - menuBottom;
      for (i = 0; i < items.size(); i++) {
        pair = (Object[])items.elementAt(i);
        final SpriteItem icon = (SpriteItem)pair[0];
        final TextItem label = (TextItem)pair[1];
        icon.moveBy(0, -yShift);
        label.moveBy(0, -yShift);
      }
      selector.setPosition(selectedFrame.x + selectedFrame.width / 2 - selector.width / 2, selectedFrame.y + selectedFrame.height / 2 - selector.height / 2);
    } else if (selectorTop < menuTop) { // off top
      final int yShift = menuTop - selectorTop;
      for (i = 0; i < items.size(); i++) {
        pair = (Object[])items.elementAt(i);
        final SpriteItem icon = (SpriteItem)pair[0];
        final TextItem label = (TextItem)pair[1];
        icon.moveBy(0, yShift);
        label.moveBy(0, yShift);
      }
      selector.setPosition(selectedFrame.x + selectedFrame.width / 2 - selector.width / 2, selectedFrame.y + selectedFrame.height / 2 - selector.height / 2);
    }
    
    index = newIndex;
    
    // Remember the selection
    Game.settings.put("menu." + menuId + ".index", new Byte((byte)index));
    
    // Enable arrows only where scrolling is possible
    upArrow.setActive((active && index > 0));
    // The arrows also follow the menu's own active flag, so an inactive menu keeps both arrows
    // off.
    downArrow.setActive((active && index < items.size() - 1));
  }
  
  /**
   * Despite its name, this method shrinks the height. It lays the menu out, measures from the top
   * of the first pair to the bottom of the last pair, and adds the full selector-minus-icon gap.
   * The height only changes when the result is smaller, never larger.
   */
  public final void fitWidth() {
    layout();
    final Object[] firstItem = (Object[])items.elementAt(0);
    final Object[] lastItem = (Object[])items.elementAt(items.size() - 1);
    SpriteItem icon = (SpriteItem)firstItem[0];
    TextItem label = (TextItem)firstItem[1];
    final int firstTop = Math.min(icon.y, label.y);
    final int pad = selector.width - icon.height;
    icon = (SpriteItem)lastItem[0];
    label = (TextItem)lastItem[1];
    final int lastBottom = Math.max(icon.y + icon.height, label.y + label.height);
    final int newHeight = lastBottom - firstTop + pad;
    if (newHeight < height) {
      // The height change is wrapped in invalidate and revalidate, then layout runs again so the
      // background, arrows and selector follow the new height.
      invalidate();
      height = newHeight;
      revalidate();
      layout();
    }
  }
  
  public final void layout() {
    Object[] pair = (Object[])items.elementAt(0);
    SpriteItem icon = (SpriteItem)pair[0];
    TextItem label = null;
    // The gap is half the difference between the selector width and the first icon's height; a
    // selector of 32 and an icon of 20 give 6. This gap serves as the left inset, the top margin
    // and the space between rows.
    final int pad = (selector.width - icon.height) / 2;
    final int left = x + pad;
    int yCur = y + pad;
    // Text sits to the right of the selector column
    final int textX = x + selector.width + 2;
    final int textWidth = width - (selector.width + 2);
    int itemHeight;
    for (int i = 0; i < items.size(); i++) {
      pair = (Object[])items.elementAt(i);
      label = (TextItem)pair[1];
      // Label widths are set in a separate first pass, so label heights are settled before any row
      // is placed.
      label.setWidth(textWidth);
    }
    for (int i = 0; i < items.size(); i++) {
      pair = (Object[])items.elementAt(i);
      icon = (SpriteItem)pair[0];
      label = (TextItem)pair[1];
      // The taller of the icon and the label sets the row height, and the other one is centred
      // vertically within that row.
      if (icon.height >= label.height) {
        icon.setPosition(left, yCur);
        label.setPosition(textX, yCur + icon.height / 2 - label.height / 2);
        itemHeight = icon.height;
      } else {
        icon.setPosition(left, yCur + label.height / 2 - icon.height / 2);
        label.setPosition(textX, yCur);
        itemHeight = label.height;
      }
      yCur += itemHeight;
      yCur += pad;
    }
    background.setPosition(x, y);
    background.setWidth(width);
    background.setHeight(height);
    // The arrows sit outside the menu: up just above the top, down just below the bottom, both at
    // the same x.
    upArrow.setPosition(x + width / 2 - upArrow.width / 2, y - upArrow.height);
    downArrow.setPosition(upArrow.x, y + height);
    // Re-applying the current index makes the selector position and scroll offset match the new
    // layout.
    selectIndex(index);
  }
  
  public final void selectPrevious() {
    if (index > 0) {
      selectIndex(index - 1);
    }
  }
  
  public final void selectNext() {
    if (index < items.size() - 1) {
      selectIndex(index + 1);
    }
  }
  
  public final void press() {
    pressCurrent();
  }
  
  public final void pressCurrent() {
    final Object[] pair = (Object[])items.elementAt(index);
    final SpriteItem icon = (SpriteItem)pair[0];
    icon.pressCurrent();
  }
  
  public final void handleEvent(final Event e) {
    switch (e.type) {
      // The event data is the pressed widget. If it matches neither the icon nor the label of any
      // pair, the event is ignored.
      case 16: {
        final Widget w = (Widget)e.data;
        for (int i = 0; i < items.size(); i++) {
          final Object[] pair = (Object[])items.elementAt(i);
          if (w == pair[0] || w == pair[1]) {
            selectIndex(i);
            final Widget selectedFrame = (Widget)pair[0];
            selectedFrame.pressCurrent();
            return;
          }
        }
        break;
      }
    }
  }
  
  /**
   * Only items is cleared, so any later layout, attach or selection call throws.
   */
  public final void release() {
    items = null;
  }
}
