/*
 * Wraps the inflated membership bar: a LinearLayout root and one TextView found by id. The inflate
 * overloads inflate without attaching, add the root to the parent when asked, then call bind. bind
 * looks up the single id and throws a NullPointerException naming it when it is absent.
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
import com.zenvetia.appblogic.R;

/**
 * Binding for the membership bar of a locked meditation album (layout layout_muse_vip) and its button.
 */
public final class LayoutMuseVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMuseVip;

  private LayoutMuseVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMuseVip) {
    this.rootView = rootView;
    this.tvMuseVip = tvMuseVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMuseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMuseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so layout params come from parent. A true attachToParent needs a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.layout_muse_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMuseVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_muse_vip;
      TextView tvMuseVip = ViewBindings.findChildViewById(rootView, id);
      if (tvMuseVip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutMuseVipBinding((LinearLayout) rootView, tvMuseVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
