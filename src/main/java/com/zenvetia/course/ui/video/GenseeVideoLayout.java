package com.zenvetia.course.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvetia.course.ui.video.newVideo.VideoControlListener;

/**
 * The small video window over the main picture. While dragging is on, a finger moves it (by its
 * translation), kept inside its parent; a press that does not move passes on as a click. Its
 * height may be capped.
 */
public class GenseeVideoLayout extends RelativeLayout {
    private boolean canDrag;
    private int maxHeight;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public GenseeVideoLayout(Context context) {
        this(context, null);
    }

    public GenseeVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenseeVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The live page told when the window is tapped (a press that does not drag it). */
    public void setCallBack(final VideoControlListener callBack) {
        setOnClickListener(v -> callBack.onWindowClick());
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /** Caps the window's height; 0 or less leaves it free. */
    public void setMaxHight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canDrag || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                if (dx != 0 || dy != 0) {
                    dragged = true;
                    moveBy(dx, dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveBy(float dx, float dy) {
        float x = getTranslationX() + dx;
        float y = getTranslationY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            x = Math.max(-getLeft(), Math.min(x, parent.getWidth() - getRight()));
            y = Math.max(-getTop(), Math.min(y, parent.getHeight() - getBottom()));
        }
        setTranslationX(x);
        setTranslationY(y);
    }
}
