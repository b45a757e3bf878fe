// Stand-in for MPAndroidChart (not served by a registry): a bar chart, each bar a rectangle of the
// data's bar width in its series' colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() { return data; }

    /**
     * Ignored here, unlike MPAndroidChart, which draws a full-height shadow behind each bar.
     */
    public void setDrawBarShadow(boolean enabled) { }

    /**
     * Ignored too; MPAndroidChart pads the x range by half a bar width so edge bars fit.
     */
    public void setFitBars(boolean enabled) { }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data != null) data.groupBars(fromX, groupSpace, barSpace);
    }

    @Override
    protected List<IBarDataSet> dataSets() { return data.getDataSets(); }

    @Override
    protected void drawSeries(Canvas canvas, List<? extends Entry> entries, float minX, float maxX, float top) {
        float half = data.getBarWidth() / 2;
        for (Entry e : entries) {
            canvas.drawRect(px(e.getX() - half, minX, maxX), py(e.getY(), top), px(e.getX() + half, minX, maxX), py(getAxisLeft().getMinimum(), top), paint);
        }
    }
}
