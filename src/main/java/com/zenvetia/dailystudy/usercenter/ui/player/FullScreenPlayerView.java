/*
 * A FrameLayout with no behavior of its own: the three constructors only pass through, and the
 * two-argument one lets layout XML inflate it.
 */
package com.zenvetia.dailystudy.usercenter.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player frame of the full-screen player screen.
 */
public class FullScreenPlayerView extends FrameLayout {

    public FullScreenPlayerView(Context context) {
        super(context);
    }

    public FullScreenPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
