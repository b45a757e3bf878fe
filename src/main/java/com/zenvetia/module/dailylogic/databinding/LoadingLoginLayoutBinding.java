/*
 * Binds a loading layout that holds a single Lottie animation view under a FrameLayout root. The
 * layout is inflated from LayoutRes rather than from the module's own layout constants, while the
 * child is found through the module's id constants.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout loading_login_layout.
 */
public final class LoadingLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Callers start or stop the animation through this reference; the binding itself never starts
   * it.
   */
  @NonNull
  public final LottieAnimationView loadingAnim;

  private LoadingLoginLayoutBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView loadingAnim) {
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutRes, and the root it yields must be a FrameLayout for the
    // cast in bind.
    View root = inflater.inflate(LayoutRes.loading_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLoginLayoutBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error can name it.
    int id;
    missingId: {
      id = R.id.loading_anim;
      // A null result means the inflated layout has no view with this id, and bind then throws.
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      return new LoadingLoginLayoutBinding((FrameLayout) rootView, loadingAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
