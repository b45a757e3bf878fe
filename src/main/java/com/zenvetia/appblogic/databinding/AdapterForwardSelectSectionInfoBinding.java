/*
 * Binds a one-view layout: a ConstraintLayout root holding a single TextView field, section.
 * inflate builds the layout and passes it to bind. bind finds the text view by id and throws if it
 * is absent, so a returned binding always has a usable section view.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class AdapterForwardSelectSectionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView section;

  private AdapterForwardSelectSectionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterForwardSelectSectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterForwardSelectSectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(LayoutIds.adapter_forward_select_section_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterForwardSelectSectionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.section;
      // Searches below the root only, so a root that itself carries this id does not count.
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout.
      return new AdapterForwardSelectSectionInfoBinding((ConstraintLayout) rootView, section);
    }
    // Here id can only be ViewIds.section, the one view checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
