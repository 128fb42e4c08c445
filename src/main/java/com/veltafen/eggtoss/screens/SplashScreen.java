/*
 * Full-screen canvas that paints a splash image stretched to the screen.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {
	private static Image image;
	
	/**
	 * Stores the midlet and screen size in Config, then prebuilds the splash, background and blank
	 * images at full-screen size. Code that reads Config.DISPLAY_WIDTH or these images depends on
	 * this constructor having run first.
	 */
	public SplashScreen(MainMidlet midlet) {
		setFullScreenMode(true);
		Config.midlet = midlet;
		Config.DISPLAY_WIDTH = getWidth();
		Config.DISPLAY_HEIGHT = getHeight();
		image =	ScaleImage.CreateScaledImage(Config.getFolderImage("splashScreen", Config.splash_screen_bitmap), Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
		Config.backgroundImage = ScaleImage.CreateScaledImage(Config.getImage("bg.jpg"), Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
		Config.blankImage = ScaleImage.CreateScaledImage(Config.getImage("black_popup.png"), Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
	}
	protected void paint(Graphics g) {
		System.out.println("paint");
		g.drawImage(image,0,0,0);
	}
}
