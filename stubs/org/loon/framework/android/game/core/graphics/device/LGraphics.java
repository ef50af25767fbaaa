// Stand-in for the LGame engine's J2ME-style graphics on an android Canvas. Anchors as in J2ME:
// 1 HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM; 0 is TOP|LEFT.
package org.loon.framework.android.game.core.graphics.device;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;

/**
 * drawRegion ignores its transform argument, so regions are never rotated or mirrored, unlike the
 * J2ME-style engine graphics, which apply that transform.
 */
public class LGraphics {
	private Canvas canvas;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LGraphics(Canvas canvas) {
		this.canvas = canvas;
		resetColor();
	}

	public Canvas getCanvas() {
		return canvas;
	}

	// A colour with no alpha is opaque, as in J2ME; one with alpha keeps it.
	public void setColor(int color) {
		paint.setColor(color >>> 24 == 0 ? 0xff000000 | color : color);
	}

	public void resetColor() {
		paint.setColor(0xffffffff);
	}

	public void setFont(LFont font) {
		paint.setTextSize(font.getSize());
		paint.setTypeface(font.getStyle() == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}

	public void setFont(int size) {
		paint.setTextSize(size);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawString(String s, int x, int y, int anchor) {
		Paint.FontMetricsInt m = paint.getFontMetricsInt();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(s, x - offset(anchor, (int) paint.measureText(s), 1, 8), y - offset(anchor, m.descent - m.ascent, 2, 32) - m.ascent, paint);
	}

	public void drawImage(LImage img, int x, int y, int anchor) {
		drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0, x, y, anchor);
	}

	public void drawRegion(LImage img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		x -= offset(anchor, w, 1, 8);
		y -= offset(anchor, h, 2, 32);
		canvas.drawBitmap(img.getBitmap(), new Rect(sx, sy, sx + w, sy + h), new Rect(x, y, x + w, y + h), null);
	}

	private static int offset(int anchor, int size, int center, int end) {
		return (anchor & center) != 0 ? size / 2 : (anchor & end) != 0 ? size : 0;
	}
}
