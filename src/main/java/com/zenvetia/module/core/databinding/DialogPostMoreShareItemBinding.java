/*
 * Binds dialog_post_more_share_item, one share target made of an icon ImageView and a name
 * TextView. Both inflate variants call bind, which nests its two lookups instead of using a
 * labelled block. bind keeps the root as a plain View with no cast.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.core.R;

/**
 * Binding for one share target of the share sheets (layout dialog_post_more_share_item): its icon
 * and its name.
 */
public final class DialogPostMoreShareItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private DialogPostMoreShareItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostMoreShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostMoreShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only sets layout params; the addView below needs it
    // non-null.
    View root = inflater.inflate(R.layout.dialog_post_more_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostMoreShareItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails the message names the view not
    // found: iv_icon if the icon is absent, otherwise tv_name.
    int id = R.id.iv_icon;
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivIcon != null) {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName != null) {
        return new DialogPostMoreShareItemBinding(rootView, ivIcon, tvName);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
