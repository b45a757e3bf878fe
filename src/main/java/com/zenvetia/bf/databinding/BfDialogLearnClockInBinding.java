/*
 * Wraps the dialog's tree and keeps its three required views: a close image and two share texts.
 * inflate builds the tree and hands the root to bind. bind looks the views up in turn and returns
 * a binding when all exist; otherwise it throws with the resource name of the first missing id.
 * The binding sets no listeners, so clicks must be wired by the code that uses it.
 */
package com.zenvetia.bf.databinding;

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
import com.zenvetia.bf.R;

/**
 * Binding for the learning clock-in dialog (layout bf_dialog_learn_clock_in): close, and share to a friend
 * or to the moments.
 */
public final class BfDialogLearnClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView shareFriendView;

  @NonNull
  public final TextView shareFriendCircleView;

  private BfDialogLearnClockInBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull TextView shareFriendView, @NonNull TextView shareFriendCircleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.shareFriendView = shareFriendView;
    this.shareFriendCircleView = shareFriendCircleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogLearnClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, and the root is appended to it after
   * inflating.
   */
  @NonNull
  public static BfDialogLearnClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_dialog_learn_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogLearnClockInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the failure path can name the view. If close_view is
      // missing, the other two are never looked up.
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.share_friend_view;
      TextView shareFriendView = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendView == null) {
        break missingId;
      }

      id = R.id.share_friend_circle_view;
      TextView shareFriendCircleView = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendCircleView == null) {
        break missingId;
      }

      return new BfDialogLearnClockInBinding((LinearLayout) rootView, closeView, shareFriendView, shareFriendCircleView);
    }
    // getResourceName itself throws Resources.NotFoundException for an id these resources do not
    // know, and that exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
