/*
 * Binds the signature screen's LinearLayout root to its text field, remaining-count label and two
 * text views used as cancel and save controls. The inflate overloads build the view tree without
 * attaching it, attach it by hand if asked and hand it to bind, which finds the four children by
 * id and throws if any is absent.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the signature screen (layout activity_signature).
 */
public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final TextView tvRemainingCount;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull EditText etSignature, @NonNull TextView tvRemainingCount, @NonNull TextView btnCancel, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.etSignature = etSignature;
    this.tvRemainingCount = tvRemainingCount;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the return value as the layout root that bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If et_signature is missing the remaining lookups never run, and the thrown message names
      // only that first absent id.
      id = R.id.et_signature;
      EditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.tv_remaining_count;
      TextView tvRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCount == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // btn_cancel and btn_save are bound as TextView, so the layout may use any TextView subclass
      // there, Button included; a view of an unrelated type under either id fails with
      // ClassCastException at the assignment.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new ActivitySignatureBinding((LinearLayout) rootView, etSignature, tvRemainingCount, btnCancel, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
