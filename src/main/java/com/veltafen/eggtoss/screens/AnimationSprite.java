/*
 * Plays a looping frame sequence placed at an offset from a parent sprite's absolute position.
 * animationCount holds the loops left: draw shows the current frame while it is nonzero, tick
 * advances the frame and spends one loop at each wrap to frame 0, and -1 never runs out. Once the
 * count is 0, each later tick notifies the listener, and while stopped each draw does too, until
 * the listener drops the sprite. Pausing freezes both.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimationSprite extends Sprite {

	private final Image[] frames;
	private AnimationCompleteListener listener;
	private int frameCount;
	private int animationCount;

	private final Sprite parent;
	private boolean isStopped;
	private boolean isPaused;
	private Object cookie;

	public AnimationSprite(Image[] frames, int initialX, int initialY, Sprite parent) {
		// Size comes from the first frame, so frames must hold at least one image.
		super(new XYRect(initialX, initialY, frames[0].getWidth(), frames[0].getHeight()), null);
		this.frames = frames;
		this.parent = parent;
		animationCount = 1;
	}

	public void setAnimationListener(AnimationCompleteListener listener) {
		this.listener = listener;
	}

	public void setAnimationCount(int animationCount) {
		this.animationCount = animationCount;
	}
	
	protected void draw(Graphics g) {
		if(isPaused)return;
		if (animationCount != 0)
			g.drawImage(frames[frameCount], parent.getAbsoluteX() + rect.x, parent.getAbsoluteY() + rect.y, 0);
		if (isStopped)
			notifyAnimationCompletion();
	}

	public void setStopped(boolean isStopped) {
		this.isStopped = isStopped;
	}

	public boolean isStopped() {
		return isStopped;
	}

	public void setCookie(Object cookie) {
		this.cookie = cookie;
	}

	public Object getCookie() {
		return cookie;
	}
	
	public void pauseAnimation(boolean pause){
		if(pause ^ isPaused)
			isPaused = pause;
	}
	protected void tick() {
		if(isPaused)return;
		if(animationCount != 0)
		{
	  		frameCount++;
			frameCount %= frames.length;
			// With 3 frames and a count of 1, three ticks give frames 1, 2, 0 and drop the count
			// to 0.
			if (frameCount == 0 && animationCount != -1)
				animationCount--;
		}
		else
			notifyAnimationCompletion();
	}

	private void notifyAnimationCompletion() {
		if (listener != null)
			listener.onAnimationComplete(this);
	}
}
