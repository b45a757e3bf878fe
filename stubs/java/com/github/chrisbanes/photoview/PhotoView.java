/*
 * Keeps a scale clamped to 1..maximumScale and applies it as the view's own scaleX and scaleY,
 * unlike PhotoView, which zooms the image inside the view.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served only by JitPack): an ImageView
 * that keeps a scale between 1 and a maximum and shows it by scaling the view, and tells a single tap.
 */
public class PhotoView extends ImageView {

    private float scale = 1f;
    private float maximumScale = 3f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnViewTapListener viewTapListener;
    private GestureDetector tapDetector;

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
        if (tapDetector == null) {
            tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (viewTapListener != null) {
                        viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tapDetector != null && tapDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        if (scale > maximumScale) {
            setScale(maximumScale);
        }
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        setScale(scale, false);
    }

    public void setScale(float scale, boolean animate) {
        // Out-of-range values are clamped and animate is ignored here, where PhotoView throws on a
        // scale outside its range.
        this.scale = Math.max(1f, Math.min(scale, maximumScale));
        setScaleX(this.scale);
        setScaleY(this.scale);
    }
}
