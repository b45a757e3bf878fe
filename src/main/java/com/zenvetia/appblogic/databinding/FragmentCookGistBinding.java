/*
 * Binds the cook gist layout, whose NestedScrollView root contains an ImageView, a RecyclerView, a
 * Space and a TextView. bind looks up these four by id in a fixed order, and both inflate
 * overloads end in bind. It either returns a binding that holds all four or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentCookGistBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RecyclerView picLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView moreText;

  private FragmentCookGistBinding(@NonNull NestedScrollView rootView, @NonNull ImageView moreIcon,
      @NonNull RecyclerView picLayout, @NonNull Space space, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.picLayout = picLayout;
    this.space = space;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookGistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookGistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; when attachToParent is true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_cook_gist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookGistBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so if iv_more and pic_layout resolve but space does
      // not, the exception message names space.
      id = ViewIds.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = ViewIds.pic_layout;
      RecyclerView picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all four views were found, so a root of the
      // wrong type shows up as ClassCastException rather than as a missing id.
      return new FragmentCookGistBinding((NestedScrollView) rootView, moreIcon, picLayout, space,
          moreText);
    }
    // The resource name comes from the root's resources and turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
