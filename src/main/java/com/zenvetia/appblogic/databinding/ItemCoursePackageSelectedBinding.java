/*
 * View binding for item_course_package_selected, with five text views and two image views under a
 * LinearLayout root. The ids come from two id classes: app.res.ViewIds for title, name and status,
 * and com.zenvetia.appblogic.R.id for the rest. Each must match the id used in the inflated
 * layout, or bind throws. inflate loads the layout by its app.res.LayoutIds id and routes the root
 * through bind, the only place an instance is built.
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

/**
 * View binding of layout item_course_package_selected: one class (or public course) of the pick-a-class dialogs
 */
public final class ItemCoursePackageSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView selectedMark;

  private ItemCoursePackageSelectedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvName, @NonNull TextView tvCategory, @NonNull TextView tvType, @NonNull TextView tvStatus, @NonNull ImageView ivSelected, @NonNull ImageView selectedMark) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvCategory = tvCategory;
    this.tvType = tvType;
    this.tvStatus = tvStatus;
    this.ivSelected = ivSelected;
    this.selectedMark = selectedMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePackageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePackageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the item's own root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(app.res.LayoutIds.item_course_package_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePackageSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order and stop at the first miss, leaving that view's id
    // in id. For example, if title and name are found but tv_category is not, id holds tv_category
    // and later views are never searched.
    missingId: {
      id = app.res.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = app.res.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = app.res.ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.selected_mark;
      ImageView selectedMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedMark == null) {
        break missingId;
      }

      return new ItemCoursePackageSelectedBinding((LinearLayout) rootView, tvTitle, tvName, tvCategory, tvType, tvStatus, ivSelected, selectedMark);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
