package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import pl.mobileforce.en.petshop.PetShop;

import adwrap.ads.sdk.AdListener;
import adwrap.ads.sdk.UserId;

public class WrapperMIDlet extends PetShop implements CommandListener, AdListener {

	private static GameCanvas screen;
	private static Canvas screen2;
	private static Displayable wrapperscreen;
	private static Display display;
	private static boolean rescreen = false;
	private static boolean wrapperstarted = true;
	private static boolean menu2 = true;
	private static boolean inAd;
	private static boolean wrappedStarted;
	private static boolean mainInitted;
	private static boolean proxyBlock;
	private static boolean propsRead;
	private static boolean initted;
	private static boolean adInited;
	private static boolean paused;
	private static boolean started;
	private static int fadState = -99;
	private static int adtonum = -1;
	private static int moretonum = -1;
	private static WrapperMIDlet midlet;
	private static GameLoop gl;
	private static boolean dimmed;
	private static boolean errorShown;
	private static long t1;
	private static String adtime;
	private static String webtime;
	private static String noNetGraceful;
	private static String adto;
	private static String moreto;
	private static String timeoutStr;
	private static String trigTime;
	private static String adReconnectName;
	private static String adna;
	private static String adId;
	private static String adSection;
	private static String adver;
	private static String loc1 = System.getProperty("microedition.locale");
	private static String loc;
	private static String loc2;
	private static int adt = 1;
	private static int exitDelay = 0;
	private static long getStart = System.currentTimeMillis();
	private static Vector trigBanners = null;
	private static Vector trigSpeeds = null;
	private static Vector trigTimes = null;
	private static Vector trigNames = null;
	private static Vector trigStarts = null;
	private static Vector trigPauses = null;
	private static int adstars;
	private static int maxto;
	private static boolean adReconnect;
	private static boolean webAdRepeat;
	private static TextBundle tb = new TextBundle("/wrapText.dat");
	private static Font fwait;
	private static Font ftitle;
	private static int menu1;
	private static int frame;
	private static final int[] togls = new int[] {
		0x202020, 0x404040, 0x606060, 0x808080, 0xa0a0a0, 0xc0c0c0, 0xe0e0e0, 0xf0f0f0,
		0xffffff,
		0xf0f0f0, 0xe0e0e0, 0xc0c0c0, 0xa0a0a0, 0x808080, 0x606060, 0x404040
	};
	private static int arrowy;
	private static int arrowx;
	private static int nmenu;
	private static String[] menustr;
	private static String[] menuadd;
	private static int[] menuy0;
	private static int[] menuy1;
	private static Timer amt;

	private static void showErrorAlert(final String s, final String s2) {
		WrapperMIDlet.errorShown = false;
		final Form form = new Form(s);
		final Alert current;
		(current = new Alert(s, s2, null, AlertType.ERROR)).setTimeout(-2);
		current.setCommandListener((CommandListener)getMIDlet());
		Display.getDisplay((MIDlet)getMIDlet()).setCurrent(current, (Displayable)form);
	}
	public void commandAction(final Command command, final Displayable displayable) {
		((MIDlet)getMIDlet()).notifyDestroyed();
	}

	private static void fakeClick() {
		if (!WrapperMIDlet.mainInitted) {
			httpEvent("CLICKAD_START", 1000);
		} else if (WrapperMIDlet.paused) {
			httpEvent("CLICKAD_PAUSE", 1000);
		} else {
			httpEvent("CLICKAD_END", 1000);
		}
	}

	public void onAdClickRequestResume() {
		if (!WrapperMIDlet.paused) {
			onAdClickRequestTerminate();
		}
		fakeClick();
		WrapperMIDlet.inAd = false;
		WrapperMIDlet.dimmed = true;
	}

	public void onAdClickRequestTerminate() {
		fakeClick();
		destroyApp(false);
	}

	public void onCloseView() {
		WrapperMIDlet.inAd = false;
		WrapperMIDlet.dimmed = true;
	}

	public void onStartView() {
		WrapperMIDlet.inAd = true;
	}

	public void onLoadComplete(final int n) {
		onLoadCompleteDo(n);
	}

	public static void onLoadCompleteDo(final int fadState) {
		if (WrapperMIDlet.menu2) {
			WrapperMIDlet.fadState = fadState;
		}
		else if(WrapperMIDlet.wrappedStarted) {
			System.out.println("ignoring!");
		} else {
			WrapperMIDlet.adInited = false;
			WrapperMIDlet.fadState = -99;
			int n = fadState;
			if (fadState == 2) {
				if (!WrapperMIDlet.mainInitted) {
					httpEvent("SHOWAD_START", 0);
				} else if (WrapperMIDlet.paused) {
					httpEvent("SHOWAD_PAUSE", 0);
				} else {
					httpEvent("SHOWAD_END", 0);
				}
				UserId.b();
			}
			else if (fadState == 4) {
				if (WrapperMIDlet.mainInitted && WrapperMIDlet.paused) {
					WrapperMIDlet.dimmed = true;
				}
				else if (WrapperMIDlet.adReconnect) {
					n = 3;
				} else {
					WrapperMIDlet.errorShown= false;
					showErrorAlert(tb.c("e1"), tb.c("e2"));
				}
			}

			if (n == 3) {
				if (WrapperMIDlet.started && !WrapperMIDlet.paused) {
					((MIDlet)getMIDlet()).notifyDestroyed();
				} else {
					WrapperMIDlet.dimmed = true;
				}
			}
		}
	}

