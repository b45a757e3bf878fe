// Stand-in for MPAndroidChart (not served by a registry): the chart's description text (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
