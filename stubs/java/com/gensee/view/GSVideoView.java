package com.gensee.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Gensee's video view (proprietary SDK, native renderer): a plain frame that holds
 * the place of the teacher's picture; no video plays.
 */
public class GSVideoView extends FrameLayout {
    public GSVideoView(Context context) {
        super(context);
    }
}
