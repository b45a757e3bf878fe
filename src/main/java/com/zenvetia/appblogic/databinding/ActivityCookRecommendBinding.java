/*
 * Holds typed references to thirteen child views of a layout whose root is a LinearLayout, each
 * resolved once at bind time. inflate creates the tree and delegates to bind. bind looks up each
 * id in a fixed order and stops at the first absent one, throwing a NullPointerException that
 * carries that id's resource name. Every field is final and set once construction succeeds, so a
 * binding either has all its views or is never made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook.ChoiceDateView;

/**
 * View binding of layout activity_cook_recommend: the day's recommended menu by meal, and (in the record form) the meal's dishes to record.
 */
public final class ActivityCookRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView tvChangeMember;

  /**
   * Typed as ChoiceDateView while the lookup is generic, so a view of another class under
   * date_view fails in bind with a ClassCastException rather than a null.
   */
  @NonNull
  public final ChoiceDateView dateView;

  @NonNull
  public final LinearLayout containerTotalHeat;

  @NonNull
  public final TextView tvTotalHeat;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView tvRecordDiet;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView recordButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCookRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout editLayout, @NonNull TextView tvChangeMember, @NonNull ChoiceDateView dateView, @NonNull LinearLayout containerTotalHeat, @NonNull TextView tvTotalHeat, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull LinearLayout bottomLayout, @NonNull TextView tvRecordDiet, @NonNull LinearLayout recordLayout, @NonNull TextView closeButton, @NonNull TextView recordButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editLayout = editLayout;
    this.tvChangeMember = tvChangeMember;
    this.dateView = dateView;
    this.containerTotalHeat = containerTotalHeat;
    this.tvTotalHeat = tvTotalHeat;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
    this.tvRecordDiet = tvRecordDiet;
    this.recordLayout = recordLayout;
    this.closeButton = closeButton;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into layout params, so
   * whoever adds the root later must supply them.
   */
  @NonNull
  public static ActivityCookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterward. The parent must
    // therefore be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.activity_cook_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id is the one that failed. The
    // order of these steps decides which id is reported when several are missing.
    missingId: {
      // Ids come from both R.id and ViewIds. Each constant must equal the id the layout gives that
      // view, or the lookup returns null.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = ViewIds.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }
      id = R.id.tv_change_member;
      TextView tvChangeMember = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMember == null) {
        break missingId;
      }
      id = R.id.date_view;
      ChoiceDateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.container_total_heat;
      LinearLayout containerTotalHeat = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalHeat == null) {
        break missingId;
      }
      id = R.id.tv_total_heat;
      TextView tvTotalHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHeat == null) {
        break missingId;
      }
      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.tv_record_diet;
      TextView tvRecordDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDiet == null) {
        break missingId;
      }
      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.record_button;
      TextView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }
      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCookRecommendBinding((LinearLayout) rootView, backButton, editLayout, tvChangeMember, dateView, containerTotalHeat, tvTotalHeat, tabLayout, viewPager, bottomLayout, tvRecordDiet, recordLayout, closeButton, recordButton);
    }
    // getResourceName turns the failing id into its package:type/name string. An id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
