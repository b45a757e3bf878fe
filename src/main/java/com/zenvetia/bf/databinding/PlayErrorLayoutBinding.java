/*
 * Wraps the play_error_layout layout, a LinearLayout root with one retry TextView. Both inflate
 * methods end in bind, which can also be called on an already inflated view and either returns the
 * binding or throws an exception naming the missing ID.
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

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class PlayErrorLayoutBinding implements ViewBinding {
  /**
   * Root view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView retryTv;

  private PlayErrorLayoutBinding(@NonNull LinearLayout root, @NonNull TextView retryTv) {
    this.root = root;
    this.retryTv = retryTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets the parent supply layout params without adding the view.
    // Adding is done explicitly below, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(Layout2.play_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the ID whose lookup failed, so the message
    // below names that view.
    missingId: {
      id = ViewIds.retry_tv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      return new PlayErrorLayoutBinding((LinearLayout) rootView, retryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
