/*
 * Gives typed access to a post row whose ConstraintLayout root contains one required ADView.
 * inflate creates the view tree, optionally adds it to the parent, and delegates to bind, which
 * finds the view by id or throws naming the missing id.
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

import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterPostAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ADView adView;

  private AdapterPostAdvertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ADView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching stays under the attachToParent flag.
    View root = inflater.inflate(LayoutRes.adapter_post_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ad_view;
      // findChildViewById searches below the root; a view of another type at this id fails the
      // cast on assignment.
      ADView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Built only after the lookup succeeds; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AdapterPostAdvertiseBinding((ConstraintLayout) rootView, adView);
    }
    // The missing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
