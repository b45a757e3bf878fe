/*
 * Wraps the header_home_sub_navigation layout and gives typed access to its root ConstraintLayout,
 * a RecyclerView and an ImageView. Callers either inflate the layout, which passes the new view on
 * to bind, or hand an already inflated view straight to bind. bind looks each child up by id and
 * stops at the first one it can't find.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class HeaderHomeSubNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerSort;

  @NonNull
  public final ImageView userInteract;

  private HeaderHomeSubNavigationBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerSort, @NonNull ImageView userInteract) {
    this.root = root;
    this.recyclerSort = recyclerSort;
    this.userInteract = userInteract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderHomeSubNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeSubNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.header_home_sub_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeSubNavigationBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the id
    // whose lookup failed, which the message below reports.
    int id;
    missingId: {
      id = ViewIds.recycler_sort2;
      RecyclerView recyclerSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSort == null) {
        break missingId;
      }

      id = ViewIds.user_interect;
      ImageView userInteract = ViewBindings.findChildViewById(rootView, id);
      if (userInteract == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must be given the layout's top view
      // itself, and that view must be a ConstraintLayout.
      return new HeaderHomeSubNavigationBinding((ConstraintLayout) rootView, recyclerSort,
          userInteract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
