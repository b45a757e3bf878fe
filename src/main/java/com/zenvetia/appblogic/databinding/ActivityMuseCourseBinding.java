package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvetia.appblogic.R;

/**
 * Binding for a meditation album (layout activity_muse_course): its header (cover, title, introduction, counts) in the app bar, its chapters, the floating player bar and the membership bar.
 */
public final class ActivityMuseCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout b;

  @NonNull
  public final SimpleDraweeView f;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView j;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final MuseFloatingWindowBinding g;

  @NonNull
  public final LayoutMuseVipBinding h;

  private ActivityMuseCourseBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout b, @NonNull SimpleDraweeView f, @NonNull ImageView c, @NonNull TextView l, @NonNull TextView k, @NonNull TextView j, @NonNull RecyclerView e, @NonNull MuseFloatingWindowBinding g, @NonNull LayoutMuseVipBinding h) {
    this.rootView = rootView;
    this.b = b;
    this.f = f;
    this.c = c;
    this.l = l;
    this.k = k;
    this.j = j;
    this.e = e;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMuseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_muse_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuseCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_muse_cover;
      SimpleDraweeView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_muse_title;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.tv_muse_intro;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.tv_muse_count;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.floating_window;
      View gView = ViewBindings.findChildViewById(rootView, id);
      if (gView == null) {
        break missingId;
      }
      MuseFloatingWindowBinding g = MuseFloatingWindowBinding.bind(gView);

      id = R.id.muse_vip;
      View hView = ViewBindings.findChildViewById(rootView, id);
      if (hView == null) {
        break missingId;
      }
      LayoutMuseVipBinding h = LayoutMuseVipBinding.bind(hView);

      return new ActivityMuseCourseBinding((FrameLayout) rootView, b, f, c, l, k, j, e, g, h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
