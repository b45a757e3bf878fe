/*
 * Runs an account-recovery screen where the user enters an old phone number, name, ID number, new
 * phone number and a verification code, plus an optional remark, and hands them to a
 * FindAccountPresenter. Focus listeners and text watchers on the five main inputs keep the field
 * icons, the clear buttons and the enabled state of the SMS, voice and submit buttons in step with
 * the typed text. Tapping SMS or voice sets sendType, asks the presenter to send a code, then
 * calls startCountdown, which greys out the used button behind one shared sixty-second
 * ResendTimer. The view callbacks setExpectedCode, showMessage and showErrorDialog take the
 * presenter's results, and submitForm checks the typed code against expectedCode before it
 * forwards the form.
 */
package com.zenvetia.dailystudy.usercenter.launching.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvetia.calligraphy.base.BaseActivity;
import com.zenvetia.calligraphy.base.CommonDialog2;
import com.zenvetia.calligraphy.utils.AndroidUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.calligraphy.utils.DensityUtils;
import com.zenvetia.calligraphy.utils.ActivityJumpHelper;
import com.zenvetia.module.dailylogic.databinding.ActivityFindAccountBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.res.common.StyleRes2;

import app.res2.ColorResources;
import app.res2.DrawableIds;
import app.res2.StringIds;
import app.res2.ViewIds;

import permission.FindAccountPresenter;
import permission.FindAccountPresenterImpl;
import permission.FindAccountView;

/**
 * Acts as its own FindAccountView and as the single click listener for every clear, send and
 * submit control wired in bindListeners.
 */
public class FindAccountActivity extends BaseActivity implements FindAccountView, View.OnClickListener {

    /**
     * Holds the code received through setExpectedCode; submitForm compares the typed code with its
     * decimal string, so a received 4821 only accepts the text "4821".
     */
    private int expectedCode = -9999;//后端接口传过来的验证码（本地）
    /**
     * The five arrays below are parallel: index 0 is the old phone, 1 the name, 2 the ID number, 3
     * the new phone and 4 the verification code, and selectField relies on that shared order.
     */
    private EditText[] inputFields;
    private ImageView[] iconViews;
    private ImageButton[] clearButtons;
    private Integer[] selectedIcons;
    private Integer[] unselectedIcons;
    private ActivityFindAccountBinding binding;
    /**
     * Both countdown flags stay true from a send tap until ResendTimer.onFinish; the text watcher
     * reads them so typing cannot re-enable a button while its countdown runs.
     */
    private boolean oldCountdownActive;//“重新获取”倒计时激活
    private boolean voiceCountdownActive;//“语音回拨”倒计时激活
    private FindAccountPresenter presenter;
    /**
     * 1 after an SMS request and 2 after a voice request; set in onClick right before
     * startCountdown reads it.
     */
    private int sendType;
    /**
     * Kept so onDestroy can cancel it; ticks arriving after the screen is gone would touch the
     * binding.
     */
    private ResendTimer resendTimer;

