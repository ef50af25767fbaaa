/*
 * Runs one round of the word game as a panel state machine driven by alter, draw and the touch
 * callbacks. newGame switches to LOADING, where each alter tick adds 2 to loadIndex and initload
 * sets the question's gate at 10, resets the items and pause view at 50 and starts the round at
 * 100. In PLAYING, a three-step countdown runs first, then a per-second clock; when it reaches
 * zero the question ends, the panel moves to GAMERESULT and a revive broadcast may go out.
 * updateTouchKey rebuilds the touch keys every tick to match the panel and pause state, and
 * GAMERESULT grades the score, saves it and waits for the back key.
 */
package com.valroto.game.screen;

import android.content.Intent;

import com.valroto.common.BaseCanvas;
import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.GameRms;
import com.valroto.game.Tag;
import com.valroto.game.Word;
import com.valroto.game.screen.view.PauseView;
import com.valroto.game.screen.view.ShopView;

import java.util.Enumeration;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LColor;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

public class GameScreen extends BaseCanvas implements Tag {
	private int loadIndex = 0;
	public static final int M_Gate = 0, M_Wujing = 1;
	public static final int R_Pass = 0, R_Finsh = 1, R_Over = 2, R_Fail = 3;
	// 记录数据
	private GameRms grms = GameRms.getInstance();
	// 当前游戏的模式(关卡或无尽)
	private int gameMode = M_Gate;

	/**
	 * Index 0 triggers question.searchAnswer and index 1 adds time; both are drawn along the
	 * bottom of the play area.
	 */
	private Daoju daoju[] = new Daoju[2];
	// 结算等级
	private int dengji = 0;
	/**
	 * Elapsed time converted by CTool.ChangeTimemode when GAMERESULT starts, then drawn on the
	 * result panel.
	 */
	private int showTime[] = null;
	// 商店
	private int shopshow = 0;
	// 是否显示帮助
	private boolean help = false;
	// 暂停
	private PauseView pause = null;
	private boolean selectPaixing = false;
	/**
	 * Round length and time left in seconds, both set in initload to gate*10+100, so gate 2 gives
	 * 120 seconds.
	 */
	private int timeAll = 0;
	private int timeRemain = 0;
	// 是模式，无尽或闯关
	private int mode;
	// 人物
	public Preson preson = new Preson();
	// 当前题目
	public QuestionFactory question = new QuestionFactory(this);
	// 当前关数
	private int gate = 0;
	boolean isNewGame = false;
	long startTime = 0;
	// 购物界面
	ShopView shop = ShopView.shop;
	/**
	 * Milliseconds left in the current second; overshoot is carried over by adding 1000 instead of
	 * resetting to 1000.
	 */
	private float secondTimer = 1000f;

	// 引导界面
	public GuideScreen guide;
	/**
	 * Each flag is set right after its broadcast is sent, so the open request and the revive
	 * request each go out only while their flag is still false.
	 */
	public boolean isSMS = false;
	public boolean isFuhuo = false;
	public boolean inGame = false;
	
	/**
	 * startIndex selects image 3, 2, 1; startScale shrinks from 2.0 by 0.1 per tick, and once it
	 * is 0.2 or below the next number starts at 2.0 again.
	 */
	private float startScale = 2.0f;
	private int startIndex = 3;
	@Override
	public void onLoad() {
		setBackground(LColor.white);
	}

	public GameScreen(GuideScreen g) {
		guide = g;
		setShowKeyRect(true);
		pause = new PauseView();
		daoju[0] = new Daoju(0);
		daoju[1] = new Daoju(1);

		setPanelTag(TagID.PLAYING);
	}

	public void newGame(boolean isNew) {
		this.isNewGame = isNew;
		setPanelTag(TagID.LOADING);

	}