	public static final WrapperMIDlet getMIDlet() {
		return WrapperMIDlet.midlet;
	}

	private static Vector strToken(final String s, final String s2) {
		final StringBuffer stringBuffer = new StringBuffer();
		final Vector<String> vector = new Vector<String>();
		final char[] charArray = s.toCharArray();
		for (int i = 0; i < charArray.length; ++i) {
			if (s2.indexOf(charArray[i]) != -1) {
				if (stringBuffer.length() > 0) {
					vector.addElement(stringBuffer.toString());
					stringBuffer.setLength(0);
				}
			} else {
				stringBuffer.append(charArray[i]);
			}
		}
		if (stringBuffer.length() > 0) {
			vector.addElement(stringBuffer.toString().trim());
		}
		return vector;
	}

	private void initLayout() {
		WrapperMIDlet.screen = new GameCanvas(this);
		final int width = ((Displayable)WrapperMIDlet.screen).getWidth();
		final int height;
		if ((height = ((Displayable)WrapperMIDlet.screen).getHeight()) > 120 && width > 120) {
			if (height > 230 && width > 230) {
				WrapperMIDlet.fwait = Font.getFont(64, 0, 0);
				WrapperMIDlet.ftitle = Font.getFont(64, 1, 16);
			} else {
				WrapperMIDlet.fwait = Font.getFont(64, 0, 0);
				WrapperMIDlet.ftitle = Font.getFont(64, 1, 16);
			}
		} else {
			WrapperMIDlet.fwait = Font.getFont(64, 0, 8);
			WrapperMIDlet.ftitle = Font.getFont(64, 1, 0);
		}
		WrapperMIDlet.screen.getKeyCode(1);
		WrapperMIDlet.screen.getKeyCode(6);
		WrapperMIDlet.screen.getKeyCode(2);
		WrapperMIDlet.screen.getKeyCode(5);
		WrapperMIDlet.screen.getKeyCode(8);
		WrapperMIDlet.menustr = new String[3];
		WrapperMIDlet.menuadd = new String[3];
		WrapperMIDlet.menuy0 = new int[3];
		WrapperMIDlet.menuy1 = new int[3];
		WrapperMIDlet.nmenu = 1;
		WrapperMIDlet.menustr[0] = tb.c("a");
		WrapperMIDlet.menuadd[0] = null;
		if (WrapperMIDlet.adto != null) {
			WrapperMIDlet.menustr[WrapperMIDlet.nmenu] = tb.c("p");
			WrapperMIDlet.menuadd[WrapperMIDlet.nmenu] = WrapperMIDlet.adto;
			WrapperMIDlet.adtonum = WrapperMIDlet.nmenu;
			++WrapperMIDlet.nmenu;
		}
		if (WrapperMIDlet.moreto != null) {
			WrapperMIDlet.menustr[WrapperMIDlet.nmenu] = tb.c("m");
			WrapperMIDlet.menuadd[WrapperMIDlet.nmenu] = WrapperMIDlet.moreto;
			WrapperMIDlet.moretonum = WrapperMIDlet.nmenu;
			++WrapperMIDlet.nmenu;
		}
		if (WrapperMIDlet.nmenu == 1) {
			WrapperMIDlet.menu2 = false;
		}
		httpEvent("STARTAPP", 1000);
		(WrapperMIDlet.gl = new GameLoop()).start();
		WrapperMIDlet.initted = true;
	}

