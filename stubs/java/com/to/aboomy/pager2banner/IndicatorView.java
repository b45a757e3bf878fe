// Stand-in for pager2banner's IndicatorView (JitPack only, not served): a row of dots, one a page, the current
// one in the selected colour.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private int style;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the dots of the other pages. */
    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    /** The look of the current dot: 0 a dot, any other a dash twice as wide. */
    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    /** The colour of the current page's dot. */
    public IndicatorView setIndicatorSelectorColor(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    void setCount(int count) {
        this.count = count;
        invalidate();
    }

    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 3 * getResources().getDisplayMetrics().density;
        float x = radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            paint.setColor(selected ? selectedColor : color);
            float width = selected && style != 0 ? 4 * radius : 2 * radius;
            canvas.drawRoundRect(x - radius, y - radius, x - radius + width, y + radius, radius, radius, paint);
            x += width + 2 * radius;
        }
    }
}
