/*
 * Binds notes_header_view, which has a single required TextView under a ConstraintLayout root.
 * inflate passes the new tree to bind, which returns the binding or throws when the TextView is
 * absent.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class NotesHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from ViewIds.tv_notes_num.
   */
  @NonNull
  public final TextView numText;

  private NotesHeaderViewBinding(@NonNull ConstraintLayout root, @NonNull TextView numText) {
    this.root = root;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, layout params declared on the XML root are dropped until the view is added to
   * a container.
   */
  @NonNull
  public static NotesHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.notes_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, id can only hold tv_notes_num, so any missing-view exception from this
   * method names that view.
   */
  @NonNull
  public static NotesHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_notes_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // Throws ClassCastException if the header layout's root is not a ConstraintLayout.
      return new NotesHeaderViewBinding((ConstraintLayout) rootView, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
