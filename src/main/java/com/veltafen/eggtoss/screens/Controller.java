/*
 * Drives a single shared game session. startNewGame builds a square World of side DIS_H holding a
 * fresh Egg; each draw then adds cycleRate to the game time, ticks and renders the world, and
 * paints a stats board right of the square with the best score, the score and the egg's life as 12
 * dots. The static accessors reach the instance through the controller field, so getController and
 * then startNewGame must run before them or before draw. Score changes only in startNewGame and
 * onLevelUp.
 */
package com.veltafen.eggtoss.screens;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Controller implements WorldListener, LevelGeneratorListener {

	/**
	 * Snapshots taken when the class initializes; later changes to Config's display size are not
	 * seen here.
	 */
	public static final int DIS_W = Config.DISPLAY_WIDTH;
	public static final int DIS_H = Config.DISPLAY_HEIGHT;
	private static final int BEGIN_CYCLE_RATE = 45;

	private static Controller controller;
	private World world;
	private boolean isGameOver;
	private int cycleRate = BEGIN_CYCLE_RATE;
	private int score;
	private int duration;
	private boolean isPaused;
	private int gameOverType;

	private GameListener gameListener;

	private StringBuffer strHighScore = new StringBuffer();
	private Egg egg;
	private boolean isFirstToss;

	private Controller() {
	}

	int i = 0;
	int[] array;

	public void draw(Graphics g) {
		if (isPaused)
			return;
		g.fillRect(0, 0, DIS_W, DIS_H);
		g.drawImage(Config.backgroundImage, 0, 0, 0);
		// Game time advances by cycleRate per drawn frame, not by wall clock; e.g. 100 frames at
		// 45 give 4500, which getDurationInSeconds reports as 4.
		duration += this.cycleRate;
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

		world.tick();
		world.draw(g);

		int fh = g.getFont().getHeight();
		int gap = fh / 3;
		int boardX = 0;
		int boardY = gap;
		// Board geometry example: with DIS_W 480, DIS_H 360 and a font 15 high, gap is 5, and the
		// board starts at x 360 and y 55 and is 115 wide and 300 high.
		int boardW = DIS_W - DIS_H - gap;
		int y = boardY + 50;
		int boardH = DIS_H - y - gap;
		int x = DIS_H;

		// draw stats board
		g.fillRoundRect(x, y, DIS_W - DIS_H - gap, boardH, 1, 1);
		g.setColor(Config.GAME_SCREEN_FONT_COLOR);
		boardX = 0;
		boardY = gap;

		// Each label is centered in the board by halving the width left over after the text.
		g.drawString(Config.TOP_SCORE, x + boardX + ((boardW - g.getFont().stringWidth(Config.TOP_SCORE)) >> 1), y
				+ boardY, 0);

		boardY += fh;

		g.drawString(strHighScore.toString(), x + boardX + ((boardW - g.getFont().stringWidth(strHighScore.toString())) >> 1), y
				+ boardY, 0);

		boardY += fh;

		g.drawString(Config.SCORE_TEXT, x + boardX + ((boardW - g.getFont().stringWidth(Config.SCORE_TEXT)) >> 1), y + boardY,
				0);

		boardY += fh;

		String s = String.valueOf(score);
		g.drawString(s, x + boardX + ((boardW - g.getFont().stringWidth(s)) >> 1), y + boardY, 0);

		boardY += fh;

		boardX = 0;
		int gapV = gap;
		int gapH = 0;
		int temp = 0;

		// Continuing the example, four text lines leave boardY at 65, so temp is (300 - 65 - 10) /
		// 6 = 37, giving a dot radius r of 18, and temp then becomes the 10 percent inset 3.
		temp = (boardH - boardY - 2 * gapV) / 6; // life

		int r = temp >> 1; // circle radius
		temp = (int) (temp * .1);

		x += boardX + r;
		boardY += gapV;
		g.setColor(0x808080);
		g.fillRoundRect(x, y + boardY, boardW - 2 * r - boardX, boardH - boardY - gapV, 1, 1);
		g.setColor(0xffffff);

		// The dots form two columns and six rows: even j steps left by 2r + gapH and down by 2r,
		// odd j steps back right. In the example gapH is 2, the columns sit at x 398 and 436, rows
		// start at boardY 88, and each dot is (18 - 3) * 1.5 = 22 pixels across.
		gapH = (boardW - 6 * r - boardX) / 3;
		x += gapH + ((boardX + r) + (2 * r + gapH));
		boardY -= r;
		for (int j = 0; j < 12; j++) {
			if (j % 2 == 0) {
				x -= 2 * r + gapH;
				boardY += 2 * r;
			} else
				x += 2 * r + gapH;
			// Dot j is white while j is below the egg's life, so a full life of 12 lights every
			// dot.
			g.setColor((j < egg.getLife()) ? 0xffffff : 0);
			g.fillArc(x, y + boardY, (int) ((x + r - temp - x) * 1.5), (int) ((y + boardY + r - temp - (y + boardY)) * 1.5),
					0, 360);
		}

		if (isFirstToss) {
			g.drawImage(Config.blankImage, 0, 0, 0);
			g.setColor(Config.POP_UP_TEXT_COLOR);
			Vector lines = wrap(Config.FLASH_HELP_TEXT, (int) (DIS_W * .8), g);
			x = (int) (DIS_W * .1);
			// Shift binds looser than subtraction, so this centers a two-line block vertically.
			y = (DIS_H - (2 * g.getFont().getHeight()) >> 1);
			for (int ctr = 0; ctr < lines.size(); ctr++) {
				String str = (String) lines.elementAt(ctr);
				// Lines are centered horizontally in the width left of the stats board.
				g.drawString(str, (DIS_W - g.getFont().stringWidth(str) - boardW) / 2, y, 0);
				y += g.getFont().getHeight();
			}
		}
	}

	/**
	 * Greedy word wrap: it scans space by space, measuring from the line start to the next space,
	 * and when that exceeds width it emits the text up to the previous space, keeping that space.
	 * For "ab cd" where only "ab" fits, the result is "ab " and "cd". Null gives an empty Vector;
	 * an empty string gives one empty line.
	 */
	private Vector wrap(String text, int width, Graphics g) {
		Vector result = new Vector();
		if (text == null) {
			return result;
		}

		boolean hasMore = true;
		int current = 0;
		int lineBreak = -1;
		int nextSpace = -1;

		while (hasMore) {
			lineBreak = nextSpace;
			if (lineBreak == text.length() - 1) {
				hasMore = false;
				// the remaining text is the last line
				result.addElement(text.substring(current, lineBreak + 1));
				current = lineBreak + 1;
				continue;
			}

			nextSpace = text.indexOf(' ', lineBreak + 1);
			if (nextSpace == -1) {
				// the last word
				nextSpace = text.length() - 1;
			}

			int linewidth = g.getFont().substringWidth(text, current, nextSpace - current);
			if (linewidth > width) {
				String line = text.substring(current, lineBreak + 1);

				// found the line for break
				result.addElement(line);
				// begin from the line break character
				current = lineBreak + 1;
			}
		}

		return result;
	}

	public static Controller getController() {
		if (controller == null) {
			controller = new Controller();
		}
		return controller;
	}

	public void setGameListener(GameListener gameListener) {
		this.gameListener = gameListener;
	}

	public static int getWorldSpeed() {
		// Static accessors like this one dereference controller and its world, so they need
		// getController and startNewGame to have run.
		return controller.world.getSpeed();
	}

	public static int getDurationInSeconds() {
		return controller.duration / 1000;
	}

	public void startNewGame() {
		isFirstToss = true;
		isGameOver = false;
		isPaused = false;
		score = 0;
		duration = 0;
		cycleRate = BEGIN_CYCLE_RATE;
		// The listener is attached before reset, and the egg is created before initEnvironment
		// receives it; draw later reads the egg's life.
		LevelGenerator.getInstance().setListener(this);
		LevelGenerator.reset();
		world = new World(new XYRect(0, 0, DIS_H, DIS_H));
		world.addListener(this);
		egg = new Egg(0, 0, world);
		world.initEnvironment(egg);
	}

	public void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public int getScore() {
		return score;
	}

	public int getDuration() {
		return duration;
	}

	public boolean isGameOver() {
		return isGameOver;
	}

	/**
	 * gameOverType is stored only after the listener returns, so during onGameOver getGameOverType
	 * still holds the previous value.
	 */
	public void gameOver(int type) {
		isGameOver = true;
		if (gameListener != null) {
			switch (type) {
			case Config.GAME_OVER_KILLED:
				gameListener.onGameOver();
				break;
			}
		}
		gameOverType = type;
	}

	public static boolean isOutOfWorld(Sprite sprite) {
		return !controller.world.intersectWith(sprite.rect);
	}

	public static int getCycleRate() {
		return controller.cycleRate;
	}

	public static void setCycleRate(int cycleRate) {
		controller.cycleRate = cycleRate;
	}

	/**
	 * On the first call of a game it only dismisses the hint and returns false without throwing;
	 * later calls pass on World's result.
	 */
	public boolean throwEgg() {
		if (isFirstToss) {
			isFirstToss = false;
			return false;
		}
		return world.throwEgg();
	}

	public void setHighscore(long highscore) {
		strHighScore = new StringBuffer();
		strHighScore.append(highscore);
	}

	public int getGameOverType() {
		return gameOverType;
	}

	public void onLevelUp() {
		score += 10;
	}
}
