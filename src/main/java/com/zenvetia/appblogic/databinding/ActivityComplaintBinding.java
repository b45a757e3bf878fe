/*
 * Binds the complaint layout's two named views under its LinearLayout root. bind finds the list
 * first and the submit button second, and throws naming whichever is absent first. inflate makes
 * the tree from the layout resource and hands it to the same bind, so both ways give a binding
 * with every field set.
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
 * Binding for the complaint page (layout activity_complaint): the list of reasons and the submit
 * button.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complaintList;

  @NonNull
  public final TextView submitButton;

  /**
   * Private, so instances come only from bind, after both views are found.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView complaintList,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.complaintList = complaintList;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false and returns the layout root. Attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the throw below can name it.
    int id;
    // A null result breaks out to the throw. If both views are absent, the message names
    // complaint_list, since it is checked first.
    missingId: {
      id = R.id.complaint_list;
      RecyclerView complaintList = ViewBindings.findChildViewById(rootView, id);
      if (complaintList == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a different top element fails here with ClassCastException.
      return new ActivityComplaintBinding((LinearLayout) rootView, complaintList, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
