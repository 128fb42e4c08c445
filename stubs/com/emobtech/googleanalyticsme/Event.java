/*
 * Stand-in for Google Analytics ME's event hit (see Tracker).
 */
package com.emobtech.googleanalyticsme;

public class Event {
	private final String description;

	public Event(String category, String action, String label, Integer value) {
		description = "event " + category + "/" + action + "/" + label + (value == null ? "" : "=" + value);
	}

	public String toString() {
		return description;
	}
}
