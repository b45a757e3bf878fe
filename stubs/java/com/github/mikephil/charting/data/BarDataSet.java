// Stand-in for MPAndroidChart (not served by a registry): a bar series; a bar takes the first
// gradient's end colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColors(List<GradientColor> colors) {
        if (colors != null && !colors.isEmpty()) color = colors.get(0).endColor;
    }
}
