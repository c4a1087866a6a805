package com.example.numberseekbar;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android would, prints the bars as its timer ticks and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int tick = 1; tick <= 12; tick++) {
			// bar0 moves 5 a tick and never reaches its max here, so it tells when the next tick has come.
			while (progress(activity, R.id.bar0) < 5 * tick) {
				Thread.sleep(50);
				// The sleep lets real time pass for the timer, and idle runs the work queued on
				// the main looper.
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("tick " + tick + ": bar0 " + progress(activity, R.id.bar0)
					+ ", bar1 " + progress(activity, R.id.bar1) + ", bar2 " + progress(activity, R.id.bar2));
		}
		View window = activity.getWindow().getDecorView();
		// Drawing real pixels here relies on the class's NATIVE graphics mode.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// FileOutputStream throws if the target folder does not exist under the working directory.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/screen.png");
	}

	private static int progress(MainActivity activity, int id) {
		return ((NumberSeekBar) activity.findViewById(id)).getProgress();
	}
}
