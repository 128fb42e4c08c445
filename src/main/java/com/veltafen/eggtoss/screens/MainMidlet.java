/*
 * Entry MIDlet: the constructor stores the Display that every screen uses through the static
 * display field. start hands an ad configuration table to VservManager. startMainApp logs a page
 * view, shows the splash screen, waits, then switches to the home menu.
 */
package com.veltafen.eggtoss.screens;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.UVserv;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class MainMidlet extends UVserv implements VservInterface {

	public MainMidlet() {
		if (display == null) {
			display = Display.getDisplay(this);
		}
	}

	public static Display display;

	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {

	}

	protected void pauseApp() {

	}

	protected void start() throws MIDletStateChangeException {
		Hashtable vservConfigTableAd = new Hashtable();

		vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
		vservConfigTableAd.put("showAt", "start");
		vservConfigTableAd.put("timeout", "15");

		vservConfigTableAd.put("viewMandatory", "true");

		new VservManager(this, vservConfigTableAd);

	}

	public void constructorMainApp() {

	}

	public void resumeMainApp() {

	}

	public void startMainApp() {
		Tracker tracker = Tracker.getInstance(this, "YOUR_TRACKING_ID");
		tracker.addToQueue(new PageView("/midlet_started"));
		display.setCurrent(new SplashScreen(this));
		try {
			// Blocks whichever thread called startMainApp for the splash time; an interrupt only
			// ends the wait early, and the home screen still follows.
			Thread.sleep(Config.SPLASH_SCREEN_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		display.setCurrent(new HomeScreen());

	}

}
