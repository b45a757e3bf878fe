/*
 * Binds activity_painting_detail: its KeyboardConstraintLayout root, a nested binding for the
 * included content layout, the comment EditText and three TextViews. bind checks the ids in a
 * fixed order and stops at the first one that is absent. Inflation takes the layout id from
 * LayoutRes, while the lookups use R.id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutRes;
import com.zenvetia.calligraphy.base.KeyboardConstraintLayout;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_painting_detail: the painting detail's content (picture, tabs and
 * their pager) over its bottom row (comment input, praise, save) and the vip tip.
 */
public final class ActivityPaintingDetailBinding implements ViewBinding {
  @NonNull
  private final KeyboardConstraintLayout rootView;

  /**
   * A nested binding rather than a raw View, so the included layout's children are reached as
   * fields of layoutContent.
   */
  @NonNull
  public final IncludePaintingDetailContentBinding layoutContent;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView vipTip;

  private ActivityPaintingDetailBinding(@NonNull KeyboardConstraintLayout rootView,
      @NonNull IncludePaintingDetailContentBinding layoutContent, @NonNull EditText etInput,
      @NonNull TextView tvPraise, @NonNull TextView tvSave, @NonNull TextView vipTip) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.etInput = etInput;
    this.tvPraise = tvPraise;
    this.tvSave = tvSave;
    this.vipTip = vipTip;
  }

  @Override
  @NonNull
  public KeyboardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; when attachToParent is true, the single addView below needs parent
    // to be non-null.
    View root = inflater.inflate(LayoutRes.activity_painting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      // Found as a plain View, because the include's root is handed whole to the nested binding's
      // own bind.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Any exception raised while binding the included layout comes from this call, before
      // et_input and the later ids are checked.
      IncludePaintingDetailContentBinding binding_layoutContent = IncludePaintingDetailContentBinding.bind(layoutContent);
      // From here on, id is reassigned before each lookup, so the throw below reports the first id
      // that came back null in this order: et_input, tv_praise, tv_save, vip_tip.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      id = R.id.vip_tip;
      TextView vipTip = ViewBindings.findChildViewById(rootView, id);
      if (vipTip == null) {
        break missingId;
      }
      // The root is cast to KeyboardConstraintLayout. A layout whose root is another type fails
      // here with a ClassCastException.
      return new ActivityPaintingDetailBinding((KeyboardConstraintLayout) rootView, binding_layoutContent,
          etInput, tvPraise, tvSave, vipTip);
    }
    // The int id held at the break is turned back into its resource name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
