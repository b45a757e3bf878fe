// Stand-in for MPAndroidChart (not served by a registry): a bar's colours from its bottom to its top.
package com.github.mikephil.charting.model;

public class GradientColor {
    public final int startColor;
    public final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
