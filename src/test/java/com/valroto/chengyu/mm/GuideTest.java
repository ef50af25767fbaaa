/*
 * Walks the guide panels with taps in the game's 480×800 coordinates: help and back, then gate
 * selection, where a locked gate is ignored and the first gate loads into play.
 */
package com.valroto.chengyu.mm;

import static com.valroto.chengyu.mm.Play.game;
import static org.junit.Assert.*;

import com.valroto.common.Config;
import com.valroto.game.Tag.TagID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	@Test
	public void menuHelpGatesAndALockedGate() {
		Play play = new Play();
		play.tap(240, 455);
		assertEquals(TagID.HELP, Config.guide.getPanelTag());
		play.tap(440, 755);
		assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
		play.tap(240, 355);
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		// The second gate is locked with no grade stored, so the game keeps gate 0.
		play.tap(240, 180);
		assertEquals(TagID.PLAYING, game().getPanelTag());
		assertEquals(0, game().getGate());
		play.tap(90, 180);
		assertEquals(TagID.LOADING, game().getPanelTag());
		play.run(4000);
		assertEquals(TagID.PLAYING, game().getPanelTag());
		// One right character plus three decoys.
		assertEquals(4, game().question.vWord.size());
	}
}
