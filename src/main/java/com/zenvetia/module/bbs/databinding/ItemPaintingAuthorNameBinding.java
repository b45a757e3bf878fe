/*
 * Binds the item_painting_author_name layout: a LinearLayout root holding one required TextView.
 * Both inflate paths funnel into bind, which finds the name view and throws if it is absent, so a
 * returned binding has tvName set.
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
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout item_painting_author_name: one author's name in the author list.
 */
public final class ItemPaintingAuthorNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemPaintingAuthorNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintingAuthorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingAuthorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does that when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_painting_author_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingAuthorNameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for failure: break jumps past the return to the code
    // that reports id. id is set before the lookup, so it names the view that was not found.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPaintingAuthorNameBinding((LinearLayout) rootView, tvName);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // id/tv_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
