/*
 * Binds activity_food_choice to a LinearLayout root and six children: the search EditText with its
 * clear icon, a FrameLayout container, and the count icon, count text and confirm text. inflate
 * builds the tree from LayoutIds and passes it to bind. bind resolves every id from ViewIds in
 * order and throws on the first one missing.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout activity_food_choice: the search box, the results and the bar with the chosen count and the confirm button.
 */
public final class ActivityFoodChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Only the container itself is bound; views held inside it are not fields of this binding.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private. bind checks every view for null before calling it, so all fields are non-null once an
   * instance exists.
   */
  private ActivityFoodChoiceBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull FrameLayout flContainer, @NonNull ImageView ivCount, @NonNull TextView tvMessageCount, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.flContainer = flContainer;
    this.ivCount = ivCount;
    this.tvMessageCount = tvMessageCount;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the layout root itself, with a given parent supplying layout
    // params. When attachToParent is true the root is added afterwards, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.activity_food_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodChoiceBinding bind(@NonNull View rootView) {
    // Carries the id being looked up. For example, if tv_confirm is missing, five lookups succeed,
    // id is left at ViewIds.tv_confirm, and the exception names that resource.
    int id;
    missingId: {
      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = ViewIds.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }
      id = ViewIds.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }
      id = ViewIds.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }
      id = ViewIds.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }
      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ActivityFoodChoiceBinding((LinearLayout) rootView, etSearch, ivClear, flContainer, ivCount, tvMessageCount, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
