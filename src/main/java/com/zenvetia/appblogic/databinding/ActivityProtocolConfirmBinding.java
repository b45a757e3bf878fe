/*
 * Binds the activity_protocol_confirm layout under a LinearLayout root to twelve required
 * TextViews. Ten of them display field values, and two act as the back and confirm buttons. The
 * inflate overloads create the tree and pass it to bind. bind looks up each id in a fixed order
 * and throws a NullPointerException naming the first one absent. The private constructor is
 * reached only after all twelve are found.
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
 * Binding for the protocol confirmation screen (layout activity_protocol_confirm).
 */
public final class ActivityProtocolConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text field below is found by its own id. Since all twelve children are TextViews, only
   * the id ties a field to its view.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView certTypeText;

  @NonNull
  public final TextView certNoText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView attentionText;

  /**
   * The back button is a TextView, not a Button, so callers give it a click listener as they would
   * any view.
   */
  @NonNull
  public final TextView activityProtocolConfirmBtnBack;

  /**
   * The confirm button is also a TextView.
   */
  @NonNull
  public final TextView activityProtocolConfirmBtnConfirm;

  /**
   * All twelve view parameters share the type TextView, so argument order in bind's call is the
   * only thing that keeps each field on the right view.
   */
  private ActivityProtocolConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView mobileText, @NonNull TextView areaText, @NonNull TextView cityText, @NonNull TextView certTypeText, @NonNull TextView certNoText, @NonNull TextView emailText, @NonNull TextView periodTitle, @NonNull TextView periodText, @NonNull TextView attentionText, @NonNull TextView activityProtocolConfirmBtnBack, @NonNull TextView activityProtocolConfirmBtnConfirm) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.mobileText = mobileText;
    this.areaText = areaText;
    this.cityText = cityText;
    this.certTypeText = certTypeText;
    this.certNoText = certNoText;
    this.emailText = emailText;
    this.periodTitle = periodTitle;
    this.periodText = periodText;
    this.attentionText = attentionText;
    this.activityProtocolConfirmBtnBack = activityProtocolConfirmBtnBack;
    this.activityProtocolConfirmBtnConfirm = activityProtocolConfirmBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root. parent, if present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_protocol_confirm, parent, false);
    if (attachToParent) {
      // Attaching is done by hand. A true flag with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, with id still set to the id just
    // tried.
    missingId: {
      // Lookups run in the order the constructor takes its arguments, from name_text to the
      // confirm button.
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.cert_type_text;
      TextView certTypeText = ViewBindings.findChildViewById(rootView, id);
      if (certTypeText == null) {
        break missingId;
      }

      id = R.id.cert_no_text;
      TextView certNoText = ViewBindings.findChildViewById(rootView, id);
      if (certNoText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.period_title;
      TextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.attention_text;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      // Example: if activity_protocol_confirm_btn_back is missing, the ten text fields before it
      // are found and id is left at that button's id. The confirm button is never looked up.
      id = R.id.activity_protocol_confirm_btn_back;
      TextView activityProtocolConfirmBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (activityProtocolConfirmBtnBack == null) {
        break missingId;
      }

      id = R.id.activity_protocol_confirm_btn_confirm;
      TextView activityProtocolConfirmBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityProtocolConfirmBtnConfirm == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new ActivityProtocolConfirmBinding((LinearLayout) rootView, nameText, mobileText, areaText, cityText, certTypeText, certNoText, emailText, periodTitle, periodText, attentionText, activityProtocolConfirmBtnBack, activityProtocolConfirmBtnConfirm);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
