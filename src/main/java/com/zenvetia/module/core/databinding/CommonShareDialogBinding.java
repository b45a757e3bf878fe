/*
 * Binds common_share_dialog, a LinearLayout with three TextViews for closing and for the two share
 * actions. The three-argument inflate is the only way in besides bind. bind fetches each view by
 * id with findViewById and casts it, with no presence check.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.module.core.R;

/** The views of common_share_dialog: share to a WeChat chat or the timeline, or close. */
public final class CommonShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView shareTimeline;

  private CommonShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView shareWx, @NonNull TextView shareTimeline) {
    this.rootView = rootView;
    this.close = close;
    this.shareWx = shareWx;
    this.shareTimeline = shareTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only supplies layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareDialogBinding bind(@NonNull View rootView) {
    // A missing id yields a null field rather than an exception, since casting null to TextView
    // succeeds.
    return new CommonShareDialogBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.close),
        (TextView) rootView.findViewById(R.id.share_wx),
        (TextView) rootView.findViewById(R.id.share_timeline));
  }
}
