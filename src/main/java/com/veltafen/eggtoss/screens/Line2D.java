package com.veltafen.eggtoss.screens;

/**
 * The line through two points: a nest's path.
 */
public class Line2D {
	private float x1;
	private float y1;
	private float x2;
	private float y2;

	public Line2D(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public float getX1() {
		return x1;
	}

	public float getY1() {
		return y1;
	}

	/**
	 * Returns the y of the line at x
	 */
	public float getYCoordWithXCoord(float x) {
		return y1 + (y2 - y1) * (x - x1) / (x2 - x1);
	}

	/**
	 * Moves both points
	 */
	public void translate(float dx, float dy) {
		x1 += dx;
		y1 += dy;
		x2 += dx;
		y2 += dy;
	}
}
