// Stand-in for the live SDK's ijkplayer IjkVideoView (com.melsanor.melsanor_live_sdk, not served;
// its player is native): the frame layout the player's picture sits in. No video plays here.
package com.melsanor.melsanor_live_sdk.ijkplayer.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
