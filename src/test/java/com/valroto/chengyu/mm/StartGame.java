/*
 * Launches the logo activity, waits for the intent it starts, runs the game activity from that
 * intent for one second and saves a full-size rendering of the game view as target/screen.png.
 * Native graphics mode makes the drawing produce real pixels, and the qualifier gives a 480×800 dp
 * screen.
 */
package com.valroto.chengyu.mm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the game from LogoActivity in its host and writes what the game view shows to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartGame {
	@Test
	public void start() throws Exception {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		Intent next;
		// Sleeps in real time, not on the looper, until the logo has started its next activity.
		while ((next = shadowOf(logo).getNextStartedActivity()) == null)
			Thread.sleep(50);
		Play play = new Play(next);
		play.run(1000);
		Bitmap screen = Bitmap.createBitmap(play.view.getWidth(), play.view.getHeight(), Bitmap.Config.ARGB_8888);
		play.view.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so quality 100 has no effect.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
