/*
 * Binds common_loading, a LinearLayout with a Lottie animation view and a text view. Only the
 * three-argument inflate exists here: it inflates, optionally attaches, and calls bind, which
 * looks both views up with findViewById.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.module.core.R;

/**
 * Binding for the loading dialog's layout (layout common_loading): its animation and its text.
 */
public final class CommonLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingText;

  private CommonLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingBinding bind(@NonNull View rootView) {
    // Casting a null lookup result succeeds in Java, so an absent view leaves a null field. A view
    // of the wrong type throws ClassCastException instead.
    return new CommonLoadingBinding((LinearLayout) rootView,
        (LottieAnimationView) rootView.findViewById(R.id.loading_animation),
        (TextView) rootView.findViewById(R.id.loading_text));
  }
}
