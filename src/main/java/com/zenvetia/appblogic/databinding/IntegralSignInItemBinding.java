/*
 * Holds typed references to the integral_sign_in_item layout: an icon and two text views, amount
 * and day, in a LinearLayout root. inflate creates the view tree and passes it to bind. bind looks
 * up the three views in that order and builds the binding only when each one is found. The first
 * missing one is reported by resource name in a NullPointerException.
 */
package com.zenvetia.appblogic.databinding;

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
import com.zenvetia.appblogic.R;

/**
 * Binding for a day of the credit sign-in row (layout integral_sign_in_item).
 */
public final class IntegralSignInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView signInIcon;

  @NonNull
  public final TextView signInAmount;

  @NonNull
  public final TextView signInDay;

  private IntegralSignInItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView signInIcon, @NonNull TextView signInAmount, @NonNull TextView signInDay) {
    this.rootView = rootView;
    this.signInIcon = signInIcon;
    this.signInAmount = signInAmount;
    this.signInDay = signInDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralSignInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralSignInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attaching is left to the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.integral_sign_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralSignInItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sign_in_icon;
      // A view with this id but of another type fails here with a ClassCastException, since the
      // lookup casts to ImageView.
      ImageView signInIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInIcon == null) {
        break missingId;
      }

      id = R.id.sign_in_amount;
      TextView signInAmount = ViewBindings.findChildViewById(rootView, id);
      if (signInAmount == null) {
        break missingId;
      }

      id = R.id.sign_in_day;
      TextView signInDay = ViewBindings.findChildViewById(rootView, id);
      if (signInDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException rather than the
      // NullPointerException used for missing views.
      return new IntegralSignInItemBinding((LinearLayout) rootView, signInIcon, signInAmount, signInDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
