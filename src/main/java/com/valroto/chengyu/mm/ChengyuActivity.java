/*
 * Starts the game and wires in SMS billing. onMain sets a 480x800 logical screen and installs a
 * GuideScreen, also stored in Config.guide so the billing code can reach the running game. It then
 * loads sounds, loops "bg.mp3", prepares the static billing objects in SMSPayDemo, and listens for
 * broadcasts that ask for a payment. The systemPause field links onGamePaused and onGameResumed so
 * that returning from a system pause shows a blocking dialog before play continues.
 */
package com.valroto.chengyu.mm;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.chinaMobile.MobileAgent;
import com.valroto.common.Config;
import com.valroto.game.SoundsResources;
import com.valroto.game.screen.GuideScreen;

import mm.sms.purchasesdk.SMSPurchase;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.LMode;
import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;

public class ChengyuActivity extends LGameAndroid2DActivity {
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * -1 means idle and 1 means paused by the system; onGameResumed sets 2 while showing the
	 * dialog and always resets to -1. A value of 0 set through setSystemPause keeps the music
	 * playing and stops the next pause from arming the dialog.
	 */
	private int systemPause = -1;
	// 收到开通或复活的广播就发计费短信
	private BroadcastReceiver payReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A "pay" extra of "kaitong" orders index 0. Any other value, including a missing
			// extra, orders index 1.
			SMSPayDemo.getIntence().SMSsend("kaitong".equals(intent.getStringExtra("pay")) ? 0 : 1);
		}
	};

	@Override
	public void onMain() {
		maxScreen(Config.LWIDTH, Config.LHEIGHT);
		//自适应大小
		initialization(false,LMode.Fill);
		setScreen(Config.guide = new GuideScreen());
		setShowLogo(false);
		setShowFPS(false);
		setFPS(30L);
		showScreen();
		new SoundsResources().loadResources(this);
		SoundsResources.playMusic("bg.mp3", true);
		initData();
	}

	private void initData() {

		// SMSsend reads these static fields, so they must be set before any payment broadcast
		// arrives.
		SMSPayDemo.mListener = new MMListener();
		SMSPayDemo.purchase = SMSPurchase.getInstance();
		try {
			// 设置计费参数，此步骤必须
			SMSPayDemo.purchase.setAppInfo(APPID, APPKEY);
			MobileAgent.init(this, APPID, "0000000000");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is a separate try block so smsInit still runs if setAppInfo or MobileAgent.init
		// throws.
		try {
			SMSPayDemo.purchase.smsInit(this, SMSPayDemo.mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The action string is SMSPayDemo.ChengYAlertID; onDestroy removes this registration.
		registerReceiver(payReceiver, new IntentFilter(SMSPayDemo.ChengYAlertID));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(payReceiver);
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onGamePaused() {
		// The music is paused unless an external caller set the state to 0.
		if (systemPause != 0 && SoundsResources.musicOpen
				&& SoundsResources.getMusic("bg.mp3") != null) {
			SoundsResources.getMusic("bg.mp3").pause();
		}
		if (systemPause == -1) {
			systemPause = 1;
		}
	}

	@Override
	public void onGameResumed() {
		// This fires only on the first resume after a system pause, which raises the modal dialog
		// and holds the game through Config.setPause(true).
		if (systemPause == 1) {
			systemPause = 2;
			Config.setPause(true);
			showSystemPauseDialog("");
		}
		systemPause = -1;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showAndroidConfim(new LInput.ClickListener() {

				@Override
				public void clicked() {
					LSystem.exit();
				}

				@Override
				public void cancled() {

				}
			}, "温馨提示", "确定退出游戏?");
		}
		// The method returns false even for the back key; exit happens only through the confirm
		// dialog's clicked callback.
		return false;

	}
	void showSystemPauseDialog(String pMessage) {
		// The dialog cannot be cancelled, so its button is the only way to restart the music and
		// clear Config's pause flag.
		AlertDialog.Builder builder = new AlertDialog.Builder(LSystem.getActivity());
		builder.setMessage("点击确定继续游戏").setTitle("提示").setCancelable(false) .setPositiveButton("确定", new
				DialogInterface.OnClickListener() {
			@Override public void onClick(final DialogInterface pDialog, final int pId) {
				if (SoundsResources.musicOpen
						&& SoundsResources.getMusic("bg.mp3") != null) {
					SoundsResources.playMusic("bg.mp3", true);
				}
				Config.setPause(false);
			}
		});
		AlertDialog pausedDialog = builder.create();
		pausedDialog.show();
	}
	public void setSystemPause(int systemPause) {
		this.systemPause = systemPause;
	}
}
