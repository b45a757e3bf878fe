package com.zenvetia.calligraphy.base;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ConstraintLayout of the comment and painting-info dialogs that hold the soft keyboard.
 */
public class KeyboardConstraintLayout extends ConstraintLayout {

    public KeyboardConstraintLayout(Context context) {
        super(context);
    }

    public KeyboardConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
