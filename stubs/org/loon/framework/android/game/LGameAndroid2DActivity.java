// Stand-in for the LGame engine's activity (the engine is not served by any registry): one view draws the
// current Screen scaled from the maxScreen size, touches are scaled back, and a main-looper tick at the set
// FPS calls alter with the real elapsed time.
package org.loon.framework.android.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

/**
 * Unlike the engine's activity, initialization, setShowLogo and setShowFPS do nothing in this
 * stub: the orientation and fill mode are not set, no logo is shown and no frame rate is drawn.
 */
public abstract class LGameAndroid2DActivity extends Activity {
	private ArrayList<Screen> screens = new ArrayList<Screen>();
	private Screen screen;
	private View view;
	private long fps = 30, last;
	private Handler handler = new Handler();
	private Runnable tick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			LTimerContext context = new LTimerContext();
			context.timeSinceLastUpdate = now - last;
			last = now;
			screen.load();
			screen.alter(context);
			view.invalidate();
			handler.postDelayed(this, 1000 / fps);
		}
	};

	public abstract void onMain();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LSystem.activity = this;
		onMain();
	}

	public void maxScreen(int width, int height) {
		LSystem.width = width;
		LSystem.height = height;
	}

	public void initialization(boolean landscape, LMode mode) {
	}

	public void setScreen(Screen s) {
		if (!screens.contains(s))
			screens.add(s);
		screen = s;
	}

	public void runIndexScreen(int index) {
		setScreen(screens.get(index));
	}

	public void setShowLogo(boolean show) {
	}

	public void setShowFPS(boolean show) {
	}

	public void setFPS(long fps) {
		this.fps = fps;
	}

	public void showScreen() {
		view = new View(this) {
			@Override
			protected void onDraw(Canvas c) {
				c.save();
				c.scale(getWidth() / (float) LSystem.width, getHeight() / (float) LSystem.height);
				screen.createUI(new LGraphics(c));
				c.restore();
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				Screen.LTouch t = new Screen.LTouch(e.getX() * LSystem.width / getWidth(), e.getY() * LSystem.height / getHeight());
				if (e.getAction() == MotionEvent.ACTION_DOWN)
					screen.onTouchDown(t);
				else if (e.getAction() == MotionEvent.ACTION_MOVE)
					screen.onTouchMove(t);
				else if (e.getAction() == MotionEvent.ACTION_UP)
					screen.onTouchUp(t);
				return true;
			}
		};
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		last = SystemClock.uptimeMillis();
		handler.post(tick);
		onGameResumed();
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(tick);
		onGamePaused();
		super.onPause();
	}

	public void onGamePaused() {
	}

	public void onGameResumed() {
	}

	public void showAndroidConfim(final LInput.ClickListener listener, String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.clicked();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.cancled();
					}
				}).show();
	}
}
