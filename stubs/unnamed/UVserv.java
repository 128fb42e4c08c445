/*
 * Stand-in for the Vserv ad SDK's MIDlet base: startApp runs the app's start().
 */
package unnamed;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class UVserv extends MIDlet {

	protected void startApp() throws MIDletStateChangeException {
		start();
	}

	protected abstract void start() throws MIDletStateChangeException;
}
