/*
 * Adds nothing to TextView: its three constructors only pass their arguments on to TextView's, so
 * it lays out and draws text exactly as a TextView does.
 */
package com.zenvetia.calligraphy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of the daily check-in card.
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