	public void startApp() {
		if (WrapperMIDlet.wrapperstarted) {
			if (WrapperMIDlet.midlet == null) {
				WrapperMIDlet.midlet = this;
			}
			if (!WrapperMIDlet.propsRead) {
				if (WrapperMIDlet.loc1 != null && WrapperMIDlet.loc1.length() >= 2) {
					WrapperMIDlet.loc2 = WrapperMIDlet.loc1.substring(0, 2);
				} else {
					WrapperMIDlet.loc2 = "en";
				}
				WrapperMIDlet.adtime = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-IntervalMinutes");
				WrapperMIDlet.timeoutStr = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-Timeout");
				WrapperMIDlet.trigTime = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-TriggerIgnoreTime");
				WrapperMIDlet.webtime = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-IntervalRepeat");
				WrapperMIDlet.noNetGraceful = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-NoNetGraceful");
				WrapperMIDlet.adto = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-PremiumLink");
				WrapperMIDlet.moreto = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-MoreLink");
				WrapperMIDlet.adId = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-AppID");
				WrapperMIDlet.adver = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-Trigger");
				if ((WrapperMIDlet.adna = ((MIDlet)getMIDlet()).getAppProperty("AdWrap-AppName")) == null || WrapperMIDlet.adna.equals("none")) {
					WrapperMIDlet.adna = ((MIDlet)getMIDlet()).getAppProperty("MIDlet-Name");
				}
				if (WrapperMIDlet.adna == null && (WrapperMIDlet.adna = ((MIDlet)getMIDlet()).getAppProperty("MIDlet-1")) != null) {
					WrapperMIDlet.adna = WrapperMIDlet.adna.substring(0, WrapperMIDlet.adna.indexOf(44));
				}
				if (WrapperMIDlet.adna == null) {
					WrapperMIDlet.adna = "";
				}
				WrapperMIDlet.adReconnectName = ((MIDlet)getMIDlet()).getAppProperty("MIDlet-Version");
				tb.b(WrapperMIDlet.loc2);
				WrapperMIDlet.loc = tb.a();
				if (WrapperMIDlet.loc == null) {
					WrapperMIDlet.loc = "en";
				}
				if (WrapperMIDlet.noNetGraceful != null) {
					WrapperMIDlet.adReconnect = WrapperMIDlet.noNetGraceful.equals("true");
				}
				if (WrapperMIDlet.adId == null) {
					WrapperMIDlet.adId = "test";
				}
				if (WrapperMIDlet.adId.length() < 20) {
					WrapperMIDlet.adidid = "AdData" + WrapperMIDlet.adId;
				} else {
					WrapperMIDlet.adidid = "AdData" + WrapperMIDlet.adId.substring(0, 19);
				}
				if (WrapperMIDlet.adto != null) {
					if (WrapperMIDlet.adto.equals("none")) {
						WrapperMIDlet.adto = null;
					} else if (!WrapperMIDlet.adto.startsWith("http://") && !WrapperMIDlet.adto.startsWith("https://")) {
						WrapperMIDlet.adto = "http://" + WrapperMIDlet.adto;
					}
				}
				if (WrapperMIDlet.moreto != null) {
					if (WrapperMIDlet.moreto.equals("none")) {
						WrapperMIDlet.moreto = null;
					} else if (!WrapperMIDlet.moreto.startsWith("http://") && !WrapperMIDlet.moreto.startsWith("https://")) {
						WrapperMIDlet.moreto = "http://" + WrapperMIDlet.moreto;
					}
				}
				if (WrapperMIDlet.webtime != null) {
					WrapperMIDlet.webAdRepeat = WrapperMIDlet.webtime.equals("true");
				}
				try {
					if (WrapperMIDlet.adtime != null) {
						WrapperMIDlet.adt = Integer.parseInt(WrapperMIDlet.adtime);
					}
				} catch (Exception ex) {}
				if (WrapperMIDlet.adver != null && WrapperMIDlet.adver.equals("none")) {
					WrapperMIDlet.adver = null;
				}
				if (WrapperMIDlet.adver != null) {
					WrapperMIDlet.trigNames = new Vector();
					WrapperMIDlet.trigBanners = new Vector();
					WrapperMIDlet.trigSpeeds = new Vector();
					WrapperMIDlet.trigTimes = new Vector();
					WrapperMIDlet.trigPauses = new Vector();
					WrapperMIDlet.trigStarts = new Vector();
					// Comma separated triggers, each of four colon separated fields
					final Vector strToken = strToken(WrapperMIDlet.adver, ",");
					for (int i = 0; i < strToken.size(); ++i) {
						final Vector strToken2;
						if ((strToken2 = strToken((String)strToken.elementAt(i), ":")).size() == 4) {
							try {
								final Integer value = new Integer(0);
								final Long value2 = new Long(0L);
								final Integer value3 = Integer.valueOf((String)strToken2.elementAt(1));
								final Integer value4 = Integer.valueOf((String)strToken2.elementAt(2));
								final Integer value5 = Integer.valueOf((String)strToken2.elementAt(3));
								WrapperMIDlet.trigNames.addElement((String)strToken2.elementAt(0));
								WrapperMIDlet.trigBanners.addElement(value3);
								WrapperMIDlet.trigSpeeds.addElement(value4);
								WrapperMIDlet.trigTimes.addElement(value);
								WrapperMIDlet.trigStarts.addElement(value2);
								WrapperMIDlet.trigPauses.addElement(value5);
							} catch (Exception ex2) {}
						}
					}
				}
				try {
					if (WrapperMIDlet.timeoutStr != null) {
						maxto = Integer.parseInt(WrapperMIDlet.timeoutStr);
					} else {
						maxto = 15;
					}
				} catch (Exception ex3) {}
				try {
					if (WrapperMIDlet.trigTime != null) {
						WrapperMIDlet.exitDelay = Integer.parseInt(WrapperMIDlet.trigTime);
					} else {
						WrapperMIDlet.exitDelay = 0;
					}
				} catch (Exception ex4) {}
				if (WrapperMIDlet.trigNames != null) {
					ResourceManager.setTrigger((WrapperMIDlet)getMIDlet(), WrapperMIDlet.trigNames);
					WrapperMIDlet.adt = 0;
				}
				WrapperMIDlet.propsRead = true;
			}
			if (!WrapperMIDlet.initted) {
				initLayout();
			}
			if (WrapperMIDlet.gl == null) {
				(WrapperMIDlet.gl = new GameLoop()).start();
			}
			if (!WrapperMIDlet.inAd && !WrapperMIDlet.adInited) {
				WrapperMIDlet.rescreen = true;
			}
		} else {
			if (!WrapperMIDlet.started || WrapperMIDlet.paused) {
				if (WrapperMIDlet.wrapperscreen != null && WrapperMIDlet.display != null) {
					WrapperMIDlet.display.setCurrent(WrapperMIDlet.wrapperscreen);
				}
				paused = false;
				started = true;
				super.startApp();
				return;
			}
			((MIDlet)getMIDlet()).notifyDestroyed();
		}
	}

