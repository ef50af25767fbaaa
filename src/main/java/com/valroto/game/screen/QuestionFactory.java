/*
 * Holds the idioms of the chosen gate and runs one question at a time: one of four characters is
 * blanked and offered among four floating Words, the right one plus three taken from anywhere in
 * the data. Dragging is split across selectWord, moveWord and letWord, called in that order; a
 * right drop or searchAnswer counts the answer, clears the Words and starts a 15-draw reveal.
 * After the reveal drawCurrQuestWord moves on, and past the last question it sets GameScreen's
 * panel to GAMERESULT.
 */
package com.valroto.game.screen;

import com.valroto.chengyu.mm.R;
import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.Tag;
import com.valroto.game.Word;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Vector;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 题目：每关十个成语，每题空一个字，拖对的字到空格里
 */
public class QuestionFactory {
	public static final int GATE_SIZE = 10;
	public Vector<Word> vWord = new Vector<Word>();
	// 当前成语和空格位置
	public String quest;
	public int blank;
	private GameScreen game;
	private Vector<String> data = new Vector<String>();
	private Vector<String> quests = new Vector<String>();
	private int index = 0, right = 0;
	// 答对后显示的帧数
	private int activce = 0;
	private Word select;
	private Random random = new Random();

	public QuestionFactory(GameScreen game) {
		this.game = game;
		try {
			// Each line of the UTF-8 raw resource is one idiom; a read failure is only logged,
			// leaving fewer lines or none.
			BufferedReader in = new BufferedReader(new InputStreamReader(LSystem.getActivity().getResources().openRawResource(R.raw.data), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null)
				data.add(line.trim());
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getGateCount() {
		// Integer division drops a short tail: 25 lines make two gates.
		return data.size() / GATE_SIZE;
	}

	public void setGate(int gate) {
		quests.clear();
		for (int i = gate * GATE_SIZE; i < data.size() && i < (gate + 1) * GATE_SIZE; i++)
			quests.add(data.get(i));
		index = right = activce = 0;
		newQuest();
	}

	private void newQuest() {
		over();
		if (index >= quests.size()) {
			game.setPanelTag(Tag.TagID.GAMERESULT);
			return;
		}
		quest = quests.get(index);
		// Lines must hold at least four characters, since blank and each decoy index can be 3.
		blank = random.nextInt(4);
		vWord.add(new Word(quest.substring(blank, blank + 1), random));
		for (int i = 0; i < 3; i++) {
			// Decoys come from any line, so one can carry the answer's character; letWord compares
			// text, so that one also scores.
			String s = data.get(random.nextInt(data.size()));
			int k = random.nextInt(4);
			vWord.add(new Word(s.substring(k, k + 1), random));
		}
	}

	public boolean isActivce() {
		return activce > 0;
	}

	public void over() {
		vWord.removeAllElements();
		select = null;
	}

	public int getScore() {
		// Percent of the gate answered right: 3 of 10 gives 30; an empty gate gives 0 instead of
		// dividing by zero.
		return quests.size() == 0 ? 0 : right * 100 / quests.size();
	}

	private void answer() {
		right++;
		// 15 draws of drawCurrQuestWord show the filled-in idiom before the next question.
		activce = 15;
		over();
	}

	// 道具：自动答对当前题
	public void searchAnswer() {
		// Skipped during the reveal, so repeated use can't count one question twice.
		if (!isActivce())
			answer();
	}

	public void selectWord(int keyId) {
		for (Word w : vWord)
			if (w.keyId == keyId)
				select = w;
	}

	public void moveWord(float x, float y) {
		if (select != null) {
			// Subtracting 35 keeps the finger at the tile's centre, matching the +35 Word.draw
			// uses for the character.
			select.x = x - 35;
			select.y = y - 35;
		}
	}

	// 放到空格上且是对的字才算答对，否则接着飘
	public void letWord() {
		// The tile's centre must be within 40 px of the blank's box centre (105 + 90·blank, 380):
		// with blank 2, a drop at (285, 380) puts x at 250, and 250 − 70 − 180 = 0. A miss just
		// releases the Word where it was let go.
		if (select != null && Math.abs(select.x - 70 - blank * 90) < 40 && Math.abs(select.y - 345) < 40
				&& select.word.equals(quest.substring(blank, blank + 1)))
			answer();
		select = null;
	}

	public void drawCurrQuest(LGraphics g) {
		CTool.DrawNum(g, CTool.getImage("/sjfsnum.png"), false, index + 1, 240, 310, 3);
	}

	public void drawCurrQuestWord(LGraphics g) {
		if (quest == null)
			return;
		g.setFont(Config.Font35);
		for (int i = 0; i < 4; i++) {
			CTool.draw(g, "/kuang.png", 105 + i * 90, 380, 3);
			g.setColor(0);
			if (i != blank || isActivce())
				g.drawString(quest.substring(i, i + 1), 105 + i * 90, 380, 3);
		}
		g.resetColor();
		// The reveal countdown advances only as this method is drawn; reaching zero moves to the
		// next question.
		if (isActivce() && --activce == 0) {
			index++;
			newQuest();
		}
	}

	public void drawAllWord(LGraphics g) {
		for (Word w : vWord) {
			// The dragged Word, and every Word while paused, stays still but is still drawn.
			if (w != select && !Config.isPause())
				w.move();
			w.draw(g);
		}
	}
}
