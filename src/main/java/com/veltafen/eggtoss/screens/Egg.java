/*
 * Egg sprite whose animation frames follow its state: thrown or falling uses the seven-frame set,
 * settling uses the six-frame set, and anything else a single still frame. Each tick advances the
 * frame before FallableSprite's own tick, and life starts at 12, matching the 12 dots Controller
 * draws.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Egg extends FallableSprite {
	public static final int STATE_SETTLE = 1 << 6;
	private int frequency;
	private Image[] frames;
	private int frameCount;
	private boolean canBeCatch = true;
	private int life;

	public Egg(int x, int y, World world) {
		super(new XYRect(x, y, Config.EGG[0][0].getWidth(), Config.EGG[0][0].getHeight()), world);
		frames = getFramesForCurrentState();
		life = 12;
	}

	protected void draw(Graphics g) {
		g.drawImage(frames[frameCount], getAbsoluteX(), getAbsoluteY(), 0);
		super.draw(g);
	}

	private Image[] getFramesForCurrentState() {
		switch (state) {
		case STATE_JUMP: // thrown
		case STATE_FALL: // falling
			return Config.EGG[0];
		case STATE_SETTLE:
			return Config.EGG[1];
		default:
			return new Image[] { Config.EGG[0][0] };
		}
	}

	protected void tick() {
		frameCount++;
		frameCount %= frames.length;
		super.tick();
	}

	public void setCaughtBy(Nest nest) {
		if (nest != null) {
			setState(STATE_NORMAL);
			setParent(nest);
			setCanBeCatch(true);
		}
	}

	public void setCanBeCatch(boolean canBeCatch) {
		this.canBeCatch = canBeCatch;
	}

	public boolean isCanBeCatch() {
		return canBeCatch;
	}

	public boolean isCaught() {
		// Being held by a nest is represented by STATE_NORMAL, which setCaughtBy sets.
		if (state == STATE_NORMAL)
			return true;
		return false;
	}

	public boolean isFalling() {
		if (state == STATE_FALL)
			return true;
		return false;
	}

	public void throughTillHeight(int height) {
		setState(STATE_JUMP);
		// Launch speed is the square root of 4 * mass * height, truncated; with a mass of 1 and a
		// height of 100 it is 20.
		velocityY = (int) Math.sqrt(2 * mass * 2 * (height));
	}

	public void setState(int state) {
		super.setState(state);
		frames = getFramesForCurrentState();
		// Resetting to frame 0 keeps the index inside the new array, which may be shorter, e.g.
		// going from seven falling frames to six settle frames.
		frameCount = 0;
	}

	public int getLife() {
		return life;
	}

	public void decrementLife() {
		life--;
	}
}
