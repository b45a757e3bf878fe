/*
 * Holds the three views of one row and hands them out after a single lookup. A caller either calls
 * inflate, which builds the row from its layout and passes it to bind, or calls bind on a row it
 * inflated itself. bind stops at the first view it cannot find and throws a NullPointerException
 * naming that view, so every field of an instance is non-null.
 */
package com.zenvetia.appblogic.databinding;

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
import app.res.LayoutIds;
import app.res.ViewIds;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout add_member_item: one row of a family member's details (its title, the
 * value, and the arrow that opens its picker).
 */
public final class AddMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final ImageView infoArrow;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private AddMemberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTitle, @NonNull TextView infoContent, @NonNull ImageView infoArrow) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
    this.infoContent = infoContent;
    this.infoArrow = infoArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row, while a non-null parent can still
    // supply its layout params; attaching happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.add_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path. Because id always holds the
    // last id tried, a row with title and content but no arrow yields a message naming the arrow's
    // id.
    missingId: {
      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }
      id = ViewIds.info_content;
      TextView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }
      id = R.id.info_arrow;
      ImageView infoArrow = ViewBindings.findChildViewById(rootView, id);
      if (infoArrow == null) {
        break missingId;
      }
      // The cast requires the root of the row to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new AddMemberItemBinding((LinearLayout) rootView, infoTitle, infoContent, infoArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
