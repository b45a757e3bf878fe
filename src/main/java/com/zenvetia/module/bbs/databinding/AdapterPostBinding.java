/*
 * Builds the binding for a whole post row out of three included sub-layouts: bottom bar, content
 * and user header. bind finds each include by id in order and passes that view to the matching
 * sub-binding's bind, so each nested class checks its own required views. The result keeps the
 * root and the three sub-bindings.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdapterPostBottomBinding includeBottom;

  @NonNull
  public final AdapterPostContentBinding includeDetail;

  @NonNull
  public final AdapterPostIncludeUserBinding includeUser;

  private AdapterPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterPostBottomBinding includeBottom,
      @NonNull AdapterPostContentBinding includeDetail,
      @NonNull AdapterPostIncludeUserBinding includeUser) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.includeDetail = includeDetail;
    this.includeUser = includeUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(LayoutRes.adapter_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order bottom, detail, user; the first absent include is the one
      // reported.
      id = ViewIds.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested bind validates the bottom bar's own children and may throw before the next
      // include is even looked up.
      AdapterPostBottomBinding binding_includeBottom = AdapterPostBottomBinding.bind(includeBottom);

      id = ViewIds.include_detail;
      View includeDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeDetail == null) {
        break missingId;
      }
      // Same pattern for the content include; its own missing-view errors come from
      // AdapterPostContentBinding.bind.
      AdapterPostContentBinding binding_includeDetail = AdapterPostContentBinding.bind(includeDetail);

      id = ViewIds.include_user;
      View includeUser = ViewBindings.findChildViewById(rootView, id);
      if (includeUser == null) {
        break missingId;
      }
      // The user include is bound last; a failure here happens after the other two sub-bindings
      // were already built.
      AdapterPostIncludeUserBinding binding_includeUser = AdapterPostIncludeUserBinding.bind(includeUser);

      // Reached only when all three includes were found and bound; the root must be a
      // ConstraintLayout.
      return new AdapterPostBinding((ConstraintLayout) rootView, binding_includeBottom,
          binding_includeDetail, binding_includeUser);
    }
    // id holds whichever include was missing when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
