/*
 * Gives typed access to the three child views of the search-history layout. The inflate overloads
 * build the tree and pass it to bind, which looks up each view by id in a fixed order. bind either
 * returns a fully populated binding or throws for the first view not found.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout after the three lookups pass, so a tree with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv1;

  private FragmentSearchHistoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClear,
      @NonNull RecyclerView rvList, @NonNull TextView tv1) {
    this.root = root;
    this.ivClear = ivClear;
    this.rvList = rvList;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching happens separately so that
    // bind gets the inflated root itself, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A miss breaks out with id still set. For example, if rv_list is absent, the ivClear lookup
    // has already passed, tv_1 is never looked up, and the thrown message names rv_list.
    missingId: {
      id = ViewIds.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new FragmentSearchHistoryBinding((ConstraintLayout) rootView, ivClear, rvList, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
