/*
 * Receives WeChat payment callbacks and turns each one into a success or failure result. onCreate
 * and onNewIntent hand the intent to IWXAPI.handleIntent, and onResp forwards only pay-type
 * responses to sendPayResult before closing the activity. sendPayResult publishes the outcome two
 * ways: a PayResult object posted to EventDispatcher, and a broadcast limited to the app's own
 * package.
 */
package com.zenvetia.dailystudy.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvetia.calligraphy.base.AppConstants;
import com.zenvetia.calligraphy.user.PayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.EventDispatcher;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;
    /**
     * Both outputs start as failure. A null resp still produces a failure broadcast and a failure
     * event.
     */
    public static void sendPayResult(Context context,BaseResp resp) {
        Bundle bundle = new Bundle();
        PayResult payResult = new PayResult();
        payResult.setResult(false);
        if (resp == null) {
            bundle.putBoolean("bundleData", false);
        } else {
            // Only errCode 0 counts as success. -2, -1 and every other code all put false into
            // "bundleData".
            switch (resp.errCode) {
                case 0:
                    bundle.putBoolean("bundleData", true);
                    payResult.setResult(true);
                    break;
                case -2:
                    bundle.putBoolean("bundleData", false);
                    break;
                case -1:
                    bundle.putBoolean("bundleData", false);
                    break;
                default:
                    bundle.putBoolean("bundleData", false);
                    break;
            }
        }
        String payErrCode = "wx_pay : " + resp;
        if (null != resp) {
            payErrCode += String.valueOf(resp.errCode);
        }

        // 支付回调中的 extData 非空时随广播一并发出
        if (resp instanceof PayResp) {
            // The PayResp type check also protects against a null resp, since instanceof is false
            // for null.
            String customInfo = ((PayResp) resp).extData;
            if (!TextUtils.isEmpty(customInfo)) {
                bundle.putString("bundleDataExt1", customInfo);
            }
        }

        // The event is posted before the broadcast is sent, and both carry the same outcome.
        EventDispatcher.getInstance().post(payResult);
        Intent intent = new Intent("com.zenvetia.app.ACTION_PAY_RESULT");
        // setPackage keeps the result broadcast inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "BaseResp type:" + resp.getType() + "errCode:" + resp.errCode + "errStr:" + resp.errStr;
        // Responses of any other type are dropped without notice.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendPayResult(this, resp);
        }
        // The activity closes after every response, whether or not it was a payment result.
        finish();
    }
}
