/*
 * Draws a full-screen home menu over a scaled background with three buttons: Play, Exit and a
 * sound toggle. A key or pointer press moves the focus, and a pointer release or FIRE acts on a
 * button. Play shows the shared GameScreen instance. Exit and the Back command each show a new
 * ExitScreen. The sound button flips the stored setting in RMSData and rebuilds itself with the
 * matching on or off images.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HomeScreen extends Canvas implements CommandListener {
	YeloFocus playButton;
	YeloFocus exitButton;
	YeloFocus soundButton;
	/**
	 * Static, so each new HomeScreen replaces the image seen through every reference to it; it is
	 * scaled to the full display so paint can draw it at the origin.
	 */
	public static Image homeScreenImage;
	private Command backCommand;

	public HomeScreen() {
		setFullScreenMode(true);
		homeScreenImage = ScaleImage.CreateScaledImage(Config.getFolderImage("homeScreen", Config.home_bg), Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);

		playButton = new YeloFocus(Config.focusButton, Config.unFocusButton,
				50, 60, "homeScreen", 28, 13);
		exitButton = new YeloFocus(Config.focusButton, Config.unFocusButton,
				50, 80, "homeScreen", 28, 13);
		// The sound images follow the stored setting at construction, and each toggle below keeps
		// them in step by rebuilding the button.
		if(RMSData.isSoundEnabled()){
		soundButton = new YeloFocus("sound_on_focus.png", "sound_on.png",
				80, 80, "homeScreen", 13, 13);
		}
		else{
			soundButton = new YeloFocus("sound_off_focus.png", "sound_off.png",
					80, 80, "homeScreen", 13, 13);
		}
		playButton.setFocus(true);
		backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(this);
	}

	/**
	 * The background must be drawn first so the buttons and their labels land on top of it.
	 */
	protected void paint(Graphics g) {
		g.drawImage(homeScreenImage, 0, 0, 0);
		playButton.drawImage(g, 0);
		exitButton.drawImage(g, 0);
		soundButton.drawImage(g, 0);
		playButton.drawString(g, "Play", 0, 0);
		exitButton.drawString(g, "Exit", 0, 0);
	}

	Alert alert;

	protected void showConfirmation(String title, String text) {
		alert = new Alert(title, text, null, AlertType.CONFIRMATION);

		alert.addCommand(new Command("Yes", Command.OK, 1));
		alert.addCommand(new Command("No", Command.CANCEL, 1));
		alert.setCommandListener(new CommandListener() {

			public void commandAction(Command c, Displayable d) {
				if (c.getLabel().equals("Yes")) {
				}

				if (c.getLabel().equals("No")) {
					closeAlert();
				}

			}
		});
		MainMidlet.display.setCurrent(alert);

	}

	private void closeAlert() {
		alert = null;
	}

	/**
	 * Hit tests use strict bounds, so a touch exactly on a button's edge misses it. Play is tested
	 * first, then exit, then sound, so the first match wins where areas overlap. A press outside
	 * all three keeps the current focus but still repaints.
	 */
	protected void pointerPressed(int x, int y) {
		
		if (x > playButton.getXCordinate()
				&& x < playButton.getXCordinate() + playButton.getImageWidth()
				&& y > playButton.getyCordinates()
				&& y < playButton.getyCordinates() + playButton.getImageHeight()) {
			System.out.println("hi");
			playButton.setFocus(true);
			exitButton.setFocus(false);
			soundButton.setFocus(false);
		}
		else if (x > exitButton.getXCordinate() && x < exitButton.getXCordinate() + exitButton.getImageWidth() && y > exitButton.getyCordinates()
				&& y < exitButton.getyCordinates() + exitButton.getImageHeight()) {
			
				playButton.setFocus(false);
				exitButton.setFocus(true);
				soundButton.setFocus(false);
		}
		else if (x > soundButton.getXCordinate()
				&& x < soundButton.getXCordinate() + soundButton.getImageWidth()
				&& y > soundButton.getyCordinates()
				&& y < soundButton.getyCordinates() + soundButton.getImageHeight()) {
			playButton.setFocus(false);
			exitButton.setFocus(false);
			soundButton.setFocus(true);
			

		}
		repaint();

	}

	/**
	 * The release runs the same hit tests again, so only the button under the lifting point acts,
	 * whichever one was pressed.
	 */
	protected void pointerReleased(int x, int y) {
		if (x > playButton.getXCordinate()
				&& x < playButton.getXCordinate() + playButton.getImageWidth()
				&& y > playButton.getyCordinates()
				&& y < playButton.getyCordinates() + playButton.getImageHeight()) {
			MainMidlet.display.setCurrent(GameScreen.getInstance());
		}
		else if (x > exitButton.getXCordinate() && x < exitButton.getXCordinate() + exitButton.getImageWidth() && y > exitButton.getyCordinates()
				&& y < exitButton.getyCordinates() + exitButton.getImageHeight()) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}
		else if (x > soundButton.getXCordinate()
				&& x < soundButton.getXCordinate() + soundButton.getImageWidth()
				&& y > soundButton.getyCordinates()
				&& y < soundButton.getyCordinates() + soundButton.getImageHeight()) {
			playButton.setFocus(false);
			exitButton.setFocus(false);
			soundButton.setFocus(true);
			repaint();
			// Each toggle writes the opposite value to RMSData and swaps in a new button; the old
			// object is dropped, so focus is set again on the new one below.
			if(RMSData.isSoundEnabled()){
				RMSData.setSoundEnabled(false);
				soundButton = new YeloFocus("sound_off_focus.png", "sound_off.png",
						80, 80, "homeScreen", 13, 13);
					}
					else{
						RMSData.setSoundEnabled(true);
						soundButton = new YeloFocus("sound_on_focus.png", "sound_on.png",
								80, 80, "homeScreen", 13, 13);
					}
			soundButton.setFocus(true);

		}
	}

	/**
	 * Up and down walk the fixed order play, exit, sound; at either end the key leaves focus where
	 * it is, so UP on play changes nothing but still repaints.
	 */
	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		switch (action) {
		case UP:

			if (soundButton.IsFocus) {
				exitButton.setFocus(true);
				playButton.setFocus(false);
				soundButton.setFocus(false);
			} else if (exitButton.IsFocus) {
				playButton.setFocus(true);
				exitButton.setFocus(false);
				soundButton.setFocus(false);
			}
			repaint();

			break;

		case DOWN:
			if (playButton.IsFocus) {
				exitButton.setFocus(true);
				soundButton.setFocus(false);
				playButton.setFocus(false);
			} else if (exitButton.IsFocus) {
				soundButton.setFocus(true);
				playButton.setFocus(false);
				exitButton.setFocus(false);
			}
			repaint();

			break;

		// The else branch covers any state where neither play nor exit has focus, and toggles
		// sound just as a pointer release does.
		case FIRE:
			if (playButton.IsFocus) {
				MainMidlet.display.setCurrent(GameScreen.getInstance());
				break;
			} else if (exitButton.IsFocus) {
				MainMidlet.display.setCurrent(new ExitScreen());
				break;
			} else {
				playButton.setFocus(false);
				exitButton.setFocus(false);
				soundButton.setFocus(true);
				repaint();
				if(RMSData.isSoundEnabled()){
					RMSData.setSoundEnabled(false);
					soundButton = new YeloFocus("sound_off_focus.png", "sound_off.png",
							80, 80, "homeScreen", 13, 13);
						}
						else{
							RMSData.setSoundEnabled(true);
							soundButton = new YeloFocus("sound_on_focus.png", "sound_on.png",
									80, 80, "homeScreen", 13, 13);
						}
				soundButton.setFocus(true);
				break;
			}

		}

	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}
	}

}
