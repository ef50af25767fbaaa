/*
 * Runs the front panels, main menu, help, about and gate selection, as one BaseCanvas whose panel
 * tag picks what is drawn and which touch keys exist. Each alter tick rebuilds the key list for
 * the current panel, a key-down event matched against the buttons' keyIds changes the panel, and
 * choosing an open gate hands over to the GameScreen built in the constructor. Gate locks and
 * grade badges both come from the grades stored in Config.RMS.
 */
package com.valroto.game.screen;

import com.valroto.chengyu.mm.SMSPayDemo;
import com.valroto.common.BaseCanvas;
import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.Tag;
import com.valroto.game.screen.view.CommView;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

/**
 * 引导界面：主菜单、帮助、关于、选关
 */
public class GuideScreen extends BaseCanvas implements Tag {
	public GameScreen game;
	public SMSPayDemo sms = SMSPayDemo.getIntence();
	public CommView commView = Config.commView;
	private TouchObj tStart = new TouchObj("start.png");
	private TouchObj tHelp = new TouchObj("help.png");
	private TouchObj tAbout = new TouchObj("about.png");
	private TouchObj tGate[];

	public GuideScreen() {
		game = new GameScreen(this);
		// One button per gate, as many gates as the question data fills in blocks of ten.
		tGate = new TouchObj[game.question.getGateCount()];
		for (int i = 0; i < tGate.length; i++)
			tGate[i] = new TouchObj("gate.png");
		setPanelTag(TagID.MAINMENU);
	}

	// 第一关开放，之后前一关过关(等级1以上)才开放
	private boolean isOpen(int gate) {
		// An unplayed gate reads -1 and a failed one 0, so both keep the next gate locked.
		return gate == 0 || Config.RMS.readScore(gate - 1) >= 1;
	}

	@Override
	public void alter(LTimerContext context) {
		updateTouchKey();
	}

	@Override
	public boolean eventDownPointKey(int key, int point) {
		switch (getPanelTag()) {
		case MAINMENU:
			if (key == tStart.keyId)
				setPanelTag(TagID.SELECTGATE);
			else if (key == tHelp.keyId)
				setPanelTag(TagID.HELP);
			else if (key == tAbout.keyId)
				setPanelTag(TagID.ABOUT);
			break;
		case HELP:
		case ABOUT:
			if (key == commView.tBack.keyId)
				setPanelTag(TagID.MAINMENU);
			break;
		case SELECTGATE:
			if (key == commView.tBack.keyId)
				setPanelTag(TagID.MAINMENU);
			for (int i = 0; i < tGate.length; i++) {
				// A locked gate's tap is ignored; an open one sets the gate, starts a new game and
				// switches the screen to it.
				if (key == tGate[i].keyId && isOpen(i)) {
					game.setGate(i);
					game.newGame(true);
					setScreen(game);
				}
			}
			break;
		}
		return false;
	}

	@Override
	public boolean eventUpPointKey(int key, int point) {
		return false;
	}

	@Override
	public void initTag(TagID tag) {
	}

	@Override
	public void releaseTag(TagID tag) {
	}

	@Override
	public void updateTouchKey() {
		// Clearing first means only the current panel's buttons can be hit.
		removeKeyAll();
		switch (getPanelTag()) {
		case MAINMENU:
			addKey(tStart);
			addKey(tHelp);
			addKey(tAbout);
			break;
		// No break after the gate loop: selection falls through and also registers the back
		// button.
		case SELECTGATE:
			for (int i = 0; i < tGate.length; i++)
				addKey(tGate[i]);
		case HELP:
		case ABOUT:
			addKey(commView.tBack);
			break;
		}
	}

	@Override
	public void systemShow() {
	}

	@Override
	public void draw(LGraphics g) {
		CTool.draw(g, "/commbg.png", 0, 0, 0);
		switch (getPanelTag()) {
		case MAINMENU:
			tStart.draw(g, 140, 320);
			tHelp.draw(g, 140, 420);
			tAbout.draw(g, 140, 520);
			break;
		case HELP:
		case ABOUT:
			g.setFont(Config.getConfig().getDefaultFont());
			String info = getPanelTag() == TagID.HELP ? Config.getConfig().getHelpInfo() : Config.getConfig().getAboutInfo();
			String[] lines = info.split("\n");
			for (int i = 0; i < lines.length; i++)
				g.drawString(lines[i], 240, 200 + i * 50, 17);
			commView.tBack.draw(g, 405, 720);
			break;
		case SELECTGATE:
			for (int i = 0; i < tGate.length; i++) {
				// Three columns 150 px apart from (30, 120): gate 4 sits at (180, 270).
				int x = 30 + i % 3 * 150, y = 120 + i / 3 * 150;
				tGate[i].draw(g, x, y);
				CTool.DrawNum(g, CTool.getImage("/sjfsnum.png"), false, i + 1, x + 60, y + 40, 3);
				int dengji = Config.RMS.readScore(i);
				// Grade -1 means never played, so no badge; otherwise result<grade>.png is drawn
				// at half size under the number.
				if (dengji >= 0)
					CTool.drawScale(g, CTool.getImage("/result" + dengji + ".png"), x + 60, y + 85, 0.5f, 3);
				// The lock goes over the tile last, at its top-left.
				if (!isOpen(i))
					CTool.draw(g, "/lock.png", x, y, 0);
			}
			commView.tBack.draw(g, 405, 720);
			break;
		}
	}
}
