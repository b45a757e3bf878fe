/*
 * Gives typed access to the layout's three required TextViews: a tips text and two buttons.
 * inflate builds the tree and passes its root to bind. bind either returns a binding with all
 * three or throws naming the first missing one, checking in the order tv_wechat_tips, btn_close,
 * btn_add_wechat.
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
 * Binding for the free lesson's leaving dialog that offers the teacher's WeChat (layout
 * bf_dialog_free_video_exit_add_wx).
 */
public final class BfDialogFreeVideoExitAddWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWechatTips;

  /**
   * btn_close is also an id in the free-video exit layout. Each bind looks it up only inside its
   * own root, so the two do not clash.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnAddWechat;

  private BfDialogFreeVideoExitAddWxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWechatTips, @NonNull TextView btnClose, @NonNull TextView btnAddWechat) {
    this.rootView = rootView;
    this.tvWechatTips = tvWechatTips;
    this.btnClose = btnClose;
    this.btnAddWechat = btnAddWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogFreeVideoExitAddWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static BfDialogFreeVideoExitAddWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the new root instead of parent; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.bf_dialog_free_video_exit_add_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogFreeVideoExitAddWxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_wechat_tips;
      TextView tvWechatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTips == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_add_wechat;
      TextView btnAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWechat == null) {
        break missingId;
      }

      return new BfDialogFreeVideoExitAddWxBinding((LinearLayout) rootView, tvWechatTips, btnClose, btnAddWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
