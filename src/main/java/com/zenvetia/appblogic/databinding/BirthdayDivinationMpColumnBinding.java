/*
 * Binds the column header, a root holding one title text, so callers can reach the title without
 * searching the tree again. inflate builds the layout and then calls bind. bind throws a
 * NullPointerException naming the id if the title cannot be found, so tvColumnTitle is never null.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for the column header of the divination result (layout birthday_divination_mp_column).
 */
public final class BirthdayDivinationMpColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvColumnTitle;

  private BirthdayDivinationMpColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvColumnTitle) {
    this.rootView = rootView;
    this.tvColumnTitle = tvColumnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayDivinationMpColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayDivinationMpColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets a non-null parent supply the header's layout params; the addView
    // below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.birthday_divination_mp_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayDivinationMpColumnBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block leaves room for more lookups; a failed lookup breaks out with id still
    // set, and the shared error path below turns it into a resource name.
    missingId: {
      id = R.id.tv_column_title;
      TextView tvColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new BirthdayDivinationMpColumnBinding((LinearLayout) rootView, tvColumnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
