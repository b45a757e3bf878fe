/*
 * Wraps the finish dialog's inflated root and five child views in one immutable object. inflate
 * builds the view tree and hands its root to bind. bind resolves each view by id, stops at the
 * first one not found and throws, so any binding that exists has all five views. getRoot returns
 * the root cast to LinearLayout.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * The views of the bf_trial_finish_dialog layout.
 */
public final class BfTrialFinishDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  private BfTrialFinishDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivImage,
      @NonNull TextView tvDesc,
      @NonNull TextView tvExtra,
      @NonNull TextView btnConfirm,
      @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvExtra = tvExtra;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfTrialFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfTrialFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_trial_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfTrialFinishDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.iv_image;
      // Unlike a search limited to children, View.findViewById also matches the root view itself
      // before it searches the descendants.
      SimpleDraweeView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      return new BfTrialFinishDialogBinding((LinearLayout) rootView, ivImage, tvDesc, tvExtra, btnConfirm, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above. The message names the first missing view in lookup
    // order, from the image through the cancel button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
