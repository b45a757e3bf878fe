/*
 * Binds the activity_healthy_calculate layout, whose root is a CoordinatorLayout, to six typed
 * child views: an app bar, a back image, a drawee avatar, a RecyclerView, a RadioGroup and a
 * ViewPager. Its ids come from three id classes, and findChildViewById takes the int from
 * whichever one supplies it. bind resolves the children in declaration order and hands them to the
 * private constructor only when none is missing. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout activity_healthy_calculate: the health calculator, its member strip and its BMI and BMR pages.
 */
public final class ActivityHealthyCalculateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivMemberAvatar;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHealthyCalculateBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivMemberAvatar, @NonNull RecyclerView rvMembers, @NonNull RadioGroup rgTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivMemberAvatar = ivMemberAvatar;
    this.rvMembers = rvMembers;
    this.rgTab = rgTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthyCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to build layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthyCalculateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so the returned view is the layout root that bind casts.
    // Attaching happens afterwards and then requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.activity_healthy_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthyCalculateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a check breaks out, the id left here is
    // the one that was not found. For example, if rv_members is absent, the first three lookups
    // pass and the message names rv_members.
    missingId: {
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      // The avatar variable is a SimpleDraweeView, so a view of another class at this id fails the
      // typed assignment with ClassCastException rather than the missing-view error.
      id = R.id.iv_member_avatar;
      SimpleDraweeView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }
      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }
      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only after all six lookups return non-null. The cast requires the layout root to
      // be a CoordinatorLayout.
      return new ActivityHealthyCalculateBinding((CoordinatorLayout) rootView, appBar, ivBack, ivMemberAvatar, rvMembers, rgTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
