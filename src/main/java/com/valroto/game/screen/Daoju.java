/*
 * An item button that keeps a charge count; use either calls SMSsend with its id when no charge is
 * left, or calls useDaoju, plays a sound and starts a 20-frame tip animation that draw advances.
 */
package com.valroto.game.screen;

import com.valroto.chengyu.mm.SMSPayDemo;
import com.valroto.common.CTool;
import com.valroto.game.SoundsResources;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 道具类
 * 
 */
class Daoju extends TouchObj {
	int count = 0;
	int id = 0;
	private int daojuXiaoGuoIndex = 0;

	public Daoju(int id) {
		super("djbg.png");
		this.id = id;
		getImage();
	}

	public boolean use() {
		boolean isuse = true;
		if (count <= 0) {
			SMSPayDemo.getIntence().SMSsend(id);
			isuse = false;
		} else {
			// Each draw call decrements this, so the tip image stays visible for 20 frames.
			daojuXiaoGuoIndex = 20;
			SMSPayDemo.getIntence().useDaoju(id);
			if (id == 1)
				SoundsResources.playSound("fly.ogg", 0);
			else
				SoundsResources.playSound("shu.wav", 0);
			isuse = true;
		}
		return isuse;
	}

	public void init() {
		count = 1;
	}

	@Override
	public void draw(LGraphics g, int px, int py) {
		// colRect is recentred on the draw point every frame, so the touch area follows wherever
		// the item is drawn.
		colRect[0] = px - colRect[2] / 2;
		colRect[1] = py - colRect[3] / 2;

		CTool.draw(g, getImage(), px, py, 3);
		if (id == 0)
			CTool.draw(g, CTool.getImage("/dj0.png"), px, py, 3);
		else if (id == 1)
			CTool.draw(g, CTool.getImage("/dj1.png"), px, py, 3);
		// 使用道具时候显示文字
		if (daojuXiaoGuoIndex > 0) {
			daojuXiaoGuoIndex--;
			// After the decrement the first frame has index 19, giving y 790, and the last has
			// index 0, giving y 600, so the tip slides upward.
			int yyy = daojuXiaoGuoIndex * 10 + 600;
			CTool.draw(g, "djtip" + id + ".png", 240, yyy, 3);
		}
	}

}
