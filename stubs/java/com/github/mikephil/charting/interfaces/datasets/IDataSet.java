// Stand-in for MPAndroidChart (not served by a registry): a series as a chart draws it, its entries
// in its colour.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface IDataSet<T extends Entry> {
    List<T> getEntries();

    int getColor();
}
