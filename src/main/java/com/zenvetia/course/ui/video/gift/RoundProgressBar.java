/*
 * A ProgressBar with no fields, drawing or methods of its own; its three constructors, for code
 * and for layouts with or without a style attribute, pass straight through.
 */
package com.zenvetia.course.ui.video.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress ring of a gift's continuous clicks.
 */
public class RoundProgressBar extends ProgressBar {

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
