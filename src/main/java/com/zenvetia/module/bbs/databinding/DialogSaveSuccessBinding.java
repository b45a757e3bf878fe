/*
 * Binds the save success dialog, whose only required child is the share button TextView under a
 * ConstraintLayout root; inflate passes through bind, which throws when that button is absent.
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

public final class DialogSaveSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareButton;

  private DialogSaveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.dialog_save_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; if it fails the block is left with id set to btn_share for the error
      // message.
      id = ViewIds.btn_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast assumes rootView is the ConstraintLayout root of dialog_save_success.
      return new DialogSaveSuccessBinding((ConstraintLayout) rootView, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
