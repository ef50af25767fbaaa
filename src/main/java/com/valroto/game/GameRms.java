/*
 * Stores each gate's grade as an int in the app's private SharedPreferences, under a file name
 * taken from Config, through one lazily created shared instance.
 */
package com.valroto.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.valroto.common.Config;

import org.loon.framework.android.game.core.LSystem;

/**
 * 关卡等级记录
 */
public class GameRms {
	private static GameRms rms;

	public static GameRms getInstance() {
		if (rms == null)
			rms = new GameRms();
		return rms;
	}

	private SharedPreferences getRms() {
		return LSystem.getActivity().getSharedPreferences(Config.getConfig().getRmsName(), Context.MODE_PRIVATE);
	}

	public void saveScore(int gate, int dengji) {
		// The key is "gate" plus the index, e.g. "gate0"; commit writes synchronously and
		// overwrites any earlier grade.
		getRms().edit().putInt("gate" + gate, dengji).commit();
	}

	// 没玩过返回-1
	public int readScore(int gate) {
		return getRms().getInt("gate" + gate, -1);
	}
}
