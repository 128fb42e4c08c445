/*
 * The main play canvas, kept as a lazily created singleton. Construction registers it as the
 * controller's listener, loads the stored high score, starts a new game, starts a repaint thread
 * and requests an in-app ad. A touch in the play area or FIRE tosses an egg. The back image or the
 * Back command pauses the game and opens a Yes/No alert. Game over shows GameOverScreen and clears
 * the singleton, so the next getInstance begins a new game.
 */
package com.veltafen.eggtoss.screens;

import com.emobtech.googleanalyticsme.Event;
import com.emobtech.googleanalyticsme.Tracker;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class GameScreen extends GameCanvas implements GameListener, CommandListener, VservAdListener {
	private Controller controller;
	private boolean isGameExited;
	private int tossCount;
	/**
	 * Set to null on game over and on a confirmed exit.
	 */
	private static GameScreen screen;

	private Command backCommand;
	Alert alert;
	private VservManager vservManager;
	private VservAd vservAd;

	public GameScreen() {
		super(false);
		setFullScreenMode(true);
		controller = Controller.getController();
		controller.setGameListener(this);
		controller.setHighscore(RMSData.getScore());
		Config.gameCount++;
		controller.startNewGame();
		start();
		backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(this);
		initlize();

	}

	/**
	 * Because the constructor starts a new game, calling this after the singleton is cleared
	 * yields a fresh game.
	 */
	public static GameScreen getInstance() {
		if (screen == null) {
			screen = new GameScreen();
		}
		return screen;

	}

	private void initlize() {
		Hashtable vservConfigTable = new Hashtable();
		vservConfigTable.put("appId", "APP_ID_PLACEHOLDER");
		vservManager = new VservManager(Config.midlet, vservConfigTable);
		vservAd = new VservAd(this);
		vservAd.requestAd();

	}

	// repaint loop; stops when the game is over or paused
	private void start() {
		// The loop ends on game over or pause; after a pause, start() must be called again to
		// resume repainting, as the alert's No handler does.
		new Thread(new Runnable() {
			public void run() {
				while (!controller.isGameOver()) {
					if (controller.isPaused())
						break;
					repaint();
					try {
						// Each frame waits Controller.getCycleRate() milliseconds; any exception
						// from sleep is ignored.
						Thread.sleep(Controller.getCycleRate());
					} catch (Throwable t) {
					}
				}
			}
		}).start();
	}

	private void toss() {
		// tossCount counts only the throws the controller accepts.
		boolean throwEgg = controller.throwEgg();
		if (throwEgg) {
			tossCount++;
		}
	}

	public void paint(Graphics g) {
		controller.draw(g);
		// The back image sits in the bottom-right corner, matching the hit area in
		// pointerReleased.
		g.drawImage(Config.getImage("back.png"), Config.DISPLAY_WIDTH - Config.getImage("back.png").getWidth(), Config.DISPLAY_HEIGHT - Config.getImage("back.png").getHeight(), Graphics.TOP | Graphics.LEFT);
		if (imageAd != null) {
			// The ad is drawn on top of the game, centered at the top edge.
			g.drawImage(imageAd, (Config.DISPLAY_WIDTH - imageAd.getWidth()) / 2, 0, Graphics.TOP | Graphics.LEFT);
		}
		if (textAd != null) {
			g.drawString(textAd, (Config.DISPLAY_WIDTH - g.getFont().stringWidth(textAd)) / 2, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void onGameOver() {
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", "ZONE_ID_PLACEHOLDER");
		vservConfigTableAd.put("showAt", "mid");
		new VservManager(Config.midlet, vservConfigTableAd);
		// The score is compared with the stored score before GameOverScreen saves it; a score
		// equal to the stored one is not a high score.
		if (controller.getScore() > RMSData.getScore()) {
			MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), true));
		} else {
			MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), false));
		}
		screen = null;

	}

	public void onLevelUp() {
	}

	protected void pointerPressed(int x, int y) {

		// The toss area excludes the back image's column. It also excludes the ad strip, but only
		// while the ad has an action; without an action, a touch in the strip still tosses.
		if (x > 0 && x < (Config.DISPLAY_WIDTH - Config.getImage("back.png").getWidth()) && y > 0 && y < (Config.DISPLAY_HEIGHT) && !(y < Config.AD_MANAGER_HEIGHT && vservAd.hasAction)) {
			toss();
		}

		if (x > 0 && x < (Config.DISPLAY_WIDTH) && y > 0 && y < Config.AD_MANAGER_HEIGHT) {

			if (vservAd.hasAction) {

				vservAd.handleAdAction();
			}
		}
	}

	protected void pointerReleased(int x, int y) {

		// A release on the back image opens the same confirmation as the Back command.
		if (x > Config.DISPLAY_WIDTH - Config.getImage("back.png").getWidth() && x < (Config.DISPLAY_WIDTH) && y > Config.DISPLAY_HEIGHT - Config.getImage("back.png").getHeight()) {
			commandAction(backCommand, this);
		}

	}

	protected void showConfirmationYesOrNo(String title, String text) {
		alert = new Alert(title, text, null, AlertType.CONFIRMATION);
		alert.addCommand(new Command("Yes", Command.OK, 1));
		alert.addCommand(new Command("No", Command.CANCEL, 1));
		alert.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {

				// The labels are matched as strings, so they must stay equal to the labels added
				// above.
				if (c.getLabel().equals("Yes")) {
					isGameExited = true;
					MainMidlet.display.setCurrent(new HomeScreen());
					screen = null;
				}
				if (c.getLabel().equals("No")) {
					MainMidlet.display.setCurrent(GameScreen.getInstance());
					isGameExited = false;
					// The repaint thread exited when the game paused, so it is restarted only if
					// the game is paused and not over.
					if (!controller.isGameOver()) {
						if (controller.isPaused()) {
							controller.setPaused(false);
							start();
						}
					}
					alert = null;
				}
			}
		});
		MainMidlet.display.setCurrent(alert);

	}

	/**
	 * The alert is shown first and the pause is set after; the repaint thread sees the pause on
	 * its next loop iteration.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			showConfirmationYesOrNo(" ", "Are you sure you want to exit?");
			if (!controller.isGameOver()) {
				controller.setPaused(true);
			}
		}
	}

	Image imageAd;
	String textAd;

	/**
	 * Only "image" and "text" ads are kept; both fields can be set, and paint then draws both.
	 */
	public void vservAdReceived(Object ad) {
		if (((VservAd) ad).getAdType().equals("image")) {
			imageAd = (Image) ((VservAd) ad).getAd();
			System.out.println("image");
		} else if (((VservAd) ad).getAdType().equals("text")) {
			textAd = (String) ((VservAd) ad).getAd();
			System.out.println("text");
		}
	}

	public void vservAdFailed(Object ad) {
		System.out.println("not received");

	}

	protected void showNotify() {
		MediaPlayerUtils.getInstance().playMedia("back.mid", -1);
		Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
		Event event = new Event("Game_Play", "Play_Started", "Game_Play", null);
		tracker.addToQueue(event);

	}

	protected void hideNotify() {
		MediaPlayerUtils.getInstance().stopMedia("back.mid");
		Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
		// The end event carries the current score as its value.
		Event event = new Event("Game_Play", "Play_End", "Game_Play", new Integer(controller.getScore()));
		tracker.addToQueue(event);

	}

	protected void keyPressed(int keyCode) {
		System.out.println(getKeyName(keyCode) + getGameAction(keyCode));
		// Only FIRE is handled; other keys are just printed.
		switch (getGameAction(keyCode)) {

		case GameCanvas.FIRE:
			toss();
			break;
		}
	}
}
