/*
 * A full-screen popup that asks whether to quit the app. It draws the popup background that
 * GameOverScreen centers, then the question and the Yes and No buttons. A touch press or the LEFT
 * and RIGHT keys move the focus between the buttons. A touch release on a button, or FIRE on the
 * focused one, carries out the choice. Yes destroys the midlet, queues an end page view and shows
 * an ad set to "end". No shows a new HomeScreen.
 */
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
	/**
	 * The buttons are static, so every ExitScreen shares them and their focus state; the
	 * constructor resets the focus to Yes each time a screen is built.
	 */
	public static YeloFocus yesButton = new YeloFocus(Config.popup_focusButton, "btn_popup.png", 50, 50, "popupScreen", 25, 12);
	public static YeloFocus noButton = new YeloFocus(Config.popup_focusButton, "btn_popup.png", 50, 50, "popupScreen", 25, 12);

	public ExitScreen() {
		setFullScreenMode(true);
		yesButton.setFocus(true);
		noButton.setFocus(false);
	}

	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
		g.drawImage(GameOverScreen.WhiteScreenBG, GameOverScreen.x1, GameOverScreen.y1, Graphics.TOP | Graphics.LEFT);
		g.setFont(font);
		// The question is centered across the popup's width and vertically within its upper half:
		// with a popup 200 high and a 20-pixel font, it sits at y1 + (100 - 20) / 2 = y1 + 40.
		g.drawString("Are you sure you want to exit?", GameOverScreen.x1 + (GameOverScreen.WhiteScreenBG.getWidth() - g.getFont().stringWidth("Are you sure you want to exit?")) / 2 , GameOverScreen.y1 + ((GameOverScreen.WhiteScreenBG.getHeight() / 2 - g.getFont().getHeight()) / 2), Graphics.TOP | Graphics.LEFT);
		yesButton.draw(g, GameOverScreen.x1, GameOverScreen.y1, GameOverScreen.WhiteScreenBG.getWidth(), GameOverScreen.WhiteScreenBG.getHeight(), 20, 80, "Yes", 0, 0);
		noButton.draw(g, GameOverScreen.x1, GameOverScreen.y1, GameOverScreen.WhiteScreenBG.getWidth(), GameOverScreen.WhiteScreenBG.getHeight(), 80, 80, "No", 0, 0);

	}

	protected void pointerPressed(int x, int y) {
		// The hit test uses strict inequalities, so a touch exactly on a button's edge pixel
		// counts as outside it.
		if (x > yesButton.getX() && x < (yesButton.getX() + yesButton.getImageWidth()) && y > yesButton.getY() && y < (yesButton.getY() + yesButton.getImageHeight())) {
			System.out.println("hi");
			yesButton.setFocus(true);
			noButton.setFocus(false);
		} else if (x > noButton.getX() && x < (noButton.getX() + noButton.getImageWidth()) && y > noButton.getY() && y < (noButton.getY() + noButton.getImageHeight())) {
			yesButton.setFocus(false);
			noButton.setFocus(true);

		}
		// The screen repaints even when the press misses both buttons.
		repaint();
	}

	/**
	 * The action follows the button under the release point, whichever button took the focus on
	 * press.
	 */
	protected void pointerReleased(int x, int y) {

		if (x > yesButton.getX() && x < (yesButton.getX() + yesButton.getImageWidth()) && y > yesButton.getY() && y < (yesButton.getY() + yesButton.getImageHeight())) {

			try {
				// Any MIDletStateChangeException is swallowed below, so the ad code after this
				// block still runs.
				Config.midlet.destroyApp(true);
				Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
				PageView pageView = new PageView("/midlet_end");
				tracker.addToQueue(pageView);

			} catch (MIDletStateChangeException e) {
			}
			// The ad settings: zone, shown at "end", with a timeout of "15" passed as a string.
			Hashtable vservConfigTableAd = new Hashtable();
			vservConfigTableAd.put("zoneId", "ZONE_ID_PLACEHOLDER");
			vservConfigTableAd.put("showAt", "end");
			vservConfigTableAd.put("timeout", "15");
			VservManager vservManager = new VservManager(Config.midlet, vservConfigTableAd);
			vservManager.show();
		} else if (x > noButton.getX() && x < (noButton.getX() + noButton.getImageWidth()) && y > noButton.getY() && y < (noButton.getY() + noButton.getImageHeight())) {
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}

	protected void keyPressed(int keyCode) {
		// getGameAction maps the device's key codes to game actions, so arrow keys and their
		// device-specific equivalents both work.
		int key = getGameAction(keyCode);
		switch (key) {
		case Canvas.LEFT:
			// LEFT only moves the focus when No has it; the repaint happens either way.
			if (noButton.IsFocus) {
				yesButton.setFocus(true);
				noButton.setFocus(false);
			}
			repaint();
			break;
		case Canvas.RIGHT:
			if (yesButton.IsFocus) {
				noButton.setFocus(true);
				yesButton.setFocus(false);

			}
			repaint();
			break;
		case Canvas.FIRE:
			// FIRE takes the same exit path as a touch release on Yes; if neither button has the
			// focus, nothing happens.
			if (yesButton.IsFocus) {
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

			} else if (noButton.IsFocus) {
				MainMidlet.display.setCurrent(new HomeScreen());
			}

			break;

		}
	}
}