    /**
     * Marks one field as focused: its icon switches to the selected drawable and its clear button
     * appears only when it holds non-blank text, while every other field gets the unselected icon
     * and a hidden clear button.
     */
    private void selectField(int index) {
        for (int i = 0; i < iconViews.length; i++) {
            if (i == index) {
                iconViews[i].setImageResource(selectedIcons[i]);
                if (!TextUtils.isEmpty(inputFields[i].getText().toString().trim())) {
                    clearButtons[i].setVisibility(View.VISIBLE);
                }
            } else {
                iconViews[i].setImageResource(unselectedIcons[i]);
                clearButtons[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with one toast: both phones, then
     * the name, then the ID length, then that the phones differ, then the code, then the remark.
     * The remark is optional and only checked when non-empty. Only a full pass reaches
     * presenter.findAccount.
     */
    private void submitForm() {

        String oldPhone = binding.etOldPhoneNum.getText().toString().trim();
        String name = binding.etUserName.getText().toString().trim();
        String id = binding.etIdNumber.getText().toString().trim();
        String newPhone = binding.etNewPhoneNum.getText().toString().trim();
        String code = binding.etVerificationCode.getText().toString().trim();
        String remark = binding.etRemark.getText().toString().trim();

        if (!DensityUtils.isPhoneNumber(oldPhone) || !DensityUtils.isPhoneNumber(newPhone)) {
            ToastUtils.showToast(this, StringIds.find_account_phone_error_tips);
            return;
        }

        if (TextUtils.isEmpty(name) || !isValidName(name)) {
            ToastUtils.showToast(this, StringIds.find_account_name_error_tips);
            return;
        }

        // An ID number must have exactly 15 or 18 characters after trimming; for example 17
        // characters shows the ID error toast.
        if (TextUtils.isEmpty(id) || (id.length() != 15 && id.length() != 18)) {
            ToastUtils.showToast(this, StringIds.find_account_id_error_tips);
            return;
        }

        if (newPhone.equals(oldPhone)) {
            ToastUtils.showToast(this, StringIds.find_account_phone_diff_tips);
            return;
        }

        if (TextUtils.isEmpty(code) || !code.equals(String.valueOf(expectedCode))) {
            ToastUtils.showToast(this, StringIds.find_account_code_error_tips);
            return;
        }

        if (!TextUtils.isEmpty(remark) && (DensityUtils.hasIllegalChars(remark))) {
            ToastUtils.showToast(this, StringIds.find_account_remark_error_tips);
            return;
        }

        presenter.findAccount(oldPhone, newPhone, name, id, code, remark);
    }

    @Override
    public void setExpectedCode(int code) {
        expectedCode = code;
    }

    /**
     * A timer is only created when no countdown is running; if an SMS countdown started at 0 s and
     * voice is tapped at 20 s, the voice button joins the same timer, shows 40 s remaining and
     * both reset together at 60 s. sendType must be set beforehand, as it picks which button is
     * disabled and which flag is raised.
     */
    public void startCountdown() {
        if (!oldCountdownActive && !voiceCountdownActive) {
            resendTimer = new ResendTimer(60 * 1000, 1000);
            resendTimer.start();
        }
        if (sendType == 1) {
            binding.btnSendVerifyCode.setEnabled(false);
            binding.btnSendVerifyCode.setTextColor(ContextCompat.getColor(this, ColorResources.color_value_999999));
            // The SMS path shows a toast, while the voice path below opens a dialog instead.
            ToastUtils.showText(this, getString(StringIds.toast_send_verify_code));
            oldCountdownActive = true;
        } else if (sendType == 2) {
            binding.tvVoiceVerifyCode.setEnabled(false);
            binding.tvVoiceVerifyCode.setTextColor(ContextCompat.getColor(this, ColorResources.color_value_999999));
            showVoiceDialog();
            voiceCountdownActive = true;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showText(this, message);
    }

    /**
     * Code 0 offers only a return to login and cannot be cancelled; codes 1 and 2 open a
     * FindAccountDialog; any other code shows nothing. Returns early while the activity is
     * finishing or destroyed, since a dialog cannot be shown on a dead window.
     */
    @Override
    public void showErrorDialog(int code, String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        switch (code) {
            case 0:
                CommonDialog2.Builder dialog0 = new CommonDialog2.Builder(this);
                dialog0.setTitle(StringIds.find_account_dialog_title)
                        .setMessage(message)
                        .setPositiveTextRes(StringIds.find_account_back_login)
                        .setPositiveClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {// 返回登录
                                Intent loginIntent = new Intent();
                                // The login target is built by ActivityJumpHelper from an empty
                                // intent and the value 3.
                                Intent intent = ActivityJumpHelper.INSTANCE.buildIntent(FindAccountActivity.this, loginIntent, 3);
                                startActivity(intent);
                            }
                        }).setCancelable(false).create().show();
                break;
            case 1:
            case 2:
                new FindAccountDialog(this, StyleRes2.commonDialogTheme, code, message, new FindAccountDialog.FindAccountDialogCallback() {
                    @Override
                    public void onConfirm() {// 提交申述
                        // The appeal screen is given the ID number and old phone as they stand in
                        // the fields when the user confirms, not the values from the last
                        // submission.
                        String id = binding.etIdNumber.getText().toString().trim();
                        String phone = binding.etOldPhoneNum.getText().toString().trim();
                        Intent appealIntent = SubmitAppealActivity.Companion.createIntent(FindAccountActivity.this, id, phone);
                        // Carries this activity's transmit action over to the appeal intent before
                        // it is started.
                        ActivityJumpHelper.INSTANCE.copyTransmitAction(FindAccountActivity.this, appealIntent);
                        startActivity(appealIntent);
                    }

                    @Override
                    public void onAlternate() {
                        // Reveals the alternate layout in place rather than leaving the screen.
                        binding.alternateLayout.setVisibility(View.VISIBLE);
                    }
                }).show();
                break;
        }
    }

    /* 语音回拨弹窗 */
    private void showVoiceDialog() {
        new CommonDialog2.Builder(this)
                .setMessage(getString(StringIds.voice_dialog_tips))
                .setPositiveText(getString(StringIds.voice_dialog_button))
                .create().show();
    }

    @NonNull
    private View.OnFocusChangeListener createFocusListener() {
        // Reacts only to gaining focus; losing focus is skipped because the next field's gain
        // already updates every icon and clear button through selectField.
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    return;
                }
                int id = v.getId();
                if (id == ViewIds.et_old_phone_num) selectField(0);
                else if (id == ViewIds.et_user_name) selectField(1);
                else if (id == ViewIds.et_id_number) selectField(2);
                else if (id == ViewIds.et_new_phone_num) selectField(3);
                else if (id == ViewIds.et_verification_code) selectField(4);
            }
        };
    }

