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
	YeloFocus focus1;
	YeloFocus focus2;
	YeloFocus focus3;
	public static Image homeScreenImage;
	private Command backCommand;

	public HomeScreen() {
		setFullScreenMode(true);
		homeScreenImage = ScaleImage.CreateScaledImage(Config.getFolderImage("homeScreen", Config.home_bg), Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);

		focus1 = new YeloFocus(Config.focusButton, Config.unFocusButton,
				50, 60, "homeScreen", 28, 13);
		focus2 = new YeloFocus(Config.focusButton, Config.unFocusButton,
				50, 80, "homeScreen", 28, 13);
		if(RMSData.isSoundEnabled()){
		focus3 = new YeloFocus("sound_on_focus.png", "sound_on.png",
				80, 80, "homeScreen", 13, 13);
		}
		else{
			focus3 = new YeloFocus("sound_off_focus.png", "sound_off.png",
					80, 80, "homeScreen", 13, 13);
		}
		focus1.setFocus(true);
		backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(this);
	}

	protected void paint(Graphics g) {
		g.drawImage(homeScreenImage, 0, 0, 0);
		focus1.drawImage(g, 0);
		focus2.drawImage(g, 0);
		focus3.drawImage(g, 0);
		focus1.drawString(g, "Play", 0, 0);
		focus2.drawString(g, "Exit", 0, 0);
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

	protected void pointerPressed(int x, int y) {
		
		if (x > focus1.getXCordinate()
				&& x < focus1.getXCordinate() + focus1.getImageWidth()
				&& y > focus1.getyCordinates()
				&& y < focus1.getyCordinates() + focus1.getImageHeight()) {
			System.out.println("hi");
			focus1.setFocus(true);
			focus2.setFocus(false);
			focus3.setFocus(false);
		}
		else if (x > focus2.getXCordinate() && x < focus2.getXCordinate() + focus2.getImageWidth() && y > focus2.getyCordinates()
				&& y < focus2.getyCordinates() + focus2.getImageHeight()) {
			
				focus1.setFocus(false);
				focus2.setFocus(true);
				focus3.setFocus(false);
		}
		else if (x > focus3.getXCordinate()
				&& x < focus3.getXCordinate() + focus3.getImageWidth()
				&& y > focus3.getyCordinates()
				&& y < focus3.getyCordinates() + focus3.getImageHeight()) {
			focus1.setFocus(false);
			focus2.setFocus(false);
			focus3.setFocus(true);
			

		}
		repaint();

	}

	protected void pointerReleased(int x, int y) {
		if (x > focus1.getXCordinate()
				&& x < focus1.getXCordinate() + focus1.getImageWidth()
				&& y > focus1.getyCordinates()
				&& y < focus1.getyCordinates() + focus1.getImageHeight()) {
			MainMidlet.display.setCurrent(GameScreen.getInstance());
		}
		else if (x > focus2.getXCordinate() && x < focus2.getXCordinate() + focus2.getImageWidth() && y > focus2.getyCordinates()
				&& y < focus2.getyCordinates() + focus2.getImageHeight()) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}
		else if (x > focus3.getXCordinate()
				&& x < focus3.getXCordinate() + focus3.getImageWidth()
				&& y > focus3.getyCordinates()
				&& y < focus3.getyCordinates() + focus3.getImageHeight()) {
			focus1.setFocus(false);
			focus2.setFocus(false);
			focus3.setFocus(true);
			repaint();
			if(RMSData.isSoundEnabled()){
				RMSData.setSoundEnabled(false);
				focus3 = new YeloFocus("sound_off_focus.png", "sound_off.png",
						80, 80, "homeScreen", 13, 13);
					}
					else{
						RMSData.setSoundEnabled(true);
						focus3 = new YeloFocus("sound_on_focus.png", "sound_on.png",
								80, 80, "homeScreen", 13, 13);
					}
			focus3.setFocus(true);

		}
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		switch (action) {
		case UP:

			if (focus3.IsFocus) {
				focus2.setFocus(true);
				focus1.setFocus(false);
				focus3.setFocus(false);
			} else if (focus2.IsFocus) {
				focus1.setFocus(true);
				focus2.setFocus(false);
				focus3.setFocus(false);
			}
			repaint();

			break;

		case DOWN:
			if (focus1.IsFocus) {
				focus2.setFocus(true);
				focus3.setFocus(false);
				focus1.setFocus(false);
			} else if (focus2.IsFocus) {
				focus3.setFocus(true);
				focus1.setFocus(false);
				focus2.setFocus(false);
			}
			repaint();

			break;

		case FIRE:
			if (focus1.IsFocus) {
				MainMidlet.display.setCurrent(GameScreen.getInstance());
				break;
			} else if (focus2.IsFocus) {
				MainMidlet.display.setCurrent(new ExitScreen());
				break;
			} else {
				focus1.setFocus(false);
				focus2.setFocus(false);
				focus3.setFocus(true);
				repaint();
				if(RMSData.isSoundEnabled()){
					RMSData.setSoundEnabled(false);
					focus3 = new YeloFocus("sound_off_focus.png", "sound_off.png",
							80, 80, "homeScreen", 13, 13);
						}
						else{
							RMSData.setSoundEnabled(true);
							focus3 = new YeloFocus("sound_on_focus.png", "sound_on.png",
									80, 80, "homeScreen", 13, 13);
						}
				focus3.setFocus(true);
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
