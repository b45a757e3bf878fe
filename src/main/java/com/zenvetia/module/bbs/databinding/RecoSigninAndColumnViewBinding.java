/*
 * Binds the three required child views of the reco signin and column layout into final fields,
 * reached through the inflate overloads or through bind on an existing root. bind checks
 * reco_column_clyt, reco_signin_clyt and signin_title in that order and exits on the first one
 * missing. Otherwise it casts the root to ConstraintLayout and builds the binding.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class RecoSigninAndColumnViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recoColumnClyt;

  @NonNull
  public final ConstraintLayout recoSigninClyt;

  @NonNull
  public final TextView signinTitle;

  private RecoSigninAndColumnViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recoColumnClyt, @NonNull ConstraintLayout recoSigninClyt,
      @NonNull TextView signinTitle) {
    this.rootView = rootView;
    this.recoColumnClyt = recoColumnClyt;
    this.recoSigninClyt = recoSigninClyt;
    this.signinTitle = signinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoSigninAndColumnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the layout root's layout parameters are not applied, and
    // the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoSigninAndColumnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the returned View is the layout root, which bind
    // expects. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutRes.reco_signin_and_column_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoSigninAndColumnViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // If reco_column_clyt exists but reco_signin_clyt does not, id still holds reco_signin_clyt's
    // ID when the block is left, and signin_title is never looked up.
    missingId: {
      id = ViewIds.reco_column_clyt;
      ConstraintLayout recoColumnClyt = ViewBindings.findChildViewById(rootView, id);
      if (recoColumnClyt == null) {
        break missingId;
      }

      id = ViewIds.reco_signin_clyt;
      ConstraintLayout recoSigninClyt = ViewBindings.findChildViewById(rootView, id);
      if (recoSigninClyt == null) {
        break missingId;
      }

      id = ViewIds.signin_title;
      TextView signinTitle = ViewBindings.findChildViewById(rootView, id);
      if (signinTitle == null) {
        break missingId;
      }

      return new RecoSigninAndColumnViewBinding((ConstraintLayout) rootView, recoColumnClyt,
          recoSigninClyt, signinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
