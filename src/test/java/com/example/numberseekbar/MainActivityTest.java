/*
 * Builds a fresh MainActivity through Robolectric and checks its three NumberSeekBar views: their
 * padding, their progress as the activity's timer ticks, that ticking halts after destroy, and
 * where a bar draws its number. The timer tests sleep in real time, then idle the main looper so
 * that queued work runs on the test thread.
 */
package com.example.numberseekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own set-up activity.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	private NumberSeekBar bar(int id) {
		return activity.findViewById(id);
	}

	@Test
	public void startShowsThreeBarsWithRoomForTheBubble() {
		Bitmap bubble = BitmapFactory.decodeResource(activity.getResources(), R.drawable.popwindow_bg1);
		for (int id : new int[] {R.id.bar0, R.id.bar1, R.id.bar2}) {
			NumberSeekBar bar = bar(id);
			// setMyPadding adds the bubble's full height on top and half its width at the left, on
			// top of a base of 10.
			assertEquals(10 + bubble.getHeight(), bar.getPaddingTop());
			assertEquals(10 + bubble.getWidth() / 2, bar.getPaddingLeft());
			assertEquals(10, bar.getPaddingBottom());
		}
	}

	/**
	 * The poll stops after 40 steps of 50 ms, so the first tick lands but the second does not.
	 */
	@Test
	public void timerMovesTheBarsEachTick() throws InterruptedException {
		// The first tick comes 1 s after the start, the second 2 s later.
		for (int wait = 0; wait < 40 && bar(R.id.bar0).getProgress() == 0; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(5, bar(R.id.bar0).getProgress());
		assertEquals(5, bar(R.id.bar1).getProgress());
		assertEquals(10, bar(R.id.bar2).getProgress());
	}

	@Test
	public void timerStopsWhenTheActivityIsDestroyed() throws InterruptedException {
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		// Read after destroy and idle, so any work still queued has already run.
		int atDestroy = bar(R.id.bar0).getProgress();
		// Longer than the 2 s between ticks.
		for (int wait = 0; wait < 50; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(atDestroy, bar(R.id.bar0).getProgress());
	}

	@Test
	public void barDrawsItsProgressOverTheThumb() {
		NumberSeekBar bar = bar(R.id.bar0);
		bar.setProgress(20);
		float[] first = drawnNumber(bar, "20");
		bar.setProgress(80);
		float[] second = drawnNumber(bar, "80");
		float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		// The number follows the thumb, so moving from 20 to 80 should shift it 0.6 of the track,
		// within a pixel.
		assertEquals(0.6f * track, second[0] - first[0], 1);
		assertEquals(first[1], second[1], 0);
		assertTrue(first[1] < bar.getPaddingTop());
	}

	/** Draws the bar and returns where it wrote {@code number}. */
	private static float[] drawnNumber(NumberSeekBar bar, String number) {
		float[] at = new float[2];
		// Overriding drawText records the position instead of painting, and fails on any other
		// text.
		bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				assertEquals(number, text);
				at[0] = x;
				at[1] = y;
			}
		});
		return at;
	}
}
