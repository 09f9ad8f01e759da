/*
 * A title screen made of a full-screen colour box, a logo, tiled top and bottom bars and a bottom
 * label. The event passed to the constructor fires on both action and press. attach makes this
 * widget the primary, secondary and back target and starts a timer; checkTimeout posts event 2
 * once more than 4.5 s have passed since attach.
 */
package unnamed;

public final class TitleScreen extends Widget {
  
  public ColorBox background;
  public TextLabel logo;
  public TextLabel bottomLabel;
  public TextLabel topBar;
  public TextLabel bottomBar;
  public long startTime;
  
  public TitleScreen(final Event nextEvent) {
    this.width = Game.screenWidth;
    this.height = Game.screenHeight;
    background = new ColorBox(0, 0, Game.screenWidth, Game.screenHeight, 2529732, 14939639, (byte)0);
    logo = new TextLabel(Game.getSprite(Game.spriteLogo));
    bottomBar = new TextLabel(Game.getSprite(Game.spriteBottomBar));
    bottomLabel = new TextLabel(Game.getSprite(Game.spriteBottomLabel));
    topBar = new TextLabel(Game.getSprite(Game.spriteTopBar));
    // The same event serves as both action and press, so either a select or a tap advances past
    // the title.
    this.actionEvent = nextEvent;
    this.pressEvent = nextEvent;
  }
  
  public final void attach() {
    Game.scene.add(background);
    Game.scene.add(bottomBar);
    Game.scene.add(topBar);
    Game.scene.add(bottomLabel);
    Game.scene.add(logo);
    Game.scene.primaryTarget = this;
    Game.scene.secondaryTarget = this;
    Game.scene.backTarget = this;
    // The timeout clock starts at attach, not at construction.
    startTime = System.currentTimeMillis();
  }
  
  public final void layout() {
    this.width = Game.screenWidth;
    this.height = Game.screenHeight;
    background.setPosition(0, 0);
    background.setWidth(Game.screenWidth);
    background.setHeight(Game.screenHeight);
    final int bottomTileWidth = bottomBar.getTileWidth();
    // Odd tile count so the bar stays centred
    int tiles = 1 + Game.screenWidth / bottomTileWidth;
    if (tiles % 2 == 0) {
      tiles++;
    }
    bottomBar.setWidth(bottomTileWidth * tiles);
    bottomBar.setPosition(Game.screenCenterX - bottomBar.width / 2, Game.screenHeight - bottomBar.height);
    final int topTileWidth = topBar.getTileWidth();
    tiles = 1 + Game.screenWidth / topTileWidth;
    if (tiles % 2 == 0) {
      tiles++;
    }
    topBar.setWidth(topTileWidth * tiles);
    // The top bar and the logo share a centre at a quarter of the screen height, so the logo sits
    // over the bar.
    topBar.setPosition(Game.screenCenterX - topBar.width / 2, Game.screenHeight / 4 - topBar.height / 2);
    logo.setPosition(Game.screenCenterX - logo.width / 2, Game.screenHeight / 4 - logo.height / 2);
    bottomLabel.setPosition(Game.screenCenterX - bottomLabel.width / 2, Game.screenHeight - bottomLabel.height);
  }
  
  public final void checkTimeout() {
    // The check does not repeat by itself, so it must be called on every update. Every call after
    // 4500 ms posts another event 2.
    if (System.currentTimeMillis() - startTime > 4500L) {
      Game.postEvent(new Event((short)2));
    }
  }
  
  public final void release() {
    logo = null;
    bottomBar = null;
    topBar = null;
    bottomLabel = null;
    background = null;
  }
}
