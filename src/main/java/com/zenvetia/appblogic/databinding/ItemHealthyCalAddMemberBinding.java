/*
 * Binds a LinearLayout whose one required child is the TextView bmr_add_member. Besides its own
 * inflate and bind, its bind is called by ItemHealthyCalBmiBinding on the view found by
 * bmi_add_member. That view must therefore be a LinearLayout that contains bmr_add_member.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemHealthyCalAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bmrAddMember;

  private ItemHealthyCalAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bmrAddMember) {
    this.rootView = rootView;
    this.bmrAddMember = bmrAddMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthyCalAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthyCalAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means parent only shapes the layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.item_healthy_cal_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthyCalAddMemberBinding bind(@NonNull View rootView) {
    int id;
    // A missing bmr_add_member leaves id holding that value and exits to the throw. When this bind
    // is reached through ItemHealthyCalBmiBinding, the exception passes straight through that
    // caller.
    missingId: {
      id = ViewIds.bmr_add_member;
      TextView bmrAddMember = ViewBindings.findChildViewById(rootView, id);
      if (bmrAddMember == null) {
        break missingId;
      }

      return new ItemHealthyCalAddMemberBinding((LinearLayout) rootView, bmrAddMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
