// Stand-in for MPAndroidChart (not served by a registry): a chart view with its data, axes,
// description and legend. It draws plainly: the grid, the entries scaled between the left axis's
// minimum and top, and the x labels from the x axis's formatter; no zoom, touch or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.List;

public abstract class Chart<T> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Kept for its setters only; onDraw never draws it, unlike MPAndroidChart's right axis.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Empty by default here, so a chart without data shows no text, whereas MPAndroidChart shows
     * "No chart data available."
     */
    private String noDataText = "";
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public String getNoDataText() { return noDataText; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setDrawGridBackground(boolean enabled) { }

    public void setMaxVisibleValueCount(int count) { }

    /**
     * Redraws at once with no animation, where MPAndroidChart animates both axes over the given
     * durations.
     */
    public void animateXY(int durationX, int durationY) { invalidate(); }

    public void notifyDataSetChanged() { invalidate(); }

    /** The data's series, drawn in their order; called only while there is data. */
    protected abstract List<? extends IDataSet<?>> dataSets();

    protected abstract void drawSeries(Canvas canvas, List<? extends Entry> entries, float minX, float maxX, float top);

    protected float px(float x, float minX, float maxX) {
        return getPaddingLeft() + (x - minX) / Math.max(maxX - minX, 1f) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    protected float py(float y, float top) {
        float min = axisLeft.getMinimum();
        float height = getHeight() - getPaddingBottom() - 30f;
        return height - (Math.max(y, min) - min) / (top - min) * (height - getPaddingTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || dataSets().isEmpty()) {
            paint.setColor(0xFF999999);
            canvas.drawText(noDataText, 10f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (IDataSet<?> set : dataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        minX -= 0.5f;
        maxX += 0.5f;
        float top = axisLeft.top(maxY);
        if (axisLeft.isDrawGridLines()) {
            paint.setColor(axisLeft.getGridColor());
            // Always five grid lines in four equal steps from the minimum to top, ignoring the
            // label count MPAndroidChart uses to place them.
            for (int i = 0; i <= 4; i++) {
                float y = py(axisLeft.getMinimum() + (top - axisLeft.getMinimum()) * i / 4, top);
                canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
            }
        }
        for (IDataSet<?> set : dataSets()) {
            paint.setColor(set.getColor());
            drawSeries(canvas, set.getEntries(), minX, maxX, top);
        }
        if (xAxis.getValueFormatter() != null) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px(x, minX, maxX), getHeight() - 8f, paint);
            }
        }
    }
}
