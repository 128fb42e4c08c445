/*
 * Holds one shared set of difficulty values (a speed range and a vertical offset bound) that step
 * up every ten levels, and hands out random values from them through static methods. getInstance
 * must run before any static method, since each one reads the single instance.
 */
package com.veltafen.eggtoss.screens;

import java.util.Random;

public class LevelGenerator {

	private static Random random = new Random();

	private static LevelGenerator generator;

	private int level;

	private LevelGeneratorListener listener;

	private static int lastSpeed;

	private int maxSpeed;

	private int minSpeed;

	private int dyFactor;

	private LevelGenerator() {

	}

	public static LevelGenerator getInstance() {
		if (generator == null) {
			generator = new LevelGenerator();
		}

		return generator;
	}

	public void setListener(LevelGeneratorListener listener) {
		this.listener = listener;
	}

	public static void increamentLevel() {
		generator.level++;
		generator.resetFactors();
		generator.notifyListener();
	}

	public static void reset() {
		generator.level = 0;
		generator.dyFactor = 0;
		generator.resetFactors();
		generator.maxSpeed = Controller.DIS_H / 40;
		generator.minSpeed = Controller.DIS_H / 80;
	}

	/**
	 * level / 10 picks a tier; for example, level 25 gives tier 2 and maxSpeed DIS_H / 30. Each
	 * tier sets one value, so the other keeps what an earlier tier set.
	 */
	private void resetFactors() {
		switch (level / 10) {
		case 0:
			maxSpeed = Controller.DIS_H / 40;
			break;
		case 1:
			maxSpeed = Controller.DIS_H / 35;
			break;
		case 2:
			maxSpeed = Controller.DIS_H / 30;
			break;
		case 3:
			dyFactor = Config.NEST[0].getHeight() >> 2;
			break;
		case 4:
			maxSpeed = Controller.DIS_H / 25;
			break;
		case 6:
			maxSpeed = Controller.DIS_H / 20;
			break;
		case 7:
			dyFactor = Config.NEST[0].getHeight() >> 1;
			break;
		case 8:
			maxSpeed = Controller.DIS_H / 15;
			break;
		case 9:
			maxSpeed = Controller.DIS_H / 10;
			break;
		case 10:
			dyFactor = Config.NEST[0].getHeight();
			break;
		case 11:
			maxSpeed = Controller.DIS_H / 5;
			break;
		}
	}

	private void notifyListener() {
		if (listener != null) {
			listener.onLevelUp();
		}
	}

	public static int getSpeed() {
		// nextInt needs maxSpeed above minSpeed. With max 8 and min 4 it draws 0 to 3, so a draw
		// of 2 returns 6, while 0 alternates the result between 0 and 4.
		int generate = random.nextInt(generator.maxSpeed - generator.minSpeed);

		switch (generate) {
		case 0:
			if (lastSpeed == 0)
				lastSpeed = generator.minSpeed;
			else
				lastSpeed = 0;
			break;

		default:
			lastSpeed = generator.minSpeed + generate;
			break;
		}

		return lastSpeed;
	}

	public static int getDyFactor() {
		if (generator.dyFactor > 0) {
			return random.nextInt(2) > 0 ? random.nextInt(generator.dyFactor)
					: 0;
		}

		return 0;
	}

}
