/*
 * Callbacks that GameScreen receives from the controller when a game ends or a level is passed.
 */
package com.veltafen.eggtoss.screens;

public interface GameListener {
	void onGameOver();

	void onLevelUp();
}
