/*
 * Lazily created singleton that places SMS orders and records purchases in the SharedPreferences
 * file named by ChengYAlertID. SMSsend pauses the game, stores the index as id and orders the
 * matching consume code through the static purchase and mListener objects. MMListener later calls
 * payOK or payFail with that id. Both of those set per-index effects on Config.guide.game, then
 * unpause and clear isSMS and isFuhuo.
 */
package com.valroto.chengyu.mm;

import android.content.Context;
import android.content.SharedPreferences;

import com.valroto.common.Config;

import mm.sms.purchasesdk.SMSPurchase;

import org.loon.framework.android.game.core.LSystem;

public class SMSPayDemo {

	public static SMSPayDemo sPayDemo;
	public static MMListener mListener;
	public static SMSPurchase purchase;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	public static final String ChengYAlertID = "com.valroto.chengyu.mm";
	private String TAG = ChengYAlertID;
	private int id = 0;
	/**
	 * This holds in-memory copies of the "daoju0" and "daoju1" counts. buyDaoJu and useDaoju
	 * change them from their current values, so getDaojucount must run first to load the stored
	 * counts.
	 */
	private int[] daoJu = new int[2];
	
	public SMSPayDemo() {
		if(sharedPreferences == null){
			// This needs LSystem's activity to exist, so getIntence must not run before the game
			// activity starts.
			sharedPreferences = LSystem.getActivity().getSharedPreferences(TAG,Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
		}
	}
	
	public static SMSPayDemo getIntence(){
		if(sPayDemo == null){
			sPayDemo = new SMSPayDemo();
		}
		return sPayDemo;
	}
	
	/**
	 * Keys are TAG plus code; a code that was never saved reads as 0.
	 */
	public int readCount(String code){
		return sharedPreferences.getInt(TAG+code, 0);
	}
	
	public void saveCount(String code){
		int count = readCount(code);
		count++;
		editor.putInt(TAG + code, count);
		editor.commit();
	}
	
	/**
	 * "pay" plus index is a separate key space; checkIndex is true once saveIndex has run at least
	 * once for that index.
	 */
	public void saveIndex(String index){
		int count = sharedPreferences.getInt("pay"+index, 0);
		count++;
		editor.putInt("pay"+index, count);
		editor.commit();
	}
	
	public boolean checkIndex(String index){
		int count = sharedPreferences.getInt("pay"+index, 0);
		return count > 0;
	}
	
	public boolean checkPay(){
		return sharedPreferences.getBoolean("paysms", false);
	}
	
	public void savePay(){
		editor.putBoolean("paysms", true);
		editor.commit();
	}
	
	
	public void SMSsend(int index){
		Config.setPause(true);
		setId(index);
		String consumecode = "";
		switch(index){
		case 0://解锁
			consumecode = "YOUR_PAYCODE_01";
			break;
		case 1://复活
			consumecode = "YOUR_PAYCODE_04";
			break;
		case 2://道具1
			consumecode = "YOUR_PAYCODE_02";
			break;
		case 3://道具2
			consumecode = "YOUR_PAYCODE_03";
			break;
		}
		purchase.smsOrder(LSystem.getActivity(), consumecode, mListener);
	}
	
	/**
	 * A failed order for id 0 returns to the menu and one for id 1 reports a failed revive. Ids 2
	 * and 3 only get the shared reset below.
	 */
	public void payFail(int id){
		if (id == 0) {
			Config.guide.game.callBackMenu();
		} else {
			if(id == 1){
				Config.guide.game.isFuhuoFail();
			}
		}
		Config.setPause(false);
		Config.guide.game.isSMS = false;
		Config.guide.game.isFuhuo = false;
	}
	
	public void payOK(int id){
		if (id == 0) {
			// Id 0 sets the persistent "paysms" flag that checkPay reads.
			savePay();
		} else {
			if(id == 1){
				Config.guide.game.isFuhuoSuccess();
			}
			if(id == 2){
				buyDaoJu(0);
				Config.guide.game.useDaoJu1();
			}
			if(id == 3){
				buyDaoJu(1);
				Config.guide.game.useDaoJu2();
			}
		}
		Config.setPause(false);
		Config.guide.game.isSMS = false;
		Config.guide.game.isFuhuo = false;
	}
	
	/**
	 * An index of -1 changes nothing, and the method returns false in every case.
	 */
	public boolean buyDaoJu(int index){
		if(index != -1){
			daoJu[index]++;
			editor.putInt("daoju"+index, daoJu[index]);
			editor.commit();
		}
		return false;
	}
	
	public int[] getDaojucount(){
		for (int i = 0; i < daoJu.length; i++) {
			daoJu[i] = sharedPreferences.getInt("daoju"+i, 0);
		}
		return daoJu;
	}
	
	public void useDaoju(int index){
		daoJu[index]--;
		editor.putInt("daoju"+index, daoJu[index]);
		editor.commit();
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
