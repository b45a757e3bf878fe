/*
 * Gives typed access to the quiz detail layout's root and six views. inflate always inflates
 * without attaching, adds the root to parent only when asked, and hands the root to bind. bind
 * looks up each required view by id and either returns the filled binding or throws, naming the
 * first id it could not find.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_quiz_detail: the question set's page (back, question number, the questions' pager, previous / next / restart).
 */
public final class ActivityQuizDetailBinding implements ViewBinding {
  /**
   * rootView is private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvNavPrev;

  @NonNull
  public final TextView tvNavNext;

  @NonNull
  public final TextView tvNavRestart;

  private ActivityQuizDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvQuestionIndex, @NonNull ViewPager2 viewPager, @NonNull TextView tvNavPrev, @NonNull TextView tvNavNext, @NonNull TextView tvNavRestart) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvQuestionIndex = tvQuestionIndex;
    this.viewPager = viewPager;
    this.tvNavPrev = tvNavPrev;
    this.tvNavNext = tvNavNext;
    this.tvNavRestart = tvNavRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves the attach
    // to the step below.
    View root = inflater.inflate(R.layout.activity_quiz_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView is called on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizDetailBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out of the block. For
    // example, if view_pager is absent, id is R.id.view_pager when the exception is built, even if
    // later views are missing too.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tv_question_index;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tv_nav_prev;
      TextView tvNavPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPrev == null) {
        break missingId;
      }
      id = R.id.tv_nav_next;
      TextView tvNavNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNavNext == null) {
        break missingId;
      }
      id = R.id.tv_nav_restart;
      TextView tvNavRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavRestart == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind throws ClassCastException for a root of any
      // other type.
      return new ActivityQuizDetailBinding((LinearLayout) rootView, btnBack, tvQuestionIndex, viewPager, tvNavPrev, tvNavNext, tvNavRestart);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

