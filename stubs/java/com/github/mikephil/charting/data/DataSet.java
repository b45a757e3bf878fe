// Stand-in for MPAndroidChart (not served by a registry): the entries of one series with its colour,
// and whether the values over the entries are shown.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> implements IDataSet<T> {
    final List<T> entries;
    final String label;
    int color = 0xFF7C88D5;
    boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override
    public List<T> getEntries() { return entries; }

    @Override
    public int getColor() { return color; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    float yMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) max = Math.max(max, e.getY());
        return max;
    }
}
