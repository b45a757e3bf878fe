/*
 * Binds the more-columns layout: a RecyclerView and a TextView under the id layout_empty, both
 * looked up under the root by bind. bind throws, naming the first one missing. inflate builds the
 * tree from the layout resource and passes it to the same bind.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for the more-columns screen (layout activity_column_more).
 */
public final class ActivityColumnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvColumn;

  /**
   * Bound as a TextView despite its layout_ name, so bind fails with ClassCastException if the
   * layout puts a container under that id.
   */
  @NonNull
  public final TextView layoutEmpty;

  private ActivityColumnMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvColumn, @NonNull TextView layoutEmpty) {
    this.rootView = rootView;
    this.rvColumn = rvColumn;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, and attaching is done by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_column_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnMoreBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the text. A null at either step breaks out to the throw, with id
    // naming that view.
    missingId: {
      id = R.id.rv_column;
      RecyclerView rvColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvColumn == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityColumnMoreBinding((LinearLayout) rootView, rvColumn, layoutEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
