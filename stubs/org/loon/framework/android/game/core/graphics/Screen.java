// Stand-in for the LGame engine's Screen: what the activity stand-in draws, ticks and hands touches to.
package org.loon.framework.android.game.core.graphics;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

/**
 * removeAll has an empty body in this stub, while the engine's Screen clears the sprites and
 * components added to it.
 */
public abstract class Screen {
	private LColor background;
	private boolean loaded;

	public static class LTouch {
		private float x, y;

		public LTouch(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}
	}

	public abstract void draw(LGraphics g);

	public abstract void alter(LTimerContext context);

	public void onLoad() {
	}

	public final void load() {
		if (!loaded)
			onLoad();
		loaded = true;
	}

	public boolean isOnLoadComplete() {
		return loaded;
	}

	public void createUI(LGraphics g) {
		if (background != null) {
			g.setColor(background.getRGB());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		draw(g);
	}

	public void setBackground(LColor background) {
		this.background = background;
	}

	public int getWidth() {
		return LSystem.width;
	}

	public int getHeight() {
		return LSystem.height;
	}

	public void removeAll() {
	}

	public void setScreen(Screen s) {
		((LGameAndroid2DActivity) LSystem.getActivity()).setScreen(s);
	}

	public void runIndexScreen(int index) {
		((LGameAndroid2DActivity) LSystem.getActivity()).runIndexScreen(index);
	}

	public void onTouchDown(LTouch e) {
	}

	public void onTouchMove(LTouch e) {
	}

	public void onTouchUp(LTouch e) {
	}
}
