/*
 * Wraps one inflated promoted-item view in a holder of its three child views, each found by id
 * once, so callers need not search the tree again. Both inflate overloads inflate
 * fragment_promote_item and pass the root to bind, which also serves views inflated elsewhere.
 * bind either returns a complete holder or throws, so a returned holder never has a null field.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.R;

/**
 * Binding of one promoted goods (layout fragment_promote_item): the tappable card, its picture and its close button.
 */
public final class FragmentPromoteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView itemPromoteImageview;

  @NonNull
  public final ImageView promoteClose;

  @NonNull
  public final RelativeLayout promoteViewLayout;

  private FragmentPromoteItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView itemPromoteImageview, @NonNull ImageView promoteClose, @NonNull RelativeLayout promoteViewLayout) {
    this.rootView = rootView;
    this.itemPromoteImageview = itemPromoteImageview;
    this.promoteClose = promoteClose;
    this.promoteViewLayout = promoteViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false still lets the inflater compute layout params from the
    // parent. The view is added afterwards only on request, so getRoot returns the item itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_promote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoteItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the child that was not
    // found.
    int id;
    // Labelled block: a missing child breaks out to the throw below, and reaching the return means
    // all three were found. Lookups run image, close button, then layout, so when two children are
    // missing the error names the earlier one.
    missingId: {
      id = R.id.item_promote_imageview;
      SimpleDraweeView itemPromoteImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemPromoteImageview == null) {
        break missingId;
      }
      id = R.id.promote_close;
      ImageView promoteClose = ViewBindings.findChildViewById(rootView, id);
      if (promoteClose == null) {
        break missingId;
      }
      id = R.id.promote_view_layout;
      RelativeLayout promoteViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteViewLayout == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout. Any other root type fails here
      // with a ClassCastException.
      return new FragmentPromoteItemBinding((FrameLayout) rootView, itemPromoteImageview, promoteClose, promoteViewLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
