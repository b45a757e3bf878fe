/*
 * Binds one act_send_station_cate_item tag, a LinearLayout root holding a name text. It is built
 * only through the three-argument inflate or through bind on an existing item view.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import com.zenvetia.module.bbs.R;

/**
 * One category tag of the station send screen: the tag (the root, selected when chosen) and its
 * name.
 */
public final class ActSendStationCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root: bind passes the one LinearLayout for both, so anything
   * set here applies to the whole tag.
   */
  @NonNull
  public final LinearLayout tagView;

  @NonNull
  public final TextView tvName;

  private ActSendStationCateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendStationCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.act_send_station_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendStationCateItemBinding bind(@NonNull View rootView) {
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    // Here the message uses a fixed name instead of looking it up from resources.
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: tv_name");
    }
    // This cast throws ClassCastException if the item layout's root is not a LinearLayout.
    LinearLayout tagView = (LinearLayout) rootView;
    return new ActSendStationCateItemBinding(tagView, tagView, tvName);
  }
}
