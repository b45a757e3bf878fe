/*
 * Exposes the nickname screen's back view, input, clear view and submit view as typed fields.
 * inflate creates the tree from R.layout.activity_modify_nick_name, and bind finds all four
 * children by id. bind returns only when every one is found, and otherwise throws a
 * NullPointerException naming the first missing id.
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
 * Binding for the nickname screen (layout activity_modify_nick_name).
 */
public final class ActivityModifyNickNameBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back, clear and submit controls are all typed TextView; a view of another type under these
   * ids fails the cast in bind.
   */
  @NonNull
  public final TextView nickNameBack;

  @NonNull
  public final EditText nickNameInput;

  @NonNull
  public final TextView nickNameClear;

  @NonNull
  public final TextView nickNameSubmit;

  private ActivityModifyNickNameBinding(@NonNull LinearLayout rootView, @NonNull TextView nickNameBack, @NonNull EditText nickNameInput, @NonNull TextView nickNameClear, @NonNull TextView nickNameSubmit) {
    this.rootView = rootView;
    this.nickNameBack = nickNameBack;
    this.nickNameInput = nickNameInput;
    this.nickNameClear = nickNameClear;
    this.nickNameSubmit = nickNameSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go back, input, clear, submit; id is assigned before each, so a break leaves it
    // naming the view that was not found.
    missingId: {
      id = R.id.nick_name_back;
      TextView nickNameBack = ViewBindings.findChildViewById(rootView, id);
      if (nickNameBack == null) {
        break missingId;
      }

      id = R.id.nick_name_input;
      EditText nickNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInput == null) {
        break missingId;
      }

      id = R.id.nick_name_clear;
      TextView nickNameClear = ViewBindings.findChildViewById(rootView, id);
      if (nickNameClear == null) {
        break missingId;
      }

      id = R.id.nick_name_submit;
      TextView nickNameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (nickNameSubmit == null) {
        break missingId;
      }

      return new ActivityModifyNickNameBinding((LinearLayout) rootView, nickNameBack, nickNameInput, nickNameClear, nickNameSubmit);
    }
    // getResourceName gives the readable name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
