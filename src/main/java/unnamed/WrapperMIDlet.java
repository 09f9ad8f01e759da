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
import javax.microedition.rms.RecordStore;

import pl.mobileforce.en.petshop.PetShop;

import adwrap.ads.sdk.AdListener;
import adwrap.ads.sdk.UserId;

public class WrapperMIDlet extends PetShop implements CommandListener, AdListener {

	private static GameCanvas screen;
	private static Canvas adScreen;
	private static Displayable savedDisplayable;
	private static Display display;
	private static boolean restartPending = false;
	private static boolean inWrapper = true;
	private static boolean menuShown = true;
	private static boolean inAd;
	private static boolean wrappedStarted;
	private static boolean mainInitted;
	private static boolean httpBlocked;
	private static boolean propsRead;
	private static boolean initted;
	private static boolean adInited;
	private static boolean paused;
	private static boolean started;
	private static int loadState = -99;
	private static int premiumItem = -1;
	private static int moreItem = -1;
	private static WrapperMIDlet midlet;
	private static GameLoop gameLoop;
	private static boolean adDismissed;
	private static boolean loopRunning;
	private static long waitStartTime;
	private static String intervalStr;
	private static String intervalRepeatStr;
	private static String noNetGracefulStr;
	private static String premiumLink;
	private static String moreLink;
	private static String timeoutStr;
	private static String triggerIgnoreStr;
	private static String appVersion;
	private static String appName;
	private static String appId;
	private static String adSection;
	private static String triggerStr;
	private static String locale = System.getProperty("microedition.locale");
	private static String textLanguage;
	private static String languageCode;
	private static int intervalMinutes = 1;
	private static int triggerIgnoreTime = 0;
	private static long startTime = System.currentTimeMillis();
	private static Vector trigDelays = null;
	private static Vector trigCounts = null;
	private static Vector trigHits = null;
	private static Vector trigNames = null;
	private static Vector trigStarts = null;
	private static Vector trigPauses = null;
	private static int intervalAds;
	private static int timeoutSecs;
	private static boolean noNetGraceful;
	private static boolean intervalRepeat;
	private static TextBundle tb = new TextBundle("/wrapText.dat");
	private static Font fwait;
	private static Font ftitle;
	private static int menuIndex;
	private static int frame;
	private static final int[] pulseColors = new int[] {
		0x202020, 0x404040, 0x606060, 0x808080, 0xa0a0a0, 0xc0c0c0, 0xe0e0e0, 0xf0f0f0,
		0xffffff,
		0xf0f0f0, 0xe0e0e0, 0xc0c0c0, 0xa0a0a0, 0x808080, 0x606060, 0x404040
	};
	private static int pointerY;
	private static int pointerX;
	private static int menuCount;
	private static String[] menuLabels;
	private static String[] menuLinks;
	private static int[] menuTops;
	private static int[] menuBottoms;
	private static Timer adTimer;

	private static void showErrorAlert(final String s, final String s2) {
		WrapperMIDlet.loopRunning = false;
		final Form form = new Form(s);
		final Alert current;
		(current = new Alert(s, s2, null, AlertType.ERROR)).setTimeout(Alert.FOREVER);
		current.setCommandListener(getMIDlet());
		Display.getDisplay(getMIDlet()).setCurrent(current, form);
	}
	public void commandAction(final Command command, final Displayable displayable) {
		getMIDlet().notifyDestroyed();
	}

	private static void reportAdClick() {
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
		reportAdClick();
		WrapperMIDlet.inAd = false;
		WrapperMIDlet.adDismissed = true;
	}

	public void onAdClickRequestTerminate() {
		reportAdClick();
		destroyApp(false);
	}

	public void onCloseView() {
		WrapperMIDlet.inAd = false;
		WrapperMIDlet.adDismissed = true;
	}

	public void onStartView() {
		WrapperMIDlet.inAd = true;
	}

	public void onLoadComplete(final int n) {
		onLoadCompleteDo(n);
	}

