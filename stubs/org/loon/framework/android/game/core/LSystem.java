// Stand-in for the LGame engine's system holder: the running activity and the logical screen size.
package org.loon.framework.android.game.core;

import android.app.Activity;

public class LSystem {
	public static Activity activity;
	public static int width = 480, height = 800;

	public static Activity getActivity() {
		return activity;
	}

	public static void exit() {
		activity.finish();
	}
}