	public void pauseApp() {
		if (!WrapperMIDlet.wrapperstarted) {
			super.pauseApp();
			WrapperMIDlet.paused = true;
		}
	}

	private static void reInitAd() {
		if (WrapperMIDlet.screen2 != WrapperMIDlet.screen) {
			WrapperMIDlet.screen2 = WrapperMIDlet.screen;
			String adSection;
			if (WrapperMIDlet.adSection != null) {
				adSection = WrapperMIDlet.adSection;
			} else {
				adSection = "test";
			}
			final WrapperMIDlet midlet = WrapperMIDlet.midlet;
			UserId.a(midlet, WrapperMIDlet.screen, adSection, WrapperMIDlet.adReconnectName, WrapperMIDlet.screen.hasPointerEvents(), WrapperMIDlet.loc, WrapperMIDlet.midlet);
		}
		WrapperMIDlet.fadState = -99;
		WrapperMIDlet.adInited = true;
		UserId.a();
	}

	public static void notifyEndApplication() {
		if (WrapperMIDlet.wrappedStarted) {
			WrapperMIDlet.wrapperstarted = true;
			WrapperMIDlet.wrappedStarted = false;
			if (WrapperMIDlet.gl == null) {
				(WrapperMIDlet.gl = new GameLoop()).start();
			}
			if (WrapperMIDlet.screen == null) {
				WrapperMIDlet.screen = new GameCanvas(WrapperMIDlet.midlet);
			} else {
				WrapperMIDlet.screen.showNotify();
			}
			WrapperMIDlet.screen.setFullScreenMode(true);
			Display.getDisplay(WrapperMIDlet.midlet).setCurrent((Displayable)WrapperMIDlet.screen);
			reInitAd();
		}
	}

	public static void terminate() {
		((MIDlet)getMIDlet()).notifyDestroyed();
	}

	public void destroyApp(final boolean b) {
		if (WrapperMIDlet.wrapperstarted) {
			((MIDlet)getMIDlet()).notifyDestroyed();
		} else if (WrapperMIDlet.wrappedStarted) {
			WrapperMIDlet.wrapperstarted = true;
			WrapperMIDlet.wrappedStarted = false;
			try {
				super.pauseApp();
			} catch (Exception ex) {}
			this.startApp();
		} else {
			super.destroyApp(b);
		}
	}

	public static boolean isInWrapper() {
		return WrapperMIDlet.wrapperstarted;
	}

	public static void startTimer() {
		if (WrapperMIDlet.amt != null) {
			WrapperMIDlet.amt.cancel();
		}
		WrapperMIDlet.amt = null;
		if (WrapperMIDlet.adt != 0 && (WrapperMIDlet.adstars == 0 || WrapperMIDlet.webAdRepeat)) {
			++WrapperMIDlet.adstars;
			(WrapperMIDlet.amt = new Timer()).schedule(new StartupTask(), 60000 * WrapperMIDlet.adt);
		}
	}

