// Stand-in for Tencent's SuperPlayer SDK view (com.tencent.liteav.superplayer, a native video
// player that no registry serves and that cannot run on the JVM): the view the live player page's
// layout holds; it plays nothing.
package com.tencent.liteav.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
