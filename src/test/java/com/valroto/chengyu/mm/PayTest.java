/*
 * Checks paid features against a billing answer that stays unpaid unless setPaid(true) is called:
 * two in-game props, entry to gate index 2, going on after running out of time, and the confirm
 * dialog after the activity resumes. Most cases try unpaid first and assert that nothing changed,
 * then pay and assert the effect.
 */
package com.valroto.chengyu.mm;

import static com.valroto.chengyu.mm.Play.game;
import static com.valroto.chengyu.mm.Play.timeRemain;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.valroto.common.Config;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag.TagID;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@Test
	public void propsAreBoughtAndUsedOnlyWhenPaid() throws Exception {
		Play play = new Play();
		play.play(0);
		// (160, 750) is the first prop, which answers the current question; unpaid, the score
		// stays 0 and the game is not left paused.
		play.press(160, 750);
		assertFalse(Config.isPause());
		assertEquals(0, game().question.getScore());
		SMSPurchase.getInstance().setPaid(true);
		play.press(160, 750);
		// One of ten answered gives 10, and the effect sound plays.
		assertEquals(10, game().question.getScore());
		assertTrue(SoundsResources.getMusic("shu.wav").isPlaying());
		// The clock counts down from 100 s, so after 12 s there is room for the second prop's 10
		// s.
		play.run(12000);
		int left = timeRemain();
		play.press(320, 750);
		assertEquals(left + 10, timeRemain());
		assertTrue(SoundsResources.getMusic("fly.ogg").isPlaying());
		play.press(320, 750);
		// A second use cannot take the clock past 100.
		assertEquals(100, timeRemain());
		SharedPreferences stock = play.activity.getSharedPreferences(SMSPayDemo.ChengYAlertID, 0);
		// Bought props are used at once, so both stored counts read 0 rather than the -1 of a
		// missing key.
		assertEquals(0, stock.getInt("daoju0", -1));
		assertEquals(0, stock.getInt("daoju1", -1));
	}

	@Test
	public void gateThreeIsUnlockedOnlyWhenPaid() {
		Play play = new Play();
		// Grade 1 on gates 0 and 1 opens index 2 by the guide's own rule, so only payment is left
		// to block it.
		Config.RMS.saveScore(0, 1);
		Config.RMS.saveScore(1, 1);
		for (int i = 0; i < 2; i++) {
			play.play(2);
			play.tap(440, 755);
			// Unpaid, the attempt ends on the gate list, whose back button leads to the main menu.
			assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
		}
		SMSPurchase.getInstance().setPaid(true);
		play.play(2);
		assertTrue(SMSPayDemo.getIntence().checkPay());
		// Clearing the flag afterwards shows the purchase is already settled and play goes on.
		SMSPurchase.getInstance().setPaid(false);
		play.run(2000);
		assertEquals(TagID.PLAYING, game().getPanelTag());
		assertEquals(2, game().getGate());
		assertFalse(Config.isPause());
	}

	@Test
	public void aLostGateIsRevivedOnlyWhenPaid() {
		Play play = new Play();
		play.play(0);
		// 101 s outlasts the 100 s clock.
		play.run(101000);
		play.tap(440, 755);
		assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
		SMSPurchase.getInstance().setPaid(true);
		play.play(0);
		// Paid, the lost gate does not end the run: play goes on and reaches gate 1.
		play.run(105000);
		assertEquals(1, game().getGate());
		assertEquals(TagID.PLAYING, game().getPanelTag());
	}

	@Test
	public void comingBackAsksBeforePlayGoesOn() throws Exception {
		Play play = new Play();
		play.play(0);
		play.controller.pause();
		assertFalse(SoundsResources.getMusic("bg.mp3").isPlaying());
		play.controller.resume();
		// The resumed activity waits behind a confirmation, and the clock holds until OK is
		// clicked.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("点击确定继续游戏", shadowOf(dialog).getMessage());
		int left = timeRemain();
		play.run(3000);
		assertEquals(left, timeRemain());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		play.run(3000);
		assertTrue(timeRemain() < left);
		assertTrue(SoundsResources.getMusic("bg.mp3").isPlaying());
	}
}
