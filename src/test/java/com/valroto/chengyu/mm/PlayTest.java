/*
 * Plays gate 0 by dragging characters onto the blank and by running out the clock, checking
 * scoring, the result panel, the stored grade and the unlocking of the next gate.
 */
package com.valroto.chengyu.mm;

import static com.valroto.chengyu.mm.Play.game;
import static com.valroto.chengyu.mm.Play.right;
import static org.junit.Assert.*;

import com.valroto.common.Config;
import com.valroto.game.Tag.TagID;
import com.valroto.game.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void onlyTheRightCharacterOnTheBlankScores() {
		Play play = new Play();
		play.play(0);
		String first = game().question.quest;
		Word wrong = right(false);
		play.drop(wrong);
		play.run(100);
		// A wrong character on the blank scores nothing and keeps floating.
		assertEquals(0, game().question.getScore());
		assertTrue(game().question.vWord.contains(wrong));
		play.drop(right(true));
		assertEquals(10, game().question.getScore());
		// Play.run draws every 33 ms, so the 15-draw reveal takes about half a second and one
		// second reaches the next question.
		play.run(1000);
		assertNotEquals(first, game().question.quest);
		assertEquals(4, game().question.vWord.size());
	}

	@Test
	public void everyIdiomAnsweredEndsEarlyAndOpensTheNextGate() throws Exception {
		Play play = new Play();
		play.play(0);
		for (int i = 0; i < 10; i++) {
			play.drop(right(true));
			play.run(1000);
		}
		assertEquals(TagID.GAMERESULT, game().getPanelTag());
		// Ten of ten gives 100 and grade 4, and the result comes before the clock runs out.
		assertEquals(100, game().question.getScore());
		assertEquals(4, Config.RMS.readScore(0));
		// The second slot of showTime equals the seconds used out of 100.
		assertEquals(100 - Play.timeRemain(), ((int[]) Play.get(game(), "showTime"))[1]);
		play.tap(440, 755);
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		// Grade 4 on gate 0 opens gate 1.
		play.play(1);
		assertEquals(1, game().getGate());
		assertEquals(TagID.PLAYING, game().getPanelTag());
	}

	@Test
	public void theClockRunsOutToTheResult() throws Exception {
		Play play = new Play();
		play.play(0);
		play.run(95000);
		assertEquals(TagID.PLAYING, game().getPanelTag());
		play.run(5000);
		assertEquals(0, Play.timeRemain());
		// No answers over the full 100 s store grade 0, which keeps gate 1 locked.
		assertEquals(0, Config.RMS.readScore(0));
	}

	@Test
	public void gradesNeverFallAsTheScoreRises() {
		Play play = new Play();
		play.play(0);
		// Expected grade after 1 to 9 auto-answers, scores 10 to 90: grade 1 from 60, 2 from 70, 3
		// at 90.
		int[] grades = { 0, 0, 0, 0, 0, 1, 2, 2, 3 };
		for (int i = 0; i < grades.length; i++) {
			game().question.searchAnswer();
			// Waiting out the reveal lets the next searchAnswer count.
			play.run(1000);
			// Calling initTag directly stores the grade for the current score without finishing
			// the gate.
			game().initTag(TagID.GAMERESULT);
			assertEquals("score " + game().question.getScore(), grades[i], Config.RMS.readScore(0));
		}
	}
}
