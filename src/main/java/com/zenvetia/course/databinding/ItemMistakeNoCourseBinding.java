/*
 * Wraps the no-course item layout, whose root is itself the TextView, so bind needs no child
 * lookup and the one public view field is the root. inflate inflates the layout, optionally
 * attaches it, and hands the root to bind.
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

public final class ItemMistakeNoCourseBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvNoCourse;

    private ItemMistakeNoCourseBinding(@NonNull TextView rootView, @NonNull TextView tvNoCourse) {
        this.rootView = rootView;
        this.tvNoCourse = tvNoCourse;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMistakeNoCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMistakeNoCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent while attaching is left to the flag; with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(CourseLayouts.item_mistake_no_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMistakeNoCourseBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with a message naming rootView, since the
        // annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws if the root is not a TextView; tvNoCourse and the root are the same
        // object.
        TextView tvNoCourse = (TextView) rootView;

        return new ItemMistakeNoCourseBinding((TextView) rootView, tvNoCourse);
    }
}
