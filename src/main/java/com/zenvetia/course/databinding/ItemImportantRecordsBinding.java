/*
 * Holds typed references to the views of the important-records item layout, obtained either by
 * inflating that layout or by looking them up under an existing root. Both inflate overloads end
 * in bind, which finds each required child by id and fails fast, naming the first one that is
 * absent.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

/**
 * Fields are final and set once in the private constructor, so an instance always holds all four
 * children together with the root.
 */
public final class ItemImportantRecordsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RelativeLayout numberLl;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    private ItemImportantRecordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
            @NonNull RelativeLayout numberLl, @NonNull TextView tvName,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.numberLl = numberLl;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImportantRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImportantRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attaching is done by
        // hand below, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(CourseLayouts.item_important_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImportantRecordsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id holding the first
        // view not found, and later lookups are skipped.
        missingId: {
            id = CourseIds.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = CourseIds.number_ll;
            RelativeLayout numberLl = rootView.findViewById(id);
            if (numberLl == null) {
                break missingId;
            }

            id = CourseIds.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = CourseIds.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout or this cast throws.
            return new ItemImportantRecordsBinding((RelativeLayout) rootView, arrow, numberLl,
                    tvName, tvNumber);
        }
        // Turns the numeric id into its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
