/*
 * Keeps one mark between 0 and 5 and draws it as five circles across the view's width. Every
 * change, by touch or by setter, goes through setStarMark. It clamps the mark, rounds it up in
 * whole-star mode, redraws and notifies the listener.
 */
package com.zenvetia.calligraphy.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars: a touch sets the mark (whole stars when integerMark is on) and tells the
 * OnStarChangeListener. Selected stars are drawn gold, the others grey.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        // Clamped to 0..5 first. With integerMark on, a mark of 2.1 becomes 3, so any part of a
        // star counts as the whole star.
        mark = Math.max(0f, Math.min(mark, STAR_COUNT));
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
        // The listener hears every call, including setRating from code and marks that did not
        // change.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public int getRating() {
        // Truncates, so a mark of 3.6 gives 3.
        return (int) starMark;
    }

    public void setRating(int rating) {
        setStarMark(rating);
    }

    public boolean getIntegerMark() {
        return integerMark;
    }

    public void setIntegerMark(boolean integerMark) {
        // The current mark is not re-rounded here; only the next setStarMark rounds.
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        onStarChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) {
            // x maps to its share of the width: x 150 on a 300 px view gives 2.5. Zero width is
            // skipped to avoid dividing by zero, and returning true keeps the gesture's later
            // moves coming.
            setStarMark(event.getX() * STAR_COUNT / getWidth());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = (float) getWidth() / STAR_COUNT;
        // The radius comes from the smaller of cell width and height, so each circle fits its
        // cell.
        float radius = Math.min(size, getHeight()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // A star is gold when its index is below the mark, so 2.5 colours stars 0, 1 and 2
            // fully.
            paint.setColor(i < starMark ? Color.rgb(0xF5, 0xA6, 0x23) : Color.LTGRAY);
            canvas.drawCircle(size * i + size / 2f, getHeight() / 2f, radius * 0.8f, paint);
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
