// Stand-in for the live SDK's ijkplayer TextureRenderView (com.melsanor.melsanor_live_sdk, not
// served): the TextureView the player draws into; its current frame comes from TextureView.getBitmap.
package com.melsanor.melsanor_live_sdk.ijkplayer.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureRenderView extends TextureView {
    public TextureRenderView(Context context) {
        super(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
