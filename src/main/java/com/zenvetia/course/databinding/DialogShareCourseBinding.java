/*
 * Binds the share-course dialog layout to typed fields. inflate builds the view tree from
 * CourseLayouts.dialog_share_course and passes it to bind, which looks up four child views by id
 * and stores them along with the RelativeLayout root. A missing child stops bind with a
 * NullPointerException that names the absent id, so a caller gets either a complete binding or
 * none.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

/**
 * Instances are created only by bind, after every lookup has succeeded, so all fields are
 * non-null.
 */
public final class DialogShareCourseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout createImgBtn;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout wechatShareBtn;

    private DialogShareCourseBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout createImgBtn, @NonNull ImageView ivClose,
            @NonNull TextView title, @NonNull LinearLayout wechatShareBtn) {
        this.rootView = rootView;
        this.createImgBtn = createImgBtn;
        this.ivClose = ivClose;
        this.title = title;
        this.wechatShareBtn = wechatShareBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached.
     */
    @NonNull
    public static DialogShareCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the view itself when asked. When attachToParent
        // is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(CourseLayouts.dialog_share_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order while id holds the one being tried, so a failure
     * names the first missing view. The root is cast to RelativeLayout without a check, and any
     * other root type throws ClassCastException.
     */
    @NonNull
    public static DialogShareCourseBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump straight to the error path below with
        // break.
        missingId: {
            id = CourseIds.create_img_btn;
            LinearLayout createImgBtn = rootView.findViewById(id);
            if (createImgBtn == null) {
                break missingId;
            }

            id = CourseIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = CourseIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = CourseIds.wechat_share_btn;
            LinearLayout wechatShareBtn = rootView.findViewById(id);
            if (wechatShareBtn == null) {
                break missingId;
            }

            return new DialogShareCourseBinding((RelativeLayout) rootView, createImgBtn, ivClose,
                    title, wechatShareBtn);
        }
        // Turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
