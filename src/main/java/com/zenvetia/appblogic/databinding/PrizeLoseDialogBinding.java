/*
 * Binds a small layout with a close image and an action text under a LinearLayout root, taking
 * both from the inflated tree by id. The two inflate overloads build the tree and hand it to bind,
 * which either returns both views or throws naming the missing one.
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
 * Binding for the lottery lose dialog (layout prize_lose_dialog).
 */
public final class PrizeLoseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnAction;

  /**
   * Private constructor; only bind creates instances, after both lookups succeeded.
   */
  private PrizeLoseDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView btnAction) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeLoseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeLoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent only lends its layout params; a null parent
    // leaves them unset.
    View root = inflater.inflate(R.layout.prize_lose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeLoseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Checked second, so a layout missing both views reports iv_close.
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new PrizeLoseDialogBinding((LinearLayout) rootView, ivClose, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
