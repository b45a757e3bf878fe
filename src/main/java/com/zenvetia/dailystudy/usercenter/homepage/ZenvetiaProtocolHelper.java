/*
 * Validation and network work for ZenvetiaProtocolActivity. Results are pushed back into the
 * activity given at construction. loadCertTypes feeds setLicenseTypes, and loadProtocolList feeds
 * fillFromProfile, setOrders and setPeriods. Both requests show a toast on error, and a failed
 * protocol list also finishes the activity.
 */
package com.zenvetia.dailystudy.usercenter.homepage;

import android.os.Build;

import com.zenvetia.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.zenvetia.core.greendao.entity.ProtocolOrderEntity;

import callback.OkHttpJsonArrayCallback;
import callback.OkHttpJsonCallback;

import api.ApiConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

import app.res.StringResources;

import com.zenvetia.core.utils.CollectionUtils;
import app.common.ToastUtils;
import app.common.UserUtils;

import http.OkHttpRequestBuilder;
import http.OkHttpUtils;

/**
 * @info ZenvetiaProtocolActivity 帮助类
 * */
class ZenvetiaProtocolHelper {

    private ZenvetiaProtocolActivity activity;

    ZenvetiaProtocolHelper(ZenvetiaProtocolActivity activity) {
        this.activity = activity;
    }


    /**
     * @info 验证邮箱地址
     * @return boolean
     * */
    boolean validateEmail(String email) {
        Pattern pattern = Pattern
                .compile("^[a-zA-Z_0-9.-]{1,64}@([a-zA-Z0-9-]{1,200}\\.){1,5}[a-z]{1,6}$");
        Matcher matcher = pattern.matcher(email);
        if (!matcher.matches()) {
            activity.toast(activity.getString(StringResources.usercenter_enter_email));
            return false;
        } else {
            return true;
        }
    }


    /**
     * Returns a new list in the input order, without entries whose package name equals the
     * question-bank string resource. An empty input gives an empty list. Each entry's package name
     * must be non-null, since equals is called on it.
     */
    List<ProtocolOrderEntity> filterOrdersByPackage(List<ProtocolOrderEntity> protocolOrderEntityList) {
        List<ProtocolOrderEntity> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(protocolOrderEntityList)) {
            for (int i = 0; i < protocolOrderEntityList.size(); i++) {
                //移除易题库
                if (!protocolOrderEntityList.get(i).getPackageName().equals( activity.getString(StringResources.al_easy_question_bank_unlock)) ) {
                    list.add(protocolOrderEntityList.get(i));
                }
            }
        }
        return list;
    }


    /**
     * Posts with no parameters and tags the request with the activity. A null array is ignored and
     * the toast shows the exception message.
     */
    void loadCertTypes(){
        OkHttpJsonArrayCallback okHttpJsonArrayCallback = new OkHttpJsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                ToastUtils.showToast(getActivity(ZenvetiaProtocolHelper.this), e.getMessage());
            }

            @Override
            public void onResponse(JSONArray jsonArray, int i) {
                if (null == jsonArray) {
                    return;
                }
                getActivity(ZenvetiaProtocolHelper.this).setLicenseTypes(ProtocolLicenseTypeEntity.parseJsonArray(jsonArray));
            }
        };

        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.post().url(ApiConfig.getBaseUrl() + "/mobile_uc/my_protocol/queryCertTypeList.action");
        okHttpRequestBuilder.tag(activity);
        okHttpRequestBuilder.build().execute(okHttpJsonArrayCallback);
    }


    void loadProtocolList(){
        OkHttpJsonCallback okJsonCallback = new OkHttpJsonCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                ToastUtils.showToast(getActivity(ZenvetiaProtocolHelper.this), e.getMessage());
                // Finishes the screen, since it cannot be filled without the protocol list.
                if (null != getActivity(ZenvetiaProtocolHelper.this)) {
                    getActivity(ZenvetiaProtocolHelper.this).finish();
                }
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                //加载基本信息
                getActivity(ZenvetiaProtocolHelper.this).fillFromProfile(jsonObject.optJSONObject("stuProtocolDTO"));
                //传入订单信息
                getActivity(ZenvetiaProtocolHelper.this).setOrders(
                        //可签订协议订单
                        filterOrdersByPackage(ProtocolOrderEntity.parseJsonArray(jsonObject.optJSONArray("completeOrderList"))),
                        //已签订协议
                        ProtocolOrderEntity.parseJsonArray(jsonObject.optJSONArray("signOrderList")) );
                //加载考试年
                getActivity(ZenvetiaProtocolHelper.this).setPeriods( jsonObject.optJSONArray("signExamPeriods"),  jsonObject.optJSONArray("completeExamPeriods"));
            }
        };

        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.post().url(ApiConfig.getBaseUrl() + "/mobile_uc/my_protocol/queryProtocolListByUserId" +
                ".action");

        // Identifies the user, the Android SDK level and fixed app version and channel values.
        okHttpRequestBuilder.addParam("userId", UserUtils.getUserId(activity));
        okHttpRequestBuilder.addParam("osVersion", "Android-" + Build.VERSION.SDK_INT);
        okHttpRequestBuilder.addParam("appVersion", "4.3.0");
        okHttpRequestBuilder.addParam("channelCode", "CS_APP_ANDROID");
        okHttpRequestBuilder.addHeader("specifyVersion", "4.3.0");
        // The connect timeout is set to 3000 for this request only.
        okHttpRequestBuilder.build().setConnectTimeout(3000).execute(okJsonCallback);
    }

    /**
     * Lets the anonymous callbacks reach the activity; it always returns the reference given at
     * construction.
     */
    static ZenvetiaProtocolActivity getActivity(ZenvetiaProtocolHelper helper) {
        return helper.activity;
    }
}
