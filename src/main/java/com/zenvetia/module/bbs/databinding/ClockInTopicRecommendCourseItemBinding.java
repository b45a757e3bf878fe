/*
 * Wraps a recommended-course item layout rooted at a ConstraintLayout and exposes eight required
 * child views, among them a cover image, two lists, a star bar and four text views. bind looks
 * each one up by id in a fixed order and builds the binding only after all are found. The inflate
 * methods inflate LayoutRes.clock_in_topic_recommend_course_item and then call bind.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.calligraphy.ui.StarBar;
import com.zenvetia.calligraphy.ui.bbs.column.AutoPollRecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ClockInTopicRecommendCourseItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor only stores the views; bind has already checked that none of them is null.
     */
    private ClockInTopicRecommendCourseItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView coverImage, @NonNull AutoPollRecyclerView commentList, @NonNull RecyclerView labelList, @NonNull StarBar starBar, @NonNull AppCompatTextView countDownText, @NonNull AppCompatTextView courseTypeText, @NonNull AppCompatTextView moneyText, @NonNull AppCompatTextView packageNameText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.commentList = commentList;
        this.labelList = labelList;
        this.starBar = starBar;
        this.countDownText = countDownText;
        this.courseTypeText = courseTypeText;
        this.moneyText = moneyText;
        this.packageNameText = packageNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root that bind passed in.
        return (ConstraintLayout) this.rootView;
    }

    @NonNull
    public static ClockInTopicRecommendCourseItemBinding bind(@NonNull View view) {
        // Lookups run in the order cover, comment list, label list, star bar, count down, course
        // type, money, package name, and every lookup after the first failure is skipped.
        int id = ViewIds.iv_cover;
        SimpleDraweeView coverImage = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (coverImage != null) {
            id = ViewIds.rv_comment;
            AutoPollRecyclerView commentList = (AutoPollRecyclerView) ViewBindings.findChildViewById(view, id);
            if (commentList != null) {
                id = ViewIds.rv_label;
                RecyclerView labelList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (labelList != null) {
                    id = ViewIds.star_bar;
                    // Example: if rv_label and everything before it exist but star_bar does not,
                    // id is left as ViewIds.star_bar and the exception names that view; the four
                    // later lookups never run.
                    StarBar starBar = (StarBar) ViewBindings.findChildViewById(view, id);
                    if (starBar != null) {
                        id = ViewIds.tv_count_down;
                        AppCompatTextView countDownText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (countDownText != null) {
                            id = ViewIds.tv_course_type;
                            AppCompatTextView courseTypeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (courseTypeText != null) {
                                id = ViewIds.tv_money;
                                AppCompatTextView moneyText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (moneyText != null) {
                                    id = ViewIds.tv_package_name;
                                    AppCompatTextView packageNameText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (packageNameText != null) {
                                        // Reached only when all eight lookups succeed; a root that
                                        // is not a ConstraintLayout fails here with
                                        // ClassCastException.
                                        return new ClockInTopicRecommendCourseItemBinding((ConstraintLayout) view, coverImage, commentList, labelList, starBar, countDownText, courseTypeText, moneyText, packageNameText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the first missing id becomes part of the NullPointerException
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ClockInTopicRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockInTopicRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // attachToRoot is false, so the parent only provides layout parameters; addToParent adds
        // the root afterwards and then requires a non-null parent.
        View root = inflater.inflate(LayoutRes.clock_in_topic_recommend_course_item, parent, false);
        if (addToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final AutoPollRecyclerView commentList;

    @NonNull
    public final RecyclerView labelList;

    @NonNull
    public final StarBar starBar;

    @NonNull
    public final AppCompatTextView countDownText;

    @NonNull
    public final AppCompatTextView courseTypeText;

    @NonNull
    public final AppCompatTextView moneyText;

    @NonNull
    public final AppCompatTextView packageNameText;
}
