/*
 * View binding for item_column_user_like, a ConstraintLayout row holding a like text, a user
 * avatar shown by a SimpleDraweeView, and a user name. inflate inflates the layout unattached,
 * attaches it to parent if asked, then calls bind. bind finds the three children by id in the
 * order like text, avatar, name, and throws NullPointerException with the resource name of the
 * first missing one. Each binding holds its views directly and keeps no other state.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemColumnUserLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView likeText;

  /**
   * The avatar is typed as SimpleDraweeView, so images are set through that widget's own calls
   * rather than through the plain ImageView calls.
   */
  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userName;

  private ItemColumnUserLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView likeText, @NonNull SimpleDraweeView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.likeText = likeText;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnUserLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnUserLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params while the root is
    // still returned. Attaching is done by hand below, which needs parent to be non-null.
    View root = inflater.inflate(LayoutRes.item_column_user_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnUserLikeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Example: if the layout has like_text but no user_avatar, the second check breaks out with id
    // equal to user_avatar, and user_name is never looked up.
    missingId: {
      id = ViewIds.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = ViewIds.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Only a root of type ConstraintLayout gets past this cast; any other root type throws
      // ClassCastException.
      return new ItemColumnUserLikeBinding((ConstraintLayout) rootView, likeText, userAvatar,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
