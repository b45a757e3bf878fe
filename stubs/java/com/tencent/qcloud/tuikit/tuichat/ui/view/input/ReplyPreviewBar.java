package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for TUIChat's ReplyPreviewBar (the quoted message above the input); that part of TUIChat is a source module that no registry serves.
 */
public class ReplyPreviewBar extends FrameLayout {

    public ReplyPreviewBar(Context context) {
        super(context);
    }

    public ReplyPreviewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyPreviewBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
