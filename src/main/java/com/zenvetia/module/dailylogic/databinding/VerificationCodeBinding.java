/*
 * Holds the views of the verification_code layout: a FrameLayout root with four digit TextViews,
 * each followed by an indicator View, and one EditText. The inflate overloads build the view tree
 * and hand it to bind, which finds each child by id in a fixed order and returns a binding only
 * when all nine are present. The first id not found stops the search and throws a
 * NullPointerException naming that id's resource. Every field is final and set once in the private
 * constructor, so a binding always points at the views it was built from.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout verification_code.
 */
public final class VerificationCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstDigit;

  @NonNull
  public final View indicatorFirst;

  @NonNull
  public final TextView secondDigit;

  @NonNull
  public final View indicatorSecond;

  @NonNull
  public final TextView thirdDigit;

  @NonNull
  public final View indicatorThird;

  @NonNull
  public final TextView fourthDigit;

  @NonNull
  public final View indicatorFourth;

  @NonNull
  public final EditText etInput;

  private VerificationCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView firstDigit, @NonNull View indicatorFirst, @NonNull TextView secondDigit, @NonNull View indicatorSecond, @NonNull TextView thirdDigit, @NonNull View indicatorThird, @NonNull TextView fourthDigit, @NonNull View indicatorFourth, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.firstDigit = firstDigit;
    this.indicatorFirst = indicatorFirst;
    this.secondDigit = secondDigit;
    this.indicatorSecond = indicatorSecond;
    this.thirdDigit = thirdDigit;
    this.indicatorThird = indicatorThird;
    this.fourthDigit = fourthDigit;
    this.indicatorFourth = indicatorFourth;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the inflated layout itself. When
    // attachToParent is true, the parent must be non-null and receives the root through addView.
    View root = inflater.inflate(LayoutRes.verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up when a break leaves the block, so the message after the block
    // can name the missing view.
    int id;
    missingId: {
      id = R.id.first_digit;
      TextView firstDigit = ViewBindings.findChildViewById(rootView, id);
      if (firstDigit == null) {
        break missingId;
      }

      id = R.id.indicator_first;
      View indicatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFirst == null) {
        break missingId;
      }

      id = R.id.second_digit;
      TextView secondDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit == null) {
        break missingId;
      }

      id = R.id.indicator_second;
      View indicatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSecond == null) {
        break missingId;
      }

      id = R.id.third_digit;
      TextView thirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigit == null) {
        break missingId;
      }

      id = R.id.indicator_third;
      View indicatorThird = ViewBindings.findChildViewById(rootView, id);
      if (indicatorThird == null) {
        break missingId;
      }

      id = R.id.fourth_digit;
      TextView fourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigit == null) {
        break missingId;
      }

      id = R.id.indicator_fourth;
      View indicatorFourth = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFourth == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a FrameLayout fails this
      // cast with a ClassCastException.
      return new VerificationCodeBinding((FrameLayout) rootView, firstDigit, indicatorFirst, secondDigit, indicatorSecond, thirdDigit, indicatorThird, fourthDigit, indicatorFourth, etInput);
    }
    // getResourceName gives the full package:type/name form of the id, so a missing
    // indicator_third is reported by its entry name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
