/*
 * Holds typed references to the four named child views of the footer_post_detail_mate layout so
 * callers can reach the more button, divider, mate list and title without repeated id lookups.
 * Both inflate overloads build the view tree and pass it to bind, which resolves each id and
 * builds the instance. A caller that already has an inflated view can call bind directly. Every
 * field is final and set once in the private constructor.
 */
package com.zenvetia.module.bbs.databinding;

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

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FooterPostDetailMateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerMate;

  @NonNull
  public final TextView tvMateTitle;

  private FooterPostDetailMateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMore,
      @NonNull View divider, @NonNull RecyclerView recyclerMate, @NonNull TextView tvMateTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.divider = divider;
    this.recyclerMate = recyclerMate;
    this.tvMateTitle = tvMateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPostDetailMateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout parameters from a container, so use
    // the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPostDetailMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters suited to
    // that parent, while adding the view is left to the branch below.
    View root = inflater.inflate(LayoutRes.footer_post_detail_mate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPostDetailMateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id set to the lookup in progress, so a null result breaks out with
    // id still naming the absent view. For example, a layout without a divider leaves id equal to
    // ViewIds.divider.
    missingId: {
      id = ViewIds.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.recycler_mate;
      RecyclerView recyclerMate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMate == null) {
        break missingId;
      }

      id = ViewIds.tv_mate_title;
      TextView tvMateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMateTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a ConstraintLayout root view.
      return new FooterPostDetailMateBinding((ConstraintLayout) rootView, btnMore, divider,
          recyclerMate, tvMateTitle);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
