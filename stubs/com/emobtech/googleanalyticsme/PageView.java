/*
 * Stand-in for Google Analytics ME's page view hit (see Tracker).
 */
package com.emobtech.googleanalyticsme;

public class PageView {
	private final String url;

	public PageView(String url) {
		this.url = url;
	}

	public String toString() {
		return "page view " + url;
	}
}
