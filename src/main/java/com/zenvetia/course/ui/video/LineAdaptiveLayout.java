/*
 * Adds no behaviour of its own: it is a plain LinearLayout type that the label row's layout can
 * name.
 */
package com.zenvetia.course.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The label row of the video feedback page.
 */
public class LineAdaptiveLayout extends LinearLayout {

    public LineAdaptiveLayout(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one layout inflation calls, passing the XML attributes.
     */
    public LineAdaptiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineAdaptiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
