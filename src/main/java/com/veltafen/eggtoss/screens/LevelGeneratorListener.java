/*
 * Callback that LevelGenerator invokes each time the level goes up.
 */
package com.veltafen.eggtoss.screens;

interface LevelGeneratorListener {

	public void onLevelUp();
}
