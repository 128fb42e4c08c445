/*
 * Checks RMSData's best score and sound flag round trips on the phone's record stores, and that
 * with sound off MediaPlayerUtils builds and keeps nothing for a track.
 */
package com.veltafen.eggtoss.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The record stores behind the best score and the sound flag, and the music
 * with sound off.
 */
public class StoreTest {

	@BeforeClass
	public static void startPhone() {
		// the record stores are the phone's, in memory
		Phone.start();
		Phone.waitFor(HomeScreen.class);
	}

	@Test
	public void bestScoreRoundTrip() {
		// A new store reads 0 before any score is set.
		assertEquals(0, RMSData.getScore());
		RMSData.setScore(120);
		assertEquals(120, RMSData.getScore());
		// A second set replaces the first value.
		RMSData.setScore(130);
		assertEquals(130, RMSData.getScore());
	}

	@Test
	public void soundFlagIsOffOnANewStoreAndKeptOnAnExistingOne() {
		assertFalse(RMSData.isSoundEnabled());
		RMSData.setSoundEnabled(true);
		assertTrue(RMSData.isSoundEnabled());
		RMSData.setSoundEnabled(false);
		assertFalse(RMSData.isSoundEnabled());
	}

	@Test
	public void noMusicWithSoundOff() throws Exception {
		RMSData.setSoundEnabled(false);
		MediaPlayerUtils utils = MediaPlayerUtils.getInstance();
		utils.playMedia("back.mid", -1);
		utils.stopMedia("back.mid");
		// Both of MediaPlayerUtils' private collections stay empty after play and stop with sound
		// off.
		assertTrue(((Hashtable) Phone.field(utils, "hash")).isEmpty());
		assertTrue(((Vector) Phone.field(utils, "vec")).isEmpty());
	}
}
