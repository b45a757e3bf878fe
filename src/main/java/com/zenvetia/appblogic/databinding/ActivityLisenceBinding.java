/*
 * Binds the licence layout, whose single required child is a SimpleDraweeView. inflate builds the
 * tree and passes it to bind, which returns a holder only when that view is found and otherwise
 * throws with its resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * Binding for the licence image screen (layout activity_lisence).
 */
public final class ActivityLisenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLicense;

  private ActivityLisenceBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivLicense) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLisenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLisenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without attaching. Attaching is done below by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lisence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLisenceBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block can break only on iv_license, so that is the only name the error
    // can report.
    missingId: {
      id = R.id.iv_license;
      SimpleDraweeView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      return new ActivityLisenceBinding((LinearLayout) rootView, ivLicense);
    }
    // Runs only after the break, and turns the id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
