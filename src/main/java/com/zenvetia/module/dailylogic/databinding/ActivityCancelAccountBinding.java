/*
 * Binds activity_cancel_account: a LinearLayout root and one required TextView,
 * cancelAccountButton. Both inflate overloads end in bind, which finds that child or throws naming
 * cancel_account_button.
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
 * Binding for the cancel-account screen (layout activity_cancel_account).
 */
public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView members are reachable through it. The binding itself
   * attaches no listener.
   */
  @NonNull
  public final TextView cancelAccountButton;

  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAccountButton) {
    this.rootView = rootView;
    this.cancelAccountButton = cancelAccountButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the LayoutParams. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_account_button;
      TextView cancelAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountButton == null) {
        break missingId;
      }

      // Reached only when the child was found; the cast then requires a LinearLayout root.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, cancelAccountButton);
    }
    // Reached only through the break, with id still R.id.cancel_account_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
