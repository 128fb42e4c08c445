/*
 * Callback told when the game ends, with the end type.
 */
package com.veltafen.eggtoss.screens;

public interface WorldListener {
	void gameOver(int type);
}
