/*
 * Base for game objects that draw and tick, whose rect is relative to an optional parent sprite.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite {
	protected XYRect rect;
	World world;
	Sprite parent;

	public Sprite(XYRect rect, World world) {
		this.rect = rect;
		this.world = world;
	}

	protected abstract void draw(Graphics g);

	protected abstract void tick();

	public void setParent(Sprite parent) {
		this.parent = parent;
	}

	/**
	 * The surface is the top edge, whichever sprite asks.
	 */
	public int getSurfaceForSprite(Sprite fallableSprite) {
		return rect.y;
	}

	public boolean intersectWith(XYRect anotherRect) {
		if (parent == null)
			return rect.intersects(anotherRect);
		else
			return getAbsoluteRect().intersects(anotherRect);
	}

	public int getAbsoluteX() {
		// Adds only the direct parent's position: a child at (20,-12) in a parent at (100,50) sits
		// at (120,38).
		if (parent != null)
			return parent.rect.x + rect.x;
		return rect.x;
	}

	public int getAbsoluteY() {
		if (parent != null)
			return parent.rect.y + rect.y;
		return rect.y;
	}

	public XYRect getAbsoluteRect() {
		return new XYRect(getAbsoluteX(), getAbsoluteY(), rect.width,
				rect.height);
	}
}
