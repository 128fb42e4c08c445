/*
 * Keeps the nests in nestQueue from bottom (index 0) to top, ticks and draws them, and scrolls the
 * view. When the nest at index 1 holds the egg, a new nest is queued two thirds of the screen
 * above it. All nest paths then move down by one third in small steps. The state field blocks
 * throws until the egg is back in normal play. Nest reports game over and its own removal back
 * here.
 */
package com.veltafen.eggtoss.screens;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class World extends AnimatableSprite {
	static final int STATE_NORMAL = 1;
	static final int STATE_ANIMATION = 2;
	private WorldListener listener;
	private Random random = new Random();
	private int speed = 30;
	int leftBoundary;
	int rightBoundary;
	private Vector nestQueue = new Vector();
	public static final int DEF_ONE_THIRD = Controller.DIS_H / 3;
	/**
	 * With DIS_H 320, DEF_ONE_THIRD is 106 and temp is 26.
	 */
	private final static int temp = DEF_ONE_THIRD / 4;
	private int distanceToShift;
	private boolean isShifting;
	private int state;
	private Egg egg;

	public World(XYRect rect) {
		super(rect, null);
		leftBoundary = 0;
		rightBoundary = rect.width;
		state = STATE_NORMAL;
	}

	public void initEnvironment(Egg egg) {
		this.egg = egg;
		// For DIS_H 320 the three nests sit at y 264, 158 and 52; only the bottom one is still,
		// starts with the egg and shows the start label.
		int y = (2 * temp) + 2 * DEF_ONE_THIRD;
		int x = (rect.width - Config.NEST[0].getWidth()) >> 1;
		Nest nest = new Nest(new Line2D(x, y, rect.width, y), 0, true, this);
		nest.setEgg(egg);
		nestQueue.addElement(nest);
		y = (2 * temp) + DEF_ONE_THIRD;
		nestQueue.addElement(new Nest(new Line2D(x, y, rect.width, y),
				LevelGenerator.getSpeed(), false, this));
		y = 2 * temp;
		nestQueue.addElement(new Nest(new Line2D(0, y, rect.width, y),
				LevelGenerator.getSpeed(), false, this));
	}

	protected void draw(Graphics g) {
		Sprite sp;
		// Walking down from the top keeps indexes valid when a nest removes itself during the tick
		// made here.
		for (int j = nestQueue.size() - 1; j >= 0; j--) {
			sp = (Sprite) nestQueue.elementAt(j);
			sp.tick();
			sp.draw(g);
		}
		super.draw(g);
	}

	protected void tick() {
		checkIfStartShifting();
		// shift all sprites down while shifting
		if (isShifting) {
			Sprite sp;
			Nest nst;
			// Steps of 13 for temp 26: the 106 pixels take 9 ticks and move 117 in total.
			int dy = temp >> 1;
			for (int j = nestQueue.size() - 1; j >= 0; j--) {
				sp = (Sprite) nestQueue.elementAt(j);
				if (sp instanceof Nest) {
					nst = (Nest) sp;
					nst.getPath().translate(0, dy);
				}
				else
					sp.rect.y += dy;
			}
			distanceToShift -= dy;
			if (distanceToShift <= 0) {
				isShifting = false;
				state = STATE_NORMAL;
			}
		}
	}

	private void checkIfStartShifting() {
		if (!isShifting) {
			// Index 1 is the nest above the bottom one; it holds the egg only after catching it.
			Nest nest = (Nest) nestQueue.elementAt(1);
			isShifting = nest.hasEgg();
			if (isShifting) {
				int x = random.nextInt(rect.width - Config.NEST[0].getWidth());
				int y = nest.rect.y - (2 * DEF_ONE_THIRD);
				int dy = LevelGenerator.getDyFactor();
				if(dy>0){
					x=nest.rect.x;
				}
				// i picks which end of the new path is lowered by dy, which tilts the path one way
				// or the other.
				int i = random.nextInt(2);
				nestQueue.addElement(new Nest(new Line2D(x, y+(i==0?dy:0), rect.width, y+(i!=0?dy:0)),
						LevelGenerator.getSpeed(), false, this));
				distanceToShift = DEF_ONE_THIRD;
			}
		}
	}


	public Vector getNestQueue() {
		return nestQueue;
	}

	public int getSpeed() {
		return speed;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void addListener(WorldListener listener) {
		if (listener != null)
			this.listener = listener;
	}

	public void removeNest(Nest nst) {
		if (nst != null && nestQueue.contains(nst))
			nestQueue.removeElement(nst);
	}

	public void notifyGameOver(int type) {
		if (listener != null && !Controller.getController().isGameOver())
			listener.gameOver(type);
	}

	public boolean throwEgg() {
		// Returns false unless play is normal and the egg sits in a nest; otherwise enters
		// STATE_ANIMATION and throws from the topmost nest that holds an egg.
		if (state == STATE_NORMAL && egg.isCaught()) {
			state = STATE_ANIMATION;
		} else
			return false;
		Nest sp;
		for (int j = nestQueue.size() - 1; j >= 0; j--) {
			sp = (Nest) nestQueue.elementAt(j);
			if (sp.hasEgg()) {
				sp.throwEgg();
				return true;
			}
		}
		return false;
	}

	
}
