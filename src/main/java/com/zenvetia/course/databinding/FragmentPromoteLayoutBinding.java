/*
 * Holds the root and the single horizontal list of the promoted-goods strip, with the list found
 * by id once at bind time. inflate creates the fragment_promote_layout view and passes it to bind.
 * bind returns a holder only when the list child exists, and otherwise throws with the missing
 * id's resource name.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.course.R;

/**
 * Binding of the live room's promoted-goods strip (layout fragment_promote_layout): its horizontal list.
 */
public final class FragmentPromoteLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView promoteCyView;

  private FragmentPromoteLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView promoteCyView) {
    this.rootView = rootView;
    this.promoteCyView = promoteCyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so reaching the throw means the list is missing.
    missingId: {
      id = R.id.promote_cy_view;
      RecyclerView promoteCyView = ViewBindings.findChildViewById(rootView, id);
      if (promoteCyView == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws.
      return new FragmentPromoteLayoutBinding((FrameLayout) rootView, promoteCyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
