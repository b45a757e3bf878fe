/*
 * Binds one row of the instalment plan list: an image view plus six text views for the free, info,
 * limit, title, validity and amount fields. inflate inflates without attaching, adds the view to
 * the parent on request, and hands the root to bind. bind looks up the seven children in
 * declaration order, all by ViewIds ids, and builds the binding once every one is found. Otherwise
 * it throws a NullPointerException naming the first id that was missing. The binding only holds
 * the views; setting their contents or visibility is left to its user.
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
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout item_instalment_list: one instalment plan, with its failure mark, interest-free label, info,
 * limit label, channel title, validity date and amount.
 */
public final class ItemInstalmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child; bind throws ClassCastException if the view with this id is not an
   * ImageView.
   */
  @NonNull
  public final ImageView instalmentFailure;

  @NonNull
  public final TextView instalmentFree;

  @NonNull
  public final TextView instalmentInfo;

  @NonNull
  public final TextView instalmentLimit;

  @NonNull
  public final TextView instalmentTitle;

  @NonNull
  public final TextView instalmentValidDate;

  @NonNull
  public final TextView instalmentValue;

  private ItemInstalmentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView instalmentFailure, @NonNull TextView instalmentFree, @NonNull TextView instalmentInfo,
      @NonNull TextView instalmentLimit, @NonNull TextView instalmentTitle, @NonNull TextView instalmentValidDate, @NonNull TextView instalmentValue) {
    this.rootView = rootView;
    this.instalmentFailure = instalmentFailure;
    this.instalmentFree = instalmentFree;
    this.instalmentInfo = instalmentInfo;
    this.instalmentLimit = instalmentLimit;
    this.instalmentTitle = instalmentTitle;
    this.instalmentValidDate = instalmentValidDate;
    this.instalmentValue = instalmentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstalmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so parent only lends layout params; when requested, the view is added
    // explicitly below.
    View root = inflater.inflate(LayoutIds.item_instalment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstalmentListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the failing id. For example, if instalment_limit is
    // missing, the failure, free and info lookups succeed, and the error then reports
    // instalment_limit, not the later title, date or value.
    missingId: {
      id = ViewIds.instalment_failure;
      ImageView instalmentFailure = ViewBindings.findChildViewById(rootView, id);
      if (instalmentFailure == null) {
        break missingId;
      }
      id = ViewIds.instalment_free;
      TextView instalmentFree = ViewBindings.findChildViewById(rootView, id);
      if (instalmentFree == null) {
        break missingId;
      }
      id = ViewIds.instalment_info;
      TextView instalmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (instalmentInfo == null) {
        break missingId;
      }
      id = ViewIds.instalment_limit;
      TextView instalmentLimit = ViewBindings.findChildViewById(rootView, id);
      if (instalmentLimit == null) {
        break missingId;
      }
      id = ViewIds.instalment_title;
      TextView instalmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (instalmentTitle == null) {
        break missingId;
      }
      id = ViewIds.instalment_valid_date;
      TextView instalmentValidDate = ViewBindings.findChildViewById(rootView, id);
      if (instalmentValidDate == null) {
        break missingId;
      }
      id = ViewIds.instalment_value;
      TextView instalmentValue = ViewBindings.findChildViewById(rootView, id);
      if (instalmentValue == null) {
        break missingId;
      }
      // Six of the arguments are TextViews, so their order must match the constructor exactly; a
      // swap compiles but binds the wrong views.
      return new ItemInstalmentListBinding((LinearLayout) rootView, instalmentFailure, instalmentFree, instalmentInfo, instalmentLimit, instalmentTitle, instalmentValidDate, instalmentValue);
    }
    // Maps the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
