/*
 * Wraps an inflated list-item layout whose root is a RoundCornerLayout and exposes its two
 * ImageViews as fields. inflate builds the view tree from LayoutRes.adapter_student_painting_list
 * and hands it to bind, which finds each child by id and builds the binding only when both are
 * present.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterStudentPaintingListBinding implements ViewBinding {

    @NonNull
    private final RoundCornerLayout rootView;

    private AdapterStudentPaintingListBinding(@NonNull RoundCornerLayout rootView, @NonNull ImageView paintingView, @NonNull ImageView vipView) {
        this.rootView = rootView;
        this.paintingView = paintingView;
        this.vipView = vipView;
    }

    @Override
    @NonNull
    public RoundCornerLayout getRoot() {
        // Returns the root stored by the constructor, typed as the layout's root class.
        return (RoundCornerLayout) this.rootView;
    }

    @NonNull
    public static AdapterStudentPaintingListBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so when a lookup fails it names the missing view
        // in the exception message.
        int id = ViewIds.iv_painting;
        ImageView paintingView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (paintingView != null) {
            id = ViewIds.iv_vip;
            ImageView vipView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (vipView != null) {
                // The cast throws ClassCastException if the given view is not a RoundCornerLayout.
                return new AdapterStudentPaintingListBinding((RoundCornerLayout) view, paintingView, vipView);
            }
        }
        // getResourceName turns the missing id into its resource name for the NullPointerException
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterStudentPaintingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterStudentPaintingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // The parent is passed only for layout parameters; the view is attached by hand when
        // addToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutRes.adapter_student_painting_list, parent, false);
        if (addToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final ImageView paintingView;

    @NonNull
    public final ImageView vipView;
}
