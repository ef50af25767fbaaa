// Stand-in for the LGame engine's tick context.
package org.loon.framework.android.game.core.timer;

public class LTimerContext {
	public long timeSinceLastUpdate;
}
