/*
 * Holds typed references to the set-password screen's views: a button, two text fields, two image
 * buttons and a title, all below a LinearLayout root. Both inflate overloads funnel into bind,
 * which locates each view by id and only then calls the private constructor, so every public field
 * is non-null and fixed for the life of the object.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout activity_set_pwd.
 */
public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetPwd;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final ImageButton ibConPwdClearText;

  @NonNull
  public final ImageButton ibNewPwdClearText;

  @NonNull
  public final TextView tvSetPwdTitle;

  private ActivitySetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetPwd, @NonNull EditText etConfirmPwd, @NonNull EditText etNewPwd, @NonNull ImageButton ibConPwdClearText, @NonNull ImageButton ibNewPwdClearText, @NonNull TextView tvSetPwdTitle) {
    this.rootView = rootView;
    this.btnSetPwd = btnSetPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.ibConPwdClearText = ibConPwdClearText;
    this.ibNewPwdClearText = ibNewPwdClearText;
    this.tvSetPwdTitle = tvSetPwdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from app.res2.LayoutRes, while the child ids in bind come from this
    // module's R, so both must describe the same layout for bind to succeed. Inflating with attach
    // off keeps root as the layout itself; the manual addView then attaches it.
    View root = inflater.inflate(LayoutRes.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; when several views are absent, only the first one reached is
      // reported, for example btn_set_pwd before et_confirm_pwd.
      id = R.id.btn_set_pwd;
      Button btnSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPwd == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.ib_con_pwd_clear_text;
      ImageButton ibConPwdClearText = ViewBindings.findChildViewById(rootView, id);
      if (ibConPwdClearText == null) {
        break missingId;
      }

      id = R.id.ib_new_pwd_clear_text;
      ImageButton ibNewPwdClearText = ViewBindings.findChildViewById(rootView, id);
      if (ibNewPwdClearText == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_title;
      TextView tvSetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception below.
      return new ActivitySetPwdBinding((LinearLayout) rootView, btnSetPwd, etConfirmPwd, etNewPwd, ibConPwdClearText, ibNewPwdClearText, tvSetPwdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, in package:type/entry form, of the id left in id, so
    // the message shows which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
