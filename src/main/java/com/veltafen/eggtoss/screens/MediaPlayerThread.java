/*
 * Plays one bundled MPEG sound on its own thread. run opens the named resource from the classpath
 * root, builds a player, sets its loop count and starts it, printing and swallowing any error. The
 * other methods act on that player, so run must have created it first.
 */
package com.veltafen.eggtoss.screens;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MediaPlayerThread extends Thread {
	private Player player;

	private final String soundName; 

	private final int loopCount;

	public MediaPlayerThread(String soundName, int loopCount) {
		this.soundName = soundName;
		this.loopCount = loopCount;
	}

	public void run() {

		try {
			InputStream stream = Config.class.getResourceAsStream("/" + soundName);

			player = Manager.createPlayer(stream, "audio/mpeg");

			// Under the media API, -1 loops forever and 0 is rejected, which the catch below would
			// only print.
			player.setLoopCount(loopCount);

			player.prefetch();

			player.realize();

			player.start();

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setVolume(int level) {
		VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
		control.setLevel(level);
	}

	public void setMute(boolean mute) {
		VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
		control.setMute(mute);
	}

	public boolean isPlaying() {
		if (player.getState() == Player.STARTED) {
			return true;
		}
		return false;
	}

	/**
	 * stop returns a started player to PREFETCHED, so this reports a paused sound; a player that
	 * was prefetched but never started also counts.
	 */
	public boolean isPause() {
		if (player.getState() == Player.PREFETCHED) {
			return true;
		}
		return false;
	}

	public boolean isMute() {
		VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
		return control.isMuted();
	}

	public void pause() {
		if (player.getState() == Player.STARTED) {
			try {
				player.stop();
			} catch (Throwable e) {
			}
		}
	}

	public void play() {
		try {
			player.start();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void stopPlayer() {
		try {
			player.close();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
