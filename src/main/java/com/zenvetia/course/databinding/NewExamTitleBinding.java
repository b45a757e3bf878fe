/*
 * Exposes the exercise top bar under a RelativeLayout root: five ImageViews, a LinearLayout, a
 * Chronometer and a title TextView. The two inflate overloads create the root unattached,
 * optionally add it to the parent, and delegate to bind. bind resolves each id and passes the
 * views straight to the private constructor.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;

/** View binding for new_exam_title: the exercise screens' top bar. */
public final class NewExamTitleBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final ImageView ivAnswerCard;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivFavorite;
    @NonNull public final ImageView ivRemove;
    @NonNull public final ImageView ivReportError;
    @NonNull public final LinearLayout llRightIcon;
    /**
     * A Chronometer counts from its base time only after start() is called; finding it here does
     * not start it.
     */
    @NonNull public final Chronometer timer;
    @NonNull public final TextView titleContent;

    private NewExamTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnswerCard,
            @NonNull ImageView ivBack, @NonNull ImageView ivFavorite, @NonNull ImageView ivRemove,
            @NonNull ImageView ivReportError, @NonNull LinearLayout llRightIcon, @NonNull Chronometer timer,
            @NonNull TextView titleContent) {
        this.rootView = rootView;
        this.ivAnswerCard = ivAnswerCard;
        this.ivBack = ivBack;
        this.ivFavorite = ivFavorite;
        this.ivRemove = ivRemove;
        this.ivReportError = ivReportError;
        this.llRightIcon = llRightIcon;
        this.timer = timer;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewExamTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewExamTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps root as the RelativeLayout that bind casts, rather than the parent.
        View root = inflater.inflate(R.layout.new_exam_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewExamTitleBinding bind(@NonNull View rootView) {
        // There are no explicit casts: each findViewById result takes its type from the matching
        // constructor parameter. The argument order must therefore follow the parameter list, and
        // a view of another class under an id throws ClassCastException at this call.
        return new NewExamTitleBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.iv_answer_card),
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.iv_favorite),
                rootView.findViewById(R.id.iv_remove),
                rootView.findViewById(R.id.iv_report_error),
                rootView.findViewById(R.id.ll_right_icon),
                rootView.findViewById(R.id.timer),
                rootView.findViewById(R.id.title_content));
    }
}
