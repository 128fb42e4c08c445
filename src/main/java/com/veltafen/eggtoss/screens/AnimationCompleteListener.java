/*
 * Callback through which an AnimationSprite reports that it has finished or been stopped.
 */
package com.veltafen.eggtoss.screens;

interface AnimationCompleteListener {
	void onAnimationComplete(AnimationSprite sprite);
}
