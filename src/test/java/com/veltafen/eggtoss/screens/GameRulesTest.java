/*
 * Exercises play rules on World, Nest, Egg, LevelGenerator, XYRect and Line2D objects built
 * directly, without going through the screens. setUp puts the egg in a still lower nest and a
 * still nest above it. A test then tosses and ticks the egg and the lower nest until the egg is
 * held again or a game over reaches the listener. It checks who holds the egg, the life count and
 * the reported type. Level tests draw LevelGenerator's random values 500 times and check their
 * range.
 */
package com.veltafen.eggtoss.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that play rests on: the nests' catch, a miss and the last life,
 * the nests' paths and speeds, the sprites' states and the rectangles.
 */
public class GameRulesTest {
	private World world;
	private Nest lower;
	private Egg egg;
	/**
	 * -1 means no game over has been reported; the listener in setUp overwrites it with the
	 * reported type.
	 */
	private int gameOverType = -1;

	@BeforeClass
	public static void startPhone() {
		// images and the screen's size come from the phone
		Phone.start();
		Phone.waitFor(HomeScreen.class);
		LevelGenerator.getInstance();
		// The level is held statically and outlives each test, so play starts from the reset
		// level.
		LevelGenerator.reset();
	}

	/** An egg in a still nest at (100, 300), and a still nest at (x, 180) above it. */
	private Nest setUp(int x) {
		world = new World(new XYRect(0, 0, Controller.DIS_H, Controller.DIS_H));
		world.addListener(new WorldListener() {
			public void gameOver(int type) {
				gameOverType = type;
			}
		});
		// Speed 0 keeps both nests in place, so only their gap in x decides a catch.
		lower = new Nest(new Line2D(100, 300, Controller.DIS_H, 300), 0, true, world);
		Nest upper = new Nest(new Line2D(x, 180, Controller.DIS_H, 180), 0, false, world);
		world.getNestQueue().addElement(lower);
		world.getNestQueue().addElement(upper);
		egg = new Egg(0, 0, world);
		// Both links are set: the nest holds the egg and the egg names the nest as its catcher.
		lower.setEgg(egg);
		egg.setCaughtBy(lower);
		return upper;
	}

	private void tickUntilSettled() {
		// Stops after 200 ticks, on a reported game over, or once the egg is held again. The i > 0
		// guard keeps that check from ending the loop before the first tick. The upper nest is
		// never ticked.
		for (int i = 0; i < 200 && !(egg.isCaught() && i > 0) && gameOverType < 0; i++) {
			egg.tick();
			lower.tick();
		}
	}

	@Test
	public void nestAboveCatchesTheEggWithThreeQuartersOfItOverTheNest() {
		// the egg is 24 wide at x 123: a nest at 71 overlaps 18 of it
		Nest upper = setUp(71);
		lower.throwEgg();
		tickUntilSettled();
		assertTrue(upper.hasEgg());
		assertFalse(lower.hasEgg());
		assertTrue(egg.isCaught());
		assertEquals(12, egg.getLife());
	}

	@Test
	public void fallingEggBelowTheNestsTopIsNotCaught() {
		Nest upper = setUp(100);
		lower.throwEgg();
		egg.setState(FallableSprite.STATE_FALL);
		// The egg falls with its top already 20 below the upper nest's top, so it has passed that
		// nest and must not be taken.
		egg.rect.y = upper.rect.y + 20;
		lower.tick();
		lower.tick();
		assertFalse(upper.hasEgg());
	}

	@Test
	public void missCostsALifeAndTheEggDropsBackIntoItsNest() {
		// a nest at 70 overlaps only 17 of the egg: less than three quarters
		Nest upper = setUp(70);
		lower.throwEgg();
		tickUntilSettled();
		assertFalse(upper.hasEgg());
		// One miss: life 12 becomes 11, the egg goes back to its parent nest, and no game over is
		// reported.
		assertEquals(11, egg.getLife());
		assertTrue(egg.isCaught());
		assertSame(lower, egg.parent);
		assertTrue(lower.hasEgg());
		assertEquals(-1, gameOverType);
	}

	@Test
	public void missWithNoLifeLeftEndsTheGame() {
		// A nest at 250 is far from the egg at 123, so the toss misses; twelve decrements first
		// take life from 12 to 0.
		setUp(250);
		for (int i = 0; i < 12; i++) {
			egg.decrementLife();
		}
		lower.throwEgg();
		tickUntilSettled();
		assertEquals(Config.GAME_OVER_KILLED, gameOverType);
	}

