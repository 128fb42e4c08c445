package com.veltafen.eggtoss.screens;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

/**
 * MainMidlet on MicroEmulator's headless phone, in this JVM, as the README
 * starts it; the tests hand it keys, taps and commands as a user would.
 */
class Phone {
	/**
	 * The two test classes share this JVM, so Headless.main must run only once.
	 */
	private static boolean started;

	static synchronized void start() {
		if (!started) {
			started = true;
			// With the system class loader, the MIDlet's statics are the ones the tests read. The
			// size here is the one test1 checks.
			Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "480", "360",
					MainMidlet.class.getName() });
		}
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	/** Waits until the phone shows a screen of this type, and returns it. */
	static Object waitFor(Class screen) {
		for (int i = 0; i < 1000; i++) {
			// getMIDletAccess is null until the MIDlet starts. The wait lasts up to 20 s.
			if (MIDletBridge.getMIDletAccess() != null && screen.isInstance(current())) {
				settle();
				return current();
			}
			sleep(20);
		}
		throw new AssertionError("no " + screen.getName() + " but " + current());
	}

	/** Presses and releases the key of a game action (Canvas.UP, FIRE...). */
	static void key(int gameAction) {
		// Key codes are looked up by game action. The current screen must be a Canvas.
		int code = ((Canvas) current()).getKeyCode(gameAction);
		display().keyPressed(code);
		display().keyReleased(code);
		settle();
	}

	static void tap(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/** Runs the current screen's command with this label. */
	static void command(String label) throws Exception {
		Displayable d = current();
		// getCommands is declared on Displayable and is reached by reflection.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
		getCommands.setAccessible(true);
		Vector commands = (Vector) getCommands.invoke(d, new Object[0]);
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (c.getLabel().equals(label)) {
				display().commandAction(c, d);
				settle();
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + d);
	}

	/** The colour that the screen shows at x, y. */
	static int pixel(int x, int y) {
		// Repainting and settling first makes the image show the latest state.
		display().repaint();
		settle();
		int[] rgb = new int[1];
		DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage().getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops alpha, leaving 0xRRGGBB.
		return rgb[0] & 0xffffff;
	}

	/** Waits until the events sent so far have been handled (or the MIDlet has gone). */
	static void settle() {
		final boolean[] done = new boolean[1];
		// callSerially runs after the events already queued.
		display().getDisplay().callSerially(new Runnable() {
			public void run() {
				synchronized (done) {
					done[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done) {
			try {
				// The check covers a run that ended before this wait. After 5 s the method returns
				// without error.
				if (!done[0]) {
					done.wait(5000);
				}
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static Object field(Object owner, String name) throws Exception {
		Class c = owner.getClass();
		while (true) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// This walks up the superclasses and rethrows NoSuchFieldException when none of
				// them declares the field.
				c = c.getSuperclass();
				if (c == null) {
					throw e;
				}
			}
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
