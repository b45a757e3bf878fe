/*
 * Adds no behaviour to LinearLayout; its three constructors forward their arguments unchanged, so
 * the view can be built in code or inflated from layout XML.
 */
package com.zenvetia.course.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The star rating of the video feedback page.
 */
public class CustomRatingBar extends LinearLayout {

    public CustomRatingBar(Context context) {
        super(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
