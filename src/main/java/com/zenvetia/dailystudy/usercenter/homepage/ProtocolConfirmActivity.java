/*
 * Confirmation screen shown before a user signs a protocol. createIntent packs the user's details
 * and the order list into an intent under fixed keys. readIntent reads the same keys back in
 * onStart, and fillViews shows them. Confirm posts everything to signProtocol.action, then
 * finishes with RESULT_OK on success. Back finishes with RESULT_CANCELED.
 */
package com.zenvetia.dailystudy.usercenter.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvetia.appblogic.databinding.ActivityProtocolConfirmBinding;
import com.zenvetia.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.zenvetia.core.greendao.entity.ProtocolOrderEntity;

import callback.OkHttpStringCallback;

import api.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import app.res.ViewIds;

import app.common.AppInfoUtils;
import com.zenvetia.core.utils.CollectionUtils;
import app.common.ToastUtils;
import app.common.UserUtils;

import app.resources3.LearnStringRes;

import http.OkHttpRequestBuilder;
import http.OkHttpUtils;

public class ProtocolConfirmActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityProtocolConfirmBinding binding;

    private String userName;
    private String mobile;
    private ProtocolLicenseTypeEntity licenseTypeEntity;
    private String licenseId;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private String userEmail;

    private String examPeriod;

    private ArrayList<ProtocolOrderEntity> protocolOrderEntityList;

    /**
     * Returns null, so callers must check, when the context or any of userName, mobile,
     * licenseTypeEntity, licenseId or provinceName is null. cityName, userEmail, examPeriod and
     * entityList may be null.
     */
    public static Intent createIntent(Context context, ArrayList<ProtocolOrderEntity> entityList, String userName,
                                      String mobile, ProtocolLicenseTypeEntity licenseTypeEntity, String licenseId,
                                      int provinceId, String provinceName ,int cityId, String cityName, String userEmail, String examPeriod) {
        if (null == context
                || null == userName
                || null == mobile
                || null == licenseTypeEntity
                || null == licenseId
                || null == provinceName ){
            return  null;
        }
        Intent intent = new Intent();
        intent.setClass(context, ProtocolConfirmActivity.class);
        intent.putExtra("name", userName);
        intent.putExtra("mobile", mobile);
        // Read back with getParcelableExtra, so it is stored as a Parcelable.
        intent.putExtra("licenseType", licenseTypeEntity);
        intent.putExtra("licenseId", licenseId);
        intent.putExtra("areaId", provinceId);
        intent.putExtra("area", provinceName);
        intent.putExtra("cityId", cityId);
        intent.putExtra("city", cityName);
        intent.putExtra("email", userEmail);
        // The orders travel inside a nested Bundle under "bundle", which readIntent opens first.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("orders", entityList);
        intent.putExtra("bundle",bundle);
        intent.putExtra("period", examPeriod);
        return  intent;
    }


    /**
     * Missing int extras read as 0. With no "bundle" extra the order list becomes empty; a bundle
     * lacking "orders" leaves it as whatever getParcelableArrayList returns.
     */
    private void readIntent() {
        Intent intent = getIntent();
        userName = intent.getStringExtra("name");
        mobile = intent.getStringExtra("mobile");
        licenseTypeEntity = intent.getParcelableExtra("licenseType");
        licenseId = intent.getStringExtra("licenseId");
        provinceId = intent.getIntExtra("areaId", 0);
        provinceName = intent.getStringExtra("area");
        cityId = intent.getIntExtra("cityId", 0);
        cityName = intent.getStringExtra("city");
        userEmail = intent.getStringExtra("email");
        examPeriod = intent.getStringExtra("period");
        final Bundle bundle = intent.getBundleExtra("bundle");
        if (null != bundle) {
            protocolOrderEntityList = bundle.getParcelableArrayList("orders");
        } else {
            protocolOrderEntityList = new ArrayList<>();
        }
    }

    /**
     * @work 填充视图控件
     * @return void
     * */
    private void fillViews() {
        binding.mobileText.setText(mobile);
        binding.nameText.setText(userName);

        binding.areaText.setText(provinceName);
        binding.cityText.setText(cityName);

        if (null != licenseTypeEntity) {
            binding.certTypeText.setText(licenseTypeEntity.getCertTypeValue());
        }
        binding.certNoText.setText(licenseId);
        binding.emailText.setText(userEmail);

        // An empty period hides both the value and its title row.
        if (TextUtils.isEmpty(examPeriod)) {
            binding.periodText.setVisibility(View.GONE);
            binding.periodTitle.setVisibility(View.GONE);
        } else {
            binding.periodText.setVisibility(View.VISIBLE);
            binding.periodTitle.setVisibility(View.VISIBLE);
            binding.periodText.setText(examPeriod);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.activity_protocol_confirm_btn_back) {
            //返回按钮点击时
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == ViewIds.activity_protocol_confirm_btn_confirm) {
            //submit 签订协议
            submitProtocol(protocolOrderEntityList, userName, mobile, licenseTypeEntity.getCertType(), licenseId, provinceId,
                    cityId, userEmail);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated and set before super.onCreate.
        binding = ActivityProtocolConfirmBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        binding.activityProtocolConfirmBtnBack.setOnClickListener(this);
        binding.activityProtocolConfirmBtnConfirm.setOnClickListener(this);

        String appName = AppInfoUtils.getAppName(this);
        // The app name fills all four placeholders of the attention text.
        binding.attentionText.setText(getString(LearnStringRes.activity_protocol_confirm_string_attention, appName, appName, appName, appName));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so the fields are read from the intent again and the views refilled
        // whenever the screen comes back.
        readIntent();
        fillViews();
    }


    /**
     * Sends the sign request. name carries the email, while examPeriod is read from the field
     * rather than passed in.
     */
    public void  submitProtocol(List<ProtocolOrderEntity> entityList, String userName, String mobile,
                               String certType, String licenseId, int provinceId, int cityId,
                               String name) {
        String ordDetailIds = "";
        String stuProtocolIds = "";
        String packageIds = "";

        // The three lists are built in the same entity order, so the nth id of each belongs to the
        // same order, and null entries are skipped. For example, orders (detail 11, package 7,
        // protocol 3) and (12, 8, 4) give "11,12", "7,8" and "3,4". An empty list sends three
        // empty strings.
        if (CollectionUtils.isNotEmpty(entityList)) {
            for (ProtocolOrderEntity entity : entityList){
                if (null == entity) {
                    continue;
                }
                ordDetailIds += entity.getOrderDetailId() + ",";
                packageIds += entity.getPackageId() + ",";
                stuProtocolIds += entity.getStuProtocolId() + ",";
            }

            // Drops the trailing comma the loop leaves after the last id.
            if (ordDetailIds.endsWith(",")) {
                ordDetailIds = ordDetailIds.substring(0, ordDetailIds.length() - 1);
            }

            if (packageIds.endsWith(",")) {
                packageIds = packageIds.substring(0, packageIds.length() - 1);
            }

            if (stuProtocolIds.endsWith(",")) {
                stuProtocolIds = stuProtocolIds.substring(0, stuProtocolIds.length() - 1);
            }
        }


        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.post().url( ApiConfig.getBaseUrl() + "/mobile_uc/my_protocol/signProtocol.action");
        okHttpRequestBuilder.addIntParam("userId", UserUtils.getIntUserId(this));
        okHttpRequestBuilder.addParam("ordDetailIds", ordDetailIds);
        okHttpRequestBuilder.addParam("stuProtocolIds", stuProtocolIds);
        okHttpRequestBuilder.addParam("packageIds", packageIds);
        okHttpRequestBuilder.addParam("userName", userName);
        okHttpRequestBuilder.addParam("mobile", mobile);
        okHttpRequestBuilder.addParam("certType", certType);
        okHttpRequestBuilder.addParam("certNo", licenseId);
        okHttpRequestBuilder.addIntParam("provinceId", provinceId);
        // A cityId of 0 is the readIntent default, so the city parameter is left out.
        if (cityId != 0) {
            okHttpRequestBuilder.addIntParam("cityId", cityId);
        }

        if (!TextUtils.isEmpty(name)) {
            okHttpRequestBuilder.addParam("email", name);
        }
        if (!TextUtils.isEmpty(examPeriod)) {
            okHttpRequestBuilder.addParam("examPeriod", examPeriod);
        }

        // Tags the request with this activity, and adds the same "specifyVersion" header the
        // protocol list request sends.
        okHttpRequestBuilder.tag(this);
        okHttpRequestBuilder.addHeader("specifyVersion", "4.3.0");
        okHttpRequestBuilder.build().execute(new OkHttpStringCallback() {
            @Override
            public void onFailure(String s) {
                //失败
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                ToastUtils.showToast(ProtocolConfirmActivity.this, s);
            }

            @Override
            public void onResponse(String s, int i) {
                //成功
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                //网络失败
                String message = null != e && !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : String.valueOf(e);
                ToastUtils.showToast(ProtocolConfirmActivity.this, message);
            }
        });


    }
}
