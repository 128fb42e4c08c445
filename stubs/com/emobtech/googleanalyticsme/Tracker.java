/*
 * Stand-in for Google Analytics ME's Tracker: there is no analytics service here,
 * so each hit is queued and one line is printed for it.
 */
package com.emobtech.googleanalyticsme;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Tracker {
	private static Hashtable trackers = new Hashtable();
	private final String trackingCode;
	private final Vector queue = new Vector();

	private Tracker(String trackingCode) {
		this.trackingCode = trackingCode;
	}

	public static synchronized Tracker getInstance(MIDlet midlet, String trackingCode) {
		Tracker tracker = (Tracker) trackers.get(trackingCode);
		if (tracker == null) {
			tracker = new Tracker(trackingCode);
			trackers.put(trackingCode, tracker);
		}
		return tracker;
	}

	public void addToQueue(Object hit) {
		queue.addElement(hit);
		System.out.println("Tracker " + trackingCode + " queued " + hit);
	}
}
