package unnamed;

import java.util.Vector;

public final class Menu extends Widget {
  
  public byte menuId;
  public Vector items;
  public int index;
  public SpriteItem selector;
  public Panel background;
  public SpriteItem leftArrow;
  public SpriteItem rightArrow;
  
  public Menu(byte menuId) {
    this.menuId = menuId;
    
    this.x = 0;
    this.y = 0;
    this.width = Game.screenWidth;
    this.height = Game.screenHeight;
    
    // Get last selected index from store
    final Byte lastIndex = ((Byte)Game.settings.get("menu." + menuId + ".index"));
    if (lastIndex != null) {
      index = lastIndex.byteValue();
    }
    
    items = new Vector(10);
    selector = new SpriteItem(Game.getSprite(Game.spriteSelector), 0);
    background = new Panel();
    leftArrow = new SpriteItem(Game.getSprite(Game.spriteArrows), 0, 5);
    rightArrow = new SpriteItem(Game.getSprite(Game.spriteArrows), 0, 7);
    leftArrow.setDirection((byte)3);
    rightArrow.setDirection((byte)4);
    leftArrow.pressEvent = new Event((short)3);
    rightArrow.pressEvent = new Event((short)4);
    leftArrow.releaseEvent = new Event((short)10);
    rightArrow.releaseEvent = new Event((short)11);
  }
  
  public final void addItem(TextItem l, SpriteItem f, Event e) {
    final Object[] pair = new Object[2];
    if (e != null) {
      l.actionEvent = e;
      f.actionEvent = e;
    }
    pair[0] = f;
    pair[1] = l;
    items.addElement(pair);
    l.spacing = 20;
    f.pressEvent = new Event((short)43, new Object[] {this, new Event((short)16, f)});
    l.pressEvent = new Event((short)43, new Object[] {this, new Event((short)16, l)});
  }
  
  public final void setActive(boolean active) {
    super.setActive(active);
    selector.setActive(active);
    for (int i = 0; i < items.size(); i++) {
      final Object[] pair = (Object[])items.elementAt(i);
      final SpriteItem f = (SpriteItem)pair[0];
      final TextItem l = (TextItem)pair[1];
      f.setActive(active);
      l.setActive(active);
    }
    background.setActive(active);
    if (active) {
      leftArrow.setActive((index > 0));
      rightArrow.setActive((index < items.size() - 1));
    } else {
      leftArrow.setActive(active);
      rightArrow.setActive(active);
    }
  }
  
  public final void attach() {
    Game.scene.add(background);
    Game.scene.add(selector);
    selector.parent = this;
    for (int i = 0; i < items.size(); i++) {
      final Object[] pair = (Object[])items.elementAt(i);
      final SpriteItem f = (SpriteItem)pair[0];
      final TextItem l = (TextItem)pair[1];
      Game.scene.add(f);
      Game.scene.add(l);
      f.parent = this;
      l.parent = this;
    }
    Game.scene.add(leftArrow);
    Game.scene.add(rightArrow);
  }
  
  public final void detach() {
    Game.scene.remove(background);
    Game.scene.remove(selector);
    for (int i = 0; i < items.size(); i++) {
      final Object[] pair = (Object[])items.elementAt(i);
      final SpriteItem f = (SpriteItem)pair[0];
      final TextItem l = (TextItem)pair[1];
      Game.scene.remove(f);
      Game.scene.remove(l);
    }
    Game.scene.remove(leftArrow);
    Game.scene.remove(rightArrow);
  }
  
