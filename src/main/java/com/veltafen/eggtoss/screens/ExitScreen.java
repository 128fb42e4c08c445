package com.veltafen.eggtoss.screens;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDletStateChangeException;

import vAdEngine.VservManager;

public class ExitScreen extends Canvas {
	public static YeloFocus focus1 = new YeloFocus(Config.popup_focusButton, "btn_popup.png", 50, 50, "popupScreen", 25, 12);
	public static YeloFocus focus2 = new YeloFocus(Config.popup_focusButton, "btn_popup.png", 50, 50, "popupScreen", 25, 12);

	public ExitScreen() {
		setFullScreenMode(true);
		focus1.setFocus(true);
		focus2.setFocus(false);
	}

	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
		g.drawImage(GameOverScreen.WhiteScreenBG, GameOverScreen.x1, GameOverScreen.y1, Graphics.TOP | Graphics.LEFT);
		g.setFont(font);
		g.drawString("Are you sure you want to exit?", GameOverScreen.x1 + (GameOverScreen.WhiteScreenBG.getWidth() - g.getFont().stringWidth("Are you sure you want to exit?")) / 2 , GameOverScreen.y1 + ((GameOverScreen.WhiteScreenBG.getHeight() / 2 - g.getFont().getHeight()) / 2), Graphics.TOP | Graphics.LEFT);
		focus1.draw(g, GameOverScreen.x1, GameOverScreen.y1, GameOverScreen.WhiteScreenBG.getWidth(), GameOverScreen.WhiteScreenBG.getHeight(), 20, 80, "Yes", 0, 0);
		focus2.draw(g, GameOverScreen.x1, GameOverScreen.y1, GameOverScreen.WhiteScreenBG.getWidth(), GameOverScreen.WhiteScreenBG.getHeight(), 80, 80, "No", 0, 0);

	}

	protected void pointerPressed(int x, int y) {
		if (x > focus1.getX() && x < (focus1.getX() + focus1.getImageWidth()) && y > focus1.getY() && y < (focus1.getY() + focus1.getImageHeight())) {
			System.out.println("hi");
			focus1.setFocus(true);
			focus2.setFocus(false);
		} else if (x > focus2.getX() && x < (focus2.getX() + focus2.getImageWidth()) && y > focus2.getY() && y < (focus2.getY() + focus2.getImageHeight())) {
			focus1.setFocus(false);
			focus2.setFocus(true);

		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {

		if (x > focus1.getX() && x < (focus1.getX() + focus1.getImageWidth()) && y > focus1.getY() && y < (focus1.getY() + focus1.getImageHeight())) {

			try {
				Config.midlet.destroyApp(true);
				Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
				PageView pageView = new PageView("/midlet_end");
				tracker.addToQueue(pageView);

			} catch (MIDletStateChangeException e) {
			}
			Hashtable vservConfigTableAd = new Hashtable();
			vservConfigTableAd.put("zoneId", "ZONE_ID_PLACEHOLDER");
			vservConfigTableAd.put("showAt", "end");
			vservConfigTableAd.put("timeout", "15");
			VservManager vservManager = new VservManager(Config.midlet, vservConfigTableAd);
			vservManager.show();
		} else if (x > focus2.getX() && x < (focus2.getX() + focus2.getImageWidth()) && y > focus2.getY() && y < (focus2.getY() + focus2.getImageHeight())) {
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}

	protected void keyPressed(int keyCode) {
		int key = getGameAction(keyCode);
		switch (key) {
		case Canvas.LEFT:
			if (focus2.IsFocus) {
				focus1.setFocus(true);
				focus2.setFocus(false);
			}
			repaint();
			break;
		case Canvas.RIGHT:
			if (focus1.IsFocus) {
				focus2.setFocus(true);
				focus1.setFocus(false);

			}
			repaint();
			break;
		case Canvas.FIRE:
			if (focus1.IsFocus) {
				try {
					Config.midlet.destroyApp(true);
					Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
					PageView pageView = new PageView("/midlet_end");
					tracker.addToQueue(pageView);

				} catch (MIDletStateChangeException e) {
				}
				Hashtable vservConfigTableAd = new Hashtable();
				vservConfigTableAd.put("zoneId", "ZONE_ID_PLACEHOLDER");
				vservConfigTableAd.put("showAt", "end");
				vservConfigTableAd.put("timeout", "15");
				VservManager vservManager = new VservManager(Config.midlet, vservConfigTableAd);
				vservManager.show();

			} else if (focus2.IsFocus) {
				MainMidlet.display.setCurrent(new HomeScreen());
			}

			break;

		}
	}
}
