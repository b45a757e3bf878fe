/*
 * Binds a layout with an ImageFilterView cover and a TextView name under a ConstraintLayout root.
 * The inflate methods create the view and hand it to bind. bind resolves both ids in order and
 * throws with the first missing id's resource name. The field names differ from the ids they are
 * bound from, so both must be kept in step when the layout changes.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class AdapterHomeCheckinBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ViewIds.iv_group_cover; the field name drops the id's prefix.
   */
  @NonNull
  public final ImageFilterView groupCover;

  @NonNull
  public final TextView groupName;

  private AdapterHomeCheckinBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView groupCover, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupCover = groupCover;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeCheckinBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeCheckinBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.adapter_home_checkin_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeCheckinBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_group_cover;
      // If the cover is missing, the name lookup is never reached and the error names
      // iv_group_cover.
      ImageFilterView groupCover = ViewBindings.findChildViewById(rootView, id);
      if (groupCover == null) {
        break missingId;
      }

      id = ViewIds.tv_group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the view is not a ConstraintLayout.
      return new AdapterHomeCheckinBannerBinding((ConstraintLayout) rootView, groupCover,
          groupName);
    }
    // Names iv_group_cover or tv_group_name, whichever was checked last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
