package com.example.numberseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A seek bar that draws its progress as a number on a bubble above the thumb. */
public class NumberSeekBar extends SeekBar {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Decoded once per bar, after the SeekBar constructor has run; setMyPadding and onDraw both
	 * read its size.
	 */
	private final Bitmap bubble = BitmapFactory.decodeResource(getResources(), R.drawable.popwindow_bg1);
	private int imageLeft, imageTop, textLeft, textTop;

	public NumberSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextSize(int size) {
		paint.setTextSize(size);
	}

	public void setTextColor(int color) {
		paint.setColor(color);
	}

	/** Pads the bar, with room on top and at the sides so that the bubble is never cut off. */
	public void setMyPadding(int left, int top, int right, int bottom) {
		int half = bubble.getWidth() / 2;
		// Half the bubble width on each side lets a bubble centred on the thumb fit at either end.
		// For a 40×30 bubble, setMyPadding(10, 10, 10, 10) gives left 30 and top 40.
		setPadding(left + half, top + bubble.getHeight(), right + half, bottom);
	}

	/** Offsets the bubble from its place centred above the thumb. */
	public void setImagePadding(int left, int top) {
		imageLeft = left;
		imageTop = top;
	}

	/** Offsets the number from its place centred in the bubble. */
	public void setTextPadding(int left, int top) {
		textLeft = left;
		textTop = top;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The thumb's bounds are relative to the track, which SeekBar draws shifted by the padding.
		float thumbX = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().exactCenterX();
		float x = thumbX - bubble.getWidth() / 2f + imageLeft;
		// The bubble sits in the top padding that setMyPadding reserves.
		float y = getPaddingTop() - bubble.getHeight() + imageTop;
		canvas.drawBitmap(bubble, x, y, null);
		// Ascent is negative, so this centres the glyphs in the bubble. For height 30, ascent -12
		// and descent 3, the baseline is y + 19.5.
		float baseline = y + (bubble.getHeight() - paint.ascent() - paint.descent()) / 2;
		// Adding imageLeft keeps the number with the bubble; CENTER alignment centres it on this
		// x.
		canvas.drawText(String.valueOf(getProgress()), thumbX + imageLeft + textLeft, baseline + textTop, paint);
	}
}