	public static void startTriggerTimer(final int index) {
		final int intValue = ((Integer)WrapperMIDlet.trigBanners.elementAt(index)).intValue();
		final int intValue2 = ((Integer)WrapperMIDlet.trigSpeeds.elementAt(index)).intValue();
		final int intValue3 = ((Integer)WrapperMIDlet.trigTimes.elementAt(index)).intValue();
		final int intValue4 = ((Integer)WrapperMIDlet.trigPauses.elementAt(index)).intValue();
		final long longValue = ((Long)WrapperMIDlet.trigStarts.elementAt(index)).longValue();
		if (WrapperMIDlet.amt != null) {
			return;
		}
		final int intValue5;
		WrapperMIDlet.trigTimes.setElementAt(new Integer(intValue5 = intValue3 + 1), index);
		if (intValue5 < intValue2) {
			return;
		}
		WrapperMIDlet.trigTimes.setElementAt(new Integer(0), index);
		if (WrapperMIDlet.exitDelay + WrapperMIDlet.getStart > System.currentTimeMillis()) {
			return;
		}
		if (intValue == 0) {
			return;
		}
		if (intValue4 != 0) {
			if (longValue + intValue4 > System.currentTimeMillis()) {
				return;
			}
			WrapperMIDlet.trigStarts.setElementAt(new Long(System.currentTimeMillis()), index);
		}
		(WrapperMIDlet.amt = new Timer()).schedule(new StartupTask(), intValue);
	}

	public static void startWrappedApplication() {
		WrapperMIDlet.wrapperstarted = false;
		WrapperMIDlet.wrappedStarted = true;
		WrapperMIDlet.screen = null;
		WrapperMIDlet.dimmed = false;
		startTimer();
		WrapperMIDlet.getStart = System.currentTimeMillis();
		System.gc();
		if (!WrapperMIDlet.mainInitted) {
			WrapperMIDlet.mainInitted = true;
			((PetShop)WrapperMIDlet.midlet)._init();
		}
		WrapperMIDlet.midlet.startApp();
	}

	public void centerPrint(final Graphics graphics, final String s) {
		graphics.drawString(s, (((Displayable)WrapperMIDlet.screen).getWidth() - graphics.getFont().stringWidth(s)) / 2, (((Displayable)WrapperMIDlet.screen).getHeight() - graphics.getFont().getHeight()) / 2, 20);
	}

	public void paintWaiting(final Graphics graphics) {
		final String c = tb.c("w");
		graphics.setFont(WrapperMIDlet.fwait);
		final int stringWidth = graphics.getFont().stringWidth(c);
		final int height = graphics.getFont().getHeight();
		final int n = (((Displayable)WrapperMIDlet.screen).getWidth() - stringWidth) / 2;
		final int n2 = (((Displayable)WrapperMIDlet.screen).getHeight() - height) / 2;
		int height2;
		if ((height2 = ((Displayable)WrapperMIDlet.screen).getHeight() / 100) <= 0) {
			height2 = 1;
		}
		if (WrapperMIDlet.maxto == 0) {
			graphics.setColor(WrapperMIDlet.togls[WrapperMIDlet.frame]);
		} else {
			graphics.setColor(255, 255, 255);
		}
		graphics.drawString(c, n, n2, 20);
		if (WrapperMIDlet.maxto == 0) {
			return;
		}
		final int n3 = n2 + 2 * height;
		final int n4 = ((Displayable)WrapperMIDlet.screen).getWidth() * 15 / 100;
		final int n5;
		final int n6 = n5 = ((Displayable)WrapperMIDlet.screen).getWidth() - 2 * n4;
		long n7 = (n5 - 3) * (System.currentTimeMillis() - WrapperMIDlet.t1) / (WrapperMIDlet.maxto * 1000);
		if (n7 > n6 - 3) {
			n7 = n6 - 3;
		}
		graphics.drawRect(n4, n3, n6, height2 + 4);
		graphics.fillRect(n4 + 2, n3 + 2, (int)n7, height2 + 1);
	}

