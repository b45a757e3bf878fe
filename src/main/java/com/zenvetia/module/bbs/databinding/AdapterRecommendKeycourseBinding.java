/*
 * Keeps typed references to the eleven views of a course card layout. The inflate overloads build
 * the layout and delegate to bind. bind looks up each child under the ConstraintLayout root in a
 * fixed order and passes them to the private constructor. Nothing is bound to data here; callers
 * fill the views through the public fields.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterRecommendKeycourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView courseStartTime;

  /**
   * freeLayout is itself a ConstraintLayout found under the root, distinct from the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout freeLayout;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView freeTime;

  @NonNull
  public final TextView goldNum;

  /**
   * A Fresco SimpleDraweeView, so the cover is loaded by setting an image URI or controller on it
   * rather than a bitmap.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  /**
   * A RecyclerView, which needs an adapter and layout manager set by the caller before any labels
   * appear.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView signupCount;

  @NonNull
  public final LinearLayout submitGoldLlyt;

  @NonNull
  public final AppCompatTextView tvCourseType;

  @NonNull
  public final AppCompatTextView tvPackageName;

  /**
   * Called only from bind, with every reference already checked for null.
   */
  private AdapterRecommendKeycourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView courseStartTime, @NonNull ConstraintLayout freeLayout,
      @NonNull TextView freeText, @NonNull TextView freeTime, @NonNull TextView goldNum,
      @NonNull SimpleDraweeView ivCover, @NonNull RecyclerView rvLabel,
      @NonNull TextView signupCount, @NonNull LinearLayout submitGoldLlyt,
      @NonNull AppCompatTextView tvCourseType, @NonNull AppCompatTextView tvPackageName) {
    this.rootView = rootView;
    this.courseStartTime = courseStartTime;
    this.freeLayout = freeLayout;
    this.freeText = freeText;
    this.freeTime = freeTime;
    this.goldNum = goldNum;
    this.ivCover = ivCover;
    this.rvLabel = rvLabel;
    this.signupCount = signupCount;
    this.submitGoldLlyt = submitGoldLlyt;
    this.tvCourseType = tvCourseType;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendKeycourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendKeycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflate call; the root is added by hand when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.adapter_recommend_keycourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendKeycourseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up; the first null result breaks out with it still set, so
    // the exception names exactly that view.
    missingId: {
      id = ViewIds.course_start_time;
      AppCompatTextView courseStartTime = ViewBindings.findChildViewById(rootView, id);
      if (courseStartTime == null) {
        break missingId;
      }

      id = ViewIds.free_layout;
      ConstraintLayout freeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLayout == null) {
        break missingId;
      }

      id = ViewIds.free_text;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = ViewIds.free_time;
      TextView freeTime = ViewBindings.findChildViewById(rootView, id);
      if (freeTime == null) {
        break missingId;
      }

      id = ViewIds.gold_num;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      // If the view with this id is a different class, the assignment throws ClassCastException
      // rather than reporting a missing view.
      id = ViewIds.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = ViewIds.signup_count;
      TextView signupCount = ViewBindings.findChildViewById(rootView, id);
      if (signupCount == null) {
        break missingId;
      }

      id = ViewIds.submit_gold_llyt;
      LinearLayout submitGoldLlyt = ViewBindings.findChildViewById(rootView, id);
      if (submitGoldLlyt == null) {
        break missingId;
      }

      id = ViewIds.tv_course_type;
      AppCompatTextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = ViewIds.tv_package_name;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new AdapterRecommendKeycourseBinding((ConstraintLayout) rootView, courseStartTime,
          freeLayout, freeText, freeTime, goldNum, ivCover, rvLabel, signupCount, submitGoldLlyt,
          tvCourseType, tvPackageName);
    }
    // Reached only through a break, after the first missing child; getResourceName resolves the
    // numeric id into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
