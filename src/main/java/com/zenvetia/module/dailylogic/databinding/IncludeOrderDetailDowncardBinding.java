/*
 * Binds a bottom card with a LinearLayout root and a single required TextView, btnBuyAgain, taken
 * from id tv_buy. Both inflate overloads pass the new root to bind. bind returns the holder or
 * throws a NullPointerException naming tv_buy when that child is absent.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout include_order_detail_downcard.
 */
public final class IncludeOrderDetailDowncardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView looked up under id tv_buy.
   */
  @NonNull
  public final TextView btnBuyAgain;

  private IncludeOrderDetailDowncardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuyAgain) {
    this.rootView = rootView;
    this.btnBuyAgain = btnBuyAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderDetailDowncardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderDetailDowncardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_order_detail_downcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderDetailDowncardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is tv_buy.
    missingId: {
      id = R.id.tv_buy;
      TextView btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeOrderDetailDowncardBinding((LinearLayout) rootView, btnBuyAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
