/*
 * Loads images from the app's assets into a static name-keyed cache and wraps LGraphics drawing
 * with rotated, scaled, region and digit-strip variants. getImage is the one loading path, and the
 * name-taking draw goes through it, so each asset is decoded once until ClearAllImage empties the
 * cache. Rotation and scaling are applied to the underlying Canvas between save and restore, so
 * they affect only that one draw.
 */
package com.valroto.common;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.InputStream;
import java.util.HashMap;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class CTool {
	private static HashMap<String, LImage> images = new HashMap<String, LImage>();

	// 从assets读取图片并缓存，名字可带"/"
	public static LImage getImage(String name) {
		// Stripping the slash makes "/a.png" and "a.png" share one cache entry and one decode.
		if (name.startsWith("/"))
			name = name.substring(1);
		LImage img = images.get(name);
		if (img == null) {
			try {
				InputStream in = LSystem.getActivity().getAssets().open(name);
				img = new LImage(BitmapFactory.decodeStream(in));
				in.close();
			} catch (Exception e) {
				// A missing or undecodable asset fails with its name as the message; nothing is
				// cached, so the next call tries again.
				throw new RuntimeException(name, e);
			}
			images.put(name, img);
		}
		return img;
	}

	public static void ClearAllImage() {
		images.clear();
	}

	public static void draw(LGraphics g, LImage img, int x, int y, int anchor) {
		g.drawImage(img, x, y, anchor);
	}

	public static void draw(LGraphics g, String name, int x, int y, int anchor) {
		g.drawImage(getImage(name), x, y, anchor);
	}

	// 以(x, y)为中心旋转rotation度
	public static void draw(LGraphics g, LImage img, float x, float y, int rotation, int anchor) {
		Canvas c = g.getCanvas();
		// save/restore keeps the rotation from leaking into later draws; the pivot is the float
		// point while the image is placed at its truncated int coordinates.
		c.save();
		c.rotate(rotation, x, y);
		g.drawImage(img, (int) x, (int) y, anchor);
		c.restore();
	}

	public static void draw(LGraphics g, LImage img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		g.drawRegion(img, sx, sy, w, h, transform, x, y, anchor);
	}

	public static void drawScale(LGraphics g, LImage img, int x, int y, float scale, int anchor) {
		Canvas c = g.getCanvas();
		c.save();
		// Scaling about (x, y) keeps that point fixed, so with anchor 3 and scale 0.5 the image
		// shrinks to half size around the same spot.
		c.scale(scale, scale, x, y);
		g.drawImage(img, x, y, anchor);
		c.restore();
	}

	// 数字图：0-9，hasColon时第11格为":"
	public static void DrawNum(LGraphics g, LImage img, boolean hasColon, int num, int x, int y, int anchor) {
		DrawNum(g, img, hasColon, String.valueOf(num), x, y, anchor);
	}

	// 时间{分, 秒}画成"mm:ss"
	public static void DrawNum(LGraphics g, LImage img, boolean hasColon, int[] time, int x, int y, int anchor) {
		DrawNum(g, img, hasColon, String.format("%02d:%02d", time[0], time[1]), x, y, anchor);
	}

	private static void DrawNum(LGraphics g, LImage img, boolean hasColon, String num, int x, int y, int anchor) {
		// Cells are equal slices of the strip: with hasColon a 330-px strip gives w = 30, so
		// "02:05" spans all = 150.
		int w = img.getWidth() / (hasColon ? 11 : 10), all = w * num.length();
		// Horizontal placement is done once for the whole string: bit 1 moves x back by half the
		// run (240 becomes 165 in the example), bit 8 by all of it.
		x -= (anchor & 1) != 0 ? all / 2 : (anchor & 8) != 0 ? all : 0;
		for (int i = 0; i < num.length(); i++) {
			// Only digits and ':' map to cells; ':' uses the eleventh slice.
			int n = num.charAt(i) == ':' ? 10 : num.charAt(i) - '0';
			// anchor & 50 keeps only bits 2, 16 and 32, so the horizontal shift above is not
			// applied again per cell while vertical alignment still follows the caller.
			g.drawRegion(img, n * w, 0, w, img.getHeight(), 0, x + i * w, y, anchor & 50);
		}
	}

	/**
	 * Splits seconds into {minutes, seconds}: 125 gives {2, 5}, which the array overload draws as
	 * "02:05".
	 */
	public static int[] ChangeTimemode(int seconds) {
		return new int[] { seconds / 60, seconds % 60 };
	}
}
