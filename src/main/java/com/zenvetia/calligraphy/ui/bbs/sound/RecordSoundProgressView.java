/*
 * Draws a progress ring: a light grey circle with a red arc over it from twelve o'clock clockwise,
 * sized by progress over maxProgress; each setter invalidates, so the ring is redrawn on the next
 * frame.
 */
package com.zenvetia.calligraphy.ui.bbs.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around the record button of the homework sound dialog: it fills as progress goes from
 * 0 to maxProgress.
 */
public class RecordSoundProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public RecordSoundProgressView(Context context) {
        super(context);
    }

    public RecordSoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordSoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a twentieth of the width but at least 2 px, and the oval is inset by it on
        // each side: a 200 px view gets a 10 px stroke on the box 10..190.
        float stroke = Math.max(2f, getWidth() / 20f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(0xE5, 0x4B, 0x4B));
        // Progress is clamped to the maximum, and a maxProgress of 0 or less draws no arc, so
        // nothing divides by zero; progress 30 of 100 sweeps 108 degrees.
        float sweep = maxProgress <= 0 ? 0 : 360f * Math.min(progress, maxProgress) / maxProgress;
        canvas.drawArc(oval, -90f, sweep, false, paint);
    }
}
