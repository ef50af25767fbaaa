/*
 * Checks the pause overlay's buttons and the clock it stops, and the digit-strip drawing of times,
 * using a graphics object that records each cell instead of drawing it.
 */
package com.valroto.chengyu.mm;

import static com.valroto.chengyu.mm.Play.game;
import static com.valroto.chengyu.mm.Play.timeRemain;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.Tag.TagID;
import com.valroto.game.screen.view.PauseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTest {
	@Test
	public void pauseStandsTheClockResumesAndGoesBackToTheGates() throws Exception {
		Play play = new Play();
		play.play(0);
		// (35, 35) hits the pause button in the top-left corner.
		play.tap(35, 35);
		PauseView pause = (PauseView) Play.get(game(), "pause");
		assertTrue(pause.isVisible());
		int left = timeRemain();
		play.run(3000);
		assertEquals(left, timeRemain());
		// (240, 365), and later (240, 465), fall on the continue and menu buttons drawn at (140,
		// 330) and (140, 430).
		play.tap(240, 365);
		assertFalse(pause.isVisible());
		play.run(3000);
		assertTrue(timeRemain() < left);
		play.tap(35, 35);
		play.tap(240, 465);
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		play.tap(440, 755);
		assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
	}

	@Test
	public void timeIsDrawnAsMinutesColonSecondsFromTheStrip() {
		final StringBuilder cells = new StringBuilder();
		LGraphics g = new LGraphics(new Canvas()) {
			@Override
			public void drawRegion(LImage img, int sx, int sy, int w, int h, int t, int x, int y, int anchor) {
				// Each drawn cell is logged as its strip index, left x and anchor.
				cells.append(sx / w + "@" + x + "," + anchor + " ");
			}
		};
		CTool.DrawNum(g, new LImage(Bitmap.createBitmap(330, 40, Bitmap.Config.ARGB_8888)), true, CTool.ChangeTimemode(125), 240, 300, 3);
		// 125 s is 02:05; a 330-px strip with a colon has 30-px cells, the 150-px string centred
		// on 240 starts at x 165, and anchor 3 reaches each cell as 2.
		assertEquals("0@165,2 2@195,2 10@225,2 0@255,2 5@285,2 ", cells.toString());
	}
}
