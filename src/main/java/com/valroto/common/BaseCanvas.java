/*
 * Abstract screen base that keeps touch regions as rows of {keyCode, x, y, w, h} in key and
 * hit-tests each touch against them. It passes the matched code and row index to the subclass's
 * eventDown, eventMove and eventUpPointKey. While the static isSystemPause flag is set, a touch-up
 * calls systemShow and clears the flag instead of dispatching. setPanelTag releases the old tag
 * before initializing the new one. createUI can outline every region, and drawLoad draws a
 * spinning load icon.
 */
package com.valroto.common;

import android.util.Log;
import android.view.KeyEvent;

import com.valroto.game.Tag;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimer;

public abstract class BaseCanvas extends Screen {

	/**
	 * This flag is static, so setShowKeyRect on any screen turns the outlines on or off for every
	 * screen.
	 */
	public static boolean showKeyRect = false;
	public static boolean isSystemPause = false;
	public static Fouce fouce = new Fouce();

	public LTimer timer = new LTimer(1000);
	private Tag.TagID panelTag = Tag.TagID.NONEID;
	/**
	 * A null value means no regions are registered. Rows are appended in order, so later rows win
	 * in the hit test.
	 */
	private int[][] key = null;
	/**
	 * This is the row index of the last hit, or -1 when the last touch missed every region.
	 */
	private int tIndex = -1;
	private int rotation = 0;

	@Override
	public void onLoad() {

	}

	public abstract boolean eventDownPointKey(int keyCode, int index);

	public abstract boolean eventUpPointKey(int keyCode, int index);

	public abstract void initTag(Tag.TagID tag);

	protected void drawSystemPause(LGraphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xff0000);
		g.setFont(Config.getConfig().getDefaultFont());
		g.drawString("点击屏幕继续", getWidth() >> 1, getHeight() >> 1, 17);
		g.resetColor();
	}

	public boolean eventMovePointKey(int keyCode, int index) {
		return false;
	}

	public void onTouchMove(LTouch event) {
		// getKey resets tIndex, so a touch outside all regions dispatches nothing.
		if (key != null) {
			int k = getKey((int) event.getX(), (int) event.getY());
			if (tIndex != -1) {
				eventMovePointKey(k, tIndex);
			}
		}
	}

	public void onTouchDown(LTouch event) {
		if (key != null) {
			int k = getKey((int) event.getX(), (int) event.getY());
			if (tIndex != -1) {
				eventDownPointKey(k, tIndex);
			}
		}
	}

	public void onTouchUp(LTouch event) {
		// The first touch-up during a system pause only resumes; it is not passed on as a key
		// event.
		if (isSystemPause) {
			systemShow();
			setSystemPause(false);
		} else {
			if (key != null) {
				int k = getKey((int) event.getX(), (int) event.getY());
				if (tIndex != -1) {
					eventUpPointKey(k, tIndex);
				}
			}
		}
	}

	public static boolean isSystemPause() {
		return isSystemPause;
	}

	public static void setSystemPause(boolean pSystemPause) {
		if (isSystemPause != pSystemPause)
			isSystemPause = pSystemPause;
	}

	// 从后往前查找包含该点的触摸区域，返回其键值并记录下标
	private int getKey(int x, int y) {
		try {
			if (key != null) {
				tIndex = -1;
				// The bounds are inclusive: a row with x=10 and w=20 matches x from 10 to 30.
				// Scanning from the end means that when regions overlap, the most recently added
				// one wins.
				for (int i = key.length - 1; i >= 0; i--)
					if ((x >= key[i][1]) && (y >= key[i][2])
							&& (x <= key[i][1] + key[i][3])
							&& (y <= key[i][2] + key[i][4])) {
						tIndex = i;
						return key[i][0];
					}
			}
		} catch (Exception e) {
		}
		// Both a miss and a swallowed exception return 0.
		return 0;
	}

	/**
	 * Each call grows the array by one row and copies the old row references. The returned row
	 * index is what setKey and removeKey expect.
	 */
	public int addKey(int index, int x, int y, int w,
			int h) {
		if (key == null) {
			key = new int[1][5];
		} else {
			int[][] t_key = key;
			key = null;
			key = new int[t_key.length + 1][5];
			System.arraycopy(t_key, 0, key, 0, t_key.length);
		}
		int i = key.length - 1;
		key[i][0] = index;
		key[i][1] = x;
		key[i][2] = y;
		key[i][3] = w;
		key[i][4] = h;
		return i;
	}

	public int addKey(int index, int[] value) {
		return addKey(index, value[0], value[1], value[2], value[3]);
	}

	/**
	 * The method returns -1 without adding anything when obj or its rect is null; the rect is read
	 * as {x, y, w, h}.
	 */
	public int addKey(TouchObj obj) {
		if ((obj != null) && (obj.getColRect() != null))
			return addKey(obj.keyId, obj.getColRect());
		return -1;
	}

	/**
	 * An out-of-range index is only logged and nothing changes.
	 */
	public void setKey(int index, int code) {
		if ((index >= 0) && (index < key.length))
			key[index][0] = code;
		else
			Log.d("p", "Panel.setTouchKey(int,int):index超出TouchKey数组的范围");
	}

	/**
	 * Later rows shift down by one, so indexes returned earlier for them become stale. For
	 * example, removing row 1 of 4 keeps row 0 and moves rows 2 and 3 into slots 1 and 2.
	 */
	public void removeKey(int index) {
		int[][] t_key = key;
		int len = t_key.length - 1;
		key = null;
		key = new int[len][5];
		System.arraycopy(t_key, 0, key, 0, index);
		System.arraycopy(t_key, index + 1, key, index, len - index);
		t_key = null;
	}

	public void removeKeyAll() {
		key = null;

	}

	public synchronized void createUI(LGraphics g) {
		// Outlines are drawn after super.createUI so they sit on top of the screen's content.
		super.createUI(g);
		if ((!isShowKeyRect()) || (key == null)) {
			return;
		}
		g.setColor(0xff0000);
		for (int i = 0; i < key.length; i++)
			g.drawRect(key[i][1], key[i][2], key[i][3], key[i][4]);
		g.resetColor();
	}

	public LImage getImage(String name) {
		return CTool.getImage(name);
	}

	public Tag.TagID getPanelTag() {
		return panelTag;
	}

	public void setPanelTag(Tag.TagID panelTag) {
		releaseTag(this.panelTag);
		this.panelTag = panelTag;
		initTag(this.panelTag);
	}

	public boolean isShowKeyRect() {
		return showKeyRect;
	}

	public void setShowKeyRect(boolean showKeyRect) {
		this.showKeyRect = showKeyRect;
	}

	public abstract void releaseTag(Tag.TagID tag);

	public abstract void updateTouchKey();

	public abstract void systemShow();
	
	public boolean onKeyDown(int keyCode, KeyEvent e) {		
		return false;
	}
	
	public void drawLoad(LGraphics g){
		CTool.draw(g, CTool.getImage("/commbg.png"), 0,0, 0);
		g.setColor(0xff0000);
		g.setFont(30);
		// The icon turns 5 degrees per call and wraps at 360, so 355 becomes 0. The point 240,400
		// is half of the 480x800 logical screen.
		rotation = (rotation + 5) % 360;
		CTool.draw(g, CTool.getImage("load.png"), 240.0F, 400.0F, rotation, 33);
		
		
	}
}
