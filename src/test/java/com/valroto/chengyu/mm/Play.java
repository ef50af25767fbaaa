package com.valroto.chengyu.mm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valroto.common.Config;
import com.valroto.game.Tag.TagID;
import com.valroto.game.Word;
import com.valroto.game.screen.GameScreen;
import com.valroto.game.screen.QuestionFactory;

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

	public Play(Intent intent) {
		// the host's part: every sound file plays for an hour
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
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
		for (long end = SystemClock.uptimeMillis() + ms; SystemClock.uptimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		}
	}

	public void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	/** Touches and lets go, then runs what that posted (broadcasts, billing answers) without moving the clock. */
	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void tap(float x, float y) {
		press(x, y);
		run(100);
	}

	/** From the main menu or the gate selection, taps the gate and runs through loading and the countdown. */
	public void play(int gate) {
		if (Config.guide.getPanelTag() == TagID.MAINMENU)
			tap(240, 355);
		tap(90 + gate % 3 * 150, 180 + gate / 3 * 150);
		run(5000);
	}

	/** Picks the floating character up at a point that no other one covers, drags it onto the blank and lets it go. */
	public void drop(Word w) {
		int free = -1;
		for (int i = 0; free < 0; i = (i + 1) % 49) {
			free = i;
			for (Word o : game().question.vWord)
				if (o != w && Math.abs(o.x - w.x - i % 7 * 10 + 30) < 38 && Math.abs(o.y - w.y - i / 7 * 10 + 30) < 38)
					free = -1;
			if (free < 0 && i == 48)
				run(33);
		}
		touch(MotionEvent.ACTION_DOWN, w.x + 5 + free % 7 * 10, w.y + 5 + free / 7 * 10);
		touch(MotionEvent.ACTION_MOVE, 105 + game().question.blank * 90, 380);
		touch(MotionEvent.ACTION_UP, 105 + game().question.blank * 90, 380);
	}

	public static Word right(boolean right) {
		QuestionFactory q = game().question;
		for (Word w : q.vWord)
			if (w.word.equals(q.quest.substring(q.blank, q.blank + 1)) == right)
				return w;
		return null;
	}

	public static int timeRemain() throws Exception {
		return (Integer) get(game(), "timeRemain");
	}

	public static Object get(Object o, String field) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(o);
	}
}
