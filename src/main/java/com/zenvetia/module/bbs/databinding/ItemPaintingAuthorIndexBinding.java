/*
 * Wraps the inflated item_painting_author_index layout, whose root is itself a TextView, so there
 * are no child views to look up. Both inflate paths end in bind, which only checks the root for
 * null and casts it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout item_painting_author_index: an index letter heading the authors under it.
 */
public final class ItemPaintingAuthorIndexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPaintingAuthorIndexBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintingAuthorIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingAuthorIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_painting_author_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingAuthorIndexBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root that is not a TextView
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPaintingAuthorIndexBinding((TextView) rootView);
  }
}
