/*
 * Binds the common_act_page layout: a ConstraintLayout root with a bottom ConstraintLayout, a
 * RecyclerView, a submit TextView and an included toolbar. The toolbar is exposed as a nested
 * ToolbarBinding rather than a raw view. Both inflate overloads read the layout and hand the root
 * to bind. bind finds the four children in order, wraps the toolbar view with ToolbarBinding.bind,
 * and only then constructs the object.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CommonActPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RecyclerView recyclerInfo;

  @NonNull
  public final TextView submitBtn;

  /**
   * A binding for the included toolbar layout rather than a View; the toolbar's inner views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private CommonActPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llBottom, @NonNull RecyclerView recyclerInfo,
      @NonNull TextView submitBtn, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.recyclerInfo = recyclerInfo;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout_* attributes and stays
    // detached until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the page root as the returned view. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.common_act_page, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActPageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Because id is assigned before each lookup, a break reports the id that failed. For example,
    // if recycler_info and toolbar are both absent, recycler_info is named.
    missingId: {
      id = ViewIds.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.recycler_info;
      RecyclerView recyclerInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfo == null) {
        break missingId;
      }

      id = ViewIds.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The toolbar is looked up as a plain View because its contents are bound separately; the
      // null check must come before ToolbarBinding.bind is called.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from ToolbarBinding.bind are not caught here, so they leave this method
      // directly instead of producing its missing-id message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new CommonActPageBinding((ConstraintLayout) rootView, llBottom, recyclerInfo,
          submitBtn, binding_toolbar);
    }
    // The numeric id is turned into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
