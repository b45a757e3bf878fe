/*
 * View binding for dialog_free_selfstudy_classes, exposing a close image and a join text view.
 * Unlike the id-tracking bind of the other bindings here, this one looks up both views first and
 * then throws a single message naming the layout, not the view that was missing.
 */
package com.zenvetia.core.databinding;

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
import com.zenvetia.core.R;

/**
 * View binding of layout dialog_free_selfstudy_classes.
 */
public final class DialogFreeSelfstudyClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnJoin;

  private DialogFreeSelfstudyClassesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnJoin) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJoin = btnJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeSelfstudyClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeSelfstudyClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent is used only for layout params unless attachToParent asks
    // for addView.
    View root = inflater.inflate(R.layout.dialog_free_selfstudy_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeSelfstudyClassesBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    TextView btnJoin = ViewBindings.findChildViewById(rootView, R.id.btn_join);
    // Both lookups run before this check, so the message cannot tell whether btn_close, btn_join
    // or both were absent.
    if (btnClose == null || btnJoin == null) {
      throw new NullPointerException("Missing required view in dialog_free_selfstudy_classes");
    }
    // The cast needs the layout's root to be a LinearLayout.
    return new DialogFreeSelfstudyClassesBinding((LinearLayout) rootView, btnClose, btnJoin);
  }
}
