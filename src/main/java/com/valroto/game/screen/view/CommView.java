/*
 * Holds the shared pause and back buttons and draws a black overlay at alpha 0xaa, about
 * two-thirds opaque, across the whole logical screen.
 */
package com.valroto.game.screen.view;

import com.valroto.common.Config;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class CommView {
	public TouchObj tPause = new TouchObj("pause.png");
	public TouchObj tBack = new TouchObj("back.png");

	// 半透明黑色遮罩
	public void drawHidebg(LGraphics g) {
		g.setColor(0xaa000000);
		g.fillRect(0, 0, Config.LWIDTH, Config.LHEIGHT);
		g.resetColor();
	}
}
