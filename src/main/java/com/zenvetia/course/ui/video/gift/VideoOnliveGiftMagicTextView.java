/*
 * A TextView that adds nothing of its own: the three constructors, for code and for layout
 * inflation with or without a default style attribute, hand their arguments straight to TextView.
 */
package com.zenvetia.course.ui.video.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The count text of a sent gift.
 */
public class VideoOnliveGiftMagicTextView extends TextView {

    public VideoOnliveGiftMagicTextView(Context context) {
        super(context);
    }

    public VideoOnliveGiftMagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoOnliveGiftMagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
