// Stand-in for Tencent's LiteAV player SDK (com.tencent.rtmp, native, not served): the view a
// player draws its picture in. No picture is drawn on the JVM; the view only holds its place.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
        removeAllViews();
    }
}
