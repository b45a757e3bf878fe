// Stand-in for MPAndroidChart (not served by a registry): the bar series of a chart, their bar width
// and whether their values are shown.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> sets;
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> sets) {
        this.sets = new ArrayList<>(sets);
    }

    public BarData(IBarDataSet... sets) {
        this(Arrays.asList(sets));
    }

    public List<IBarDataSet> getDataSets() { return sets; }

    public float getBarWidth() { return barWidth; }

    public void setBarWidth(float width) { barWidth = width; }

    public void setDrawValues(boolean enabled) {
        for (IBarDataSet set : sets) if (set instanceof DataSet) ((DataSet<?>) set).setDrawValues(enabled);
    }

    /** Lays the series side by side from fromX: one group a day, barSpace between bars, groupSpace between groups. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = sets.size() * (barWidth + barSpace) + groupSpace;
        for (int s = 0; s < sets.size(); s++) {
            List<BarEntry> entries = sets.get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2 + s * (barWidth + barSpace) + barSpace / 2 + barWidth / 2);
            }
        }
    }
}