  private void selectIndex(int newIndex) {
    int i;
    Object[] pair;
    
    if (index > items.size() - 1) {
      index = items.size() - 1;
    }
    if (newIndex > items.size() - 1) {
      newIndex = items.size() - 1;
    }
    final Object[] currentItem = (Object[])items.elementAt(index);
    final Object[] newItem = (Object[])items.elementAt(newIndex);
    final TextItem oldSelectedItem = (TextItem)currentItem[1];
    oldSelectedItem.setColor(Game.textColor);
    final TextItem newSelectedItem = (TextItem)newItem[1];
    newSelectedItem.setColor(Game.selectedTextColor);
    final SpriteItem selectedFrame = (SpriteItem)newItem[0];
    selector.setPosition(selectedFrame.x + selectedFrame.width / 2 - selector.width / 2, selectedFrame.y + selectedFrame.height / 2 - selector.height / 2);
    
    // Check bounds
    final int selectorTop = selector.y;
    final int selectorBottom = selector.y + selector.height;
    final int menuTop = y;
    final int menuBottom = y + height;
    if (selectorBottom > menuBottom) { // off bottom
      final int yShift = selectorBottom - menuBottom;
      for (i = 0; i < items.size(); i++) {
        pair = (Object[])items.elementAt(i);
        final SpriteItem f = (SpriteItem)pair[0];
        final TextItem l = (TextItem)pair[1];
        f.moveBy(0, -yShift);
        l.moveBy(0, -yShift);
      }
      final Object[] pair2 = newItem;
      final SpriteItem selectedFrame2 = (SpriteItem)pair2[0];
      selector.setPosition(selectedFrame2.x + selectedFrame2.width / 2 - selector.width / 2, selectedFrame2.y + selectedFrame2.height / 2 - selector.height / 2);
    } else if (selectorTop < menuTop) { // off top
      final int yShift = menuTop - selectorTop;
      for (i = 0; i < items.size(); i++) {
        pair = (Object[])items.elementAt(i);
        final SpriteItem f = (SpriteItem)pair[0];
        final TextItem l = (TextItem)pair[1];
        f.moveBy(0, yShift);
        l.moveBy(0, yShift);
      }
      final Object[] pair2 = newItem;
      final SpriteItem selectedFrame2 = (SpriteItem)pair2[0];
      selector.setPosition(selectedFrame2.x + selectedFrame2.width / 2 - selector.width / 2, selectedFrame2.y + selectedFrame2.height / 2 - selector.height / 2);
    }
    
    index = newIndex;
    
    // Remember the selection
    Game.settings.put("menu." + menuId + ".index", new Byte((byte)index));
    
    // Enable arrows only where scrolling is possible
    leftArrow.setActive((active && index > 0));
    rightArrow.setActive((active && index < items.size() - 1));
  }
  
  public final void fitWidth() {
    layout();
    final Object[] firstItem = (Object[])items.elementAt(0);
    final Object[] lastItem = (Object[])items.elementAt(items.size() - 1);
    SpriteItem f = (SpriteItem)firstItem[0];
    TextItem l = (TextItem)firstItem[1];
    final int firstTop = Math.min(f.y, l.y);
    final int pad = selector.width - f.height;
    f = (SpriteItem)lastItem[0];
    l = (TextItem)lastItem[1];
    final int lastBottom = Math.max(f.y + f.height, l.y + l.height);
    final int newHeight = lastBottom - firstTop + pad;
    if (newHeight < height) {
      invalidate();
      height = newHeight;
      revalidate();
      layout();
    }
  }
  
  public final void layout() {
    Object[] pair = (Object[])items.elementAt(0);
    SpriteItem f = (SpriteItem)pair[0];
    TextItem l = null;
    final int pad = (selector.width - f.height) / 2;
    final int left = x + pad;
    int yCur = y + pad;
    // Text sits to the right of the selector column
    final int textX = x + selector.width + 2;
    final int textWidth = width - (selector.width + 2);
    int i_h;
    for (int i = 0; i < items.size(); i++) {
      pair = (Object[])items.elementAt(i);
      l = (TextItem)pair[1];
      l.setWidth(textWidth);
    }
    for (int i = 0; i < items.size(); i++) {
      pair = (Object[])items.elementAt(i);
      f = (SpriteItem)pair[0];
      l = (TextItem)pair[1];
      if (f.height >= l.height) {
        f.setPosition(left, yCur);
        l.setPosition(textX, yCur + f.height / 2 - l.height / 2);
        i_h = f.height;
      } else {
        f.setPosition(left, yCur + l.height / 2 - f.height / 2);
        l.setPosition(textX, yCur);
        i_h = l.height;
      }
      yCur += i_h;
      yCur += pad;
    }
    background.setPosition(x, y);
    background.setWidth(width);
    background.setHeight(height);
    leftArrow.setPosition(x + width / 2 - leftArrow.width / 2, y - leftArrow.height);
    rightArrow.setPosition(leftArrow.x, y + height);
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
    final SpriteItem f = (SpriteItem)pair[0];
    f.pressCurrent();
  }
  
  public final void handleEvent(final Event e) {
    switch (e.type) {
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
  
  public final void release() {
    items = null;
  }
}