    @NonNull
    private TextWatcher createTextWatcher() {
        // One watcher is attached to each of the five fields, but each reads all five fields, so a
        // change in any field recomputes the whole button and clear-button state.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The remark field is not read here, so leaving it empty never blocks submission.
                String oldPhone = binding.etOldPhoneNum.getText().toString().trim();
                String name = binding.etUserName.getText().toString().trim();
                String id = binding.etIdNumber.getText().toString().trim();
                String newPhone = binding.etNewPhoneNum.getText().toString().trim();
                String code = binding.etVerificationCode.getText().toString().trim();

                // 获取验证码按钮逻辑
                if (!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(newPhone)
                        && !oldCountdownActive) {
                    binding.btnSendVerifyCode.setEnabled(true);
                    binding.btnSendVerifyCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, ColorResources.color_value_ce0000));
                } else {
                    binding.btnSendVerifyCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, ColorResources.color_value_999999));
                    binding.btnSendVerifyCode.setEnabled(false);
                }

                // 语音回拨按钮逻辑
                if (!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(newPhone)
                        && !voiceCountdownActive) {
                    binding.tvVoiceVerifyCode.setEnabled(true);
                    binding.tvVoiceVerifyCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, ColorResources.color_value_1f81d2));
                } else {
                    binding.tvVoiceVerifyCode.setEnabled(false);
                    binding.tvVoiceVerifyCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, ColorResources.color_value_999999));
                }

                // 立即提交按钮逻辑
                if (!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(newPhone)
                        && !TextUtils.isEmpty(code)) {
                    binding.btnFindAccount.setEnabled(true);
                } else {
                    binding.btnFindAccount.setEnabled(false);
                }

                // Clear buttons show only for a non-empty field that holds focus; clearing a field
                // through onClick fires this watcher and hides its button again.
                if (!TextUtils.isEmpty(oldPhone) && binding.etOldPhoneNum.hasFocus()) {
                    binding.ibOldClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ibOldClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(name) && binding.etUserName.hasFocus()) {
                    binding.ibNameClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ibNameClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(id) && binding.etIdNumber.hasFocus()) {
                    binding.ibIdClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ibIdClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(newPhone) && binding.etNewPhoneNum.hasFocus()) {
                    binding.ibNewClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ibNewClear.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(code) && binding.etVerificationCode.hasFocus()) {
                    binding.ibCodeClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ibCodeClear.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        String newPhone = binding.etNewPhoneNum.getText().toString().trim();
        int id = v.getId();
        if (id == ViewIds.ib_old_clear) binding.etOldPhoneNum.getText().clear();
        else if (id == ViewIds.ib_name_clear) binding.etUserName.getText().clear();
        else if (id == ViewIds.ib_id_clear) binding.etIdNumber.getText().clear();
        else if (id == ViewIds.ib_new_clear) binding.etNewPhoneNum.getText().clear();
        else if (id == ViewIds.ib_code_clear) binding.etVerificationCode.getText().clear();
        else if (id == ViewIds.btn_sendVerifyCode) {
            // Before any code request the new phone must pass the phone-number check and differ
            // from the old phone; on failure only a toast is shown and no countdown starts.
            if (!DensityUtils.isPhoneNumber(newPhone)) {
                ToastUtils.showToast(this, StringIds.find_account_phone_error_tips);
            } else if (newPhone.equals(binding.etOldPhoneNum.getText().toString().trim())) {
                ToastUtils.showToast(this, StringIds.find_account_phone_diff_tips);
            } else {
                // sendType is assigned before startCountdown because that method reads it to
                // choose which button to disable.
                sendType = 1;
                presenter.sendSmsCode(newPhone);
                startCountdown();
            }
        } else if (id == ViewIds.tv_voice_verify_code) {
            if (!DensityUtils.isPhoneNumber(newPhone)) {
                ToastUtils.showToast(this, StringIds.find_account_phone_error_tips);
            } else if (newPhone.equals(binding.etOldPhoneNum.getText().toString().trim())) {
                ToastUtils.showToast(this, StringIds.find_account_phone_diff_tips);
            } else {
                sendType = 2;
                presenter.sendVoiceCode(newPhone);
                startCountdown();
            }
        } else if (id == ViewIds.btn_find_account) submitForm();
    }

    /**
     * Shared by the SMS and voice buttons; each callback updates whichever buttons have their
     * active flag set, so one instance can drive both.
     */
    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (oldCountdownActive) {
                binding.btnSendVerifyCode.setText(getString(StringIds.confirm_account_resend));
                binding.btnSendVerifyCode.setEnabled(true);
                binding.btnSendVerifyCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, ColorResources.color_value_ce0000));
                oldCountdownActive = false;
            }

            if (voiceCountdownActive) {
                binding.tvVoiceVerifyCode.setText(getString(StringIds.confirm_account_resend));
                binding.tvVoiceVerifyCode.setEnabled(true);
                binding.tvVoiceVerifyCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, ColorResources.color_value_1f81d2));
                voiceCountdownActive = false;
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (oldCountdownActive) {
                StringBuilder sb = new StringBuilder();
                sb.append(millisUntilFinished / 1000).append(getString(StringIds.usercenter_resend_time));
                binding.btnSendVerifyCode.setText(sb);
            }

            if (voiceCountdownActive) {
                StringBuilder sb = new StringBuilder();
                sb.append(millisUntilFinished / 1000).append(getString(StringIds.usercenter_resend_time));
                binding.tvVoiceVerifyCode.setText(sb);
            }
        }
    }

    public static boolean isValidName(String name) {
        String reg = "^[\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5]*(?!\\s)$";
        // The pattern is compiled on every call.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // binding
        binding = ActivityFindAccountBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        super.onCreate(savedInstanceState);
        String titleName = getString(StringIds.find_account_title);
        setToolbarTitle(titleName);

        // initViews must run first: applyHintSizes and bindListeners both iterate the arrays it
        // fills, and the presenter exists before any listener can fire a click that uses it.
        initViews();
        presenter = new FindAccountPresenterImpl(this);
        applyHintSizes();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks no longer update views after the activity is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }

    //初始化输入框集合
    private void initViews() {
        inputFields = new EditText[]{
                binding.etOldPhoneNum, binding.etUserName, binding.etIdNumber,
                binding.etNewPhoneNum, binding.etVerificationCode
        };

        iconViews = new ImageView[]{
                binding.ivOldPhone, binding.ivUserName, binding.ivIdNumber,
                binding.ivNewPhone, binding.ivVerifyCode
        };

        selectedIcons = new Integer[]{
                DrawableIds.icon_phone_click, DrawableIds.icon_user_name_click,
                DrawableIds.icon_id_number_click, DrawableIds.icon_new_phone_click,
                DrawableIds.icon_verifycode_click
        };

        unselectedIcons = new Integer[]{
                DrawableIds.icon_phone_unclick, DrawableIds.icon_user_name_unclick,
                DrawableIds.icon_id_number_unclick, DrawableIds.icon_new_phone_unclick,
                DrawableIds.icon_verifycode_unclick
        };

        clearButtons = new ImageButton[]{
                binding.ibOldClear, binding.ibNameClear, binding.ibIdClear, binding.ibNewClear, binding.ibCodeClear
        };

        // The old-phone hint is formatted with the app name here, before applyHintSizes wraps each
        // hint in a size span, so the shrunken hint keeps that text.
        binding.etOldPhoneNum.setHint(getString(StringIds.find_account_old_phone_hint, AndroidUtils.getAppName(this)));
    }

    private void bindListeners() {
        // Each field gets its own new focus listener and text watcher instance.
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i].setOnFocusChangeListener(createFocusListener());
            inputFields[i].addTextChangedListener(createTextWatcher());
        }

        // 设置监听
        binding.ibOldClear.setOnClickListener(this);
        binding.ibNameClear.setOnClickListener(this);
        binding.ibIdClear.setOnClickListener(this);
        binding.ibNewClear.setOnClickListener(this);
        binding.ibCodeClear.setOnClickListener(this);
        binding.btnSendVerifyCode.setOnClickListener(this);
        binding.tvVoiceVerifyCode.setOnClickListener(this);
        binding.btnFindAccount.setOnClickListener(this);
    }

    private void applyHintSizes() {
        for (EditText field : inputFields) {
            shrinkHint(field);
        }
    }

    /**
     * Wraps the whole current hint in a 13dp size span (the true flag makes the size
     * density-independent), so only the hint shrinks and typed text keeps the field's normal size.
     */
    private void shrinkHint(EditText editText) {
        SpannableString hintStr = new SpannableString(editText.getHint());
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(13, true);
        hintStr.setSpan(textSize, 0, hintStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(hintStr);
    }

}
