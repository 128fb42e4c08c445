/*
 * Stand-in for the Vserv ad SDK's full-screen ads. There is no ad server here,
 * so no ad is shown: the start ad hands on to the app's startMainApp() on a
 * thread of its own, and show() of the end ad ends the MIDlet.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {
	private final MIDlet midlet;
	private final String showAt;

	public VservManager(final MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
		showAt = (String) config.get("showAt");
		if ("start".equals(showAt)) {
			new Thread(new Runnable() {
				public void run() {
					((VservInterface) midlet).startMainApp();
				}
			}).start();
		}
	}

	public void show() {
		if ("end".equals(showAt)) {
			midlet.notifyDestroyed();
		}
	}
}
