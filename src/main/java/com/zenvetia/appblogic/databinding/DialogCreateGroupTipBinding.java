/*
 * Binds layout dialog_create_group_tip: a LinearLayout root, an ImageView with id iv_close held as
 * closeButton, and a TextView with id tv_confirm held as confirmButton. The field names differ
 * from the layout ids, so searches of the layout should use iv_close and tv_confirm. inflate
 * builds the tree and then calls bind, which throws naming the first of the two views that is
 * missing.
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
import com.zenvetia.appblogic.R;

/**
 * View binding of layout dialog_create_group_tip: the tip shown for creating a group.
 */
public final class DialogCreateGroupTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  private DialogCreateGroupTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateGroupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root instead of parent because attach is false; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_group_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateGroupTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // The assignment casts the generic result of findChildViewById, so a view with this id that
      // is not an ImageView throws ClassCastException here.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogCreateGroupTipBinding((LinearLayout) rootView, closeButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
