/*
 * An image button with its own key id from Config, whose colRect records the image size and where
 * it was last drawn. The rectangle is created on the first getImage, so getColRect returns null
 * until then, and each draw moves its origin to the draw point.
 */
package com.valroto.game.screen.view;

import com.valroto.common.CTool;
import com.valroto.common.Config;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 可触摸的图片，colRect{x, y, w, h}为最后一次画的位置
 */
public class TouchObj {
	public int keyId = Config.getKeyId();
	public int[] colRect;
	private String image;

	public TouchObj(String image) {
		this.image = image;
	}

	public LImage getImage() {
		LImage img = CTool.getImage(image);
		if (colRect == null)
			colRect = new int[] { 0, 0, img.getWidth(), img.getHeight() };
		return img;
	}

	public int[] getColRect() {
		return colRect;
	}

	public void draw(LGraphics g, int x, int y) {
		CTool.draw(g, getImage(), x, y, 0);
		colRect[0] = x;
		colRect[1] = y;
	}
}
