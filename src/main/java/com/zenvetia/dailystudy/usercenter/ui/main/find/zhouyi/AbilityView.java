/*
 * Draws the values of data as bars in equal slots across the view, each bar scaled against the
 * largest value. setData copies the array and asks for a redraw.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The five-element ability chart of the divination result: one bar per value (metal, wood, water,
 * fire, earth, in the order given), each as tall as its share of the largest value.
 */
public class AbilityView extends View {

    /**
     * The colour follows the bar's position and cycles after the fifth bar.
     */
    private static final int[] COLORS = {Color.rgb(0xC9, 0xA0, 0x3C), Color.rgb(0x3C, 0x9A, 0x4E),
            Color.rgb(0x2F, 0x6F, 0xC9), Color.rgb(0xD0, 0x3C, 0x3C), Color.rgb(0x8B, 0x6A, 0x3E)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] data = new int[0];

    public AbilityView(Context context) {
        super(context);
    }

    public AbilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbilityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(int[] data) {
        this.data = data.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // max starts at 1, so an empty or all-zero array divides by 1 instead of 0.
        int max = 1;
        for (int value : data) {
            max = Math.max(max, value);
        }
        float width = data.length == 0 ? 0 : (float) getWidth() / data.length;
        for (int i = 0; i < data.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            float top = getHeight() * (1f - (float) data[i] / max);
            // Each bar fills the middle half of its slot. A width of 500 with five values gives
            // 100-wide slots, so bar 1 spans 125 to 175. A value half of max reaches mid-height.
            canvas.drawRect(width * i + width / 4f, top, width * i + width * 3f / 4f, getHeight(), paint);
        }
    }
}
