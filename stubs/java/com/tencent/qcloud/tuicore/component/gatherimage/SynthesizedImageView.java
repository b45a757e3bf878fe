package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUICore's SynthesizedImageView (a user or group avatar); TUICore is a source module
 * that no registry serves. It shows the first of the given images (a resource id, bitmap, drawable,
 * or an address that Glide loads), or the default image when there is none.
 */
public class SynthesizedImageView extends ShadeImageView {

    private int defaultImageResId;
    private int radius;
    private final List<Object> images = new ArrayList<>();

    public SynthesizedImageView(Context context) {
        super(context);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void defaultImage(int resId) {
        defaultImageResId = resId;
        if (images.isEmpty()) {
            setImageResource(resId);
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SynthesizedImageView.this.radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    public SynthesizedImageView displayImage(List<Object> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /** Shows the images given to displayImage; the id names the load and is not needed here. */
    public void load(String imageId) {
        Object first = images.isEmpty() ? null : images.get(0);
        if (first == null) {
            setImageResource(defaultImageResId);
        } else if (first instanceof Integer) {
            setImageResource((Integer) first);
        } else if (first instanceof Bitmap) {
            setImageBitmap((Bitmap) first);
        } else if (first instanceof Drawable) {
            setImageDrawable((Drawable) first);
        } else {
            Glide.with(this).load(first).placeholder(defaultImageResId).into(this);
        }
    }
}
