/*
 * Binds the member avatar item, a FrameLayout root holding one SimpleDraweeView. inflate inflates
 * without attaching, adds the view to the parent on request, and passes the root to bind. bind
 * finds the photo child or throws with that id's resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout item_healthy_member_info: a member's avatar in the health screens' member strip.
 */
public final class ItemHealthyMemberInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view bound; bind refuses to build the binding without it.
   */
  @NonNull
  public final SimpleDraweeView photo;

  private ItemHealthyMemberInfoBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthyMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthyMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind sees the layout root itself; it is attached to parent only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_healthy_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthyMemberInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means the photo view was not found.
    missingId: {
      id = R.id.photo;
      SimpleDraweeView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The layout root must be a FrameLayout, or this cast throws.
      return new ItemHealthyMemberInfoBinding((FrameLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
