/*
 * Binds the find-account form: five input rows, each an icon, an edit text and a clear button
 * (user name, ID number, old phone, new phone, verification code), followed by the send-code view,
 * an alternate container, a voice-code view, a remark field and the submit button. inflate creates
 * the tree from LayoutRes.activity_find_account, and bind resolves all twenty children by id in
 * the order of the fields. The whole lookup either succeeds or throws a NullPointerException
 * naming the first missing id, so no field of a returned binding is null.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout activity_find_account.
 */
public final class ActivityFindAccountBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a different top element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First row: the icon, input and clear button for the user name, looked up in that order.
   */
  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageButton ibNameClear;

  /**
   * Second row, for the ID number, with the same icon, input and clear-button shape.
   */
  @NonNull
  public final ImageView ivIdNumber;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final ImageButton ibIdClear;

  /**
   * Third row, for the old phone number.
   */
  @NonNull
  public final ImageView ivOldPhone;

  @NonNull
  public final EditText etOldPhoneNum;

  @NonNull
  public final ImageButton ibOldClear;

  /**
   * Fourth row; this icon is found under R.id.iv_new_phone_num although the field is named
   * ivNewPhone, so renaming either side must keep that id.
   */
  @NonNull
  public final ImageView ivNewPhone;

  @NonNull
  public final EditText etNewPhoneNum;

  @NonNull
  public final ImageButton ibNewClear;

  /**
   * Fifth row, for the verification code.
   */
  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageButton ibCodeClear;

  /**
   * Typed as TextView, so any TextView subclass in the layout satisfies the lookup; its id
   * btn_sendVerifyCode mixes cases and must be referenced exactly.
   */
  @NonNull
  public final TextView btnSendVerifyCode;

  /**
   * Bound as a LinearLayout; a view of another type under this id fails at the cast in bind.
   */
  @NonNull
  public final LinearLayout alternateLayout;

  @NonNull
  public final TextView tvVoiceVerifyCode;

  @NonNull
  public final EditText etRemark;

  /**
   * Typed as Button, unlike the send-code view.
   */
  @NonNull
  public final Button btnFindAccount;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFindAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserName, @NonNull EditText etUserName, @NonNull ImageButton ibNameClear, @NonNull ImageView ivIdNumber, @NonNull EditText etIdNumber, @NonNull ImageButton ibIdClear, @NonNull ImageView ivOldPhone, @NonNull EditText etOldPhoneNum, @NonNull ImageButton ibOldClear, @NonNull ImageView ivNewPhone, @NonNull EditText etNewPhoneNum, @NonNull ImageButton ibNewClear, @NonNull ImageView ivVerifyCode, @NonNull EditText etVerificationCode, @NonNull ImageButton ibCodeClear, @NonNull TextView btnSendVerifyCode, @NonNull LinearLayout alternateLayout, @NonNull TextView tvVoiceVerifyCode, @NonNull EditText etRemark, @NonNull Button btnFindAccount) {
    this.rootView = rootView;
    this.ivUserName = ivUserName;
    this.etUserName = etUserName;
    this.ibNameClear = ibNameClear;
    this.ivIdNumber = ivIdNumber;
    this.etIdNumber = etIdNumber;
    this.ibIdClear = ibIdClear;
    this.ivOldPhone = ivOldPhone;
    this.etOldPhoneNum = etOldPhoneNum;
    this.ibOldClear = ibOldClear;
    this.ivNewPhone = ivNewPhone;
    this.etNewPhoneNum = etNewPhoneNum;
    this.ibNewClear = ibNewClear;
    this.ivVerifyCode = ivVerifyCode;
    this.etVerificationCode = etVerificationCode;
    this.ibCodeClear = ibCodeClear;
    this.btnSendVerifyCode = btnSendVerifyCode;
    this.alternateLayout = alternateLayout;
    this.tvVoiceVerifyCode = tvVoiceVerifyCode;
    this.etRemark = etRemark;
    this.btnFindAccount = btnFindAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done next with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_find_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty steps sets id, searches the root's descendants and breaks on null;
    // because id is set first, the message below names exactly the view that failed, and later
    // views are not looked up.
    missingId: {
      id = R.id.iv_user_name;
      ImageView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ib_name_clear;
      ImageButton ibNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ibNameClear == null) {
        break missingId;
      }

      id = R.id.iv_id_number;
      ImageView ivIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivIdNumber == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.ib_id_clear;
      ImageButton ibIdClear = ViewBindings.findChildViewById(rootView, id);
      if (ibIdClear == null) {
        break missingId;
      }

      id = R.id.iv_old_phone;
      ImageView ivOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPhone == null) {
        break missingId;
      }

      id = R.id.et_old_phone_num;
      EditText etOldPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etOldPhoneNum == null) {
        break missingId;
      }

      id = R.id.ib_old_clear;
      ImageButton ibOldClear = ViewBindings.findChildViewById(rootView, id);
      if (ibOldClear == null) {
        break missingId;
      }

      id = R.id.iv_new_phone_num;
      ImageView ivNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPhone == null) {
        break missingId;
      }

      id = R.id.et_new_phone_num;
      EditText etNewPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhoneNum == null) {
        break missingId;
      }

      id = R.id.ib_new_clear;
      ImageButton ibNewClear = ViewBindings.findChildViewById(rootView, id);
      if (ibNewClear == null) {
        break missingId;
      }

      id = R.id.iv_verify_code;
      ImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ib_code_clear;
      ImageButton ibCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ibCodeClear == null) {
        break missingId;
      }

      id = R.id.btn_sendVerifyCode;
      TextView btnSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.alternate_layout;
      LinearLayout alternateLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternateLayout == null) {
        break missingId;
      }

      id = R.id.tv_voice_verify_code;
      TextView tvVoiceVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.btn_find_account;
      Button btnFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnFindAccount == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the arguments must follow the constructor's
      // parameter order, since many share a type and a swap would still compile.
      return new ActivityFindAccountBinding((LinearLayout) rootView, ivUserName, etUserName, ibNameClear, ivIdNumber, etIdNumber, ibIdClear, ivOldPhone, etOldPhoneNum, ibOldClear, ivNewPhone, etNewPhoneNum, ibNewClear, ivVerifyCode, etVerificationCode, ibCodeClear, btnSendVerifyCode, alternateLayout, tvVoiceVerifyCode, etRemark, btnFindAccount);
    }
    // The int id becomes its resource name, so the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
