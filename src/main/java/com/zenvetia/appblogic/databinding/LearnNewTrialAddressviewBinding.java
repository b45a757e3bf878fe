/*
 * Exposes the header layout's one required TextView through tvAddressMore. A binding is made by
 * inflate, which creates the view tree, or by bind, which wraps a tree that already exists. Both
 * paths end in bind, so the same lookup and the same failure apply either way.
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

/**
 * View binding of layout learn_new_trial_addressview: the local courses header of the trial course recommendations
 */
public final class LearnNewTrialAddressviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressMore;

  private LearnNewTrialAddressviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddressMore) {
    this.rootView = rootView;
    this.tvAddressMore = tvAddressMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnNewTrialAddressviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnNewTrialAddressviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching stays false here and is done by hand below, so bind always gets the inflated root.
    View root = inflater.inflate(app.res.LayoutIds.learn_new_trial_addressview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnNewTrialAddressviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.tv_address_more;
      TextView tvAddressMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMore == null) {
        break missingId;
      }

      // The cast needs the layout's outermost view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new LearnNewTrialAddressviewBinding((LinearLayout) rootView, tvAddressMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
