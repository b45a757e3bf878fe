// Stand-in for MPAndroidChart (not served by a registry): an axis's style and range; the maximum is
// kept in mAxisMaximum, and resetAxisMaximum() goes back to one taken from the data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    /** The axis maximum, used unless resetAxisMaximum() asked for one taken from the data. */
    public float mAxisMaximum = 0f;
    boolean autoMaximum = true;
    float minimum = 0f;
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean dashedGrid = false;
    boolean keepEndLabelsInside = false;
    int axisLineColor = 0xFF999999;
    int gridColor = 0xFFEEEEEE;
    int textColor = 0xFF666666;
    float textSize = 10f;
    int labelCount = 6;
    ValueFormatter formatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public void setGridColor(int color) { gridColor = color; }
    public void setTextColor(int color) { textColor = color; }
    public void setTextSize(float size) { textSize = size; }
    public void setAxisMinimum(float min) { minimum = min; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; autoMaximum = false; }
    public void resetAxisMaximum() { autoMaximum = true; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setAvoidFirstLastClipping(boolean enabled) { keepEndLabelsInside = enabled; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { dashedGrid = true; }

    public void setLabelCount(int count, boolean force) { labelCount = count; }

    public void setValueFormatter(ValueFormatter formatter) { this.formatter = formatter; }

    public ValueFormatter getValueFormatter() { return formatter; }

    /** The top of the axis: the data's maximum when asked for and there is one, else mAxisMaximum. */
    public float top(float dataMax) {
        return autoMaximum && dataMax > minimum ? dataMax : Math.max(mAxisMaximum, minimum + 1f);
    }

    public float getMinimum() { return minimum; }

    public int getTextColor() { return textColor; }

    public int getGridColor() { return gridColor; }

    public boolean isDrawGridLines() { return drawGridLines; }
}
