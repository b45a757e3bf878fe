/*
 * Adds no behavior to CoordinatorLayout and only passes the standard view constructors through.
 */
package com.zenvetia.dailystudy.learn.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The CoordinatorLayout of the course package page.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout {

    public NestedCoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * The constructor used when inflating from XML.
     */
    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets a default style attribute be applied.
     */
    public NestedCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