	/**
	 * loadIndex grows by 2 per tick, so only 10, 50 and 100 match here, and loading ends on the
	 * 50th tick.
	 */
	private void initload(int count) {
		switch (count) {
		case 10:
			question.setGate(getGate());
			break;
		case 50:
			pause.setVisible(false);
			// 初始化所有道具
			
			for (int i = 0; i < daoju.length; i++) {
				daoju[i].init();
			}
			break;
		case 100: // 游戏开始
			timeAll = timeRemain = gate*10+100;
			startIndex = 3;
			startScale = 2;
			setPanelTag(TagID.PLAYING);
			break;
		default:
			break;
		}
	}

	@Override
	public void alter(LTimerContext context) {
		if (Config.isPause() || !isOnLoadComplete()) {
			return;
		}
		switch (getPanelTag()) {
		case LOADING:
			initload(loadIndex += 2);
			break;
		case PLAYING:
			if (!pause.isVisible()) {
				// On gate 2 without a confirmed checkPay, the game pauses itself, which makes
				// alter return early until the pause is cleared elsewhere.
				if (!isSMS && !guide.sms.checkPay() && getGate() == 2) {
					Config.setPause(true);
					isSMS = true;
					// 发送开通游戏的广播， 然后等待返回是否开通
					Intent intent = new Intent("com.valroto.chengyu.mm")
							.putExtra("pay", "kaitong");
					LSystem.getActivity().sendBroadcast(intent);
				}
				// 开局倒计时
				if (startIndex > 0) {
					if (startScale > 0.2f) {
						startScale -= 0.1f;
					} else {
						startIndex--;
						startScale = 2.0f;
					}
					break;
				}
				// The clock stands still while question.isActivce() is true.
				if (timeRemain > 0 && !question.isActivce()) {
					secondTimer -= context.timeSinceLastUpdate;
					if (secondTimer <= 0) {
						secondTimer += 1000;
						timeRemain--;
						if (timeRemain == 0) {
							question.over();
							setPanelTag(TagID.GAMERESULT);
							// Scores under 60 count as a fail, and the revive broadcast is sent
							// only on the first such fail.
							if (question.getScore() < 60 && !isFuhuo) {
								// 如果过关失败，就执行复活功能
								Intent intent = new Intent("com.valroto.chengyu.mm")
										.putExtra("pay", "fuhuo");
								LSystem.getActivity().sendBroadcast(intent);
								isFuhuo = true;
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
		updateTouchKey();
	}

	@Override
	public boolean eventDownPointKey(int key, int point) {
		switch (getPanelTag()) {
		case PLAYING:
			keyPlay(key, point);
			break;
		case GAMERESULT:
			if (key == Config.commView.tBack.keyId) {
				guide.setPanelTag(TagID.SELECTGATE);
				runIndexScreen(0);
			}
			break;
		}
		return false;
	}

	private void keyOutPai(int key) {
	}

	@Override
	public boolean eventMovePointKey(int key, int point) {
		if (pause.isVisible()) {
		} else if (!pause.isVisible()) {// 游戏中
		}
		return false;
	}

	@Override
	public boolean eventUpPointKey(int key, int point) {
		switch (getPanelTag()) {
		case PLAYING:
			return false;

		default:
			break;
		}
		return false;
	}

	/**
	 * When no question is active, tapping an item whose count is 0 calls SMSsend with 2 or 3
	 * rather than the item index; any key except pause is still passed to selectWord.
	 */
	private boolean keyPlay(int keyCode, int point) {
		if (pause.isVisible()) {
			pause.eventTouch(keyCode, this);
		} else {
			if (!question.isActivce()) {
				System.out.println("====ddddddd");
				if (daoju[0].keyId == keyCode) {
					System.out.println("==00=" + guide.sms.getDaojucount()[0]);
					if (guide.sms.getDaojucount()[0] == 0)
						guide.sms.SMSsend(2);
				} else if (daoju[1].keyId == keyCode) {
					System.out.println("==11=" + guide.sms.getDaojucount()[1]);
					if (guide.sms.getDaojucount()[1] == 0)
						guide.sms.SMSsend(3);
				}
			}
			// 答题过程
			if (keyCode == Config.commView.tPause.keyId) {
				pause.pause(true);
			} else {
				question.selectWord(keyCode);
			}
		}
		return true;
	}

	/**
	 * searchAnswer runs only when Daoju.use reports a charge.
	 */
	public void useDaoJu1() {
		if (daoju[0].use()) {
			question.searchAnswer();
		}
	}

	public void useDaoJu2() {
		if (daoju[1].use()) {
			// Adds 10 seconds capped at timeAll, so 115 of 120 becomes 120, not 125.
			timeRemain += 10;
			if (timeRemain > timeAll) {
				timeRemain = timeAll;
			}
		}
	}

	@Override
	public void updateTouchKey() {
		// Keys are cleared and re-added every tick so the active set follows the panel and whether
		// the pause view is showing.
		removeKeyAll();
		switch (getPanelTag()) {
		case PLAYING:
			if (pause.isVisible()) {
				pause.touchkey(this);
			} else {
				Enumeration<Word> words = question.vWord.elements();
				while (words.hasMoreElements()) {
					addKey(words.nextElement());
				}
				addKey(Config.commView.tPause);

				addKey(daoju[0]);
				addKey(daoju[1]);
			}
			break;
		case GAMERESULT:
			addKey(Config.commView.tBack);
			break;
		default:
			break;

		}
	}

	public int getGate() {
		return gate;
	}

	public void setGate(int gate) {
		this.gate = gate;
	}

	@Override
	public void initTag(TagID tag) {
		switch (tag) {
		case MAINMENU:
			runIndexScreen(0);
			break;
		case LOADING:
			CTool.ClearAllImage();
			loadIndex = 0;
			break;
		case PLAYING:
			// 游戏准备状态
			pause.setVisible(false);
			break;
		case GAMERESULT:
			showTime = CTool.ChangeTimemode(timeAll - timeRemain);
			// 根据分数计算结算等级
			int score = question.getScore();
			// Score 100 gives grade 4, 86 to 99 give 3, 70 to 85 give 2, 60 to 69 give 1 and
			// anything lower gives 0; 85 gets 2 because that test is strict.
			if (score == 100)
				dengji = 4;
			else if (score > 85)
				dengji = 3;
			else if (score >= 70)
				dengji = 2;
			else if (score >= 60)
				dengji = 1;
			else
				dengji = 0;
			grms.saveScore(getGate(), dengji);
			break;
		default:
			break;

		}
	}

	@Override
	public void releaseTag(TagID tag) {
		removeAll();
		switch (tag) {
		default:
			break;
		}
	}

	@Override
	public void systemShow() {

	}

	public int getGameMode() {
		return gameMode;
	}

	public void setGameMode(int gameMode) {
		this.gameMode = gameMode;
	}

	public int getMyScore() {
		return 10;
	}

	// 是否显示商店流程
	public boolean isShopshow() {
		return shopshow != 0;
	}

	// 是否显示帮助
	public boolean isHelp() {
		return help;
	}

	public void setHelp(boolean help) {
		this.help = help;
	}

	@Override
	public void draw(LGraphics g) {
		switch (getPanelTag()) {
		case LOADING:
			drawLoad(g);
			break;
		case PLAYING:
			showPlay(g);
			guide.commView.tPause.draw(g, 5, 5);
			pause.draw(g);
			if (startIndex > 0) {
				// The countdown digit is drawn centred at 240,400 at the current shrinking scale.
				CTool.drawScale(g, CTool.getImage(startIndex+".png"), 240, 400, startScale, 3);
			}
			break;
		case GAMERESULT:
			showPlay(g);
			Config.commView.drawHidebg(g);
			showResult(g);
			break;
		}

	}

	private void showPlay(LGraphics g) {
		CTool.draw(g, "/gamebg.png", 0, 0, 0);
		// 显示 关卡
		drawOther(g);

		// 显示 计时
		drawTime(g);
		question.drawCurrQuest(g);
		// 目标词
		question.drawCurrQuestWord(g);
		// 飘来荡去的字
		question.drawAllWord(g);
		// 道具
		int cy = 750;
		daoju[0].draw(g, 160, cy);
		daoju[1].draw(g, 320, cy);
	}

	// 计关卡 分数等
	private void drawOther(LGraphics g) {
		int cx = 200, cy = 50;
		CTool.draw(g, "/gaunkabg.png", cx, cy, 3);
		// The gate is shown one-based, so gate 0 displays as 1.
		CTool.DrawNum(g, CTool.getImage("/sjfsnum.png"), false, (gate + 1),
				220, cy, 6);
		cx += 180;
		CTool.draw(g, "/fenshubg.png", cx, cy, 3);
		CTool.DrawNum(g, CTool.getImage("/sjfsnum.png"), false,
				question.getScore(), cx, cy, 6);
	}

	private void drawTime(LGraphics g) {
		// 人
		int bottomY = 260;
		preson.draw(g, 400, bottomY, 33);
		LImage jdt = CTool.getImage("/timep.png");
		// The lower half of timep.png is the empty track drawn at full width and the upper half is
		// the fill cropped to pw.
		int w = jdt.getWidth(), h = jdt.getHeight() / 2;
		int x = (Config.LWIDTH - w) / 2;
		CTool.draw(g, jdt, 0, h, w, h, 0, x, bottomY, 6);
		// Fill width is proportional to time left, so 60 of 120 seconds on a 300-pixel bar gives
		// 150.
		int pw = timeRemain * w / timeAll;
		if (pw > w) {
			pw = w;
		} else if (pw < 0) {
			pw = 1;
		}
		CTool.draw(g, jdt, 0, 0, pw, h, 0, x, 259, 6);
	}

	private void showResult(LGraphics g) {
		int cx = 240, cy = 200;
		CTool.draw(g, CTool.getImage("/jsjm.png"), cx, cy, 17);
		cy += 108;
		CTool.DrawNum(g, CTool.getImage("/jssjnum.png"), true, showTime, cx, cy,
				3);
		cy += 60;
		CTool.DrawNum(g, CTool.getImage("/jssjnum.png"), true,
				question.getScore(), cx, cy, 3);
		cy += 60;
		CTool.draw(g, CTool.getImage("/result" + dengji + ".png"), cx, cy,
				3);

		Config.commView.tBack.draw(g, 405, 720);
	}

	@Override
	public void onTouchDown(Screen.LTouch e) {
		super.onTouchDown(e);
		if (getPanelTag() == TagID.PLAYING) {
			if (pause.isVisible()) {
			} else {
			}
		}
	}

	@Override
	public void onTouchMove(Screen.LTouch e) {
		super.onTouchMove(e);
		if (getPanelTag() == TagID.PLAYING) {
			if (pause.isVisible()) {
			} else {
				// 移动操作
				question.moveWord(e.getX(), e.getY());
			}
		}
	}

	@Override
	public void onTouchUp(Screen.LTouch e) {
		if (getPanelTag() == TagID.PLAYING) {
			question.letWord();
		}
	}

	@Override
	public LImage getImage(String fil) {
		// Image names are looked up under the game/ folder.
		return super.getImage("game/" + fil);
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void callBackMenu() {
		guide.setPanelTag(TagID.SELECTGATE);
		guide.runIndexScreen(0);
	}

	public void isFuhuoFail() {
		// 复活失败
		callBackMenu();
	}

	public void isFuhuoSuccess() {
		// 复活成功
		setGate(getGate() + 1);
		System.out.println("gate==" + getGate());
		setPanelTag(TagID.LOADING);
		grms.saveScore(getGate(), dengji);

	}
}
