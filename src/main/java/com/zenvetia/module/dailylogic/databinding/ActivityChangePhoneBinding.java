/*
 * Wraps the inflated change-phone layout in typed fields. inflate creates the view tree under a
 * parent's layout params and hands it to bind, which looks up each required child by id and throws
 * as soon as one is absent. The two include bindings are built from their container views during
 * that same pass, so a caller gets either every view or an exception, never a partial binding.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout activity_change_phone: the home/abroad tabs, the country row, the new
 * number, its code and the send-code and submit buttons.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the root to LinearLayout, so a layout whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A sub-binding built by its own bind from the view found under tab_merge, not a view itself.
   */
  @NonNull
  public final MergeLoginTabBinding tabMerge;

  @NonNull
  public final MergeLoginAbroadPhoneBinding loginPhoneMerge;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView sendCodeTv;

  @NonNull
  public final TextView submitBtn;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull MergeLoginTabBinding tabMerge,
      @NonNull MergeLoginAbroadPhoneBinding loginPhoneMerge, @NonNull EditText phoneEt, @NonNull EditText codeEt,
      @NonNull TextView sendCodeTv, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.tabMerge = tabMerge;
    this.loginPhoneMerge = loginPhoneMerge;
    this.phoneEt = phoneEt;
    this.codeEt = codeEt;
    this.sendCodeTv = sendCodeTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; attaching is done separately below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break out of this labelled block leaves id
    // naming the first view not found, and later ids are never checked.
    missingId: {
      id = R.id.tab_merge;
      // findChildViewById searches the root's descendants, not the root itself.
      View tabMergeView = ViewBindings.findChildViewById(rootView, id);
      if (tabMergeView == null) {
        break missingId;
      }
      MergeLoginTabBinding tabMerge = MergeLoginTabBinding.bind(tabMergeView);

      id = R.id.login_phone_merge;
      View loginPhoneMergeView = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneMergeView == null) {
        break missingId;
      }
      MergeLoginAbroadPhoneBinding loginPhoneMerge = MergeLoginAbroadPhoneBinding.bind(loginPhoneMergeView);

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.send_code_tv;
      TextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityChangePhoneBinding((LinearLayout) rootView, tabMerge, loginPhoneMerge, phoneEt, codeEt,
          sendCodeTv, submitBtn);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