	@Test
	public void line2DGivesTheYAtXAndTranslates() {
		Line2D line = new Line2D(10, 100, 110, 50);
		// Slope is (50 - 100) / (110 - 10) = -0.5, so at 60 y is 100 - 25 = 75, and at -40,
		// outside the points, 100 + 25 = 125.
		assertEquals(75, line.getYCoordWithXCoord(60), 0.001);
		assertEquals(125, line.getYCoordWithXCoord(-40), 0.001);
		line.translate(20, 30);
		assertEquals(30, line.getX1(), 0.001);
		assertEquals(130, line.getY1(), 0.001);
		// After the move the points are (30, 130) and (130, 80), so at 80 y is 130 - 0.5 * 50 =
		// 105.
		assertEquals(105, line.getYCoordWithXCoord(80), 0.001);
	}

	@Test
	public void levelsRaiseTheNestsSpeedAndSlopeFromLevelThirty() {
		LevelGenerator.reset();
		// At the start level speeds reach DIS_H / 40 - 1. Ten levels on, the cap rises to DIS_H /
		// 35, with no slope yet.
		assertSpeeds(Controller.DIS_H / 80, Controller.DIS_H / 40);
		for (int i = 0; i < 10; i++) {
			LevelGenerator.increamentLevel();
		}
		assertSpeeds(Controller.DIS_H / 80, Controller.DIS_H / 35);
		assertEquals(0, maxDy());
		for (int i = 0; i < 20; i++) {
			LevelGenerator.increamentLevel();
		}
		assertTrue(maxDy() > 0);
		// Shift binds before <, so the bound is a quarter of the nest image's height.
		assertTrue(maxDy() < Config.NEST[0].getHeight() >> 2);
		// Reset drops the slope back to 0 and leaves the shared level as other tests expect.
		LevelGenerator.reset();
		assertEquals(0, maxDy());
	}

	/** Speeds are 0, or from min up to below max, and reach max - 1. */
	private static void assertSpeeds(int min, int max) {
		int top = 0;
		for (int i = 0; i < 500; i++) {
			int speed = LevelGenerator.getSpeed();
			// 0 is allowed besides the range. The 500 draws must also hit max - 1, so max is
			// excluded but reached just below.
			assertTrue(speed == 0 || (speed >= min && speed < max));
			top = Math.max(top, speed);
		}
		assertEquals(max - 1, top);
	}

	private static int maxDy() {
		int dy = 0;
		for (int i = 0; i < 500; i++) {
			dy = Math.max(dy, LevelGenerator.getDyFactor());
		}
		return dy;
	}

	@Test
	public void stateBitsOfAFallableSprite() {
		// No world is needed for state bits. setState replaces the state: JUMP clears NORMAL, FALL
		// clears JUMP, and NORMAL again counts as caught.
		Egg sprite = new Egg(0, 0, null);
		assertTrue(sprite.isInState(FallableSprite.STATE_NORMAL));
		sprite.setState(FallableSprite.STATE_JUMP);
		assertTrue(sprite.isInState(FallableSprite.STATE_JUMP));
		assertFalse(sprite.isInState(FallableSprite.STATE_NORMAL));
		sprite.setState(FallableSprite.STATE_FALL);
		assertTrue(sprite.isFalling());
		assertFalse(sprite.isInState(FallableSprite.STATE_JUMP));
		sprite.setState(FallableSprite.STATE_NORMAL);
		assertTrue(sprite.isCaught());
	}

	@Test
	public void rectsOverlapAndIntersect() {
		XYRect rect = new XYRect(0, 0, 70, 30);
		XYRect other = new XYRect(50, 20, 24, 32);
		assertTrue(rect.intersects(other));
		// overlap shrinks rect to the intersection: x 50 to 70 gives width 20, and y 20 to 30
		// gives height 10.
		rect.overlap(other);
		assertEquals(50, rect.x);
		assertEquals(20, rect.y);
		assertEquals(20, rect.width);
		assertEquals(10, rect.height);
		// Rects that only touch at x 70 do not intersect.
		assertFalse(new XYRect(0, 0, 70, 30).intersects(new XYRect(70, 0, 10, 10)));
	}
}