	public void drawRoundRect(final Graphics graphics, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final boolean b) {
		graphics.setColor(n6);
		graphics.fillRect(n, n2, n3, n4);
		if (b) {
			graphics.setColor(WrapperMIDlet.togls[WrapperMIDlet.frame]);
		} else {
			graphics.setColor((n6 >> 16 & 0xFF) * 75 / 100, (n6 >> 8 & 0xFF) * 75 / 100, (n6 & 0xFF) * 75 / 100);
		}
		graphics.drawRect(n, n2, n3 - 1, n4 - 1);
		graphics.drawRect(n + 1, n2 + 1, n3 - 3, n4 - 3);
		graphics.drawLine(n + 1, n2 + 1, n + 5, n2 + 1);
		graphics.drawLine(n + 1, n2 + 1, n + 1, n2 + 5);
		graphics.drawLine(n + 2, n2 + 2, n + 2, n2 + 2);
		graphics.drawLine(n + n3 - 2, n2 + 1, n + n3 - 5, n2 + 1);
		graphics.drawLine(n + n3 - 2, n2 + 1, n + n3 - 2, n2 + 4);
		graphics.drawLine(n + n3 - 3, n2 + 2, n + n3 - 3, n2 + 2);
		graphics.drawLine(n + 1, n2 + n4 - 2, n + 1, n2 + n4 - 5);
		graphics.drawLine(n + 1, n2 + n4 - 2, n + 4, n2 + n4 - 2);
		graphics.drawLine(n + 2, n2 + n4 - 3, n + 2, n2 + n4 - 3);
		graphics.drawLine(n + n3 - 2, n2 + n4 - 2, n + n3 - 2 - 3, n2 + n4 - 2);
		graphics.drawLine(n + n3 - 2, n2 + n4 - 2, n + n3 - 2, n2 + n4 - 2 - 3);
		graphics.drawLine(n + n3 - 3, n2 + n4 - 3, n + n3 - 3, n2 + n4 - 3);
		graphics.setColor(n5);
		graphics.drawLine(n + 1, n2 + 1, n + 1, n2 + 1);
		graphics.drawLine(n + n3 - 2, n2 + 1, n + n3 - 2, n2 + 1);
		graphics.drawLine(n + 1, n2 + n4 - 2, n + 1, n2 + n4 - 2);
		graphics.drawLine(n + n3 - 2, n2 + n4 - 2, n + n3 - 2, n2 + n4 - 2);
		graphics.drawLine(n, n2, n + 3, n2);
		graphics.drawLine(n, n2, n, n2 + 3);
		graphics.drawLine(n + n3 - 1, n2, n + n3 - 1 - 3, n2);
		graphics.drawLine(n + n3 - 1, n2, n + n3 - 1, n2 + 3);
		graphics.drawLine(n, n2 + n4 - 1, n, n2 + n4 - 1 - 3);
		graphics.drawLine(n, n2 + n4 - 1, n + 3, n2 + n4 - 1);
		graphics.drawLine(n + n3 - 1, n2 + n4 - 1, n + n3 - 1 - 3, n2 + n4 - 1);
		graphics.drawLine(n + n3 - 1, n2 + n4 - 1, n + n3 - 1, n2 + n4 - 1 - 3);
	}

	public void paint(final Graphics graphics) {
		if (WrapperMIDlet.inAd) {
			UserId.a(graphics);
			return;
		}
		if (WrapperMIDlet.screen == null || graphics == null) {
			return;
		}
		graphics.setClip(0, 0, ((Displayable)WrapperMIDlet.screen).getWidth(), ((Displayable)WrapperMIDlet.screen).getHeight());
		graphics.setColor(6719709);
		graphics.fillRect(0, 0, ((Displayable)WrapperMIDlet.screen).getWidth(), ((Displayable)WrapperMIDlet.screen).getHeight());
		if (++WrapperMIDlet.frame >= WrapperMIDlet.togls.length) {
			WrapperMIDlet.frame = 0;
		}
		if (!WrapperMIDlet.menu2) {
			this.paintWaiting(graphics);
			return;
		}
		graphics.setFont(WrapperMIDlet.fwait);
		final int height = graphics.getFont().getHeight();
		graphics.setFont(WrapperMIDlet.ftitle);
		final int height2 = graphics.getFont().getHeight();
		tb.c("t");
		final String adna = WrapperMIDlet.adna;
		final int n = (((Displayable)WrapperMIDlet.screen).getHeight() - height2 - (2 * WrapperMIDlet.nmenu - 1) * height2) / 3;
		((Displayable)WrapperMIDlet.screen).getWidth();
		graphics.getFont().stringWidth(adna);
		if (graphics.getFont().stringWidth(adna) + 20 <= ((Displayable)WrapperMIDlet.screen).getWidth()) {
			this.drawRoundRect(graphics, 10, n + 1 - height2 / 2 + 3, ((Displayable)WrapperMIDlet.screen).getWidth() - 20, height2 + height2 - 6, 6719709, 0x5566aa, false);
		} else {
			this.drawRoundRect(graphics, 1, n + 1 - height2 / 2 + 3, ((Displayable)WrapperMIDlet.screen).getWidth() - 2, height2 + height2 - 6, 6719709, 0x5566aa, false);
		}
		graphics.setColor(6316128);
		graphics.drawString(adna, (((Displayable)WrapperMIDlet.screen).getWidth() - graphics.getFont().stringWidth(adna)) / 2 + 1, n + 1, 0);
		graphics.setColor(16777215);
		graphics.drawString(adna, (((Displayable)WrapperMIDlet.screen).getWidth() - graphics.getFont().stringWidth(adna)) / 2, n, 0);
		graphics.setFont(WrapperMIDlet.fwait);
		final int n2 = n + (n + height2);
		for (int i = 0; i < WrapperMIDlet.nmenu; ++i) {
			final int stringWidth = graphics.getFont().stringWidth(WrapperMIDlet.menustr[i]);
			final int n3 = (((Displayable)WrapperMIDlet.screen).getWidth() - graphics.getFont().stringWidth(WrapperMIDlet.menustr[i])) / 2;
			final int n4 = n2 + (i << 1) * height;
			this.drawRoundRect(graphics, n3 - 10, n4 - height / 2 + 3, stringWidth + 20, height + height - 6, 6719709, 3359863, i == WrapperMIDlet.menu1);
			graphics.setColor(6316128);
			graphics.drawString(WrapperMIDlet.menustr[i], n3 + 1, n4 + 1, 0);
			graphics.setColor(16777215);
			graphics.drawString(WrapperMIDlet.menustr[i], n3, n4, 0);
			WrapperMIDlet.menuy0[i] = n4 - height / 2;
			WrapperMIDlet.menuy1[i] = n4 + height + height / 2;
		}
	}

