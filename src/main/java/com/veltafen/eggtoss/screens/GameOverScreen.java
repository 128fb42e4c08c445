/*
 * Shows the result popup after a game. The constructor saves the score when told it is a high
 * score. paint draws the centered popup, the score line and a heading. The UP and DOWN keys or a
 * touch press move the focus between Replay and Exit. A release or FIRE shows
 * GameScreen.getInstance() for Replay; because GameScreen.onGameOver clears that singleton, this
 * starts a fresh game. Exit shows a new HomeScreen.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameOverScreen extends Canvas {
	long score;
	boolean isHighScore;
	/**
	 * The background is scaled once, when the class loads, and ExitScreen reuses it together with
	 * x1 and y1.
	 */
	public final static Image WhiteScreenBG = ScaleImage.CreateScaledImage(Config.getFolderImage("popupScreen", "popup.png"), Config.getX(75), Config.getY(55));
	public static YeloFocus replayButton = new YeloFocus(Config.popup_focusButton, "btn_popup.png", 50, 50, "popupScreen", 25, 12);
	public static YeloFocus exitButton = new YeloFocus(Config.popup_focusButton, "btn_popup.png", 50, 50, "popupScreen", 25, 12);

	public GameOverScreen(long _score, boolean isHighScore) {
		setFullScreenMode(true);
		this.isHighScore = isHighScore;
		if (isHighScore)
			RMSData.setScore(_score);
		score = _score;
		replayButton.setFocus(true);
		exitButton.setFocus(false);
	}

	/**
	 * These static initializers depend on WhiteScreenBG being declared above them; moving them
	 * higher would read it before it is assigned. For example, a 240-wide display with a 180-wide
	 * popup gives x1 = 30.
	 */
	public static int x1 = (Config.DISPLAY_WIDTH - WhiteScreenBG.getWidth()) / 2;
	public static int y1 = (Config.DISPLAY_HEIGHT - WhiteScreenBG.getHeight()) / 2;

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
		g.drawImage(WhiteScreenBG, x1, y1, Graphics.TOP | Graphics.LEFT);
		replayButton.draw(g, x1, y1, WhiteScreenBG.getWidth(), WhiteScreenBG.getHeight(), 20, 80, "Replay", 0, 0);
		exitButton.draw(g, x1, y1, WhiteScreenBG.getWidth(), WhiteScreenBG.getHeight(), 80, 80, "Exit", 0, 0);

		// The score is centered within the popup's upper 70%, and the heading within its upper
		// 40%, so the heading sits above the score. With a popup 200 high and a 20-pixel font, the
		// score is at y1 + 60 and the heading at y1 + 30.
		g.drawString("Score  : " + score, x1 + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Score  : " + score)) / 2, y1 + (((WhiteScreenBG.getHeight() * 70 / 100) - g.getFont().getHeight()) / 2), Graphics.TOP | Graphics.LEFT);
		if (isHighScore) {
			g.drawString("Congratulations!!!", x1 + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Congratulations!!!")) / 2, y1 + (((WhiteScreenBG.getHeight() * 40 / 100) - g.getFont().getHeight()) / 2), Graphics.TOP | Graphics.LEFT);

		} else {
			g.drawString("Game Over", x1 + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Game Over")) / 2, y1 + (((WhiteScreenBG.getHeight() * 40 / 100) - g.getFont().getHeight()) / 2), Graphics.TOP | Graphics.LEFT);
		}

	}

	protected void pointerPressed(int x, int y) {
		if (x > replayButton.getX() && x < (replayButton.getX() + replayButton.getImageWidth()) && y > replayButton.getY() && y < (replayButton.getY() + replayButton.getImageHeight())) {
			System.out.println("hi");
			replayButton.setFocus(true);
			exitButton.setFocus(false);
		} else if (x > exitButton.getX() && x < (exitButton.getX() + exitButton.getImageWidth()) && y > exitButton.getY() && y < (exitButton.getY() + exitButton.getImageHeight())) {
			replayButton.setFocus(false);
			exitButton.setFocus(true);

		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {

		if (x > replayButton.getX() && x < (replayButton.getX() + replayButton.getImageWidth()) && y > replayButton.getY() && y < (replayButton.getY() + replayButton.getImageHeight())) {
			// getInstance builds a new GameScreen when onGameOver has cleared the singleton.
			MainMidlet.display.setCurrent(GameScreen.getInstance());
		} else if (x > exitButton.getX() && x < (exitButton.getX() + exitButton.getImageWidth()) && y > exitButton.getY() && y < (exitButton.getY() + exitButton.getImageHeight())) {
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}

	/**
	 * Focus moves vertically here, whereas ExitScreen uses LEFT and RIGHT.
	 */
	protected void keyPressed(int keyCode) {
		int key = getGameAction(keyCode);
		switch (key) {
		case Canvas.UP:
			if (exitButton.IsFocus) {
				replayButton.setFocus(true);
				exitButton.setFocus(false);
			}
			repaint();
			break;
		case Canvas.DOWN:
			if (replayButton.IsFocus) {
				exitButton.setFocus(true);
				replayButton.setFocus(false);

			}
			repaint();
			break;
		case Canvas.FIRE:
			if (replayButton.IsFocus) {
				MainMidlet.display.setCurrent(GameScreen.getInstance());

			} else if (exitButton.IsFocus) {
				MainMidlet.display.setCurrent(new HomeScreen());
			}

			break;

		}

	}
}
