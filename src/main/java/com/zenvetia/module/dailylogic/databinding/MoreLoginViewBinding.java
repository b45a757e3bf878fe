/*
 * Binds a row of alternative login actions, an account-login text and wxLoginButton, under a
 * LinearLayout root. The layout is inflated from LayoutRes, and bind resolves the children,
 * throwing with the name of the first missing id.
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
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout more_login_view.
 */
public final class MoreLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView wxLoginButton;

  private MoreLoginViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccountLogin, @NonNull TextView wxLoginButton) {
    this.rootView = rootView;
    this.tvAccountLogin = tvAccountLogin;
    this.wxLoginButton = wxLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated from LayoutRes with attachToRoot false so bind receives this layout's root and not
    // the parent.
    View root = inflater.inflate(LayoutRes.more_login_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreLoginViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failure reports the right view.
    int id;
    missingId: {
      id = R.id.tv_account_login;
      TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      // Only checked once tv_account_login has been found.
      id = R.id.wx_login_button;
      TextView wxLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginButton == null) {
        break missingId;
      }

      // Casts the root, so it must be a LinearLayout.
      return new MoreLoginViewBinding((LinearLayout) rootView, tvAccountLogin, wxLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
