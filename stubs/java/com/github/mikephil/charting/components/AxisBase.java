// Stand-in for MPAndroidChart (not served by a registry): an axis's style and range, under the
// short names the app calls (the shrunk library's): K grid lines on/off, G axis line colour, L grid
// colour, h label colour, i label size, I minimum, H maximum (kept in the field G), F back to a
// maximum taken from the data, g0 axis line on/off, J keep the end labels inside.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    /** The axis maximum, used unless F() asked for one taken from the data. */
    public float G = 0f;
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

    public void K(boolean enabled) { drawGridLines = enabled; }
    public void G(int color) { axisLineColor = color; }
    public void L(int color) { gridColor = color; }
    public void h(int color) { textColor = color; }
    public void i(float size) { textSize = size; }
    public void I(float min) { minimum = min; }
    public void H(float max) { G = max; autoMaximum = false; }
    public void F() { autoMaximum = true; }
    public void g0(boolean enabled) { drawAxisLine = enabled; }
    public void J(boolean enabled) { keepEndLabelsInside = enabled; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { dashedGrid = true; }

    public void setLabelCount(int count, boolean force) { labelCount = count; }

    public void setValueFormatter(ValueFormatter formatter) { this.formatter = formatter; }

    public ValueFormatter getValueFormatter() { return formatter; }

    /** The top of the axis: the data's maximum when asked for and there is one, else G. */
    public float top(float dataMax) {
        return autoMaximum && dataMax > minimum ? dataMax : Math.max(G, minimum + 1f);
    }

    public float getMinimum() { return minimum; }

    public int getTextColor() { return textColor; }

    public int getGridColor() { return gridColor; }

    public boolean isDrawGridLines() { return drawGridLines; }
}
