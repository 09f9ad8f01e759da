/*
 * Builds the main menu screen from a menu, two soft-key icons, an overlay and a logo banner, each
 * tied to numeric events. The menu's entries depend on whether resume data and an active game
 * exist. attach adds the widgets to the shared scene and routes primary, secondary, previous and
 * next input to the menu and back input to the right icon. layout positions everything for
 * orientation 0 or the other orientation, and release drops the references.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

public final class GameScreen extends Widget {
  
  public Overlay overlay;
  public TextLabel sideBanner;
  public Menu menu;
  public SpriteItem leftIcon;
  public SpriteItem rightIcon;
  
  public GameScreen() {
    overlay = new Overlay();
    menu = new Menu((byte)0);
    
    final Sprite spr = Game.getSprite(Game.spriteMenuIcons);
    
    // Entries are added conditionally, so the index stored for menu id 0 can point at a different
    // entry from one run to the next.
    if (Game.resumeAvailable && Game.resumeData.size() != 0) {
      menu.addItem(new TextItem(Text.get(3)), new SpriteItem(spr, 0), new Event((short)28));
    }
    // With an active game, text 4 gets event 19 wrapping 42 and 38, and text 5 gets event 45.
    // Without one, text 5 alone carries event 19 wrapping 36 and 38.
    if (Game.hasActiveGame()) {
      menu.addItem(new TextItem(Text.get(4)), new SpriteItem(spr, 1), new Event((short)19, new Event[] {new Event((short)42), new Event((short)38)}));
      menu.addItem(new TextItem(Text.get(5)), new SpriteItem(spr, 2), new Event((short)45));
    } else {
      menu.addItem(new TextItem(Text.get(5)), new SpriteItem(spr, 2), new Event((short)19, new Event[] {new Event((short)36), new Event((short)38)}));
    }
    menu.addItem(new TextItem(Text.get(6)), new SpriteItem(spr, 5), new Event((short)32));
    menu.addItem(new TextItem(Text.get(7)), new SpriteItem(spr, 3), new Event((short)37));
    menu.addItem(new TextItem(Text.get(8)), new SpriteItem(spr, 4), new Event((short)35));
    menu.addItem(new TextItem(Text.get(9)), new SpriteItem(spr, 8), new Event((short)23));
    
    // The left soft key uses frame 0 of the soft-key sprite and the right one uses frame 2. The
    // right key's action event is 23, the same event as the last menu entry.
    leftIcon = new SpriteItem(Game.getSprite(Game.spriteSoftKeys), 0);
    leftIcon.pressEvent = new Event((short)2);
    
    rightIcon = new SpriteItem(Game.getSprite(Game.spriteSoftKeys), 2);
    rightIcon.actionEvent = new Event((short)23);
    rightIcon.pressEvent = new Event((short)8);
    
    sideBanner = new TextLabel(Game.getSprite(Game.spriteLogo));
  }
  
  public final void attach() {
    Game.scene.add(overlay);
    Game.scene.add(sideBanner);
    Game.scene.add(menu);
    Game.scene.add(leftIcon);
    Game.scene.add(rightIcon);
    
    // All four navigation targets point at the menu, so directional and select input drive it;
    // only back goes to the right icon.
    Game.scene.primaryTarget = menu;
    Game.scene.secondaryTarget = menu;
    Game.scene.prevTarget = menu;
    Game.scene.nextTarget = menu;
    Game.scene.backTarget = rightIcon;
  }
  
  public final void layout() {
    if (Game.orientation == 0) {
      // Position upper banner centered at top
      sideBanner.setPosition(Game.screenCenterX - sideBanner.width / 2, 0);
      
      // Position menu below banner
      menu.setPosition(menu.background.getPadding() * 2, sideBanner.height + menu.upArrow.height);
      // In orientation 0 the menu is inset by twice the padding on each side, so it loses four
      // paddings of width; with screen width 240 and padding 4 it gets 224. Its height leaves room
      // for the banner, the up arrow, the soft keys and two paddings.
      menu.setWidth(Game.screenWidth - menu.background.getPadding() * 4);
      menu.setHeight(Game.screenHeight - sideBanner.height - menu.upArrow.height - leftIcon.height - menu.background.getPadding() * 2);
    } else {
      // Position right banner top right
      sideBanner.setPosition(Game.screenWidth - sideBanner.width, 0);
      
      // Position menu at left
      menu.setPosition(menu.background.getPadding() * 2 - menu.background.getPadding() / 2, menu.upArrow.height + menu.background.getPadding() / 2);
      // Otherwise the menu starts 1.5 paddings from the left and stops at the banner's left edge,
      // less another 1.5 paddings.
      menu.setWidth(Game.screenWidth - sideBanner.width - menu.background.getPadding() * 2 - menu.background.getPadding() / 2);
      menu.setHeight(Game.screenHeight - menu.upArrow.height - menu.background.getPadding() * 2 - leftIcon.height);
    }
    
    // Position icons at bottom
    leftIcon.setPosition(0, Game.screenHeight - leftIcon.height);
    // Both soft keys sit in the bottom corners in every orientation.
    rightIcon.setPosition(Game.screenWidth - rightIcon.width, Game.screenHeight - rightIcon.height);
  }
  
  /**
   * After release the fields are null, so attach or layout would throw.
   */
  public final void release() {
    overlay = null;
    sideBanner = null;
    menu = null;
    leftIcon = null;
    rightIcon = null;
  }
}
