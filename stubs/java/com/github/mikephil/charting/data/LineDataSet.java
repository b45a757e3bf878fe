// Stand-in for MPAndroidChart (not served by a registry): a line series, under the short names the
// app calls: c1 fill below the line, e1 circles at the points, T0 line colour, a highlighting.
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

    public void c1(boolean enabled) { drawFilled = enabled; }

    public void e1(boolean enabled) { drawCircles = enabled; }

    public void T0(int color) { this.color = color; }

    public void a(boolean enabled) { highlight = enabled; }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public Drawable getFillDrawable() { return fillDrawable; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
}
