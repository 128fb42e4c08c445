/*
 * Stand-in for the Vserv in-app ad SDK's manager. There is no ad server here:
 * it holds no session and shows nothing.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(MIDlet midlet, Hashtable config) {
	}
}
