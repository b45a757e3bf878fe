/*
 * Wraps the slot machine's inflated row: a LinearLayout root holding three WheelViews found by id.
 * The inflate overloads inflate without attaching, add the root to the parent when asked, and call
 * bind. bind looks the wheels up first to third. The first id missing ends the lookup and is named
 * in a NullPointerException, so the three fields are never null.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;
import com.zenvetia.core.ui.customView.pickerViewWheel.WheelView;

/**
 * Binding for the slot machine of the credit lottery (layout layout_slot_machine): its three wheels.
 */
public final class LayoutSlotMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView firstWheel;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final WheelView thirdWheel;

  /**
   * Reached only from bind, once all three lookups have returned a WheelView.
   */
  private LayoutSlotMachineBinding(@NonNull LinearLayout rootView, @NonNull WheelView firstWheel, @NonNull WheelView secondWheel, @NonNull WheelView thirdWheel) {
    this.rootView = rootView;
    this.firstWheel = firstWheel;
    this.secondWheel = secondWheel;
    this.thirdWheel = thirdWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlotMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlotMachineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params. The optional add follows,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_slot_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlotMachineBinding bind(@NonNull View rootView) {
    int id;
    // If first_wheel and second_wheel are found but third_wheel is absent, id holds third_wheel at
    // the break, and that is the name in the exception.
    missingId: {
      id = R.id.first_wheel;
      WheelView firstWheel = ViewBindings.findChildViewById(rootView, id);
      if (firstWheel == null) {
        break missingId;
      }

      id = R.id.second_wheel;
      WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.third_wheel;
      WheelView thirdWheel = ViewBindings.findChildViewById(rootView, id);
      if (thirdWheel == null) {
        break missingId;
      }

      return new LayoutSlotMachineBinding((LinearLayout) rootView, firstWheel, secondWheel, thirdWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
