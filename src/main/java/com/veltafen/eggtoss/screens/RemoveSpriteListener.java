/*
 * Callback for removing a sprite from whoever holds it.
 */
package com.veltafen.eggtoss.screens;

public interface RemoveSpriteListener {
	void removeSprite(Sprite sp);
}
