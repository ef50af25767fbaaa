/*
 * Draws the preson.png image at a given point and anchor through CTool's image cache.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 人物
 */
public class Preson {
	public void draw(LGraphics g, int x, int y, int anchor) {
		CTool.draw(g, "/preson.png", x, y, anchor);
	}
}
