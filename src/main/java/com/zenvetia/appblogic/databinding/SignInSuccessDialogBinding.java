/*
 * Binds a LinearLayout-rooted layout with two TextViews, tv_score and btn_ok, and takes every id
 * from the module R class. inflate creates the detached tree and calls bind. bind resolves
 * tv_score and then btn_ok and throws with the name of the first one absent. btnOk is typed as a
 * plain TextView, so listeners are set on it as on any view.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for the sign-in success dialog (layout sign_in_success_dialog).
 */
public final class SignInSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView btnOk;

  /**
   * Only bind constructs instances, and only after both lookups succeed.
   */
  private SignInSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from R.layout; a non-null parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.sign_in_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // If tv_score is found but btn_ok is not, id still holds the id of btn_ok at the break, so the
    // message names btn_ok.
    missingId: {
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new SignInSuccessDialogBinding((LinearLayout) rootView, tvScore, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
