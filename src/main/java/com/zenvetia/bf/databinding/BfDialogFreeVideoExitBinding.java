/*
 * Holds the root and the three required TextViews of the layout: a tips text, close and continue.
 * inflate builds the tree and hands the root to bind. bind returns a binding once all three are
 * found, or throws naming the first missing one.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.bf.R;

/**
 * Binding for the free lesson's leaving dialog (layout bf_dialog_free_video_exit): how long the learner
 * watched, leave or go on.
 */
public final class BfDialogFreeVideoExitBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnContinue;

  private BfDialogFreeVideoExitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips, @NonNull TextView btnClose, @NonNull TextView btnContinue) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogFreeVideoExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static BfDialogFreeVideoExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the new root that bind
    // searches, not parent.
    View root = inflater.inflate(R.layout.bf_dialog_free_video_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogFreeVideoExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is tv_tips, btn_close, btn_continue. If only btn_continue is missing, the
      // first two succeed and the message names btn_continue.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new BfDialogFreeVideoExitBinding((LinearLayout) rootView, tvTips, btnClose, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
