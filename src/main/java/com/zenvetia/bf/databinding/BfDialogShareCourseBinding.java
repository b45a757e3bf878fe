/*
 * Wraps the share dialog's layout: a LinearLayout root and three TextView buttons found by id.
 * Both inflate methods end in bind. bind checks each child in order and throws on the first one it
 * cannot find, so a holder is only returned when all three views exist.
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
 * Binding for the free lesson's share dialog (layout bf_dialog_share_course): share to WeChat, make a
 * poster, close.
 */
public final class BfDialogShareCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShareWechat;

  @NonNull
  public final TextView btnSharePoster;

  @NonNull
  public final TextView btnCloseDialog;

  private BfDialogShareCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShareWechat, @NonNull TextView btnSharePoster, @NonNull TextView btnCloseDialog) {
    this.rootView = rootView;
    this.btnShareWechat = btnShareWechat;
    this.btnSharePoster = btnSharePoster;
    this.btnCloseDialog = btnCloseDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogShareCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives the root no layout params from a parent. The caller
    // places the view itself, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfDialogShareCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating always uses attachToRoot false, so inflate returns the layout's own root rather
    // than the parent, and bind receives that root. When attachToParent is true, the next line
    // adds it. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.bf_dialog_share_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogShareCourseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed. For
    // example, a missing btn_share_poster reaches the throw below with id set to
    // R.id.btn_share_poster.
    missingId: {
      id = R.id.btn_share_wechat;
      TextView btnShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.btn_share_poster;
      TextView btnSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePoster == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      TextView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here, not the missing-view error.
      return new BfDialogShareCourseBinding((LinearLayout) rootView, btnShareWechat, btnSharePoster, btnCloseDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the log names the exact
    // view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
