// Stand-in for MPAndroidChart (not served by a registry): the line series of a chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> sets;

    public LineData(LineDataSet... sets) {
        this.sets = Arrays.asList(sets);
    }

    public List<LineDataSet> getDataSets() { return sets; }
}
