/*
 * Holds game-wide state in static fields: the guide screen set by ChengyuActivity, RMS storage,
 * fonts, a shared CommView, the pause flag, and a touch key id counter. It also defines constant
 * tables for tile sizes, prices, the 480x800 logical screen and panel positions. A lazily created
 * instance from getConfig carries the about and help text, the default font used by BaseCanvas,
 * and an rms name.
 */
package com.valroto.common;

import com.valroto.game.GameRms;
import com.valroto.game.screen.GuideScreen;
import com.valroto.game.screen.view.CommView;

import org.loon.framework.android.game.core.graphics.LFont;

public class Config {
	private static Config config;
	public static GuideScreen guide;
	public static final GameRms RMS = GameRms.getInstance();
	public static final LFont Font27 = LFont.getFont(27);
	public static final LFont Font20 = LFont.getFont(20);
	public static final LFont Font30 = LFont.getFont(30);
	public static final LFont Font35 = LFont.getFont("",1,35);
	public static CommView commView = new CommView();
	private static boolean isPause = false;
	/**
	 * getKeyId hands out 300, then 301, and so on; it post-increments this counter.
	 */
	private static int TOUCHKEYID = 300;
	
	public static final int PAI_WIDTH_DA = 48;
	public static final int PAI_HEIGHT_DA = 48;
	public static final int PAI_WIDTH_XIAO = 28;
	public static final int PAI_HEIGHT_XIAO = 28;
	
	//游戏内道具价格
	public static final int[] DaojuPrice = new int[]{300,400,500,600,700};
	//牌型价格
	public static final int[] PaiXingPrice = new int[]{300,400,500,600,700};
	
	public static final int LWIDTH = 480;
	public static final int LHEIGHT = 800;
	//判断牌值的公共数组
	public static final int[][] GateValue = new int[][]{
		new int[]{1,0,13,19,5,0,16,21,9},
		new int[]{14,2,0,4,12,6,10,8,0},
		new int[]{0,15,3,20,17,11,7,0,18}
	};
	//面板牌位 
	public static final int[][] MAKEUPGOODPOS = new int[][]{
		new int[]{40,85},new int[]{125,85},
		new int[]{40,170},new int[]{125,170},
		new int[]{40,255},new int[]{125,255},
		new int[]{40,330},
		new int[]{600,85},new int[]{685,85},
		new int[]{600,170},new int[]{685,170},
		new int[]{600,255},new int[]{685,255},
		new int[]{600,330},
		new int[]{120,400},
		new int[]{200,400},
		new int[]{280,400},
		new int[]{360,400},
		new int[]{440,400},
		new int[]{520,400},
		new int[]{600,400},};
	
	
	private String aboutInfo = null;
	private String helpInfo = null;
	private LFont defaultFont = Font27;//游戏默认字体
	private String rmsName = "abcd0123456";
	
	private Config(){
		
	}
	
	public static Config getConfig() {
		if (config == null) {
			config = new Config();
		}
		return config;
	}
	
	public String getAboutInfo() {
		// A null field falls back to the built-in text, so setting null restores the default.
		if(aboutInfo==null){
			return "客服邮箱：\nsupport@mail.example\n版本：V1.0\n" +
					"开发商：示例游戏工作室";
		}
		return aboutInfo;
	}

	public void setAboutInfo(String aboutInfo) {
		this.aboutInfo = aboutInfo;
	}

	public String getHelpInfo() {
		if(helpInfo==null){
			return "示例游戏工作室";
		}
		return helpInfo;
	}

	public void setHelpInfo(String helpInfo) {
		this.helpInfo = helpInfo;
	}

	public LFont getDefaultFont() {
		return defaultFont;
	}

	public void setDefaultFont(LFont defaultFont) {
		this.defaultFont = defaultFont;
	}

	public String getRmsName() {
		return rmsName;
	}

	public void setRmsName(String rmsName) {
		this.rmsName = rmsName;
	}
	
	public static int getKeyId(){
		return TOUCHKEYID ++ ;
	}

	/**
	 * This flag is static; ChengyuActivity and SMSPayDemo set it and clear it around dialogs and
	 * SMS orders.
	 */
	public static void setPause(boolean isPause) {
		Config.isPause = isPause;
	}

	public static boolean isPause() {
		return isPause;
	}
}
