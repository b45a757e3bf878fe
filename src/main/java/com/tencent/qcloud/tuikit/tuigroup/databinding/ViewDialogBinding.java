/*
 * Binds the view_dialog layout, exposing a title, negative and positive buttons, a divider image
 * and two containers. inflate reads the layout and passes its root to bind. bind finds four
 * children by id, takes the root itself as llBackground, finds the title, and then builds the
 * binding. If any child cannot be found, it stops with an exception naming that id.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;

/**
 * A view binding for the layout 'view_dialog'.
 */
public final class ViewDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNeg;

    @NonNull
    public final Button btnPos;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final LinearLayout llAlert;

    /**
     * Refers to the same view as rootView, because bind assigns the root to both fields.
     */
    @NonNull
    public final LinearLayout llBackground;

    @NonNull
    public final TextView tvTitle;

    private ViewDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
            @NonNull Button btnPos, @NonNull ImageView imgLine, @NonNull LinearLayout llAlert,
            @NonNull LinearLayout llBackground, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.imgLine = imgLine;
        this.llAlert = llAlert;
        this.llBackground = llBackground;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the returned view as the dialog layout's root. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.view_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_neg;
            Button btnNeg = ViewBindings.findChildViewById(rootView, id);
            if (btnNeg == null) {
                break missingId;
            }

            id = R.id.btn_pos;
            Button btnPos = ViewBindings.findChildViewById(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.img_line;
            ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.ll_alert;
            LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
            if (llAlert == null) {
                break missingId;
            }

            // There is no lookup here, because ViewBindings.findChildViewById searches only
            // beneath rootView; the root is used directly. id is not updated, since this step can
            // fail only through a ClassCastException on the cast.
            LinearLayout llBackground = (LinearLayout) rootView;

            // tv_title is checked last, after the root assignment. A missing title is reported
            // only once the four earlier views have been found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // llBackground and the first argument are the same LinearLayout instance.
            return new ViewDialogBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, llAlert,
                    llBackground, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
