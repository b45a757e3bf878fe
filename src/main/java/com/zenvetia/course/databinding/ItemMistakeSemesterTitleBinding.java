/*
 * Wraps the semester title item, a layout made of a single TextView that serves as both root and
 * mistakeTitle. inflate inflates it, optionally adds it to a parent, then passes the root to bind,
 * which only checks for null and casts.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseLayouts;

public final class ItemMistakeSemesterTitleBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView mistakeTitle;

    private ItemMistakeSemesterTitleBinding(@NonNull TextView rootView,
            @NonNull TextView mistakeTitle) {
        this.rootView = rootView;
        this.mistakeTitle = mistakeTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMistakeSemesterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMistakeSemesterTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout params; attaching
        // happens by hand below and needs a non-null parent.
        View root = inflater.inflate(CourseLayouts.item_mistake_semester_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMistakeSemesterTitleBinding bind(@NonNull View rootView) {
        // Fails with a message naming rootView when null is passed despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // mistakeTitle is the root itself, so both fields refer to one view, and a root that is
        // not a TextView makes this cast throw.
        TextView mistakeTitle = (TextView) rootView;

        return new ItemMistakeSemesterTitleBinding((TextView) rootView, mistakeTitle);
    }
}
