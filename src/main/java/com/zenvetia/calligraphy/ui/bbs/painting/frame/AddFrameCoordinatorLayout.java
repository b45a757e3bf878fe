/*
 * Adds no behaviour to CoordinatorLayout. Its three constructors pass their arguments straight
 * through, so it can be built in code, inflated from XML with attributes, or given a default style
 * attribute.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame;

import android.content.Context;
import android.util.AttributeSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The CoordinatorLayout of the add-frame screen.
 */
public class AddFrameCoordinatorLayout extends CoordinatorLayout {

    public AddFrameCoordinatorLayout(Context context) {
        super(context);
    }

    public AddFrameCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddFrameCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
