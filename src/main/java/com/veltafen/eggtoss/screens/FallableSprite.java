/*
 * An abstract sprite that moves vertically according to a bit-flag state. tick raises a jumping
 * sprite by velocityY and lowers the velocity by G*mass each tick until it reaches zero, then
 * switches to FALL. In FALL it moves down with a growing velocity until its bottom reaches the
 * lower bound.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Graphics;

public abstract class FallableSprite extends AnimatableSprite {
	// state bit flags
	public static final int STATE_NORMAL = 1;
	public static final int STATE_JUMP = 2;
	public static final int STATE_FALL = 4;
	public static final int G = 2;
	protected int velocityY;
	protected int mass = 1;
	protected int state = STATE_NORMAL;
	protected Sprite base;
	int previousState;

	public FallableSprite(XYRect rect, World world) {
		super(rect, world);
	}

	protected void draw(Graphics g) {
		super.draw(g);
	}

	/**
	 * Jump trace with velocityY 6 and mass 1: the sprite rises 6, then 4, then 2; the velocity
	 * then hits 0 and the state becomes FALL. The fall then moves it 0, 2, 4, and so on.
	 */
	protected void tick() {
		if (isInState(STATE_FALL)) {
			int lb = getLowerBound();
			rect.y += velocityY;
			velocityY += G * mass;
			// Landing clamps the position and zeroes the velocity but keeps FALL set.
			if (rect.y + rect.height >= lb) {
				rect.y = lb - rect.height; // for landing on the lower bound
				velocityY = 0;
			}
		} else if (isInState(STATE_JUMP)) {
			rect.y -= velocityY;
			velocityY -= G * mass;
			if (velocityY <= 0) {
				setState(STATE_FALL);
			}
		}
	}

	public boolean isOnTheBase() {
		int lb = getLowerBound();
		if (rect.y + rect.height >= lb) {
			return true;
		}
		return false;
	}

	public void setBase(Sprite base) {
		this.base = base;
	}

	protected int getLowerBound() {
		// The lower bound is one sprite height below Controller.DIS_H, so a sprite lands with its
		// whole body past that line.
		return Controller.DIS_H + rect.height;
	}

	public boolean isInState(int state) {

		// Returns true only when every bit of the argument is set.
		if ((this.state & state) == state) {
			return true;

		}
		return false;

	}

	public boolean isOutOfTheWorld() {
		return !intersectWith(world.rect);
	}

	public void setState(int state) {
		previousState = this.state;
		// The new flag is ORed in and one conflicting flag is cleared: from NORMAL (1),
		// setState(JUMP) gives 3 & ~1 = 2, then setState(FALL) gives 6 & ~2 = 4.
		this.state = this.state | state;
		switch (state) {
		case STATE_JUMP:
			this.state = this.state & ~STATE_NORMAL;
			break;
		case STATE_NORMAL:
			this.state = this.state & ~STATE_FALL;
			break;
		case STATE_FALL:
			this.state = this.state & ~STATE_JUMP;
			break;
		default:
			break;
		}
	}
}
