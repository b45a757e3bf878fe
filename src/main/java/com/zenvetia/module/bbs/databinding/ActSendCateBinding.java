/*
 * Wraps an inflated act_send_cate row, a LinearLayout holding a name text, a title text and an
 * arrow image, so callers reach those views as typed fields. inflate only builds the view tree and
 * hands its root to bind. bind looks up the three children and throws a single
 * NullPointerException if any is absent; only then does the private constructor store them.
 */
package com.zenvetia.module.bbs.databinding;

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
import com.zenvetia.module.bbs.R;

/**
 * Binding for the category row of the send-topic page (layout act_send_cate).
 */
public final class ActSendCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView categoryArrow;

  /**
   * This is not a separate view: the constructor sets it to the root, so a click listener put here
   * covers the whole row.
   */
  @NonNull
  public final LinearLayout categoryClickArea;

  private ActSendCateBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull TextView categoryTitle, @NonNull ImageView categoryArrow) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryTitle = categoryTitle;
    this.categoryArrow = categoryArrow;
    this.categoryClickArea = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching; the view is attached below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.act_send_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendCateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView categoryName = ViewBindings.findChildViewById(rootView, com.zenvetia.module.bbs.R.id.category_name);
    TextView categoryTitle = ViewBindings.findChildViewById(rootView, com.zenvetia.module.bbs.R.id.category_title);
    ImageView categoryArrow = ViewBindings.findChildViewById(rootView, com.zenvetia.module.bbs.R.id.category_arrow);
    // The message names no ID, so any of the three lookups can be the cause.
    if (categoryName == null || categoryTitle == null || categoryArrow == null) {
      throw new NullPointerException("Missing required view of act_send_cate");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActSendCateBinding((LinearLayout) rootView, categoryName, categoryTitle, categoryArrow);
  }
}
