/*
 * A draggable character tile that starts at a random spot in the word area, drifts at a random
 * velocity and bounces off that area's edges.
 */
package com.valroto.game;

import com.valroto.common.Config;
import com.valroto.game.screen.view.TouchObj;

import java.util.Random;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 飘来荡去的字
 */
public class Word extends TouchObj {
	public String word;
	public float x, y;
	private float vx, vy;

	public Word(String word, Random random) {
		super("word.png");
		this.word = word;
		x = random.nextInt(410);
		// Starts inside the box it bounces in: x 0 to 409, y 440 to 619; each velocity is uniform
		// in [-2, 2).
		y = 440 + random.nextInt(180);
		vx = random.nextFloat() * 4 - 2;
		vy = random.nextFloat() * 4 - 2;
	}

	// 在字区里飘，碰边反弹
	public void move() {
		x += vx;
		y += vy;
		// Position isn't clamped: x 409.5 with vx 1.5 goes to 411, flips vx, and comes back to
		// 409.5 on the next step.
		if (x < 0 || x > 410)
			vx = -vx;
		if (y < 440 || y > 620)
			vy = -vy;
	}

	public void draw(LGraphics g) {
		draw(g, (int) x, (int) y);
		g.setColor(0);
		g.setFont(Config.Font35);
		// The +35 offset matches the 35 QuestionFactory.moveWord subtracts, so the character sits
		// where the finger holds the tile.
		g.drawString(word, (int) x + 35, (int) y + 35, 3);
		g.resetColor();
	}
}