	public static void onLoadCompleteDo(final int loadState) {
		if (WrapperMIDlet.menuShown) {
			WrapperMIDlet.loadState = loadState;
		}
		else if(WrapperMIDlet.wrappedStarted) {
			System.out.println("ignoring!");
		} else {
			WrapperMIDlet.adInited = false;
			WrapperMIDlet.loadState = -99;
			int n = loadState;
			if (loadState == 2) {
				if (!WrapperMIDlet.mainInitted) {
					httpEvent("SHOWAD_START", 0);
				} else if (WrapperMIDlet.paused) {
					httpEvent("SHOWAD_PAUSE", 0);
				} else {
					httpEvent("SHOWAD_END", 0);
				}
				UserId.b();
			}
			else if (loadState == 4) {
				if (WrapperMIDlet.mainInitted && WrapperMIDlet.paused) {
					WrapperMIDlet.adDismissed = true;
				}
				else if (WrapperMIDlet.noNetGraceful) {
					n = 3;
				} else {
					WrapperMIDlet.loopRunning= false;
					showErrorAlert(tb.getString("e1"), tb.getString("e2"));
				}
			}

			if (n == 3) {
				if (WrapperMIDlet.started && !WrapperMIDlet.paused) {
					getMIDlet().notifyDestroyed();
				} else {
					WrapperMIDlet.adDismissed = true;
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
		final int width = WrapperMIDlet.screen.getWidth();
		final int height;
		if ((height = WrapperMIDlet.screen.getHeight()) > 120 && width > 120) {
			if (height > 230 && width > 230) {
				WrapperMIDlet.fwait = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
				WrapperMIDlet.ftitle = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
			} else {
				WrapperMIDlet.fwait = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
				WrapperMIDlet.ftitle = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
			}
		} else {
			WrapperMIDlet.fwait = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			WrapperMIDlet.ftitle = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		}
		WrapperMIDlet.menuLabels = new String[3];
		WrapperMIDlet.menuLinks = new String[3];
		WrapperMIDlet.menuTops = new int[3];
		WrapperMIDlet.menuBottoms = new int[3];
		WrapperMIDlet.menuCount = 1;
		WrapperMIDlet.menuLabels[0] = tb.getString("a");
		WrapperMIDlet.menuLinks[0] = null;
		if (WrapperMIDlet.premiumLink != null) {
			WrapperMIDlet.menuLabels[WrapperMIDlet.menuCount] = tb.getString("p");
			WrapperMIDlet.menuLinks[WrapperMIDlet.menuCount] = WrapperMIDlet.premiumLink;
			WrapperMIDlet.premiumItem = WrapperMIDlet.menuCount;
			++WrapperMIDlet.menuCount;
		}
		if (WrapperMIDlet.moreLink != null) {
			WrapperMIDlet.menuLabels[WrapperMIDlet.menuCount] = tb.getString("m");
			WrapperMIDlet.menuLinks[WrapperMIDlet.menuCount] = WrapperMIDlet.moreLink;
			WrapperMIDlet.moreItem = WrapperMIDlet.menuCount;
			++WrapperMIDlet.menuCount;
		}
		if (WrapperMIDlet.menuCount == 1) {
			WrapperMIDlet.menuShown = false;
		}
		httpEvent("STARTAPP", 1000);
		(WrapperMIDlet.gameLoop = new GameLoop()).start();
		WrapperMIDlet.initted = true;
	}

	public void startApp() {
		if (WrapperMIDlet.inWrapper) {
			if (WrapperMIDlet.midlet == null) {
				WrapperMIDlet.midlet = this;
			}
			if (!WrapperMIDlet.propsRead) {
				if (WrapperMIDlet.locale != null && WrapperMIDlet.locale.length() >= 2) {
					WrapperMIDlet.languageCode = WrapperMIDlet.locale.substring(0, 2);
				} else {
					WrapperMIDlet.languageCode = "en";
				}
				WrapperMIDlet.intervalStr = getMIDlet().getAppProperty("AdWrap-IntervalMinutes");
				WrapperMIDlet.timeoutStr = getMIDlet().getAppProperty("AdWrap-Timeout");
				WrapperMIDlet.triggerIgnoreStr = getMIDlet().getAppProperty("AdWrap-TriggerIgnoreTime");
				WrapperMIDlet.intervalRepeatStr = getMIDlet().getAppProperty("AdWrap-IntervalRepeat");
				WrapperMIDlet.noNetGracefulStr = getMIDlet().getAppProperty("AdWrap-NoNetGraceful");
				WrapperMIDlet.premiumLink = getMIDlet().getAppProperty("AdWrap-PremiumLink");
				WrapperMIDlet.moreLink = getMIDlet().getAppProperty("AdWrap-MoreLink");
				WrapperMIDlet.appId = getMIDlet().getAppProperty("AdWrap-AppID");
				WrapperMIDlet.triggerStr = getMIDlet().getAppProperty("AdWrap-Trigger");
				if ((WrapperMIDlet.appName = getMIDlet().getAppProperty("AdWrap-AppName")) == null || WrapperMIDlet.appName.equals("none")) {
					WrapperMIDlet.appName = getMIDlet().getAppProperty("MIDlet-Name");
				}
				if (WrapperMIDlet.appName == null && (WrapperMIDlet.appName = getMIDlet().getAppProperty("MIDlet-1")) != null) {
					WrapperMIDlet.appName = WrapperMIDlet.appName.substring(0, WrapperMIDlet.appName.indexOf(','));
				}
				if (WrapperMIDlet.appName == null) {
					WrapperMIDlet.appName = "";
				}
				WrapperMIDlet.appVersion = getMIDlet().getAppProperty("MIDlet-Version");
				tb.setLanguage(WrapperMIDlet.languageCode);
				WrapperMIDlet.textLanguage = tb.getLanguage();
				if (WrapperMIDlet.textLanguage == null) {
					WrapperMIDlet.textLanguage = "en";
				}
				if (WrapperMIDlet.noNetGracefulStr != null) {
					WrapperMIDlet.noNetGraceful = WrapperMIDlet.noNetGracefulStr.equals("true");
				}
				if (WrapperMIDlet.appId == null) {
					WrapperMIDlet.appId = "test";
				}
				if (WrapperMIDlet.appId.length() < 20) {
					WrapperMIDlet.adDataKey = "AdData" + WrapperMIDlet.appId;
				} else {
					WrapperMIDlet.adDataKey = "AdData" + WrapperMIDlet.appId.substring(0, 19);
				}
				if (WrapperMIDlet.premiumLink != null) {
					if (WrapperMIDlet.premiumLink.equals("none")) {
						WrapperMIDlet.premiumLink = null;
					} else if (!WrapperMIDlet.premiumLink.startsWith("http://") && !WrapperMIDlet.premiumLink.startsWith("https://")) {
						WrapperMIDlet.premiumLink = "http://" + WrapperMIDlet.premiumLink;
					}
				}
				if (WrapperMIDlet.moreLink != null) {
					if (WrapperMIDlet.moreLink.equals("none")) {
						WrapperMIDlet.moreLink = null;
					} else if (!WrapperMIDlet.moreLink.startsWith("http://") && !WrapperMIDlet.moreLink.startsWith("https://")) {
						WrapperMIDlet.moreLink = "http://" + WrapperMIDlet.moreLink;
					}
				}
				if (WrapperMIDlet.intervalRepeatStr != null) {
					WrapperMIDlet.intervalRepeat = WrapperMIDlet.intervalRepeatStr.equals("true");
				}
				try {
					if (WrapperMIDlet.intervalStr != null) {
						WrapperMIDlet.intervalMinutes = Integer.parseInt(WrapperMIDlet.intervalStr);
					}
				} catch (Exception ex) {}
				if (WrapperMIDlet.triggerStr != null && WrapperMIDlet.triggerStr.equals("none")) {
					WrapperMIDlet.triggerStr = null;
				}
				if (WrapperMIDlet.triggerStr != null) {
					WrapperMIDlet.trigNames = new Vector();
					WrapperMIDlet.trigDelays = new Vector();
					WrapperMIDlet.trigCounts = new Vector();
					WrapperMIDlet.trigHits = new Vector();
					WrapperMIDlet.trigPauses = new Vector();
					WrapperMIDlet.trigStarts = new Vector();
					// Comma separated triggers, each of four colon separated fields
					final Vector strToken = strToken(WrapperMIDlet.triggerStr, ",");
					for (int i = 0; i < strToken.size(); ++i) {
						final Vector strToken2;
						if ((strToken2 = strToken((String)strToken.elementAt(i), ":")).size() == 4) {
							try {
								final Integer value = new Integer(0);
								final Long value2 = new Long(0L);
								final Integer value3 = Integer.valueOf((String)strToken2.elementAt(1));
								final Integer value4 = Integer.valueOf((String)strToken2.elementAt(2));
								final Integer value5 = Integer.valueOf((String)strToken2.elementAt(3));
								WrapperMIDlet.trigNames.addElement(strToken2.elementAt(0));
								WrapperMIDlet.trigDelays.addElement(value3);
								WrapperMIDlet.trigCounts.addElement(value4);
								WrapperMIDlet.trigHits.addElement(value);
								WrapperMIDlet.trigStarts.addElement(value2);
								WrapperMIDlet.trigPauses.addElement(value5);
							} catch (Exception ex2) {}
						}
					}
				}
				try {
					if (WrapperMIDlet.timeoutStr != null) {
						timeoutSecs = Integer.parseInt(WrapperMIDlet.timeoutStr);
					} else {
						timeoutSecs = 15;
					}
				} catch (Exception ex3) {}
				try {
					if (WrapperMIDlet.triggerIgnoreStr != null) {
						WrapperMIDlet.triggerIgnoreTime = Integer.parseInt(WrapperMIDlet.triggerIgnoreStr);
					} else {
						WrapperMIDlet.triggerIgnoreTime = 0;
					}
				} catch (Exception ex4) {}
				if (WrapperMIDlet.trigNames != null) {
					ResourceManager.setTrigger(getMIDlet(), WrapperMIDlet.trigNames);
					WrapperMIDlet.intervalMinutes = 0;
				}
				WrapperMIDlet.propsRead = true;
			}
			if (!WrapperMIDlet.initted) {
				initLayout();
			}
			if (WrapperMIDlet.gameLoop == null) {
				(WrapperMIDlet.gameLoop = new GameLoop()).start();
			}
			if (!WrapperMIDlet.inAd && !WrapperMIDlet.adInited) {
				WrapperMIDlet.restartPending = true;
			}
		} else {
			if (!WrapperMIDlet.started || WrapperMIDlet.paused) {
				if (WrapperMIDlet.savedDisplayable != null && WrapperMIDlet.display != null) {
					WrapperMIDlet.display.setCurrent(WrapperMIDlet.savedDisplayable);
				}
				paused = false;
				started = true;
				super.startApp();
				return;
			}
			getMIDlet().notifyDestroyed();
		}
	}

	public void pauseApp() {
		if (!WrapperMIDlet.inWrapper) {
			super.pauseApp();
			WrapperMIDlet.paused = true;
		}
	}

	private static void reInitAd() {
		if (WrapperMIDlet.adScreen != WrapperMIDlet.screen) {
			WrapperMIDlet.adScreen = WrapperMIDlet.screen;
			String adSection;
			if (WrapperMIDlet.adSection != null) {
				adSection = WrapperMIDlet.adSection;
			} else {
				adSection = "test";
			}
			final WrapperMIDlet midlet = WrapperMIDlet.midlet;
			UserId.a(midlet, WrapperMIDlet.screen, adSection, WrapperMIDlet.appVersion, WrapperMIDlet.screen.hasPointerEvents(), WrapperMIDlet.textLanguage, WrapperMIDlet.midlet);
		}
		WrapperMIDlet.loadState = -99;
		WrapperMIDlet.adInited = true;
		UserId.a();
	}

	public static void notifyEndApplication() {
		if (WrapperMIDlet.wrappedStarted) {
			WrapperMIDlet.inWrapper = true;
			WrapperMIDlet.wrappedStarted = false;
			if (WrapperMIDlet.gameLoop == null) {
				(WrapperMIDlet.gameLoop = new GameLoop()).start();
			}
			if (WrapperMIDlet.screen == null) {
				WrapperMIDlet.screen = new GameCanvas(WrapperMIDlet.midlet);
			} else {
				WrapperMIDlet.screen.showNotify();
			}
			WrapperMIDlet.screen.setFullScreenMode(true);
			Display.getDisplay(WrapperMIDlet.midlet).setCurrent(WrapperMIDlet.screen);
			reInitAd();
		}
	}

	public static void terminate() {
		getMIDlet().notifyDestroyed();
	}

	public void destroyApp(final boolean b) {
		if (WrapperMIDlet.inWrapper) {
			getMIDlet().notifyDestroyed();
		} else if (WrapperMIDlet.wrappedStarted) {
			WrapperMIDlet.inWrapper = true;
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
		return WrapperMIDlet.inWrapper;
	}

	public static void startTimer() {
		if (WrapperMIDlet.adTimer != null) {
			WrapperMIDlet.adTimer.cancel();
		}
		WrapperMIDlet.adTimer = null;
		if (WrapperMIDlet.intervalMinutes != 0 && (WrapperMIDlet.intervalAds == 0 || WrapperMIDlet.intervalRepeat)) {
			++WrapperMIDlet.intervalAds;
			(WrapperMIDlet.adTimer = new Timer()).schedule(new StartupTask(), 60000 * WrapperMIDlet.intervalMinutes);
		}
	}

	public static void startTriggerTimer(final int index) {
		final int intValue = ((Integer)WrapperMIDlet.trigDelays.elementAt(index)).intValue();
		final int intValue2 = ((Integer)WrapperMIDlet.trigCounts.elementAt(index)).intValue();
		final int intValue3 = ((Integer)WrapperMIDlet.trigHits.elementAt(index)).intValue();
		final int intValue4 = ((Integer)WrapperMIDlet.trigPauses.elementAt(index)).intValue();
		final long longValue = ((Long)WrapperMIDlet.trigStarts.elementAt(index)).longValue();
		if (WrapperMIDlet.adTimer != null) {
			return;
		}
		final int intValue5;
		WrapperMIDlet.trigHits.setElementAt(new Integer(intValue5 = intValue3 + 1), index);
		if (intValue5 < intValue2) {
			return;
		}
		WrapperMIDlet.trigHits.setElementAt(new Integer(0), index);
		if (WrapperMIDlet.triggerIgnoreTime + WrapperMIDlet.startTime > System.currentTimeMillis()) {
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
		(WrapperMIDlet.adTimer = new Timer()).schedule(new StartupTask(), intValue);
	}

	public static void startWrappedApplication() {
		WrapperMIDlet.inWrapper = false;
		WrapperMIDlet.wrappedStarted = true;
		WrapperMIDlet.screen = null;
		WrapperMIDlet.adDismissed = false;
		startTimer();
		WrapperMIDlet.startTime = System.currentTimeMillis();
		System.gc();
		if (!WrapperMIDlet.mainInitted) {
			WrapperMIDlet.mainInitted = true;
			WrapperMIDlet.midlet._init();
		}
		WrapperMIDlet.midlet.startApp();
	}

	public void centerPrint(final Graphics graphics, final String s) {
		graphics.drawString(s, (WrapperMIDlet.screen.getWidth() - graphics.getFont().stringWidth(s)) / 2, (WrapperMIDlet.screen.getHeight() - graphics.getFont().getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
	}

	public void paintWaiting(final Graphics graphics) {
		final String c = tb.getString("w");
		graphics.setFont(WrapperMIDlet.fwait);
		final int stringWidth = graphics.getFont().stringWidth(c);
		final int height = graphics.getFont().getHeight();
		final int n = (WrapperMIDlet.screen.getWidth() - stringWidth) / 2;
		final int n2 = (WrapperMIDlet.screen.getHeight() - height) / 2;
		int height2;
		if ((height2 = WrapperMIDlet.screen.getHeight() / 100) <= 0) {
			height2 = 1;
		}
		if (WrapperMIDlet.timeoutSecs == 0) {
			graphics.setColor(WrapperMIDlet.pulseColors[WrapperMIDlet.frame]);
		} else {
			graphics.setColor(255, 255, 255);
		}
		graphics.drawString(c, n, n2, Graphics.TOP | Graphics.LEFT);
		if (WrapperMIDlet.timeoutSecs == 0) {
			return;
		}
		final int n3 = n2 + 2 * height;
		final int n4 = WrapperMIDlet.screen.getWidth() * 15 / 100;
		final int n5;
		final int n6 = n5 = WrapperMIDlet.screen.getWidth() - 2 * n4;
		long n7 = (n5 - 3) * (System.currentTimeMillis() - WrapperMIDlet.waitStartTime) / (WrapperMIDlet.timeoutSecs * 1000);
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
			graphics.setColor(WrapperMIDlet.pulseColors[WrapperMIDlet.frame]);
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
		graphics.setClip(0, 0, WrapperMIDlet.screen.getWidth(), WrapperMIDlet.screen.getHeight());
		graphics.setColor(6719709);
		graphics.fillRect(0, 0, WrapperMIDlet.screen.getWidth(), WrapperMIDlet.screen.getHeight());
		if (++WrapperMIDlet.frame >= WrapperMIDlet.pulseColors.length) {
			WrapperMIDlet.frame = 0;
		}
		if (!WrapperMIDlet.menuShown) {
			this.paintWaiting(graphics);
			return;
		}
		graphics.setFont(WrapperMIDlet.fwait);
		final int height = graphics.getFont().getHeight();
		graphics.setFont(WrapperMIDlet.ftitle);
		final int height2 = graphics.getFont().getHeight();
		final int n = (WrapperMIDlet.screen.getHeight() - height2 - (2 * WrapperMIDlet.menuCount - 1) * height2) / 3;
		if (graphics.getFont().stringWidth(WrapperMIDlet.appName) + 20 <= WrapperMIDlet.screen.getWidth()) {
			this.drawRoundRect(graphics, 10, n + 1 - height2 / 2 + 3, WrapperMIDlet.screen.getWidth() - 20, height2 + height2 - 6, 6719709, 0x5566aa, false);
		} else {
			this.drawRoundRect(graphics, 1, n + 1 - height2 / 2 + 3, WrapperMIDlet.screen.getWidth() - 2, height2 + height2 - 6, 6719709, 0x5566aa, false);
		}
		graphics.setColor(6316128);
		graphics.drawString(WrapperMIDlet.appName, (WrapperMIDlet.screen.getWidth() - graphics.getFont().stringWidth(WrapperMIDlet.appName)) / 2 + 1, n + 1, 0);
		graphics.setColor(16777215);
		graphics.drawString(WrapperMIDlet.appName, (WrapperMIDlet.screen.getWidth() - graphics.getFont().stringWidth(WrapperMIDlet.appName)) / 2, n, 0);
		graphics.setFont(WrapperMIDlet.fwait);
		final int n2 = n + (n + height2);
		for (int i = 0; i < WrapperMIDlet.menuCount; ++i) {
			final int stringWidth = graphics.getFont().stringWidth(WrapperMIDlet.menuLabels[i]);
			final int n3 = (WrapperMIDlet.screen.getWidth() - graphics.getFont().stringWidth(WrapperMIDlet.menuLabels[i])) / 2;
			final int n4 = n2 + (i << 1) * height;
			this.drawRoundRect(graphics, n3 - 10, n4 - height / 2 + 3, stringWidth + 20, height + height - 6, 6719709, 3359863, i == WrapperMIDlet.menuIndex);
			graphics.setColor(6316128);
			graphics.drawString(WrapperMIDlet.menuLabels[i], n3 + 1, n4 + 1, 0);
			graphics.setColor(16777215);
			graphics.drawString(WrapperMIDlet.menuLabels[i], n3, n4, 0);
			WrapperMIDlet.menuTops[i] = n4 - height / 2;
			WrapperMIDlet.menuBottoms[i] = n4 + height + height / 2;
		}
	}

	public static void doMenuAction(final int menuIndex) {
		if (WrapperMIDlet.menuLinks[menuIndex] != null) {
			if (menuIndex == WrapperMIDlet.premiumItem) {
				httpEvent("PREMIUM", 1000);
			} else if (menuIndex == WrapperMIDlet.moreItem) {
				httpEvent("GETMORE", 1000);
			}
			try {
				if (getMIDlet().platformRequest(WrapperMIDlet.menuLinks[menuIndex]) || !WrapperMIDlet.started) {
					getMIDlet().notifyDestroyed();
				}
				return;
			}
			catch (Exception e) {
			}
		}
		else {
			WrapperMIDlet.waitStartTime = System.currentTimeMillis();
			WrapperMIDlet.menuShown = false;
			if (WrapperMIDlet.loadState != -99) {
				onLoadCompleteDo(WrapperMIDlet.loadState);
				return;
			}
		}
	}

	public static void keyPressedDo() {
		final int pendingKey = WrapperMIDlet.pendingKey;
		WrapperMIDlet.pendingKey = 0;
		if (!WrapperMIDlet.menuShown) {
			return;
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.UP || pendingKey == Canvas.KEY_NUM2) {
			if (WrapperMIDlet.menuIndex > 0) {
				--WrapperMIDlet.menuIndex;
			}
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.DOWN || pendingKey == Canvas.KEY_NUM8) {
			if (WrapperMIDlet.menuIndex < WrapperMIDlet.menuCount - 1) {
				++WrapperMIDlet.menuIndex;
			}
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.FIRE || pendingKey == Canvas.KEY_NUM5) {
			doMenuAction(WrapperMIDlet.menuIndex);
		}
	}

	public void keyPressed(final int pendingKey) {
		if (WrapperMIDlet.inAd) {
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.UP || pendingKey == Canvas.KEY_NUM2) {
				UserId.a(0);
			}
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.DOWN || pendingKey == Canvas.KEY_NUM8) {
				UserId.a(1);
			}
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.FIRE || pendingKey == Canvas.KEY_NUM5) {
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

	public void pointerReleased(final int pointerX, final int pointerY) {
		WrapperMIDlet.pointerY = pointerY;
		WrapperMIDlet.pointerX = pointerX;
	}

	public static void pointerReleasedDo(final int pointerX, final int pointerY) {
		WrapperMIDlet.pointerY = 0;
		WrapperMIDlet.pointerX = 0;
		if (WrapperMIDlet.inAd) {
			UserId.b(pointerX, pointerY);
			return;
		}
		if (WrapperMIDlet.menuShown) {
			int n;
			for (n = 0; n < WrapperMIDlet.menuCount && (pointerY < WrapperMIDlet.menuTops[n] || pointerY >= WrapperMIDlet.menuBottoms[n]); ++n) {}
			if (n == WrapperMIDlet.menuCount) {
				return;
			}
			doMenuAction(n);
		}
	}

	public static void httpEvent(final String s, final int n) {
		if (s == null) {
			return;
		}
		if (!WrapperMIDlet.httpBlocked) {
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

	static boolean setLoopRunning(boolean loopRunning) {
		WrapperMIDlet.loopRunning = loopRunning;
		return loopRunning;
	}

	static boolean setAdDismissed(boolean adDismissed) {
		WrapperMIDlet.adDismissed = adDismissed;
		return adDismissed;
	}

	static GameCanvas getScreen() {
		return WrapperMIDlet.screen;
	}

	static GameCanvas setScreen(GameCanvas screen) {
		WrapperMIDlet.screen = screen;
		return screen;
	}

	static long setWaitStartTime(long waitStartTime) {
		WrapperMIDlet.waitStartTime = waitStartTime;
		return waitStartTime;
	}

	static long setStartTime(long startTime) {
		WrapperMIDlet.startTime = startTime;
		return startTime;
	}

	static boolean isLoopRunning() {
		return WrapperMIDlet.loopRunning;
	}

	static boolean isRestartPending() {
		return WrapperMIDlet.restartPending;
	}

	static String getAdSection() {
		return WrapperMIDlet.adSection;
	}

	static boolean clearRestartPending(boolean restartPending) {
		WrapperMIDlet.restartPending = false;
		return false;
	}

	static void reloadAd() {
		reInitAd();
	}

	static boolean isInAd() {
		return WrapperMIDlet.inAd;
	}

	static boolean isMenuShown() {
		return WrapperMIDlet.menuShown;
	}

	static int getTimeoutSecs() {
		return WrapperMIDlet.timeoutSecs;
	}

	static long getWaitStartTime() {
		return WrapperMIDlet.waitStartTime;
	}

	static boolean isNoNetGraceful() {
		return WrapperMIDlet.noNetGraceful;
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

	static void showError(String s, String s2) {
		showErrorAlert(s, s2);
	}

	static boolean isWrappedStarted() {
		return WrapperMIDlet.wrappedStarted;
	}

	static int getPendingKey() {
		return WrapperMIDlet.pendingKey;
	}

	static int getPointerY() {
		return WrapperMIDlet.pointerY;
	}

	static int getPointerX() {
		return WrapperMIDlet.pointerX;
	}

	static boolean isAdDismissed() {
		return WrapperMIDlet.adDismissed;
	}

	static boolean isTerminating() {
		return false;
	}

	static GameLoop setGameLoop(GameLoop gameLoop) {
		WrapperMIDlet.gameLoop = gameLoop;
		return gameLoop;
	}

	static Display setDisplay(Display display) {
		WrapperMIDlet.display = display;
		return display;
	}

	static Displayable setSavedDisplayable(Displayable savedDisplayable) {
		WrapperMIDlet.savedDisplayable = savedDisplayable;
		return savedDisplayable;
	}

	static Display getDisplay() {
		return WrapperMIDlet.display;
	}

	static String[] getMenuLabels() {
		return WrapperMIDlet.menuLabels;
	}

	static boolean clearWrappedStarted(boolean wrappedStarted) {
		WrapperMIDlet.wrappedStarted = false;
		return false;
	}

	static boolean setInWrapper(boolean inWrapper) {
		WrapperMIDlet.inWrapper = true;
		return true;
	}

	static boolean setMenuShown(boolean menuShown) {
		WrapperMIDlet.menuShown = menuShown;
		return menuShown;
	}

	static int getMenuCount() {
		return WrapperMIDlet.menuCount;
	}

	static GameLoop getGameLoop() {
		return WrapperMIDlet.gameLoop;
	}

	static String getAppName() {
		return WrapperMIDlet.appName;
	}

	static String getAppVersion() {
		return WrapperMIDlet.appVersion;
	}

	static String getAppId() {
		return WrapperMIDlet.appId;
	}

	static String getLanguageCode() {
		return WrapperMIDlet.languageCode;
	}

	static boolean setHttpBlocked(boolean b) {
		WrapperMIDlet.httpBlocked = b;
		return b;
	}

	static String setAdSection(String s) {
		WrapperMIDlet.adSection = s;
		return s;
	}

	static String getAdDataKey() {
		return adDataKey;
	}

	private static String adDataKey;
	private static int pendingKey;
}