	public static void doMenuAction(final int menu1) {
		if (WrapperMIDlet.menuadd[menu1] != null) {
			if (menu1 == WrapperMIDlet.adtonum) {
				httpEvent("PREMIUM", 1000);
			} else if (menu1 == WrapperMIDlet.moretonum) {
				httpEvent("GETMORE", 1000);
			}
			try {
				if (((MIDlet)getMIDlet()).platformRequest(WrapperMIDlet.menuadd[menu1]) || !WrapperMIDlet.started) {
					((MIDlet)getMIDlet()).notifyDestroyed();
				}
				return;
			}
			catch (Exception e) {
			}
		}
		else {
			WrapperMIDlet.t1 = System.currentTimeMillis();
			WrapperMIDlet.menu2 = false;
			if (WrapperMIDlet.fadState != -99) {
				onLoadCompleteDo(WrapperMIDlet.fadState);
				return;
			}
		}
	}

	public static void keyPressedDo() {
		final int pendingKey = WrapperMIDlet.pendingKey;
		WrapperMIDlet.pendingKey = 0;
		if (!WrapperMIDlet.menu2) {
			return;
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == 1 || pendingKey == 50) {
			if (WrapperMIDlet.menu1 > 0) {
				--WrapperMIDlet.menu1;
			}
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == 6 || pendingKey == 56) {
			if (WrapperMIDlet.menu1 < WrapperMIDlet.nmenu - 1) {
				++WrapperMIDlet.menu1;
			}
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == 8 || pendingKey == 53) {
			doMenuAction(WrapperMIDlet.menu1);
		}
	}

