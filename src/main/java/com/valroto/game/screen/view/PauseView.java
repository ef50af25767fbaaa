/*
 * A pause overlay with continue and menu buttons, shown while its visible flag is set. GameScreen
 * registers its keys through touchkey and passes key presses to eventTouch; continue just hides
 * it, while menu hides it and calls callBackMenu.
 */
package com.valroto.game.screen.view;

import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.screen.GameScreen;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class PauseView {
	private boolean isVisible = false;
	private TouchObj tGoon = new TouchObj("goon.png");
	private TouchObj tMenu = new TouchObj("menu.png");

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public void pause(boolean isPause) {
		setVisible(isPause);
	}

	public void touchkey(GameScreen game) {
		game.addKey(tGoon);
		game.addKey(tMenu);
	}

	public void eventTouch(int key, GameScreen game) {
		if (key == tGoon.keyId) {
			pause(false);
		} else if (key == tMenu.keyId) {
			// Hiding before leaving keeps it from still showing when the game screen is next
			// entered.
			pause(false);
			game.callBackMenu();
		}
	}

	public void draw(LGraphics g) {
		if (!isVisible)
			return;
		Config.commView.drawHidebg(g);
		CTool.draw(g, "/pausebg.png", 240, 400, 3);
		tGoon.draw(g, 140, 330);
		tMenu.draw(g, 140, 430);
	}
}
