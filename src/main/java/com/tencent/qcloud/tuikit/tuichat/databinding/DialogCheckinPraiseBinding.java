/*
 * Wraps the check-in praise dialog layout. Its FrameLayout root has no bound children, so the
 * binding exposes only that root.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogCheckinPraiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogCheckinPraiseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckinPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckinPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root itself. A requested attach is done by
    // the addView that follows.
    View root = inflater.inflate(R.layout.dialog_checkin_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckinPraiseBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked before the FrameLayout cast.
    // The cast still throws if the root is another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCheckinPraiseBinding((FrameLayout) rootView);
  }
}
