/*
 * Drives the running game as a player would through Phone's keys, taps and commands. It reads
 * private Controller, World and Nest fields by reflection to check the state behind the screens.
 * The tests run by name, test1 to test8, and each expects the screen and focus the one before
 * left. Gameplay helpers poll score, life and game over with short sleeps and bounded counts,
 * failing with an AssertionError when nothing happens in time. toss times the FIRE press against
 * the nest above, and loseALife and loseAllLives repeat away tosses until a life or the game is
 * lost.
 */
package com.veltafen.eggtoss.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The game's jobs on the running MIDlet, in the order a user goes: one MIDlet
 * runs in this JVM, so each test starts where the one before it left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMidletTest {
	/**
	 * RGB values read inside the sound button for three states: on and focused, off and focused,
	 * and off and unfocused.
	 */
	private static final int SOUND_ON_FOCUS = 0x98fb98;
	private static final int SOUND_OFF_FOCUS = 0xfa8072;
	private static final int SOUND_OFF = 0xb22222;

	@Test
	public void test1StartShowsSplashThenHome() {
		Phone.start();
		Phone.waitFor(SplashScreen.class);
		Phone.waitFor(HomeScreen.class);
		// Phone starts the device at 480 by 360, and Config takes that size.
		assertEquals(480, Config.DISPLAY_WIDTH);
		assertEquals(360, Config.DISPLAY_HEIGHT);
	}

	@Test
	public void test2HomeMenuMovesFocusAndOpensExit() throws Exception {
		HomeScreen home = (HomeScreen) Phone.current();
		Phone.key(Canvas.DOWN);
		// DOWN from play focuses exit, and UP goes back.
		assertTrue(home.exitButton.IsFocus);
		Phone.key(Canvas.UP);
		assertTrue(home.playButton.IsFocus);
		// A press alone only moves focus; the exit screen opens on the release.
		Phone.display().pointerPressed(home.exitButton.getXCordinate() + 1, home.exitButton.getyCordinates() + 1);
		Phone.settle();
		assertTrue(home.exitButton.IsFocus);
		assertSame(home, Phone.current());
		Phone.display().pointerReleased(home.exitButton.getXCordinate() + 1, home.exitButton.getyCordinates() + 1);
		Phone.waitFor(ExitScreen.class);
		// RIGHT focuses No, so FIRE returns home.
		Phone.key(Canvas.RIGHT);
		Phone.key(Canvas.FIRE);
		Phone.waitFor(HomeScreen.class);
		// The Back command on home also opens the exit screen, and a tap on No returns.
		Phone.command("Back");
		Phone.waitFor(ExitScreen.class);
		Phone.tap(ExitScreen.noButton.getX() + 1, ExitScreen.noButton.getY() + 1);
		home = (HomeScreen) Phone.waitFor(HomeScreen.class);
		Phone.key(Canvas.FIRE);
		Phone.waitFor(GameScreen.class);
		// Leaving a game asks first with an Alert, and Yes goes home.
		Phone.command("Back");
		Phone.waitFor(Alert.class);
		Phone.command("Yes");
		Phone.waitFor(HomeScreen.class);
	}

	@Test
	public void test3SoundButtonFlipsTheFlagAndPlaysInGame() throws Exception {
		HomeScreen home = (HomeScreen) Phone.current();
		int x = home.soundButton.getXCordinate() + 2;
		int y = home.soundButton.getyCordinates() + 2;
		// Sound starts off with the button unfocused; tapping it turns sound on and focuses it.
		assertEquals(SOUND_OFF, Phone.pixel(x, y));
		Phone.tap(x, y);
		assertTrue(RMSData.isSoundEnabled());
		assertEquals(SOUND_ON_FOCUS, Phone.pixel(x, y));
		Phone.key(Canvas.UP);
		assertTrue(home.exitButton.IsFocus);
		// From sound, UP reaches exit and then play.
		Phone.key(Canvas.UP);
		Phone.key(Canvas.FIRE);
		Phone.waitFor(GameScreen.class);
		MediaPlayer music = MediaPlayerUtils.getInstance().getMediaPlayer("back.mid", -1);
		// Waits up to 100 × 20 ms for the background music to start; leaving the game must stop
		// it.
		for (int i = 0; i < 100 && !music.isPlaying(); i++) {
			Phone.sleep(20);
		}
		assertTrue(music.isPlaying());
		Phone.command("Back");
		Phone.command("Yes");
		home = (HomeScreen) Phone.waitFor(HomeScreen.class);
		assertFalse(music.isPlaying());
		// Two DOWNs from play reach sound, and FIRE turns it off again, so later tests run without
		// music.
		Phone.key(Canvas.DOWN);
		Phone.key(Canvas.DOWN);
		Phone.key(Canvas.FIRE);
		assertFalse(RMSData.isSoundEnabled());
		assertTrue(home.soundButton.IsFocus);
		assertEquals(SOUND_OFF_FOCUS, Phone.pixel(x, y));
	}

	@Test
	public void test4PlayCatchScoresAndMissCostsALife() throws Exception {
		// Focus is still on sound from test3.
		Phone.key(Canvas.UP);
		Phone.key(Canvas.UP);
		Phone.key(Canvas.FIRE);
		Phone.waitFor(GameScreen.class);
		Controller controller = Controller.getController();
		// The first FIRE in a game clears isFirstToss without tossing, so the egg stays held.
		Phone.key(Canvas.FIRE);
		assertFalse(((Boolean) Phone.field(controller, "isFirstToss")).booleanValue());
		assertTrue(egg().isCaught());

		// The top nest now, to tell when a new one enters.
		Object top = world().getNestQueue().lastElement();
		Nest above = toss(true);
		waitForOutcome(0, 12);
		// A catch is worth 10; life remains 12, and the nest above now holds the egg.
		assertEquals(10, controller.getScore());
		assertSame(above, holder());
		// Waits up to 2 s for the catching nest to slide down to two thirds.
		for (int i = 0; i < 100 && above.rect.y < 2 * World.DEF_ONE_THIRD; i++) {
			Phone.sleep(20);
		}
		assertTrue("the world shifts down a third", above.rect.y >= 2 * World.DEF_ONE_THIRD);
		assertNotSame("a new nest comes in at the top", top, world().getNestQueue().lastElement());

		Nest nest = loseALife();
		// The miss takes life from 12 to 11, and the egg then settles back into the nest it left.
		assertEquals(11, egg().getLife());
		for (int i = 0; i < 200 && !egg().isCaught(); i++) {
			Phone.sleep(20);
		}
		assertSame(nest, holder());
	}

	@Test
	public void test5LeaveAndResumeTheGame() throws Exception {
		GameScreen game = (GameScreen) Phone.current();
		Controller controller = Controller.getController();
		int score = controller.getScore();
		Phone.command("Back");
		Phone.waitFor(Alert.class);
		// Back pauses the game while the Alert is up; No resumes the same screen and score.
		assertTrue(controller.isPaused());
		Phone.command("No");
		assertSame(game, Phone.waitFor(GameScreen.class));
		assertFalse(controller.isPaused());
		assertEquals(score, controller.getScore());

		// A tap near the bottom-right corner asks to leave, as Back does.
		Phone.tap(Config.DISPLAY_WIDTH - 5, Config.DISPLAY_HEIGHT - 5);
		Phone.waitFor(Alert.class);
		assertTrue(controller.isPaused());
		Phone.command("Yes");
		Phone.waitFor(HomeScreen.class);
		Phone.key(Canvas.FIRE);
		// A new game after Yes gets a new screen and score 0.
		assertNotSame(game, Phone.waitFor(GameScreen.class));
		assertEquals(0, controller.getScore());
	}

	@Test
	public void test6GameOverStoresTheBestScore() throws Exception {
		// This FIRE is the new game's first press, which does not toss.
		Phone.key(Canvas.FIRE);
		toss(true);
		waitForOutcome(0, 12);
		loseAllLives();
		GameOverScreen over = (GameOverScreen) Phone.waitFor(GameOverScreen.class);
		assertTrue(over.isHighScore);
		// The score is at least 10: the catch above scores, and an away toss that still catches
		// adds more.
		assertTrue(over.score >= 10);
		assertEquals(over.score, RMSData.getScore());

		Phone.key(Canvas.FIRE);
		Phone.waitFor(GameScreen.class);
		// The next game shows the stored best as its high score text.
		assertEquals(String.valueOf(over.score), Phone.field(Controller.getController(), "strHighScore").toString());
		// 1000 beats any score these tests reach, so the next game over is no high score and the
		// store keeps 1000.
		RMSData.setScore(1000);
		// First press of the new game.
		Phone.key(Canvas.FIRE);
		loseAllLives();
		over = (GameOverScreen) Phone.waitFor(GameOverScreen.class);
		assertFalse(over.isHighScore);
		assertEquals(1000, RMSData.getScore());
		// DOWN then FIRE on the game over screen goes home.
		Phone.key(Canvas.DOWN);
		Phone.key(Canvas.FIRE);
		Phone.waitFor(HomeScreen.class);
	}

	@Test
	public void test7BannerRequestFailsAndTheGamePlaysOn() throws Exception {
		Phone.key(Canvas.FIRE);
		GameScreen game = (GameScreen) Phone.waitFor(GameScreen.class);
		// The banner request fails, so no image or text ad is set.
		assertNull(game.imageAd);
		assertNull(game.textAd);
		// Two taps near the top, where a banner would sit, leave the egg in the air, so with no ad
		// the taps reach the game.
		Phone.tap(Config.DISPLAY_WIDTH / 2, 10);
		Phone.tap(Config.DISPLAY_WIDTH / 2, 10);
		assertFalse(egg().isCaught());
		Phone.command("Back");
		Phone.command("Yes");
		Phone.waitFor(HomeScreen.class);
	}

	@Test
	public void test8ExitYesEndsTheMidlet() {
		// DOWN from play focuses exit.
		Phone.key(Canvas.DOWN);
		Phone.key(Canvas.FIRE);
		Phone.waitFor(ExitScreen.class);
		// LEFT and RIGHT move focus between Yes and No.
		Phone.key(Canvas.RIGHT);
		assertTrue(ExitScreen.noButton.IsFocus);
		Phone.key(Canvas.LEFT);
		assertTrue(ExitScreen.yesButton.IsFocus);
		Phone.display().pointerPressed(ExitScreen.yesButton.getX() + 1, ExitScreen.yesButton.getY() + 1);
		Phone.display().pointerReleased(ExitScreen.yesButton.getX() + 1, ExitScreen.yesButton.getY() + 1);
		// Waits up to 250 × 20 ms for the MIDlet to be destroyed.
		for (int i = 0; i < 250 && MIDletBridge.getCurrentMIDlet() instanceof MainMidlet; i++) {
			Phone.sleep(20);
		}
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MainMidlet);
	}

	/**
	 * Read through reflection on each call rather than kept.
	 */
	private static World world() throws Exception {
		return (World) Phone.field(Controller.getController(), "world");
	}

	private static Egg egg() throws Exception {
		return (Egg) Phone.field(Controller.getController(), "egg");
	}

	/**
	 * The first nest in the queue holding the egg, or null while the egg is in the air.
	 */
	private static Nest holder() throws Exception {
		Vector nests = world().getNestQueue();
		for (int i = 0; i < nests.size(); i++) {
			if (((Nest) nests.elementAt(i)).hasEgg()) {
				return (Nest) nests.elementAt(i);
			}
		}
		return null;
	}

	/**
	 * Tosses the egg as a player aims: when the nest above will be over the egg
	 * as it comes down (about 18 frames on), or away from it; nests that keep
	 * step never come apart, so a toss away goes after some seconds all the same.
	 * Returns the nest above.
	 */
	private static Nest toss(boolean toCatch) throws Exception {
		// Up to 4000 tries, 5 ms apart. The queue runs bottom to top, so the nest after the holder
		// is the one above.
		for (int tries = 0; tries < 4000; tries++) {
			Vector nests = world().getNestQueue();
			Nest nest = holder();
			if (nest != null && egg().isCaught()) {
				Nest above = (Nest) nests.elementAt(nests.indexOf(nest) + 1);
				int x = above.rect.x;
				int speed = ((Integer) Phone.field(above, "speedX")).intValue();
				// Steps the nest above 18 frames ahead, reversing at x 0 and at DIS_H less its
				// width. For example, x 100 with speedX 4 and no edge met ends at 172; a holder at
				// 165 gives gap 7 and a catching toss.
				for (int i = 0; i < 18; i++) {
					x += speed;
					if (x + above.rect.width >= Controller.DIS_H || x <= 0) {
						speed = -speed;
					}
				}
				int gap = Math.abs(x - nest.rect.x);
				// The || sits in the else branch, so after 800 tries an away toss fires whatever
				// the gap, while a catching toss always waits for a gap under 12.
				if (toCatch ? gap < 12 : gap > 35 || tries > 800) {
					Phone.key(Canvas.FIRE);
					// A press that leaves the egg held, as a game's first press does, counts as no
					// toss, and the loop goes on.
					if (!egg().isCaught()) {
						return above;
					}
				}
			}
			Phone.sleep(5);
		}
		throw new AssertionError("the egg was not tossed");
	}

	private static void waitForOutcome(int score, int life) throws Exception {
		Controller controller = Controller.getController();
		for (int i = 0; i < 500; i++) {
			// Any change of score or life, or a game over, ends the wait, which lasts up to 500 ×
			// 10 ms.
			if (controller.getScore() != score || egg().getLife() != life || controller.isGameOver()) {
				return;
			}
			Phone.sleep(10);
		}
		throw new AssertionError("the toss neither scored nor cost a life");
	}

	/** Tosses away from the nest above until a toss misses; returns the egg's nest. */
	private static Nest loseALife() throws Exception {
		Controller controller = Controller.getController();
		int life = egg().getLife();
		while (true) {
			// Score and holder are taken before each toss; an away toss that still catches changes
			// only the score, and the loop tries again.
			int score = controller.getScore();
			Nest nest = holder();
			toss(false);
			waitForOutcome(score, life);
			// Returns the nest that held the egg before the toss that missed.
			if (egg().getLife() < life || controller.isGameOver()) {
				return nest;
			}
		}
	}

	private static void loseAllLives() throws Exception {
		// Each round costs one life, so this ends at game over.
		while (!Controller.getController().isGameOver()) {
			loseALife();
		}
	}
}
