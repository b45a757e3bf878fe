/*
 * Holds the views of the voice and meditation home layout, found by id through view binding, along
 * with a nested binding for the included floating player layout. inflate inflates detached, adds
 * the root to the parent when asked, and calls bind. bind checks back, tab indicator, view pager
 * and the included layout's root in that order and throws on the first one missing. It then builds
 * the nested binding from the included root.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zenvetia.appblogic.R;
import com.zenvetia.calligraphy.customtab.MagicIndicator;

/**
 * Binding for the voice and meditation screen (layout activity_voice_muse_home): back, the two tabs and their pages, and the floating player bar.
 */
public final class ActivityVoiceMuseHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Binding of the included layout, built from its root view in bind.
   */
  @NonNull
  public final MuseFloatingWindowBinding floatingWindow;

  private ActivityVoiceMuseHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull MagicIndicator tabIndicator, @NonNull ViewPager viewPager, @NonNull MuseFloatingWindowBinding floatingWindow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.floatingWindow = floatingWindow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceMuseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceMuseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional addView below does the attaching, and it throws on a
    // null parent.
    View root = inflater.inflate(R.layout.activity_voice_muse_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceMuseHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.floating_window;
      // Looked up as a plain View, since only its presence is checked here; its children are left
      // to MuseFloatingWindowBinding.bind.
      View floatingWindowView = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindowView == null) {
        break missingId;
      }
      // Runs only after all four lookups succeed, so a missing view in the outer layout is
      // reported before the included one is bound.
      MuseFloatingWindowBinding floatingWindow = MuseFloatingWindowBinding.bind(floatingWindowView);

      return new ActivityVoiceMuseHomeBinding((FrameLayout) rootView, ivBack, tabIndicator, viewPager, floatingWindow);
    }
    // id is still the one whose lookup failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
