/*
 * Moves a nest along its Line2D path each tick, bouncing off the world's side walls, and holds at
 * most one egg. It decides when a falling egg lands in this nest or in the next nest up. World
 * ticks and draws each nest. tick gives a falling egg that leaves the world another try or ends
 * the game. It removes a nest that has held an egg once that nest leaves the world. throwEgg
 * detaches the egg to its absolute position and starts a short flick of the nest.
 */
package com.veltafen.eggtoss.screens;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Nest extends FallableSprite {
	private Line2D path;
	private int speedX;
	private Egg egg;
	private Nest bucketAbove;
	private boolean isFirst;
	private boolean isFlicked;
	private boolean isPassed;
	/**
	 * Static, so every new Nest resets it for all nests; a nest 64 pixels high gives 8.
	 */
	private static int flickSize;

	public Nest(Line2D path, int speedX, boolean isFirst, World world) {
		super(new XYRect((int) path.getX1(), (int) path.getY1(), Config.NEST[0]
				.getWidth(), Config.NEST[0].getHeight()), world);
		this.speedX = speedX;
		this.path = path;

		this.isFirst = isFirst;
		flickSize = rect.height / 8;
	}

	/**
	 * Drawn in layers: back image, then a caught egg, then the front image, so a caught egg sits
	 * inside the nest while a loose egg is drawn over it; the egg is also ticked here.
	 */
	protected void draw(Graphics g) {
		g.drawImage(Config.NEST[0], rect.x, rect.y, 0);
		if (isFirst)
			g.drawImage(Config.START_LABEL, rect.x, rect.y
					- Config.START_LABEL.getHeight(), 0);
		// draw bucket's parts one by one
		if (egg != null && egg.isCaught()) {
			egg.tick();
			egg.draw(g);
		}
		g.drawImage(Config.NEST[1], rect.x, rect.y, 0);
		if (egg != null && !egg.isCaught()) {
			egg.tick();
			egg.draw(g);
		}
		super.draw(g);
	}

	protected void tick() {
		if (isOutOfTheWorld()) {
			notifyRemoval();
		}
		rect.x += speedX;
		// y is recomputed from the path on every tick, so a flick offset lasts one frame only.
		rect.y = (int) path.getYCoordWithXCoord(rect.x);
		// With flickSize 8, this tick draws 8 lower and flips to -8; the next draws 8 higher and
		// flips back to 8, which ends the flick.
		if (isFlicked) {
			rect.y += flickSize;
			flickSize = -flickSize;
			if (flickSize > 0) {
				isFlicked = false;
			}
		}
		if (hasGotHitWithWalls())
			speedX = -speedX;
		if (egg != null && egg.isFalling()) {
			if (egg.isOutOfTheWorld()) {
				if (egg.getLife() > 0) {
					egg.decrementLife();
					egg.rect.x = (rect.width - egg.rect.width) >> 1;
					egg.rect.y = -egg.rect.height;
					egg.setCanBeCatch(false);
					egg.setBase(this);
					egg.setParent(this);
				} else
					world.notifyGameOver(Config.GAME_OVER_KILLED);
				// set normal state so that hit can be applied
				world.setState(World.STATE_NORMAL);
			}
			// The egg was thrown from this nest, so the catcher is the next nest up in the world's
			// queue.
			if (egg.isCanBeCatch()) {
				// it means egg should be caught by the bucket above it
				// find the nest
				if (bucketAbove == null) {
					Vector queue = world.getNestQueue();
					int index = queue.indexOf(this);
					if (index != -1 && (index + 1) < queue.size()) {
						bucketAbove = (Nest) queue.elementAt(index + 1);
					}
				} else {
					XYRect bRect = new XYRect(bucketAbove.rect);
					bRect.overlap(egg.rect); 
					// For an egg of 20x24 the overlap must be at least 15 wide and 1 to 11 high,
					// with the egg's top above the nest's top, so the egg has just dipped into the
					// rim.
					if (egg.rect.y < bRect.y
							&& bRect.width >= 3 * (egg.rect.width / 4)
							&& bRect.height > 0
							&& bRect.height < (egg.rect.height >> 1)) {
						bucketAbove.setEgg(egg);
						egg.setCaughtBy(bucketAbove);
						setEgg(null);
						LevelGenerator.increamentLevel();
					}
				}
			} else {
				// The egg was placed back over this nest, so it lands here once its absolute rect
				// overlaps by at least 3/4 of its width and more than a quarter of its height.
				XYRect bRect = new XYRect(this.rect);
				bRect.overlap(egg.getAbsoluteRect());
				if (bRect.width >= 3 * (egg.rect.width / 4)
						&& bRect.height > (egg.rect.height >> 2)) {
					setEgg(egg);
					egg.setCaughtBy(this);
				}
			}
		}
		super.tick();
	}

	public Line2D getPath() {
		return path;
	}

	public void setEgg(Egg egg) {
		if (egg != null) {
			isPassed = true;
			// move egg at the top on bucket
			this.egg = egg;
			egg.setParent(this);
			egg.setBase(this);
			// Egg coords become relative to the nest: a 60-wide nest and a 20-wide egg give x 20,
			// and y of minus half the egg height leaves half of it above the rim.
			egg.rect.x = (rect.width - egg.rect.width) >> 1;
			egg.rect.y = -(egg.rect.height >> 1);
		} else
			this.egg = null;
	}

	public Egg getEgg() {
		return egg;
	}

	public boolean isPassed() {
		return isPassed;
	}

	public void throwEgg() {
		// throw egg if it is caught by bucket
		if (egg != null && egg.isCaught()) {
			isFlicked = true;
			egg
					.throughTillHeight((Controller.DIS_H / 3)
							+ (egg.rect.height >> 1));
			// Absolute coords must be read before the parent is cleared, since they add the
			// parent's position.
			egg.rect.x = egg.getAbsoluteX();
			egg.rect.y = egg.getAbsoluteY();
			egg.setParent(null);
			egg.setBase(null);
		}
	}

	private void notifyRemoval() {
		if (isPassed)
			world.removeNest(this);
	}

	public boolean hasGotHitWithWalls() {
		return ((rect.x + rect.width) >= world.rightBoundary || rect.x <= world.leftBoundary);
	}

	public boolean hasEgg() {
		if (egg != null)
			return true;
		return false;
	}
}
