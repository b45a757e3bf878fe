/*
 * Binds layout fragment_zhouyi_before_class: a LinearLayout root with a sex RadioGroup, three
 * TextViews and two included sub-layouts. inflate hands the inflated root to bind. bind looks up
 * the children in declaration order and wraps each included layout in its own binding class. It
 * builds this binding only when every lookup succeeds, and the first id not found becomes a
 * NullPointerException carrying its resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout fragment_zhouyi_before_class: the zhouyi sku's before- and after-class part (gender, birthday, the eight-character reading, today's luck).
 */
public final class FragmentZhouyiBeforeClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvSelectBirthday;

  @NonNull
  public final TextView tvEightCharacterCalculation;

  @NonNull
  public final TextView tvTodayLuckResult;

  /**
   * Nested binding for the view with id register_layout. Its inner views are bound by
   * LayoutZhouyiRegisterBinding, not by this class.
   */
  @NonNull
  public final LayoutZhouyiRegisterBinding registerLayout;

  @NonNull
  public final LayoutZhouyiUnregisterBinding unregisterLayout;

  private FragmentZhouyiBeforeClassBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgSex, @NonNull TextView tvSelectBirthday, @NonNull TextView tvEightCharacterCalculation, @NonNull TextView tvTodayLuckResult, @NonNull LayoutZhouyiRegisterBinding registerLayout, @NonNull LayoutZhouyiUnregisterBinding unregisterLayout) {
    this.rootView = rootView;
    this.rgSex = rgSex;
    this.tvSelectBirthday = tvSelectBirthday;
    this.tvEightCharacterCalculation = tvEightCharacterCalculation;
    this.tvTodayLuckResult = tvTodayLuckResult;
    this.registerLayout = registerLayout;
    this.unregisterLayout = unregisterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhouyiBeforeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhouyiBeforeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment
    // happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zhouyi_before_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhouyiBeforeClassBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break reports exactly the view that failed. For
    // example, if rg_sex and tv_select_birthday are found but tv_eight_character_calculation is
    // not, the message names tv_eight_character_calculation.
    missingId: {
      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }
      id = R.id.tv_select_birthday;
      TextView tvSelectBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBirthday == null) {
        break missingId;
      }
      id = R.id.tv_eight_character_calculation;
      TextView tvEightCharacterCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvEightCharacterCalculation == null) {
        break missingId;
      }
      id = R.id.tv_today_luck_result;
      TextView tvTodayLuckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLuckResult == null) {
        break missingId;
      }
      id = R.id.register_layout;
      // Included layouts are found as plain Views because only their root carries an id here. The
      // nested bind call below resolves what is inside them.
      View registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }
      // This runs before unregister_layout is looked up, so anything thrown from the nested bind
      // surfaces ahead of a missing unregister_layout.
      LayoutZhouyiRegisterBinding binding_registerLayout = LayoutZhouyiRegisterBinding.bind(registerLayout);
      id = R.id.unregister_layout;
      View unregisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (unregisterLayout == null) {
        break missingId;
      }
      LayoutZhouyiUnregisterBinding binding_unregisterLayout = LayoutZhouyiUnregisterBinding.bind(unregisterLayout);
      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentZhouyiBeforeClassBinding((LinearLayout) rootView, rgSex, tvSelectBirthday, tvEightCharacterCalculation, tvTodayLuckResult, binding_registerLayout, binding_unregisterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

