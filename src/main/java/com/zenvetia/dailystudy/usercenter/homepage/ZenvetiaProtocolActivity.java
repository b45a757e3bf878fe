/*
 * Collects a user's real name, document type and number, province, optional city and email and,
 * when offered, an exam period, so that their course orders can be signed through a confirmation
 * screen. On creation a helper starts loading document types and order lists, and the public
 * setters fill the order rows, pickers and profile fields. The page works in stages held in
 * orderMode: insured orders are signed first, and after a confirmation result the regular orders
 * are shown for a second pass before the page exits. Text edits and picker choices re-run the
 * checks that style the submit button, and submit repeats them with a toast for the first failure.
 */
package com.zenvetia.dailystudy.usercenter.homepage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvetia.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.zenvetia.core.greendao.entity.ProtocolOrderEntity;
import com.zenvetia.core.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import picker.CommodityCardHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wheel.WheelAdapter;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;

import app.common.DensityUtils;
import common.LoginPresenter;
import app.common.ToastUtils;

import app.resources3.AppRouter;
import app.resources3.LayoutRes;

/**
 * Registered under a router path, so it can be opened by path as well as through createIntent; the
 * activity is its own click, check-change and text-watch listener.
 */
@Route(path = "/app/ZenvetiaProtocolActivity")
public class ZenvetiaProtocolActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**模块展示数据*/
    //用户持有的课程列表
    private List<ProtocolOrderEntity> orders;
    //用户持有的返保课程列表
    private List<ProtocolOrderEntity> insuredOrders;
    //证件类型列表
    private List<ProtocolLicenseTypeEntity> licenseTypes;
    //选择的证件类型
    private ProtocolLicenseTypeEntity selectedLicenseType;
    //选择的省份
    private int provinceId;
    //选择的城市
    private int cityId;
    /**控件*/
    //状态标题
    private TextView titleText;
    /**
     * Caption above the order rows; setOrders and advanceStep change its text with the stage.
     */
    private TextView ordersText;
    //课程列表
    private LinearLayout orderContainer;
    //手机号码
    private TextView mobileText;
    //真实姓名
    private EditText nameInput;
    //证件类型
    private TextView licenseTypeText;
    //证件编号
    private EditText certNoInput;
    //选择省份
    private TextView areaText;
    //城市
    private TextView cityText;
    //电子邮件
    private EditText emailInput;
    //提交按钮
    private Button submitButton;
    //阅读协议复选框
    private CheckBox agreeCheck;
    /**
     * Paint tinted light red, handed to the course-agreement span in each row.
     */
    private TextPaint lightRedPaint;
    /**
     * Dark red paint, handed to both insurance spans in each row.
     */
    private TextPaint darkRedPaint;
    /**
     * The period title and row are shown only when the current stage has period options, and the
     * row's visibility also decides whether a period is required.
     */
    private TextView periodTitle;
    private RelativeLayout periodLayout;
    /**
     * Shows the chosen period or the please-select placeholder.
     */
    private TextView periodText;
    /**选择器相关*/
    //证件类型列表选择
    private Dialog licenseDialog;
    /**
     * Each picker keeps its adapter and dialog, so opening it again while its dialog is showing
     * only refreshes the wheel.
     */
    private WheelAdapter licenseWheel;
    //省份地址选择
    private Dialog areaDialog;
    private WheelAdapter areaWheel;
    //城市地址选择
    private Dialog cityDialog;
    private WheelAdapter cityWheel;
    //考期选择
    private Dialog periodDialog = null;
    private WheelAdapter periodWheel;
    /**全局变量*/
    private LayoutInflater inflater;
    /**
     * Loads document types and order lists and checks the email format.
     */
    private ZenvetiaProtocolHelper presenter;
    /**
     * Period options for the insured stage and for the regular agreement stage; either may be
     * null.
     */
    private JSONArray insurePeriods;
    private JSONArray agreementPeriods;
    /**
     * An empty string means no period is chosen, which both submit and the button check treat as
     * missing.
     */
    private String selectedPeriod = "";
    /**
     * Read from the intentHome extra; when true, leaving the page opens the home screen first.
     */
    private boolean fromHome;
    /**
     * Mirrors the agreement checkbox and is only consulted while the checkbox is visible.
     */
    private boolean agreed = false;
    //0: 初始, 1: 普通协议订单, 2: 返保订单
    private int orderMode = 0;
    /**
     * Set once a province comes from the profile; from then on the province picker refuses to
     * open.
     */
    private boolean provinceLocked = false;

    /**
     * Builds a wheel over the given period strings and shows it in a picker dialog; a null or
     * empty array does nothing, and while the dialog is up only the wheel is told its data
     * changed.
     */
    private void showPeriodPicker(final JSONArray periods) {
        if (periods == null || periods.length() == 0) {
            return;
        }
        if (periodWheel != null && periodDialog.isShowing()) {
            periodWheel.notifyDataChanged();
        } else {
            periodWheel = new WheelAdapter(this, LayoutRes.wheel_text) {
                @Override
                public int getItemsCount() {
                    return periods.length();
                }

                @Override
                protected CharSequence getItemText(int wheelIndex) {
                    // An entry that cannot be read as a string shows as an empty label instead of
                    // breaking the wheel.
                    String period = "";
                    try {
                        period = periods.getString(wheelIndex);
                    } catch (JSONException e) {
                        return period;
                    }
                    return period;
                }
            };
            // Like the other pickers, the start position is the current selection, or the first
            // entry when nothing matches.
            int index = 0;
            for (int i = 0; i < periods.length(); i++) {
                if (selectedPeriod.equals(periods.optString(i))) {
                    index = i;
                    break;
                }
            }
            periodDialog =
                    new CommodityCardHelper(this, periodWheel, index, (wl, id) -> onPeriodSelected(periods, wl, id));
            periodDialog.show();
        }
    }

    /**
     * Creates the dialog once and reuses it; if it is already attached, a second link tap is
     * ignored instead of adding it again.
     */
    private void showTeacherDialog(String url) {
        if (teacherDialog == null) {
            teacherDialog = new HomeTeacherDialog();
        }
        if (teacherDialog.isAdded()) {
            return;
        }
        teacherDialog.setUrl(url);
        teacherDialog.show(getFragmentManager(), "");
    }

    /**
     * Checks the form in screen order and stops at the first problem with a toast: agreement (only
     * when the box is visible), name present and valid, a real document type, a document number,
     * email format only when something was typed, province, and period only when its row is
     * visible. City is optional.
     */
    private void submit() {
        if (agreeCheck.getVisibility() == View.VISIBLE && !agreed) {
            toast(getString(StringResources.usercenter_please_selected));
            return;
        }
        //真实姓名
        int nameLen = nameInput.getText().length();
        if (nameLen < 1) {
            toast(getString(StringResources.usercenter_please_enter_name));
            return;
        }
        if (!isValidName(nameInput.getText().toString())) {
            toast(getString(StringResources.usercenter_please_input_name));
            return;
        }
        //证件类型
        if (selectedLicenseType == null || TextUtils.isEmpty(selectedLicenseType.getCertType())) {
            toast(getString(StringResources.usercenter_please_select_certificate_type));
            return;
        }
        //证件编号
        int licenseLen = certNoInput.getText().length();
        if (licenseLen < 1) {
            toast(getString(StringResources.usercenter_please_input_certificate_num));
            return;
        }
        // ID card numbers must have 15 or 18 characters, so 17 fails; other document types accept
        // any non-empty number.
        if (selectedLicenseType != null && selectedLicenseType.getCertType().equals("IDCARD")) {
            String licenseCode = certNoInput.getText().toString();
            int codeLen = licenseCode.length();
            if (codeLen != 15 && codeLen != 18) {
                toast(getString(StringResources.usercenter_input_certificate_number));
                return;
            }
        }
        //电子邮件
        if (emailInput.getText().length() > 0 && !presenter.validateEmail(emailInput.getText().toString())) {
            toast(getString(StringResources.usercenter_enter_email));
            return;
        }
        //所在省
        if (provinceId == 0) {
            toast(getString(StringResources.usercenter_selected_privince));
            return;
        }
        //所在市
        String cityName = cityText.getText().toString();
        // The placeholder text counts as no city, so the confirmation receives an empty city name.
        if (getString(StringResources.usercenter_please_select).equals(cityName)) {
            cityName = "";
        }
        if (periodLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(selectedPeriod)) {
                toast(getString(StringResources.usercenter_select_exam_time));
                return;
            }
        }
        // Stage 2 signs the insured orders while the regular list waits for advanceStep; the cast
        // expects both lists to be ArrayList instances.
        ArrayList<ProtocolOrderEntity> toSignOrders = (ArrayList<ProtocolOrderEntity>) (orderMode == 2 ? insuredOrders : orders);
        Intent intent = ProtocolConfirmActivity.createIntent(this, toSignOrders,
                nameInput.getText().toString(),
                mobileText.getText().toString(),
                selectedLicenseType,
                certNoInput.getText().toString(),
                provinceId,
                areaText.getText().toString(),
                cityId,
                cityName,
                emailInput.getText().toString(),
                selectedPeriod);
        if (intent != null) {
            // The stage is the request code; onActivityResult ignores it and advances on any
            // result other than cancelled.
            startActivityForResult(intent, orderMode);
        }
    }

    /**
     * One inflated order row; its constructor uses the activity's inflater, which addOrderView
     * creates before building a holder.
     */
    class OrderItemHolder {

        View root;
        TextView orderIdText;
        TextView courseText;
        TextView timeText;
        TextView msgText;

        OrderItemHolder() {
            // Inflated without a parent; addOrderView attaches the row to the container
            // afterwards.
            root = inflater.inflate(LayoutIds.item_protocol_order, null);
            orderIdText = (TextView) root.findViewById(ViewIds.item_protocol_order_tv_orderid);
            courseText = (TextView) root.findViewById(ViewIds.item_protocol_order_tv_coursename);
            timeText = (TextView) root.findViewById(ViewIds.item_protocol_order_tv_time);
            msgText = (TextView) root.findViewById(ViewIds.item_protocol_order_tv_msg);
        }

        /**
         * Rows where even is false get a light grey background; refreshOrderViews passes i % 2 ==
         * 1, so rows 0, 2 and 4 are tinted while rows 1 and 3 keep the default.
         */
        private void bindData(boolean even, ProtocolOrderEntity entity) {
            if (!even) {
                root.setBackgroundColor(Color.parseColor("#f9f9f9"));
            }
            orderIdText.setText(String.valueOf(entity.getSerialNo()));
            timeText.setText(entity.getOrderTime());
            setCourseAgreement(entity);
            setInsuranceMessage(entity);
        }

        /**
         * Binding is queued on the UI thread, so the row can be added to the container before its
         * texts are filled.
         */
        void bindOnUiThread(ProtocolOrderEntity entity, boolean even) {
            runOnUiThread(() -> bindData(even, entity));
        }

        /**
         * Orders without insurance show a plain no-insurance text. Otherwise the first six and the
         * last four characters of the insurance text become two red links, each opening the dialog
         * with a different address from the order; for a 20-character text the second link covers
         * positions 16 to 20.
         */
        private void setInsuranceMessage(final ProtocolOrderEntity entity) {
            if(!entity.getIsInsurance()) {
                msgText.setText(getString(StringResources.usercenter_not_have));
                return;
            }
            SpannableString spannableString = new SpannableString(getString(StringResources.usercenter_insurance_information));
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.linkColor = Color.parseColor("#ce0000");
                    super.updateDrawState(ds);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    showTeacherDialog(entity.getInsuranceAgreement());
                }
            };
            ClickableSpan span2 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.linkColor = Color.parseColor("#ce0000");
                    super.updateDrawState(ds);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    showTeacherDialog(entity.getInsuranceMsg());
                }
            };
            // Also runs each span's colour logic on the shared dark paint; the drawn colour comes
            // from the link colour set in updateDrawState.
            span1.updateDrawState(darkRedPaint);
            span2.updateDrawState(darkRedPaint);
            spannableString.setSpan(span1, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString
                    .setSpan(span2, spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgText.setText(spannableString);
            // LinkMovementMethod lets taps on the spans reach their onClick handlers.
            msgText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * The package name is followed by a fixed protocol suffix and only the suffix is a link:
         * for a 10-character name and a 6-character suffix the span covers positions 10 to 16.
         */
        private void setCourseAgreement(final ProtocolOrderEntity entity) {
            SpannableString spannableString =
                    new SpannableString(entity.getPackageName() + getString(StringResources.al_course_protocol));
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.linkColor = Color.parseColor("#e07979");
                    super.updateDrawState(ds);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    showTeacherDialog(entity.getCourseAgreement());
                }
            };
            span.updateDrawState(lightRedPaint);
            spannableString.setSpan(span, entity.getPackageName().length(), spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            courseText.setText(spannableString);
            courseText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Null entries are skipped; the inflater is created lazily because the holder constructor
     * needs it.
     */
    private void addOrderView(final ProtocolOrderEntity entity, final boolean even) {
        if (entity == null) {
            return;
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        OrderItemHolder holder = new OrderItemHolder();
        holder.bindOnUiThread(entity, even);
        orderContainer.addView(holder.root);
    }

    /**
     * True when at least one non-null order carries insurance, false for null or empty lists; it
     * decides whether titles and the button get the insure wording.
     */
    private boolean hasInsurance(List<ProtocolOrderEntity> orders) {
        if (orders == null || orders.size() < 1) {
            return false;
        }
        for (ProtocolOrderEntity entity : orders) {
            if (entity != null && entity.getIsInsurance()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Repeats submit's required-field checks, without the name pattern, ID length and email
     * format, and only changes the button's look; it posts to the UI thread, so it can be called
     * from any thread.
     */
    private void updateSubmitState() {
        if (agreeCheck.getVisibility() == View.VISIBLE && !agreed) {
            setSubmitEnabledOnUi(false);
            return;
        }
        if (nameInput.getText().length() < 1) {
            setSubmitEnabledOnUi(false);
            return;
        }
        if (certNoInput.getText().length() < 1) {
            setSubmitEnabledOnUi(false);
            return;
        }
        if (provinceId <= 0) {
            setSubmitEnabledOnUi(false);
            return;
        }
        if (selectedLicenseType == null || TextUtils.isEmpty(selectedLicenseType.getCertType())) {
            setSubmitEnabledOnUi(false);
            return;
        }
        if (periodLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(selectedPeriod)) {
                setSubmitEnabledOnUi(false);
                return;
            }
        }
        setSubmitEnabledOnUi(true);
    }
    ///////////////////////////////////////////////////////////////////////////
    // 初始化操作
    ///////////////////////////////////////////////////////////////////////////


    private void bindViews() {
        // Looks up every widget and builds the two tinted paints; it must run before the setters
        // or the order rows touch these fields.
        titleText = (TextView) findViewById(ViewIds.activity_protocol_tv_title);
        ordersText = (TextView) findViewById(ViewIds.activity_protocol_tv_orders);
        orderContainer = (LinearLayout) findViewById(ViewIds.activity_protocol_ll_orders);
        mobileText = (TextView) findViewById(ViewIds.activity_protocol_tv_mobile);
        nameInput = (EditText) findViewById(ViewIds.activity_protocol_et_name);
        licenseTypeText = (TextView) findViewById(ViewIds.activity_protocol_tv_licensetype);
        certNoInput = (EditText) findViewById(ViewIds.activity_protocol_et_licenseid);
        areaText = (TextView) findViewById(ViewIds.activity_protocol_tv_area);
        cityText = (TextView) findViewById(ViewIds.activity_protocol_tv_city);
        emailInput = (EditText) findViewById(ViewIds.activity_protocol_et_email);
        submitButton = (Button) findViewById(ViewIds.activity_protocol_btn_submit);
        agreeCheck = (CheckBox) findViewById(ViewIds.activity_protocol_checkbox);
        periodTitle = (TextView) findViewById(ViewIds.activity_protocol_tv_period_title);
        periodLayout = (RelativeLayout) findViewById(ViewIds.activity_protocol_rl_period);
        periodText = (TextView) findViewById(ViewIds.activity_protocol_tv_period);
        // These paints are shared by the spans in every OrderItemHolder row.
        lightRedPaint = new TextPaint();
        lightRedPaint.setColor(Color.parseColor("#e07979"));
        darkRedPaint = new TextPaint();
        darkRedPaint.setColor(Color.parseColor("#ce0000"));
    }

    private void exitPage() {
        // Opened from home, the page reopens the home screen before closing itself.
        if (fromHome) {
            AppRouter.openHomeCleared(this);
        }
        finish();
    }

    /**
     * Accepts names of two or more characters whose first character is an ideograph in the range
     * u4e00 to u9fa5 and whose later characters are such ideographs or the middle dot u00b7; a
     * single ideograph, Latin letters or spaces fail.
     */
    public static boolean isValidName(String name) {
        String regex = "^[\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5]*(?!\\s)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(name);
        return m.matches();
    }

    /**
     * Hides the keyboard and returns false, so the editor action is not consumed and default
     * handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DensityUtils.hideSoftInput(this);
        return false;
    }

    /**
     * Only swaps the background and text colour; the button keeps receiving clicks and submit
     * performs its own checks.
     */
    private void setSubmitEnabled(boolean isEnabled) {
        submitButton.setBackgroundResource(isEnabled ? DrawableIds.activity_protocol_shape_submit_enable : DrawableIds.activity_protocol_shape_submit_enabless);
        submitButton.setTextColor(Color.parseColor(isEnabled ? "#ce0000" : "#999999"));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 几个选择器相关
    ///////////////////////////////////////////////////////////////////////////


    private void onAreaSelected(WheelAdapter wl, int id) {
        // Province rows are name-and-id pairs; choosing one clears the city, since the city list
        // is keyed by province id.
        provinceId = (Integer) LoginPresenter.provinces[id][1];
        areaText.setText((CharSequence) LoginPresenter.provinces[id][0]);
        cityId = 0;
        cityText.setText(getString(StringResources.usercenter_please_select));
        updateSubmitState();
    }

    private void onCitySelected(WheelAdapter wl, int id) {
        // City rows come from the table keyed by the current province id and use the same
        // name-and-id layout.
        cityId = (Integer) LoginPresenter.cities.get(provinceId)[id][1];
        cityText.setText((CharSequence) LoginPresenter.cities.get(provinceId)[id][0]);
        updateSubmitState();
    }

    private void onLicenseSelected(WheelAdapter wl, int id) {
        // Index 0 is the placeholder with an empty code, so choosing it leaves the form without a
        // valid document type.
        selectedLicenseType = licenseTypes.get(id);
        licenseTypeText.setText(licenseTypes.get(id).getCertTypeValue());
        updateSubmitState();
    }

    private void onPeriodSelected(JSONArray periods, WheelAdapter wl, int id) {
        String period;
        try {
            // If the entry cannot be read, the previous period stays selected and only the button
            // state is refreshed.
            period = periods.getString(id);
        } catch (JSONException e) {
            updateSubmitState();
            return;
        }
        selectedPeriod = period;
        periodText.setText(period);
        updateSubmitState();
    }

    /**
     * Created on first use by showTeacherDialog and reused for every link in every row.
     */
    private HomeTeacherDialog teacherDialog;

    /**
     * Both toast helpers show the message directly and run on the UI thread, where showToast and
     * toast post them.
     */
    private void showToastNow(String msg) {
        ToastUtils.show(this, msg);
    }

    private void showToastInternal(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Builds an explicit intent without extras, so the intentHome flag reads as false.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ZenvetiaProtocolActivity.class);
        return intent;
    }

    /**
     * Called from onStart; the activity handles clicks on the mobile text, the submit button and
     * the four picker rows, and every edit in the three inputs re-runs updateSubmitState.
     */
    private void bindListeners() {
        mobileText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        agreeCheck.setOnCheckedChangeListener(this);
        findViewById(ViewIds.activity_protocol_rl_licensetype).setOnClickListener(this);
        findViewById(ViewIds.activity_protocol_rl_area).setOnClickListener(this);
        findViewById(ViewIds.activity_protocol_rl_period).setOnClickListener(this);
        findViewById(ViewIds.activity_protocol_rl_city).setOnClickListener(this);
        nameInput.addTextChangedListener(this);
        certNoInput.addTextChangedListener(this);
        emailInput.addTextChangedListener(this);
        certNoInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void setAgreeVisibility(int visibility) {
        agreeCheck.setVisibility(visibility);
    }

    /**
     * A null message leaves the current caption unchanged; setTitleText below follows the same
     * rule.
     */
    private void setOrdersText(String message) {
        if (message == null) {
            return;
        }
        ordersText.setText(message);
    }

    private void setTitleText(String title) {
        if (title == null) {
            return;
        }
        titleText.setText(title);
    }

    /**
     * Posts to the UI thread so callers need not be on it.
     */
    private void setSubmitEnabledOnUi(boolean isEnabled) {
        runOnUiThread(() -> setSubmitEnabled(isEnabled));
    }

    void toast(String state) {
        runOnUiThread(() -> showToastInternal(state));
    }

    /**
     * Does nothing once the province is locked. The wheel starts on the row whose id equals
     * provinceId, or on row 0 when none does, for example before any choice while provinceId is
     * still 0.
     */
    private void showAreaPicker() {
        if(provinceLocked) return;
        if (areaWheel != null && areaDialog != null && areaDialog.isShowing()) {
            areaWheel.notifyDataChanged();
        } else {
            areaWheel = new WheelAdapter(this, LayoutRes.wheel_text) {
                @Override
                public int getItemsCount() {
                    return LoginPresenter.provinces.length;
                }

                @Override
                protected CharSequence getItemText(int wheelIndex) {
                    return (CharSequence) LoginPresenter.provinces[wheelIndex][0];
                }
            };
            int index = 0;
            for (int i = 0; i < LoginPresenter.provinces.length; i++) {
                if ((Integer) LoginPresenter.provinces[i][1] == provinceId) {
                    index = i;
                    break;
                }
            }
            areaDialog = new CommodityCardHelper(this, areaWheel, index, (wl, id) -> onAreaSelected(wl, id));
            areaDialog.show();
        }
    }

    /**
     * Stays closed when the city table has no entry for the chosen province id; the start row is
     * found the same way as for provinces, using cityId.
     */
    private void showCityPicker() {
        if (!LoginPresenter.cities.containsKey(provinceId)) {
            return;
        }
        if (cityWheel != null && cityDialog != null && cityDialog.isShowing()) {
            cityWheel.notifyDataChanged();
        } else {
            cityWheel = new WheelAdapter(this, LayoutRes.wheel_text) {
                @Override
                public int getItemsCount() {
                    return LoginPresenter.cities.get(provinceId).length;
                }

                @Override
                protected CharSequence getItemText(int wheelIndex) {
                    return (CharSequence) LoginPresenter.cities.get(provinceId)[wheelIndex][0];
                }
            };
            int index = 0;
            for (int i = 0; i < LoginPresenter.cities.get(provinceId).length; i++) {
                if ((Integer) LoginPresenter.cities.get(provinceId)[i][1] == cityId) {
                    index = i;
                    break;
                }
            }
            cityDialog = new CommodityCardHelper(this, cityWheel, index, (wl, id) -> onCitySelected(wl, id));
            cityDialog.show();
        }
    }

    private void showLicensePicker() {
        // Stays closed until setLicenseTypes has delivered the list.
        if (licenseTypes == null) {
            return;
        }
        if (licenseWheel != null && licenseDialog != null && licenseDialog.isShowing()) {
            licenseWheel.notifyDataChanged();
        } else {
            licenseWheel = new WheelAdapter(this, LayoutRes.wheel_text) {
                @Override
                public int getItemsCount() {
                    return licenseTypes.size();
                }

                @Override
                protected CharSequence getItemText(int wheelIndex) {
                    return licenseTypes.get(wheelIndex).getCertTypeValue();
                }
            };
            int index = 0;
            // Matching is by code rather than by object, so a selection taken from an earlier list
            // still finds its row.
            if (selectedLicenseType != null) {
                for (int i = 0; i < licenseTypes.size(); i++) {
                    if (licenseTypes.get(i).getCertType().equals(selectedLicenseType.getCertType())) {
                        index = i;
                        break;
                    }
                }
            }
            licenseDialog = new CommodityCardHelper(this, licenseWheel, index, (wl, id) -> onLicenseSelected(wl, id));
            licenseDialog.show();
        }
    }

    /**
     * Removes every child except the first, working backwards so the indexes still to be removed
     * do not shift, then adds a row for each non-null order; a null list leaves the container
     * untouched.
     */
    private void refreshOrderViews(List<ProtocolOrderEntity> orders) {
        if (orders == null) {
            return;
        }
        for (int i = orderContainer.getChildCount() - 1; i > 0; i--) {
            orderContainer.removeViewAt(i);
        }
        int orderCount = orders.size();
        for (int i = 0; i < orderCount; i++) {
            ProtocolOrderEntity entity = orders.get(i);
            if (entity == null) {
                continue;
            }
            // The index counts over the whole list, so a skipped null entry still shifts the
            // striping of the rows after it.
            addOrderView(entity, i % 2 == 1);
        }
    }

    /**
     * Offers the insured-stage periods in stage 2 and the agreement periods otherwise; an empty
     * list opens nothing.
     */
    private void showPeriodOptions() {
        if (orderMode == 2) {
            if (insurePeriods != null && insurePeriods.length() > 0) {
                showPeriodPicker(insurePeriods);
            }
        } else {
            if (agreementPeriods != null && agreementPeriods.length() > 0) {
                showPeriodPicker(agreementPeriods);
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // 公开接口
    ///////////////////////////////////////////////////////////////////////////

    public void showToast(String msg) {
        runOnUiThread(() -> showToastNow(msg));
    }

    /**
     * Called after a confirmation. Coming from stage 2 with regular orders present, the page moves
     * to stage 1, redraws the rows, hides the agreement box and sets up the period row; in any
     * other state the page exits.
     */
    public void advanceStep() {
        if (orderMode != 2 || orders == null || orders.size() <= 0) {
            exitPage();
        } else {
            refreshOrderViews(orders);
            orderMode = 1;
            boolean hasInsurance = hasInsurance(orders);
            setTitleText(getString(StringResources.usercenter_complete_agreement) + (hasInsurance ? getString(StringResources.usercenter_and_insure) : ""));
            setOrdersText(getString(StringResources.usercenter_complete_agreement_tip));
            setAgreeVisibility(View.GONE);
            submitButton.setText(getString(StringResources.confirm) + (hasInsurance ? getString(StringResources.usercenter_and_insure) : ""));
            // The period chosen for the insured stage is cleared, so a new one must be picked from
            // the agreement list.
            if (agreementPeriods != null && agreementPeriods.length() >= 1) {
                periodTitle.setVisibility(View.VISIBLE);
                periodLayout.setVisibility(View.VISIBLE);
                selectedPeriod = "";
                periodText.setText(getString(StringResources.usercenter_please_select));
            } else {
                periodTitle.setVisibility(View.GONE);
                periodLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignored for a negative id or an empty name; otherwise the province is fixed, its text is
     * greyed and the picker stays locked for the rest of the page's life.
     */
    public void presetProvince(int provinceId, String provinceName) {
        if (provinceId < 0 || TextUtils.isEmpty(provinceName)) {
            return;
        }
        provinceLocked = true;
        areaText.setText(provinceName);
        areaText.setTextColor(Color.parseColor("#999999"));
        this.provinceId = provinceId;
    }
    ///////////////////////////////////////////////////////////////////////////
    // 系统回调
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled confirmation keeps the current stage, so the user can edit and submit again.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        advanceStep();
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Only records the state and swaps the box drawable; the button style is not refreshed
        // here.
        agreed = isChecked;
        if (isChecked)
            agreeCheck.setButtonDrawable(DrawableIds.activity_protocol_drawable_checkbox_checked);
        else
            agreeCheck.setButtonDrawable(DrawableIds.activity_protocol_drawable_checkbox_notcheck);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the mobile number cannot be edited, so tapping it only shows a
        // toast.
        int id = v.getId();
        if (id == ViewIds.activity_protocol_tv_mobile) {
            toast(getString(StringResources.usercenter_photo_not_modify));
        } else if (id == ViewIds.activity_protocol_btn_submit) {
            submit();
        } else if (id == ViewIds.activity_protocol_rl_licensetype) {
            showLicensePicker();
        } else if (id == ViewIds.activity_protocol_rl_area) {
            showAreaPicker();
        } else if (id == ViewIds.activity_protocol_rl_period) {
            showPeriodOptions();
        } else if (id == ViewIds.activity_protocol_rl_city) {
            showCityPicker();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_protocol);
        super.onCreate(savedInstanceState);
        // Decides whether exitPage reopens the home screen.
        fromHome = getIntent().getBooleanExtra("intentHome", false);
        bindViews();
        presenter = new ZenvetiaProtocolHelper(this);
        // Until these loads deliver data the lists stay null, which the pickers and setters check
        // for.
        presenter.loadCertTypes();
        presenter.loadProtocolList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindListeners();
    }

    /**
     * Inserts a placeholder with an empty code at index 0 of the passed list itself, so that list
     * must accept additions. A previous selection is matched by code to refresh its label, and an
     * open picker is rebuilt to show the new list.
     */
    public void setLicenseTypes(List<ProtocolLicenseTypeEntity> licenseList) {
        licenseTypes = licenseList;
        licenseTypes.add(0, new ProtocolLicenseTypeEntity() {{
            setCertTypeValue(ZenvetiaProtocolActivity.this.getString(StringResources.usercenter_please_select));
            setCertType("");
        }});
        if (selectedLicenseType != null) {
            for (ProtocolLicenseTypeEntity entity : licenseTypes) {
                if (entity == null || TextUtils.isEmpty(entity.getCertType())) {
                    continue;
                }
                if (entity.getCertType().equals(selectedLicenseType.getCertType())) {
                    licenseTypeText.setText(entity.getCertTypeValue());
                    break;
                }
            }
        }
        if (licenseDialog != null && licenseDialog.isShowing()) {
            showLicensePicker();
        }
    }

    /**
     * Picks the first stage: any insured orders put the page in stage 2 with the agreement box
     * shown; otherwise regular orders give stage 1 without it, and with neither list populated the
     * page exits. Both lists are kept for submit and advanceStep.
     */
    public void setOrders(List<ProtocolOrderEntity> orders, List<ProtocolOrderEntity> insuredOrders) {
        this.orders = orders;
        this.insuredOrders = insuredOrders;
        if (insuredOrders != null && insuredOrders.size() > 0) {
            orderMode = 2;
            refreshOrderViews(insuredOrders);
            boolean hasInsurance = hasInsurance(insuredOrders);
            setTitleText(getString(StringResources.usercenter_ratify_accord) + (hasInsurance ? getString(StringResources.usercenter_and_insure) : ""));
            setOrdersText(getString(StringResources.usercenter_order_info));
            setAgreeVisibility(View.VISIBLE);
            submitButton.setText(hasInsurance ? getString(StringResources.usercenter_confirm_insure) : getString(StringResources.usercenter_ratify_accord));
        } else {
            if (orders == null || orders.size() <= 0) {
                exitPage();
            } else {
                orderMode = 1;
                refreshOrderViews(orders);
                boolean hasInsurance = hasInsurance(orders);
                setTitleText(getString(StringResources.usercenter_complete_agreement) + (hasInsurance ? getString(StringResources.usercenter_and_insure) : ""));
                setOrdersText(getString(StringResources.usercenter_complete_agreement_tip));
                setAgreeVisibility(View.GONE);
                submitButton.setText(getString(StringResources.confirm) + (hasInsurance ? getString(StringResources.usercenter_and_insure) : ""));
            }
        }
    }

    /**
     * Shows the period row only when the current stage has options; in stage 0 visibility is left
     * untouched, and the arrays are still stored for later stages.
     */
    public void setPeriods(JSONArray insurePeriods, JSONArray agreementPeriods) {
        this.insurePeriods = insurePeriods;
        this.agreementPeriods = agreementPeriods;
        if (orderMode == 2) {
            if (insurePeriods == null || insurePeriods.length() == 0) {
                periodTitle.setVisibility(View.GONE);
                periodLayout.setVisibility(View.GONE);
            } else {
                periodTitle.setVisibility(View.VISIBLE);
                periodLayout.setVisibility(View.VISIBLE);
            }
        } else if (orderMode == 1) {
            if (agreementPeriods == null || agreementPeriods.length() == 0) {
                periodTitle.setVisibility(View.GONE);
                periodLayout.setVisibility(View.GONE);
            } else {
                periodTitle.setVisibility(View.VISIBLE);
                periodLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the fields from a profile object, where optString yields empty text for missing keys;
     * the document type is matched by code against the loaded list, so it is not preselected while
     * licenseTypes is still null.
     */
    public void fillFromProfile(JSONObject user) {
        if (user == null) {
            return;
        }
        emailInput.setText(user.optString("email"));
        certNoInput.setText(user.optString("certNo"));
        mobileText.setText(user.optString("mobile"));
        nameInput.setText(user.optString("userName"));
        String profileCertType = user.optString("certType");
        if (licenseTypes != null) {
            for (ProtocolLicenseTypeEntity entity : licenseTypes) {
                if (entity == null || TextUtils.isEmpty(entity.getCertType())) {
                    continue;
                }
                // The loop does not break, so when several entries share the code the last one
                // wins.
                if (entity.getCertType().equals(profileCertType)) {
                    selectedLicenseType = entity;
                    licenseTypeText.setText(entity.getCertTypeValue());
                }
            }
        }
        // A missing provinceId yields -1, which presetProvince ignores.
        presetProvince(user.optInt("provinceId", -1), user.optString("provinceName"));
        // Posted so the check runs after the setText calls above and the text watchers they
        // trigger.
        agreeCheck.post(() -> updateSubmitState());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 文本监听
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in the name, document number or email fields re-evaluates the button style.
        updateSubmitState();
    }
}
