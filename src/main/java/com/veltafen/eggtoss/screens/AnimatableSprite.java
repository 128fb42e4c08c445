/*
 * Base sprite that keeps a list of AnimationSprite overlays. It draws and ticks each overlay once
 * per frame, acting as their listener, and drops any overlay that reports completion.
 */
package com.veltafen.eggtoss.screens;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class AnimatableSprite extends Sprite implements AnimationCompleteListener {
	Vector animations = new Vector(10);

	public AnimatableSprite(XYRect rect, World world) {
		super(rect, world);
	}

	public void addAnimation(AnimationSprite anim) {
		if (anim == null)
			return;
		anim.setAnimationListener(this);
		animations.addElement(anim);
	}

	protected void draw(Graphics g) {
		if (animations.isEmpty())
			return;
		// Iterates over a copy, since onAnimationComplete may remove elements while they are being
		// drawn or ticked.
		AnimationSprite[] list = new AnimationSprite[animations.size()];
		animations.copyInto(list);
		for (int i = 0; i < list.length; i++) {
			AnimationSprite element = list[i];
			element.draw(g);
			element.tick();
		}
	}

	public void onAnimationComplete(AnimationSprite sprite) {
		if (animations.contains(sprite))
			animations.removeElement(sprite);
	}
}
