// Stand-in for the LGame engine's screen modes.
package org.loon.framework.android.game;

public enum LMode {
	Fill
}
