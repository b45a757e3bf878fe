// Stand-in for MPAndroidChart (not served by a registry): the chart's legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
