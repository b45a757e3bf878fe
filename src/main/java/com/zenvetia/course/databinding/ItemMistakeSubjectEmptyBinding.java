/*
 * Wraps the empty-subject item, whose layout exposes no child views, so the binding holds only its
 * LinearLayout root. inflate inflates and optionally attaches that layout, and bind just checks
 * the root for null and casts it.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseLayouts;

public final class ItemMistakeSubjectEmptyBinding implements ViewBinding {

    /**
     * The only view held; nothing inside the layout is looked up.
     */
    @NonNull
    private final LinearLayout rootView;

    private ItemMistakeSubjectEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMistakeSubjectEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMistakeSubjectEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(CourseLayouts.item_mistake_subject_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMistakeSubjectEmptyBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException naming rootView instead of failing later on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a LinearLayout.
        return new ItemMistakeSubjectEmptyBinding((LinearLayout) rootView);
    }
}
