package com.valroto.chengyu.mm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valroto.common.Config;
import com.valroto.game.screen.GameScreen;

import java.time.Duration;

import mm.sms.purchasesdk.SMSPurchase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs ChengyuActivity as the app starts it: ticks on the main looper, draws the view, touches it. */
public class Play {
	public ActivityController<ChengyuActivity> controller;
	public ChengyuActivity activity;
	public View view;
	private Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

	public Play(Intent intent) {
		// the host's part: every sound file plays for a second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SMSPayDemo.sPayDemo = null;
		SMSPurchase.getInstance().setPaid(false);
		Config.setPause(false);
		controller = Robolectric.buildActivity(ChengyuActivity.class, intent).setup();
		activity = controller.get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		run(100);
	}

	public Play() {
		this(null);
	}

	public static GameScreen game() {
		return Config.guide.game;
	}

	public void run(int ms) {
		for (int t = 0; t < ms; t += 33) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			view.draw(canvas);
		}
	}

	public void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	public void tap(int[] rect) {
		touch(MotionEvent.ACTION_DOWN, rect[0] + rect[2] / 2, rect[1] + rect[3] / 2);
		touch(MotionEvent.ACTION_UP, rect[0] + rect[2] / 2, rect[1] + rect[3] / 2);
		run(100);
	}

	public static Object get(Object o, String field) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(o);
	}
}