	public void keyPressed(final int pendingKey) {
		if (WrapperMIDlet.inAd) {
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == 1 || pendingKey == 50) {
				UserId.a(0);
			}
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == 6 || pendingKey == 56) {
				UserId.a(1);
			}
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == 8 || pendingKey == 53) {
				UserId.a(2);
			}
			return;
		}
		if (pendingKey != 0) {
			WrapperMIDlet.pendingKey = pendingKey;
		}
	}

	public void pointerDragged(final int n, final int n2) {
		if (WrapperMIDlet.inAd) {
			UserId.c(n, n2);
		}
	}

	public void pointerPressed(final int n, final int n2) {
		if (WrapperMIDlet.inAd) {
			UserId.a(n, n2);
		}
	}

	public void pointerReleased(final int arrowx, final int arrowy) {
		WrapperMIDlet.arrowy = arrowy;
		WrapperMIDlet.arrowx = arrowx;
	}

	public static void pointerReleasedDo(final int arrowx, final int arrowy) {
		WrapperMIDlet.arrowy = 0;
		WrapperMIDlet.arrowx = 0;
		if (WrapperMIDlet.inAd) {
			UserId.b(arrowx, arrowy);
			return;
		}
		if (WrapperMIDlet.menu2) {
			int n;
			for (n = 0; n < WrapperMIDlet.nmenu && (arrowy < WrapperMIDlet.menuy0[n] || arrowy >= WrapperMIDlet.menuy1[n]); ++n) {}
			if (n == WrapperMIDlet.nmenu) {
				return;
			}
			doMenuAction(n);
		}
	}

	public static void httpEvent(final String s, final int n) {
		if (s == null) {
			return;
		}
		if (!WrapperMIDlet.proxyBlock) {
			new ReportThread(s).start();
		}
		if (n != 0) {
			try {
				Thread.sleep(n);
			} catch (InterruptedException ex) {}
		}
	}

	public static void writeRecordStore(final String s, final byte[] array) {
		RecordStore openRecordStore = null;
		if (s == null || array == null) {
			return;
		}
		try {
			RecordStore.deleteRecordStore(s);
		} catch (Exception ex) {}
		try {
			(openRecordStore = RecordStore.openRecordStore(s, true)).addRecord(array, 0, array.length);
		} catch (Exception ex2) {}
		try {
			if (openRecordStore != null) {
				openRecordStore.closeRecordStore();
			}
		} catch (Exception ex3) {}
	}

	public static byte[] readRecordStore(final String s) {
		byte[] record = null;
		RecordStore openRecordStore = null;
		try {
			if ((openRecordStore = RecordStore.openRecordStore(s, true)).getNumRecords() != 0) {
				record = openRecordStore.getRecord(1);
			}
		} catch (Exception ex) {}
		try {
			if (openRecordStore != null) {
				openRecordStore.closeRecordStore();
			}
		} catch (Exception ex2) {}
		return record;
	}

	static boolean setErrorShown(boolean errorShown) {
		WrapperMIDlet.errorShown = errorShown;
		return errorShown;
	}

	static boolean setDimmed(boolean dimmed) {
		WrapperMIDlet.dimmed = dimmed;
		return dimmed;
	}

	static GameCanvas current() {
		return WrapperMIDlet.screen;
	}

	static GameCanvas setScreen(GameCanvas screen) {
		WrapperMIDlet.screen = screen;
		return screen;
	}

	static WrapperMIDlet instance() {
		return WrapperMIDlet.midlet;
	}

	static long setT1(long t1) {
		WrapperMIDlet.t1 = t1;
		return t1;
	}

	static long setStartTime(long getStart) {
		WrapperMIDlet.getStart = getStart;
		return getStart;
	}

	static boolean isErrorShown() {
		return WrapperMIDlet.errorShown;
	}

	static boolean isRescreen() {
		return WrapperMIDlet.rescreen;
	}

	static String getAdSection() {
		return WrapperMIDlet.adSection;
	}

	static boolean clearRescreen(boolean rescreen) {
		WrapperMIDlet.rescreen = false;
		return false;
	}

	static void reInitAdNow() {
		reInitAd();
	}

	static boolean isWrapperStarted() {
		return WrapperMIDlet.wrapperstarted;
	}

	static boolean isInAd() {
		return WrapperMIDlet.inAd;
	}

	static boolean isMenu2() {
		return WrapperMIDlet.menu2;
	}

	static int getMaxto() {
		return WrapperMIDlet.maxto;
	}

	static long getT1() {
		return WrapperMIDlet.t1;
	}

	static boolean isAdReconnect() {
		return WrapperMIDlet.adReconnect;
	}

	static boolean isStarted() {
		return WrapperMIDlet.started;
	}

	static boolean isPaused() {
		return WrapperMIDlet.paused;
	}

	static TextBundle getTextBundle() {
		return WrapperMIDlet.tb;
	}

	static void showAlert(String s, String s2) {
		showErrorAlert(s, s2);
	}

	static boolean isWrappedStarted() {
		return WrapperMIDlet.wrappedStarted;
	}

	static int getPendingKey() {
		return WrapperMIDlet.pendingKey;
	}

	static int getArrowy() {
		return WrapperMIDlet.arrowy;
	}

	static int getArrowx() {
		return WrapperMIDlet.arrowx;
	}

	static boolean isDimmed() {
		return WrapperMIDlet.dimmed;
	}

	static boolean falseFlag() {
		return false;
	}

	static GameLoop setGameLoop(GameLoop gl) {
		WrapperMIDlet.gl = gl;
		return gl;
	}

	static Display setDisplay(Display display) {
		WrapperMIDlet.display = display;
		return display;
	}

	static Displayable setWrapperScreen(Displayable wrapperscreen) {
		WrapperMIDlet.wrapperscreen = wrapperscreen;
		return wrapperscreen;
	}

	static  Display currentDisplay() {
		return WrapperMIDlet.display;
	}

	static String[] getMenuStr() {
		return WrapperMIDlet.menustr;
	}

	static boolean clearWrappedStarted(boolean wrappedStarted) {
		WrapperMIDlet.wrappedStarted = false;
		return false;
	}

	static boolean markWrapperStarted(boolean wrapperstarted) {
		WrapperMIDlet.wrapperstarted = true;
		return true;
	}

	static boolean setMenu2(boolean menu2) {
		WrapperMIDlet.menu2 = menu2;
		return menu2;
	}

	static int getNmenu() {
		return WrapperMIDlet.nmenu;
	}

	static GameLoop getGameLoop() {
		return WrapperMIDlet.gl;
	}

	static String getAdna() {
		return WrapperMIDlet.adna;
	}

	static String getAdReconnectName() {
		return WrapperMIDlet.adReconnectName;
	}

	static String getAdId() {
		return WrapperMIDlet.adId;
	}

	static String getLoc2() {
		return WrapperMIDlet.loc2;
	}

	static boolean setProxyBlock(boolean b) {
		WrapperMIDlet.proxyBlock = b;
		return b;
	}

	static String setAdSection(String s) {
		WrapperMIDlet.adSection = s;
		return s;
	}

	static String getAdidid() {
		return adidid;
	}

	private static String adidid;
	private static int pendingKey;
}
