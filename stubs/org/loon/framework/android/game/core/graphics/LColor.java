// Stand-in for the LGame engine's colour.
package org.loon.framework.android.game.core.graphics;

public class LColor {
	public static final LColor white = new LColor(0xffffff);
	private int rgb;

	public LColor(int rgb) {
		this.rgb = rgb;
	}

	public int getRGB() {
		return rgb;
	}
}
