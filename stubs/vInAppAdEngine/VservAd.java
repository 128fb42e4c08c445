/*
 * Stand-in for the Vserv in-app banner ad. There is no ad server here, so each
 * request is answered with vservAdFailed and there is no ad and no action.
 */
package vInAppAdEngine;

public class VservAd {
	public boolean hasAction;
	private final VservAdListener listener;

	public VservAd(VservAdListener listener) {
		this.listener = listener;
	}

	public void requestAd() {
		listener.vservAdFailed(this);
	}

	public void handleAdAction() {
	}

	public String getAdType() {
		return null;
	}

	public Object getAd() {
		return null;
	}
}
