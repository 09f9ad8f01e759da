package pl.mobileforce.en.petshop;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Event;
import unnamed.Game;
import unnamed.TitleScreen;

// The game's MIDlet
public class PetShop extends MIDlet {
  
  private Game game;
  
  // Sets the game up and shows the title screen, whose next event opens the main menu
  public void _init() {
    game = new Game();
    Game.show(new TitleScreen(new Event((short)1)));
  }
  
  public void startApp() {
    Display.getDisplay(this).setCurrent(game);
    game.start();
  }
  
  public void pauseApp() {
    game.stop();
  }
  
  public void destroyApp(boolean unconditional) {
    game.stop();
  }
}
