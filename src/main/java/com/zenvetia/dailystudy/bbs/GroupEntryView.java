package com.zenvetia.dailystudy.bbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The free-course page's entry to the study group: a banner that, once started, gently grows and
 * shrinks to draw the eye.
 */
public class GroupEntryView extends AppCompatTextView {

    public GroupEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        ScaleAnimation breathe = new ScaleAnimation(1f, 1.05f, 1f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        breathe.setDuration(800);
        breathe.setRepeatMode(Animation.REVERSE);
        breathe.setRepeatCount(Animation.INFINITE);
        startAnimation(breathe);
    }
}
