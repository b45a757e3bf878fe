/*
 * Shows a user avatar through a SynthesizedImageView inflated from a layout, plus two images that
 * together mark VIP status. Every constructor runs init, which inflates the layout, reads optional
 * XML attributes for a default image and a corner radius, and looks up the child views. The
 * setters and updateVipFlag then act on those looked-up views, so they rely on init having run
 * first.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tuicore.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

public class CircleUserIconView extends RelativeLayout {

    private SynthesizedImageView mIconView;
    private int mIconRadius;
    private int mDefaultImageResId;

    private ImageView mVipBg;
    private ImageView mVipIc;

    public CircleUserIconView(Context context) {
        super(context);
        init(null);
    }

    public CircleUserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleUserIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating into this view attaches the layout's children, which the findViewById calls
        // below depend on.
        View.inflate(getContext(), R.layout.profile_circle_icon_view, this);
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, com.tencent.qcloud.tuicore.R.styleable.UserIconView);
            if (a != null) {
                // Each attribute falls back to its field's current value, still zero at this
                // point, so an absent attribute leaves that setting at zero.
                mDefaultImageResId = a.getResourceId(com.tencent.qcloud.tuicore.R.styleable.UserIconView_default_image, mDefaultImageResId);
                mIconRadius = a.getDimensionPixelSize(com.tencent.qcloud.tuicore.R.styleable.UserIconView_image_radius, mIconRadius);
                a.recycle();
            }
        }
        mIconView = findViewById(com.tencent.qcloud.tuicore.R.id.profile_icon);
        // Zero means no attribute was given, so the image view keeps its own defaults unless a
        // positive resource id or radius arrives.
        if (mDefaultImageResId > 0) {
            mIconView.defaultImage(mDefaultImageResId);
        }
        if (mIconRadius > 0) {
            mIconView.setRadius(mIconRadius);
        }
        mVipBg = findViewById(R.id.user_vip_bg);
        mVipIc = findViewById(R.id.user_vip_img);
    }

    public void setDefaultImageResId(int resId) {
        mDefaultImageResId = resId;
        mIconView.defaultImage(mDefaultImageResId);
    }

    public void setIconUrls(List<Object> iconUrlList) {
        mIconView.displayImage(iconUrlList).load(null);
    }

    public void setRadius(int radius) {
        this.mIconRadius = radius;
        mIconView.setRadius(mIconRadius);
    }

    public void updateVipFlag(boolean VIPFlag) {
        if (VIPFlag) {
            mVipBg.setVisibility(VISIBLE);
            mVipIc.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge views' space, so the avatar's layout does
            // not shift when the flag changes.
            mVipBg.setVisibility(INVISIBLE);
            mVipIc.setVisibility(INVISIBLE);
        }
    }
}
