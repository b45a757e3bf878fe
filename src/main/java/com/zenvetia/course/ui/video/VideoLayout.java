/*
 * A FrameLayout that takes over touches outside a 20dp square at its top-left corner and reports
 * each ACTION_DOWN it handles to a TapListener. Because it consumes every event it receives, its
 * children get touches only inside that corner.
 */
package com.zenvetia.course.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.zenvetia.core.utils.DisplayUtils;

public class VideoLayout extends FrameLayout {
    private TapListener callBack;

    public VideoLayout(Context context) {
        this(context, null);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStypAttr) {
        super(context, attrs, defStypAttr);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Coordinates are relative to this view. At a density of 2 the limit is 40px, so a touch
        // at (30, 50) is intercepted and a touch at (30, 30) reaches the children.
        float x = ev.getX();
        float y = ev.getY();
        // 左上角 20dp 区域内的触摸不拦截
        float limit = DisplayUtils.dpToPx(getContext(), 20f);
        return (x > limit || y > limit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // With no break here, control falls through into the ACTION_UP case, which only
                // ends the switch.
                callBack.onTap();
            case MotionEvent.ACTION_UP:
                break;

        }
        return true;
    }

    public void setCallBack(TapListener callBack) {
        this.callBack = callBack;
    }

    interface TapListener {
        public void onTap();
    }

}
