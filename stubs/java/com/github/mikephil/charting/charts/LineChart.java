// Stand-in for MPAndroidChart (not served by a registry): a line chart, straight segments between
// the points in the series' colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<LineDataSet> dataSets() { return data.getDataSets(); }

    @Override
    protected void drawSeries(Canvas canvas, List<? extends Entry> entries, float minX, float maxX, float top) {
        // Only straight segments, ignoring the set's CUBIC_BEZIER mode, fill and circles, which
        // MPAndroidChart draws.
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine(px(a.getX(), minX, maxX), py(a.getY(), top), px(b.getX(), minX, maxX), py(b.getY(), top), paint);
        }
    }
}
