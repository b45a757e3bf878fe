/*
 * Binds a card with a LinearLayout root and three required TextViews. tvWechatId reads
 * order_wechat_id, btnSaveQrCode reads order_save_open, and btnCopyWechat reads order_wechat_copy.
 * The inflate overloads create the root and pass it to bind. bind checks the three ids in that
 * order, builds the holder when all are present and otherwise throws naming the first missing id.
 * Click handling and text are left to callers of the public fields.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout include_order_detail_teacher.
 */
public final class IncludeOrderDetailTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView bound from id order_wechat_id.
   */
  @NonNull
  public final TextView tvWechatId;

  /**
   * TextView bound from id order_save_open; despite its name it is a TextView, not a Button.
   */
  @NonNull
  public final TextView btnSaveQrCode;

  /**
   * TextView bound from id order_wechat_copy.
   */
  @NonNull
  public final TextView btnCopyWechat;

  private IncludeOrderDetailTeacherBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWechatId, @NonNull TextView btnSaveQrCode, @NonNull TextView btnCopyWechat) {
    this.rootView = rootView;
    this.tvWechatId = tvWechatId;
    this.btnSaveQrCode = btnSaveQrCode;
    this.btnCopyWechat = btnCopyWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderDetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderDetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies LayoutParams, and addView
    // attaches when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.include_order_detail_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderDetailTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed; if all three are missing, the message names
    // order_wechat_id.
    missingId: {
      id = R.id.order_wechat_id;
      TextView tvWechatId = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatId == null) {
        break missingId;
      }

      id = R.id.order_save_open;
      TextView btnSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQrCode == null) {
        break missingId;
      }

      id = R.id.order_wechat_copy;
      TextView btnCopyWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyWechat == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new IncludeOrderDetailTeacherBinding((LinearLayout) rootView, tvWechatId, btnSaveQrCode, btnCopyWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
