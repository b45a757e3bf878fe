// Stand-in for MPAndroidChart (not served by a registry): a line series, its fill below the line,
// circles at the points, line colour and highlighting.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private Mode mode = Mode.LINEAR;
    private Drawable fillDrawable;
    boolean drawFilled;
    boolean drawCircles = true;
    boolean highlight = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public void setColor(int color) { this.color = color; }

    public void setHighlightEnabled(boolean enabled) { highlight = enabled; }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public Drawable getFillDrawable() { return fillDrawable; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
}
