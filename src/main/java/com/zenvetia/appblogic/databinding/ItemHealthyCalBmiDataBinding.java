/*
 * Holds typed references to the four text views of one BMI record row, checking at bind time that
 * each is present. inflate always inflates without attaching and adds the view to the parent
 * itself when asked, then hands the new root to bind. bind looks up the date, body, value and
 * status views in that order; it either builds the binding or throws for the first id not found.
 * Filling in the texts is up to whoever holds the binding.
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
import app.res.LayoutIds;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout item_healthy_cal_bmi_data: one saved BMI record.
 */
public final class ItemHealthyCalBmiDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bmiDataDate;

  @NonNull
  public final TextView bmiDataBody;

  @NonNull
  public final TextView bmiDataValue;

  @NonNull
  public final TextView bmiDataStatus;

  private ItemHealthyCalBmiDataBinding(@NonNull LinearLayout rootView, @NonNull TextView bmiDataDate, @NonNull TextView bmiDataBody, @NonNull TextView bmiDataValue, @NonNull TextView bmiDataStatus) {
    this.rootView = rootView;
    this.bmiDataDate = bmiDataDate;
    this.bmiDataBody = bmiDataBody;
    this.bmiDataValue = bmiDataValue;
    this.bmiDataStatus = bmiDataStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthyCalBmiDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthyCalBmiDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; the view is then added
    // by hand, so bind always receives the layout's own root.
    View root = inflater.inflate(LayoutIds.item_healthy_cal_bmi_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthyCalBmiDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. For example, if bmi_data_value is absent, the date and body lookups succeed and the
    // error names bmi_data_value.
    missingId: {
      id = R.id.bmi_data_date;
      TextView bmiDataDate = ViewBindings.findChildViewById(rootView, id);
      if (bmiDataDate == null) {
        break missingId;
      }
      id = R.id.bmi_data_body;
      TextView bmiDataBody = ViewBindings.findChildViewById(rootView, id);
      if (bmiDataBody == null) {
        break missingId;
      }
      id = R.id.bmi_data_value;
      TextView bmiDataValue = ViewBindings.findChildViewById(rootView, id);
      if (bmiDataValue == null) {
        break missingId;
      }
      id = R.id.bmi_data_status;
      TextView bmiDataStatus = ViewBindings.findChildViewById(rootView, id);
      if (bmiDataStatus == null) {
        break missingId;
      }
      return new ItemHealthyCalBmiDataBinding((LinearLayout) rootView, bmiDataDate, bmiDataBody, bmiDataValue, bmiDataStatus);
    }
    // getResourceName turns the int id back into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
