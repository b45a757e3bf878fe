/*
 * Binds a ConstraintLayout-rooted layout with eight typed children: a SimpleDraweeView cover, an
 * AutoPollRecyclerView, a plain RecyclerView, a StarBar and four AppCompatTextViews. Both inflate
 * overloads create the tree and pass it to bind. bind resolves the eight ids strictly in sequence
 * and stops at the first one it cannot find, so a binding exists only when every field is
 * non-null. Callers work through the public final fields, and no state changes after construction.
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

public final class NewTrialCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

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

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null. The parameter order must match the argument order used in bind.
   */
  private NewTrialCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView cover, @NonNull AutoPollRecyclerView commentList,
      @NonNull RecyclerView labelList, @NonNull StarBar starBar,
      @NonNull AppCompatTextView countDownText, @NonNull AppCompatTextView courseTypeText,
      @NonNull AppCompatTextView moneyText, @NonNull AppCompatTextView packageNameText) {
    this.rootView = rootView;
    this.cover = cover;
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
    return rootView;
  }

  @NonNull
  public static NewTrialCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTrialCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only, so the ConstraintLayout root is
    // what comes back. Attachment is done by hand afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.new_trial_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTrialCourseItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The lookups run in this order: iv_cover, rv_comment, rv_label, star_bar, tv_count_down,
      // tv_course_type, tv_money, tv_package_name. Each assigns id before its lookup so that a
      // break keeps the failing one.
      id = ViewIds.iv_cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.rv_comment;
      AutoPollRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = ViewIds.rv_label;
      RecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = ViewIds.star_bar;
      // Example: if the first three views resolve but star_bar does not, id holds star_bar and the
      // last four lookups are skipped. The thrown message names only star_bar, even if later views
      // are also missing.
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = ViewIds.tv_count_down;
      AppCompatTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = ViewIds.tv_course_type;
      AppCompatTextView courseTypeText = ViewBindings.findChildViewById(rootView, id);
      if (courseTypeText == null) {
        break missingId;
      }

      id = ViewIds.tv_money;
      AppCompatTextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = ViewIds.tv_package_name;
      AppCompatTextView packageNameText = ViewBindings.findChildViewById(rootView, id);
      if (packageNameText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new NewTrialCourseItemBinding((ConstraintLayout) rootView, cover, commentList,
          labelList, starBar, countDownText, courseTypeText, moneyText, packageNameText);
    }
    // getResourceName gives the package:id/name form of the failing id, so the message identifies
    // the view by its resource name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
