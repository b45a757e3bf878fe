/*
 * Wraps the layout from LayoutRes.add_scene_imageview, a FrameLayout holding a plain ImageView and
 * a CropImageView. inflate builds the tree and passes it to bind, which looks up iv_pic and then
 * view_crop, and creates the binding only when both are found.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.cropper.CropImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AddSceneImageviewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private AddSceneImageviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull CropImageView cropImageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.cropImageView = cropImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return (FrameLayout) this.rootView;
    }

    @NonNull
    public static AddSceneImageviewBinding bind(@NonNull View view) {
        // Each step overwrites id before its lookup, so the id left over after the nested checks
        // is the first one that was missing.
        int id = ViewIds.iv_pic;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.view_crop;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view, id);
            if (cropImageView != null) {
                // The root cast fails with ClassCastException if bind is given a view that is not
                // a FrameLayout.
                return new AddSceneImageviewBinding((FrameLayout) view, imageView, cropImageView);
            }
        }
        // getResourceName turns the missing id into its resource name for the NullPointerException
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AddSceneImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and never attaches the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSceneImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // attachToRoot is always false here; when addToParent is true the root is added by hand,
        // so parent must not be null in that case.
        View root = inflater.inflate(LayoutRes.add_scene_imageview, parent, false);
        if (addToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CropImageView cropImageView;
}
