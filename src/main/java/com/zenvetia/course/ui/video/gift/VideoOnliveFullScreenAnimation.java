package com.zenvetia.course.ui.video.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The live page's layer over the video where a received gift plays full screen; the live page
 * listens to it through OnAnimationListener.
 */
public class VideoOnliveFullScreenAnimation extends RelativeLayout {

    /** The live page's side of the full-screen gift layer. */
    public interface OnAnimationListener {
    }

    public VideoOnliveFullScreenAnimation(Context context) {
        super(context);
    }

    public VideoOnliveFullScreenAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoOnliveFullScreenAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
