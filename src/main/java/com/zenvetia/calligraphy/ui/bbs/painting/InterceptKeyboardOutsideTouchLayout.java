package com.zenvetia.calligraphy.ui.bbs.painting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout around the painting-info dialog that takes the touches outside its keyboard.
 */
public class InterceptKeyboardOutsideTouchLayout extends FrameLayout {

    public InterceptKeyboardOutsideTouchLayout(Context context) {
        super(context);
    }

    public InterceptKeyboardOutsideTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptKeyboardOutsideTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
