/*
 * Binds the complaint_item layout, a LinearLayout root with an AppCompatEditText and an
 * AppCompatTextView, and exposes them as final fields. Both inflate overloads read the layout and
 * pass the root to bind. bind builds the object only after both children are found by id, and
 * getRoot returns the LinearLayout.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ComplaintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etDescribe;

  @NonNull
  public final AppCompatTextView tvContent;

  private ComplaintItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etDescribe, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes give no layout params and it is not
    // attached; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the returned view. A given parent only provides
    // layout params.
    View root = inflater.inflate(LayoutIds.complaint_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup so a break reports the failing id. With both views absent,
    // et_describe is named because it is checked first.
    missingId: {
      id = ViewIds.et_describe;
      AppCompatEditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This is reached only when both views exist. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ComplaintItemBinding((LinearLayout) rootView, etDescribe, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
