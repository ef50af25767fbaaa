// Stand-in for the LGame engine's input types.
package org.loon.framework.android.game.core;

public interface LInput {
	interface ClickListener {
		void clicked();

		void cancled();
	}
}
