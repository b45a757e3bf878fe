/*
 * Binds activity_onlyfortest, a LinearLayout with one TextView, two EditTexts and four Buttons,
 * looked up by id. inflate feeds bind, which, unlike the binders built on ViewBindings, stores
 * whatever findViewById returns without a presence check.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.core.R;

/**
 * Binding for the test switches screen (layout activity_onlyfortest): the user id shown (b), the
 * url (c) and user id (d) inputs and the switch buttons (e, f, g, h).
 */
public final class ActivityOnlyFortestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView b;
  @NonNull
  public final EditText c;
  @NonNull
  public final EditText d;
  @NonNull
  public final Button e;
  @NonNull
  public final Button f;
  @NonNull
  public final Button g;
  @NonNull
  public final Button h;

  private ActivityOnlyFortestBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull EditText c, @NonNull EditText d, @NonNull Button e, @NonNull Button f,
      @NonNull Button g, @NonNull Button h) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyFortestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlyFortestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachment happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_onlyfortest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlyFortestBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants and returns null for an absent id, so
    // a missing view becomes a null field here instead of an exception. The only type check is the
    // LinearLayout cast of the root.
    return new ActivityOnlyFortestBinding((LinearLayout) rootView, rootView.findViewById(R.id.b),
        rootView.findViewById(R.id.c), rootView.findViewById(R.id.d), rootView.findViewById(R.id.e),
        rootView.findViewById(R.id.f), rootView.findViewById(R.id.g), rootView.findViewById(R.id.h));
  }
}
