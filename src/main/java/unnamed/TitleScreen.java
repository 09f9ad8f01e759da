package unnamed;

public final class TitleScreen extends Widget {
  
  public ColorBox background;
  public TextLabel topLabel;
  public TextLabel bottomLabel;
  public TextLabel topButton;
  public TextLabel bottomButton;
  public long startTime;
  
  public TitleScreen(final Event nextEvent) {
    this.width = Game.screenWidth;
    this.height = Game.screenHeight;
    background = new ColorBox(0, 0, Game.screenWidth, Game.screenHeight, 2529732, 14939639, (byte)0);
    topLabel = new TextLabel(Game.getSprite(Game.spriteLogo));
    bottomButton = new TextLabel(Game.getSprite(Game.spriteBottomBar));
    bottomLabel = new TextLabel(Game.getSprite(Game.spriteBottomLabel));
    topButton = new TextLabel(Game.getSprite(Game.spriteTopBar));
    this.actionEvent = nextEvent;
    this.pressEvent = nextEvent;
  }
  
  public final void attach() {
    Game.scene.add(background);
    Game.scene.add(bottomButton);
    Game.scene.add(topButton);
    Game.scene.add(bottomLabel);
    Game.scene.add(topLabel);
    Game.scene.primaryTarget = this;
    Game.scene.secondaryTarget = this;
    Game.scene.backTarget = this;
    startTime = System.currentTimeMillis();
  }
  
  public final void layout() {
    this.width = Game.screenWidth;
    this.height = Game.screenHeight;
    background.setPosition(0, 0);
    background.setWidth(Game.screenWidth);
    background.setHeight(Game.screenHeight);
    final int t_w = bottomButton.getTileWidth();
    // Odd tile count so the bar stays centred
    int pad = 1 + Game.screenWidth / t_w;
    if (pad % 2 == 0) {
      pad++;
    }
    bottomButton.setWidth(t_w * pad);
    bottomButton.setPosition(Game.screenCenterX - bottomButton.width / 2, Game.screenHeight - bottomButton.height);
    final int t_w2 = topButton.getTileWidth();
    pad = 1 + Game.screenWidth / t_w2;
    if (pad % 2 == 0) {
      pad++;
    }
    topButton.setWidth(t_w2 * pad);
    topButton.setPosition(Game.screenCenterX - topButton.width / 2, Game.screenHeight / 4 - topButton.height / 2);
    topLabel.setPosition(Game.screenCenterX - topLabel.width / 2, Game.screenHeight / 4 - topLabel.height / 2);
    bottomLabel.setPosition(Game.screenCenterX - bottomLabel.width / 2, Game.screenHeight - bottomLabel.height);
  }
  
  public final void checkTimeout() {
    if (System.currentTimeMillis() - startTime > 4500L) {
      Game.postEvent(new Event((short)2));
    }
  }
  
  public final void release() {
    topLabel = null;
    bottomButton = null;
    topButton = null;
    bottomLabel = null;
    background = null;
  }
}
