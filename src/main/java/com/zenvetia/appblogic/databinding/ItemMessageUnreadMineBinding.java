/*
 * Binds one row of the item_message_unread_mine layout, which has an icon, a title and an
 * unread-count text. inflate creates the row and passes it to bind. bind looks up the three
 * children and only then calls the private constructor. The binding stores views and never sets
 * the count or hides the unread text, so showing or hiding that text is up to the caller.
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
 * Binding for a mine-tab row with its unread count (layout item_message_unread_mine).
 */
public final class ItemMessageUnreadMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * A TextView, so the unread figure is shown as text the caller sets, and this class leaves it
   * unchanged.
   */
  @NonNull
  public final TextView tvUnread;

  private ItemMessageUnreadMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUnreadMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new row is added to it right
   * after inflation.
   */
  @NonNull
  public static ItemMessageUnreadMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView avoids attaching the row twice.
    View root = inflater.inflate(R.layout.item_message_unread_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUnreadMineBinding bind(@NonNull View rootView) {
    int id;
    // Order is icon, title, unread. A row lacking tv_unread passes the first two checks and then
    // breaks out with id still equal to tv_unread.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root element.
      return new ItemMessageUnreadMineBinding((LinearLayout) rootView, ivIcon, tvTitle, tvUnread);
    }
    // getResourceName gives the missing view's name, which is easier to trace than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
