// Stand-in for the LGame engine's timer.
package org.loon.framework.android.game.core.timer;

public class LTimer {
	public long delay;

	public LTimer(long delay) {
		this.delay = delay;
	}
}
