/*
 * Prepares three asset sounds as MediaPlayers kept in a static map by file name, then starts them
 * by name from anywhere. Until loadResources has run, every lookup finds nothing; a file that
 * fails to load is only logged and stays absent, so playing it does nothing and getMusic returns
 * null.
 */
package com.valroto.game;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.util.HashMap;

public class SoundsResources {
	/**
	 * Checked by playMusic only; playSound ignores it.
	 */
	public static boolean musicOpen = true;
	private static HashMap<String, MediaPlayer> sounds = new HashMap<String, MediaPlayer>();

	public void loadResources(Activity activity) {
		String[] names = { "bg.mp3", "fly.ogg", "shu.wav" };
		for (String name : names) {
			try {
				AssetFileDescriptor fd = activity.getAssets().openFd(name);
				MediaPlayer player = new MediaPlayer();
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
				player.prepare();
				sounds.put(name, player);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void playMusic(String name, boolean loop) {
		MediaPlayer player = sounds.get(name);
		if (musicOpen && player != null) {
			player.setLooping(loop);
			player.start();
		}
	}

	public static MediaPlayer getMusic(String name) {
		return sounds.get(name);
	}

	public static void playSound(String name, int times) {
		MediaPlayer player = sounds.get(name);
		if (player != null) {
			// Rewinding lets a repeated effect restart from the beginning.
			player.seekTo(0);
			player.start();
		}
	}
}
