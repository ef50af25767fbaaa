// Stand-in for the LGame engine's font: a size and a style (1 is bold) on the system typeface.
package org.loon.framework.android.game.core.graphics;

public class LFont {
	private int style, size;

	private LFont(int style, int size) {
		this.style = style;
		this.size = size;
	}

	public static LFont getFont(int size) {
		return new LFont(0, size);
	}

	public static LFont getFont(String name, int style, int size) {
		return new LFont(style, size);
	}

	public int getStyle() {
		return style;
	}

	public int getSize() {
		return size;
	}
}
