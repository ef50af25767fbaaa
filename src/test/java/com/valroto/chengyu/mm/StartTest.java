/*
 * Checks start-up and exit: the logo hands over to the game activity, which opens on the main menu
 * with looping background music, and the back key asks before closing, finishing the activity only
 * on OK.
 */
package com.valroto.chengyu.mm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.valroto.common.Config;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag.TagID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void logoOpensTheGameOnItsMainMenuWithMusic() throws Exception {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		// Waits up to 100 × 50 ms, five seconds of real time, for the logo to finish.
		for (int i = 0; i < 100 && !logo.isFinishing(); i++)
			Thread.sleep(50);
		assertTrue(logo.isFinishing());
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(ChengyuActivity.class.getName(), next.getComponent().getClassName());
		Play play = new Play(next);
		assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
		assertTrue(SoundsResources.getMusic("bg.mp3").isPlaying());
		assertTrue(SoundsResources.getMusic("bg.mp3").isLooping());
	}

	@Test
	public void backKeyAsksAndOnlyOkCloses() {
		Play play = new Play();
		play.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出游戏?", shadowOf(dialog).getMessage());
		// Cancel leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// One looper step lets whatever the click posted take effect before the check.
		play.run(33);
		assertFalse(play.activity.isFinishing());
		play.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		play.run(33);
		assertTrue(play.activity.isFinishing());
	}
}
