/*
 * Wraps the white app bar layout, a ConstraintLayout with a back-button image and a title
 * TextView. bind finds titlebar_back and then titlebar_text under the given root and returns a
 * binding only when both exist; the inflate methods create the tree from LayoutRes.appbar_white
 * and defer to bind.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AppbarWhiteBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private AppbarWhiteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root captured when bind ran.
        return (ConstraintLayout) this.rootView;
    }

    @NonNull
    public static AppbarWhiteBinding bind(@NonNull View view) {
        // Example: if titlebar_back is found but titlebar_text is not, id equals titlebar_text
        // when the nested checks fall through, and the exception names that view.
        int id = ViewIds.titlebar_back;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ViewIds.titlebar_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // A root of any class other than ConstraintLayout fails this cast with
                // ClassCastException.
                return new AppbarWhiteBinding((ConstraintLayout) view, backButton, titleText);
            }
        }
        // The missing id is turned into its resource name for the NullPointerException message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppbarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // The parent only supplies layout parameters during inflation; attaching happens
        // afterwards if addToParent is true, which needs a non-null parent.
        View root = inflater.inflate(LayoutRes.appbar_white, parent, false);
        if (addToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView titleText;
}
