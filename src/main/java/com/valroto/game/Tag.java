/*
 * Declares TagID, the panel states screens switch between and compare.
 */
package com.valroto.game;

public interface Tag {
	public enum TagID {
		NONEID, MAINMENU, HELP, ABOUT, SELECTGATE, LOADING, PLAYING, GAMERESULT
	}
}
