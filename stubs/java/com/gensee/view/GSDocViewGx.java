package com.gensee.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Gensee's document (slides) view (proprietary SDK, native renderer): a plain frame
 * that holds the place of the class's slides; nothing is drawn into it.
 */
public class GSDocViewGx extends FrameLayout {
    public GSDocViewGx(Context context) {
        super(context);
    }
}
