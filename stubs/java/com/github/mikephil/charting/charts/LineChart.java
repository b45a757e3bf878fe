// Stand-in for MPAndroidChart (not served by a registry): a line chart, straight segments between
// the points in the series' colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<? extends List<? extends Entry>> series() {
        List<List<? extends Entry>> all = new ArrayList<>();
        if (data != null) for (LineDataSet set : data.getDataSets()) all.add(set.getEntries());
        return all;
    }

    @Override
    protected int colorOf(int series) {
        return data.getDataSets().get(series).getColor();
    }

    @Override
    protected void drawSeries(Canvas canvas, List<? extends Entry> entries, int color, float minX, float maxX, float top) {
        paint.setColor(color);
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine(px(a.getX(), minX, maxX), py(a.getY(), top), px(b.getX(), minX, maxX), py(b.getY(), top), paint);
        }
    }
}
