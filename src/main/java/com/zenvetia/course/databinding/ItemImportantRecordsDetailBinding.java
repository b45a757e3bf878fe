/*
 * Holds the two views of the important-records detail item: a flag image and a drawee image under
 * a ConstraintLayout root. Both inflate overloads end in bind, which looks up the flag first and
 * then the image by id, and throws naming whichever one it fails to find first.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class ItemImportantRecordsDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final SimpleDraweeView ivImg;

    private ItemImportantRecordsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFlag, @NonNull SimpleDraweeView ivImg) {
        this.rootView = rootView;
        this.ivFlag = ivFlag;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImportantRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImportantRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params without attaching; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(CourseLayouts.item_important_records_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImportantRecordsDetailBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so on a break it names the missing view; the
        // flag is checked before the image.
        missingId: {
            id = CourseIds.iv_flag;
            ImageView ivFlag = rootView.findViewById(id);
            if (ivFlag == null) {
                break missingId;
            }

            id = CourseIds.iv_img;
            SimpleDraweeView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemImportantRecordsDetailBinding((ConstraintLayout) rootView, ivFlag,
                    ivImg);
        }
        // The resource name makes the exception message readable instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
