/*
 * Gives typed access to a fragment layout whose root is a NestedCoordinatorLayout. It holds an app
 * bar, a collapsing toolbar, an image view, a tab indicator, a pager, a text view, a linear
 * layout, a RecyclerView and an included layout bound through LayoutServiceDueBinding. inflate
 * builds the tree and calls bind, which checks the nine children in order and throws on the first
 * one absent. The included layout gets its own binding midway through that pass.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvetia.calligraphy.customtab.MagicIndicator;
import com.zenvetia.dailystudy.learn.view.NestedCoordinatorLayout;
import com.zenvetia.dailystudy.learn.view.NoSlideViewPager;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CoursePackageFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedCoordinatorLayout, so getRoot returns that type and bind's cast requires it.
   */
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView calenderIv;

  @NonNull
  public final CollapsingToolbarLayout courseSubjectCollaps;

  /**
   * Holds the binding built inside bind from the included due_remind_layout view, not the view
   * itself.
   */
  @NonNull
  public final LayoutServiceDueBinding dueRemindLayout;

  @NonNull
  public final MagicIndicator labelTab;

  @NonNull
  public final NoSlideViewPager labelVp;

  @NonNull
  public final TextView myCourseText;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView todayLiveRecycler;

  private CoursePackageFragmentBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView calenderIv,
      @NonNull CollapsingToolbarLayout courseSubjectCollaps,
      @NonNull LayoutServiceDueBinding dueRemindLayout, @NonNull MagicIndicator labelTab,
      @NonNull NoSlideViewPager labelVp, @NonNull TextView myCourseText,
      @NonNull LinearLayout noData, @NonNull RecyclerView todayLiveRecycler) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calenderIv = calenderIv;
    this.courseSubjectCollaps = courseSubjectCollaps;
    this.dueRemindLayout = dueRemindLayout;
    this.labelTab = labelTab;
    this.labelVp = labelVp;
    this.myCourseText = myCourseText;
    this.noData = noData;
    this.todayLiveRecycler = todayLiveRecycler;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePackageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePackageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding happens below, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.course_package_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePackageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is written before its lookup so that a break carries the id of the view that was
      // not found.
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.calender_iv;
      ImageView calenderIv = ViewBindings.findChildViewById(rootView, id);
      if (calenderIv == null) {
        break missingId;
      }

      id = ViewIds.course_subject_collaps;
      CollapsingToolbarLayout courseSubjectCollaps = ViewBindings.findChildViewById(rootView, id);
      if (courseSubjectCollaps == null) {
        break missingId;
      }

      id = ViewIds.due_remind_layout;
      // Fetched as a plain View since it is only passed on to LayoutServiceDueBinding.bind.
      View dueRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueRemindLayout == null) {
        break missingId;
      }
      // An exception thrown here leaves bind before label_tab and the later views are checked.
      LayoutServiceDueBinding binding_dueRemindLayout = LayoutServiceDueBinding.bind(dueRemindLayout);

      id = ViewIds.label_tab;
      MagicIndicator labelTab = ViewBindings.findChildViewById(rootView, id);
      if (labelTab == null) {
        break missingId;
      }

      id = ViewIds.label_vp;
      // The lookup result is cast to NoSlideViewPager on assignment, so a view with this id but
      // another class throws ClassCastException.
      NoSlideViewPager labelVp = ViewBindings.findChildViewById(rootView, id);
      if (labelVp == null) {
        break missingId;
      }

      id = ViewIds.my_course_text;
      TextView myCourseText = ViewBindings.findChildViewById(rootView, id);
      if (myCourseText == null) {
        break missingId;
      }

      id = ViewIds.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = ViewIds.today_live_recycler;
      RecyclerView todayLiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (todayLiveRecycler == null) {
        break missingId;
      }

      // The root must be a NestedCoordinatorLayout, or this cast throws ClassCastException. The
      // included layout is passed as its binding.
      return new CoursePackageFragmentBinding((NestedCoordinatorLayout) rootView, appBar,
          calenderIv, courseSubjectCollaps, binding_dueRemindLayout, labelTab, labelVp, myCourseText,
          noData, todayLiveRecycler);
    }
    // Example: with every view before label_vp present and label_vp absent, id holds label_vp, and
    // the thrown message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
