/*
 * Lets the user change their password. Each of the three password fields has a clear button, shown
 * only while the field holds text, and a checkbox that switches between plain and masked display.
 * Tapping the confirm view in the action bar calls onClick, which copies the three inputs into
 * fields and checks them locally. Only when every check passes does it call submitModify, which
 * sends the old and new password with the stored phone and the national code. A 200 code shows a
 * success toast and closes the screen, while any other code or a network error shows a toast and
 * leaves the form as it is.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.res2.LayoutRes;
import app.res2.StringIds;
import app.res2.ViewIds;
import app.userinfo.AppPreferences;
import app.userinfo.UserManager;

import com.zenvetia.calligraphy.base.AppConfig;
import com.zenvetia.calligraphy.base.BaseActivity;
import com.zenvetia.calligraphy.utils.ToastUtils;

import api.ApiConfig;
import app.network.callback.JsonCallback;

import http.HttpClient;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView, saveView;
    private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    private CheckBox oldPwdVisibleCheck, newPwdVisibleCheck, confirmPwdVisibleCheck;
    private ImageButton oldPwdClearButton, newPwdClearButton, confirmPwdClearButton;
    /**
     * Snapshots of the three inputs, taken when confirm is tapped. submitModify reads oldPassword
     * and newPassword from here, and confirmPassword is used only for the match check.
     */
    private String oldPassword, newPassword, confirmPassword;

    /**
     * Shows the old-password clear button while the field holds text and hides it when the field
     * is empty. INVISIBLE rather than GONE keeps the button's space, so the row does not change
     * width.
     */
    TextWatcher oldPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getOldPassword().length() > 0) {
                oldPwdClearButton.setVisibility(View.VISIBLE);
            } else {
                oldPwdClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Applies the oldPwdWatcher rule to the new-password field and its clear button.
     */
    TextWatcher newPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getNewPassword().length() > 0) {
                newPwdClearButton.setVisibility(View.VISIBLE);
            } else {
                newPwdClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Applies the oldPwdWatcher rule to the confirm field and its clear button.
     */
    TextWatcher confirmPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getConfirmPassword().length() > 0) {
                confirmPwdClearButton.setVisibility(View.VISIBLE);
            } else {
                confirmPwdClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Looks up the inputs, their show-password checkboxes and their clear buttons. It must run
     * after setContentView, otherwise the lookups return null and setListeners fails when it
     * attaches to them.
     */
    private void bindViews() {
        //原密码、新密码、确认密码输入框
        oldPasswordEdit = findViewById(ViewIds.activity_change_old_password);
        newPasswordEdit = findViewById(ViewIds.activity_change_new_password);
        confirmPasswordEdit = findViewById(ViewIds.activity_change_new_password_again);

        //原密码、新密码、确认密码可视checkbox
        oldPwdVisibleCheck = findViewById(ViewIds.iv_old_pwd_visible);
        newPwdVisibleCheck = findViewById(ViewIds.iv_new_pwd_visible);
        confirmPwdVisibleCheck = findViewById(ViewIds.iv_con_pwd_visible);

        //原密码、新密码、确认密码清除button
        oldPwdClearButton = findViewById(ViewIds.ib_old_pwd_clear_text);
        newPwdClearButton = findViewById(ViewIds.ib_new_pwd_clear_text);
        confirmPwdClearButton = findViewById(ViewIds.ib_con_pwd_clear_text);
    }

    /**
     * Returns an empty string unless the login-abroad flag is set. In that case it returns the
     * second comma-separated field of the stored country code, so a stored "A,B" gives "B".
     */
    private String getNationalCode() {
        String nationalCode = "";
        if (AppPreferences.getLoginIsAbroad().getValue() == true) {
            String[] splits = AppPreferences.getLoginCountryCode().getValue().split(",");
            nationalCode = splits[1];
        }
        return nationalCode;
    }

    /**
     * 提交修改
     */
    private void submitModify() {
        // Depends on onClick having filled oldPassword and newPassword first. In a site app the
        // path becomes /userApi/uc/bfUser/login/cipherModify, otherwise
        // /userApi/api/bfUser/login/cipherModify. The phone comes from UserManager rather than
        // from anything typed here.
        HttpClient.newRequest()
                .url(ApiConfig.getBaseUrl(), "/userApi/" + getApiPrefix() + "/bfUser/login/cipherModify")
                .addParam("oldPassWord", oldPassword)
                .addParam("newPassWord", newPassword)
                .addParam("phone", UserManager.getPhone().getValue())
                .addParam("nationalCode", getNationalCode())
                .addCommonParams()
                .build()
                .enqueue(new JsonCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showResToast(ChangePassWordActivity.this, StringIds.usercenter_modify_faile);
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // A null body is ignored: no toast is shown and the screen stays open.
                        if (response == null) {
                            return;
                        }
                        int code = response.optInt("code");
                        if (code == 200) {
                            ToastUtils.showResToast(ChangePassWordActivity.this, StringIds.usercenter_modify_sucess);
                            finish();
                        } else {
                            // Prefers the server's msg text. When that key is absent, optString
                            // falls back to the local failure string.
                            String msg = response.optString("msg", getString(StringIds.usercenter_modify_faile));
                            ToastUtils.showTextToast(ChangePassWordActivity.this, msg);
                        }
                    }
                })
        ;
    }

    /**
     * Chooses the path segment that submitModify puts between /userApi/ and /bfUser.
     */
    private String getApiPrefix() {
        return AppConfig.instance.isSiteApp() ? "uc" : "api";
    }

    /**
     * Wires clear buttons to onClick, text watchers to their fields and the visibility checkboxes.
     * It assumes bindViews has already run, because every view is dereferenced here.
     */
    private void setListeners() {
        oldPwdClearButton.setOnClickListener(this);
        newPwdClearButton.setOnClickListener(this);
        confirmPwdClearButton.setOnClickListener(this);

        oldPasswordEdit.addTextChangedListener(oldPwdWatcher);
        newPasswordEdit.addTextChangedListener(newPwdWatcher);
        confirmPasswordEdit.addTextChangedListener(confirmPwdWatcher);

        // Swaps the field between plain and masked display. The selection end is saved and
        // restored because changing the transformation method moves the cursor, so a cursor after
        // the 4th character is still after the 4th character once toggled.
        oldPwdVisibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int selectPos = oldPasswordEdit.getSelectionEnd();
                if (b) {
                    oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                oldPasswordEdit.setSelection(selectPos);
            }
        });

        // Applies the same toggle to the new-password field.
        newPwdVisibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int selectPos = newPasswordEdit.getSelectionEnd();
                if (b) {
                    newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                newPasswordEdit.setSelection(selectPos);
            }
        });

        // Applies the same toggle to the confirm field.
        confirmPwdVisibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int selectPos = confirmPasswordEdit.getSelectionEnd();
                if (b) {
                    confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                confirmPasswordEdit.setSelection(selectPos);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before bindViews, so the view lookups that
        // follow resolve against it.
        setContentView(LayoutRes.activity_change_pass_word);
        super.onCreate(savedInstanceState);
        bindViews();
        setListeners();
    }

    @Override
    protected int getActionBarLayout() {
        return LayoutRes.custom_action_bar_my_setting_info;
    }

    @Override
    protected void initCustomActionBar() {
        View backButton = actionBarView.findViewById(ViewIds.actionbarButtonBack);
        titleView = actionBarView.findViewById(ViewIds.tv_title);
        // The save view is looked up in the activity's own view tree, unlike the back button and
        // title, which come from actionBarView. Its click goes to onClick, which runs validation
        // before any request.
        saveView = findViewById(ViewIds.tv_save);

        saveView.setText(StringIds.daily_confirm);
        saveView.setOnClickListener(this);

        titleView.setText(StringIds.daily_modify_psw);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each getter returns an empty string while its field is still unbound, so length checks on
     * the result never see null.
     */
    public String getConfirmPassword() {
        return confirmPasswordEdit != null ? confirmPasswordEdit.getText().toString() : "";
    }

    public String getNewPassword() {
        return newPasswordEdit != null ? newPasswordEdit.getText().toString() : "";
    }

    public String getOldPassword() {
        return oldPasswordEdit != null ? oldPasswordEdit.getText().toString() : "";
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.ib_old_pwd_clear_text) {
            // Clearing the text also fires the field's watcher, and the button is hidden here
            // directly as well.
            oldPasswordEdit.getText().clear();
            oldPwdClearButton.setVisibility(View.INVISIBLE);

        } else if (id == ViewIds.ib_new_pwd_clear_text) {
            newPasswordEdit.getText().clear();
            newPwdClearButton.setVisibility(View.INVISIBLE);

        } else if (id == ViewIds.ib_con_pwd_clear_text) {
            confirmPasswordEdit.getText().clear();
            confirmPwdClearButton.setVisibility(View.INVISIBLE);

        } else if (id == ViewIds.tv_save) {
            // All three inputs are copied into fields first, because submitModify sends these
            // snapshots rather than reading the views.
            oldPassword = getOldPassword();
            newPassword = getNewPassword();
            confirmPassword = getConfirmPassword();

            // Checks run in order and stop at the first failure, each with its own toast: empty
            // old password, old shorter than 6, empty new password, new shorter than 6, then a
            // mismatch with confirm. For example, an old password of "12345" stops at the second
            // check, and a new "abcdef" with confirm "abcdeg" stops at the mismatch.
            if (oldPassword.length() == 0) {
                ToastUtils.showResToast(this, StringIds.usercenter_psw_empty_tips);
                return;
            }
            if (oldPassword.length() < 6) {
                ToastUtils.showResToast(this, StringIds.usercenter_psw_not_less_t);
                return;
            }

            if (newPassword.length() == 0) {
                ToastUtils.showResToast(this, StringIds.usercenter_psw_not_empty);
                return;
            }
            if (newPassword.length() < 6) {
                ToastUtils.showResToast(this, StringIds.usercenter_new_psw_not_less_6);
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                ToastUtils.showResToast(this, StringIds.usercenter_input_diff);
                return;
            }

            // Reached only after every check has passed. Confirm needs no length check of its own,
            // because it equals a new password already known to have at least 6 characters.
            submitModify();
        }
    }
}
