/*
 * Binds the selected package bar, whose only looked-up view is the text that acts as its change
 * button. inflate builds the bar and then calls bind. bind throws a NullPointerException naming
 * the id if that text is absent, so changeBtn is never null.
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
 * Binding for the selected course package bar (layout course_package_selected_layout).
 */
public final class CoursePackageSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeBtn;

  private CoursePackageSelectedLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView changeBtn) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePackageSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePackageSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets a non-null parent set the bar's layout params; the addView below
    // attaches it and needs that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_package_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePackageSelectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id set to change_btn, and the code after the block
    // turns it into a resource name for the message.
    missingId: {
      id = R.id.change_btn;
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      // The cast requires the bar's root to be a LinearLayout.
      return new CoursePackageSelectedLayoutBinding((LinearLayout) rootView, changeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
