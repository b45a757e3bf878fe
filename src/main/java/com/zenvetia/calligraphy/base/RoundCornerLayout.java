/*
 * Clips everything drawn inside the frame to a rounded rectangle by giving the view an outline and
 * turning on outline clipping.
 */
package com.zenvetia.calligraphy.base;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout that clips its content to rounded corners (8dp).
 */
public class RoundCornerLayout extends FrameLayout {

    public RoundCornerLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels, e.g. 24px at density 3, worked out once when the view is made.
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is read from the view's current size, so it covers the whole bounds
                // after every resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow; children would still draw into the
        // square corners.
        setClipToOutline(true);
    }
}
