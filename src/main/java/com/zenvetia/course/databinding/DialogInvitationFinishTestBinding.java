/*
 * Gives typed access to the title, divider, travel-to text and close button of the
 * dialog_invitation_finish_test layout, whose root is a LinearLayout. The one-argument inflate
 * defers to the three-argument one with no parent. That overload inflates without attaching, adds
 * the view on request and calls bind. bind checks each view in order and builds the binding only
 * when all four are present.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.course.R;

/**
 * The views of the dialog_invitation_finish_test layout.
 */
public final class DialogInvitationFinishTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView travelTo;

  @NonNull
  public final ImageView btnClose;

  private DialogInvitationFinishTestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleBar,
      @NonNull View line,
      @NonNull TextView travelTo,
      @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.line = line;
    this.travelTo = travelTo;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationFinishTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container. Use the other overload when
    // those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationFinishTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root, not the parent, is returned and can be
    // cast in bind. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_invitation_finish_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationFinishTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      TextView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.travel_to;
      TextView travelTo = rootView.findViewById(id);
      if (travelTo == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogInvitationFinishTestBinding((LinearLayout) rootView, titleBar, line, travelTo, btnClose);
    }
    // Every break leaves id at the view that failed. For example, a layout missing travel_to but
    // keeping title_bar and line fails with travel_to's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
