/*
 * Holds typed references to the views of the formal course fragment layout, whose root is a
 * SmartRefreshLayout. Both inflate overloads build the view tree and end in bind, which callers
 * may also call directly with an existing root. bind looks up every required child by id, wraps
 * the due-reminder, package and title-bar sections in their own nested bindings, and throws a
 * NullPointerException naming the first id it cannot find. All fields are final and set once in
 * the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.customtab.MagicIndicator;
import com.zenvetia.dailystudy.learn.view.NoSlideViewPager;
import com.zenvetia.dailystudy.quality.view.LearnCourseTrialView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FormalCourseFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind also passes this same object as refreshLayout,
   * so both refer to one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is a nested binding, not a plain view: bind passes the view found under due_remind_layout
   * to LayoutServiceDueBinding.bind and stores the result, so that section's views are reached
   * through a second binding object.
   */
  @NonNull
  public final LayoutServiceDueBinding dueRemindLayout;

  @NonNull
  public final RelativeLayout formalClassRegisterHeader;

  @NonNull
  public final MagicIndicator labelTab;

  @NonNull
  public final NoSlideViewPager labelViewPager;

  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final TextView noDataAction;

  @NonNull
  public final ImageView noImage;

  @NonNull
  public final TextView noTip1;

  @NonNull
  public final CoursePackageSelectedLayoutBinding packageLayout;

  @NonNull
  public final LearnCourseTrialView recTrialView;

  @NonNull
  public final RecyclerView recommendCourseList;

  /**
   * Same object as the root view; bind casts the root instead of searching for it, so no separate
   * id lookup backs this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ItemFormalCourseTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView todayLiveRecycler;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private FormalCourseFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayoutServiceDueBinding dueRemindLayout,
      @NonNull RelativeLayout formalClassRegisterHeader, @NonNull MagicIndicator labelTab,
      @NonNull NoSlideViewPager labelViewPager, @NonNull ConstraintLayout noData,
      @NonNull TextView noDataAction, @NonNull ImageView noImage, @NonNull TextView noTip1,
      @NonNull CoursePackageSelectedLayoutBinding packageLayout,
      @NonNull LearnCourseTrialView recTrialView, @NonNull RecyclerView recommendCourseList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ItemFormalCourseTitleBarBinding titleBar,
      @NonNull RecyclerView todayLiveRecycler) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.dueRemindLayout = dueRemindLayout;
    this.formalClassRegisterHeader = formalClassRegisterHeader;
    this.labelTab = labelTab;
    this.labelViewPager = labelViewPager;
    this.noData = noData;
    this.noDataAction = noDataAction;
    this.noImage = noImage;
    this.noTip1 = noTip1;
    this.packageLayout = packageLayout;
    this.recTrialView = recTrialView;
    this.recommendCourseList = recommendCourseList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.todayLiveRecycler = todayLiveRecycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FormalCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormalCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater uses the parent, when given, only to build
    // layout params, and returns the layout root itself; attaching is left to the explicit addView
    // below, so bind receives the same root either way.
    View root = inflater.inflate(LayoutIds.formal_course_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormalCourseFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so when a break leaves the block, id still
      // holds the view that was not found; for example, if appbar_layout resolves but
      // course_subject_collaps does not, the exception names course_subject_collaps and no later
      // lookup runs.
      id = ViewIds.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.course_subject_collaps;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.due_remind_layout;
      View dueRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueRemindLayout == null) {
        break missingId;
      }
      // Built right after the null check, so the nested binding never receives a null view.
      LayoutServiceDueBinding binding_dueRemindLayout = LayoutServiceDueBinding.bind(dueRemindLayout);

      id = ViewIds.formal_class_register_header;
      RelativeLayout formalClassRegisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (formalClassRegisterHeader == null) {
        break missingId;
      }

      id = ViewIds.label_tab;
      MagicIndicator labelTab = ViewBindings.findChildViewById(rootView, id);
      if (labelTab == null) {
        break missingId;
      }

      id = ViewIds.label_vp;
      NoSlideViewPager labelViewPager = ViewBindings.findChildViewById(rootView, id);
      if (labelViewPager == null) {
        break missingId;
      }

      id = ViewIds.no_data;
      ConstraintLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = ViewIds.no_data_action;
      TextView noDataAction = ViewBindings.findChildViewById(rootView, id);
      if (noDataAction == null) {
        break missingId;
      }

      id = ViewIds.no_image;
      ImageView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      id = ViewIds.no_tip1;
      TextView noTip1 = ViewBindings.findChildViewById(rootView, id);
      if (noTip1 == null) {
        break missingId;
      }

      id = ViewIds.package_layout;
      View packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }
      CoursePackageSelectedLayoutBinding binding_packageLayout = CoursePackageSelectedLayoutBinding.bind(packageLayout);

      id = ViewIds.rec_trial_view;
      LearnCourseTrialView recTrialView = ViewBindings.findChildViewById(rootView, id);
      if (recTrialView == null) {
        break missingId;
      }

      id = ViewIds.recommend_course_list;
      RecyclerView recommendCourseList = ViewBindings.findChildViewById(rootView, id);
      if (recommendCourseList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than looked up; if every
      // earlier view was found, a root of any other type ends bind here with ClassCastException
      // before the remaining lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ItemFormalCourseTitleBarBinding binding_titleBar = ItemFormalCourseTitleBarBinding.bind(titleBar);

      id = ViewIds.today_live_recycler;
      RecyclerView todayLiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (todayLiveRecycler == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups found their views; the root is passed twice, once
      // as the root and once as refreshLayout.
      return new FormalCourseFragmentBinding((SmartRefreshLayout) rootView, appBarLayout,
          collapsingToolbar, binding_dueRemindLayout, formalClassRegisterHeader, labelTab,
          labelViewPager, noData, noDataAction, noImage, noTip1, binding_packageLayout,
          recTrialView, recommendCourseList, refreshLayout, binding_titleBar, todayLiveRecycler);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means every public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
