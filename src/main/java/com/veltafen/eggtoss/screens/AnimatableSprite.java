package com.veltafen.eggtoss.screens;

import java.util.Enumeration;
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
		for (Enumeration en = animations.elements(); en.hasMoreElements();) {
			AnimationSprite element = (AnimationSprite) en.nextElement();
			element.draw(g);
			element.tick();
		}
	}

	public void onAnimationComplete(AnimationSprite sprite) {
		if (animations.contains(sprite))
			animations.removeElement(sprite);
	}
}
