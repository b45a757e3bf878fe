/*
 * Receives callbacks from the WeChat Open SDK for login, sharing, subscribe messages and
 * mini-program launches. onCreate and onNewIntent pass the incoming intent to IWXAPI.handleIntent,
 * which calls back onReq or onResp on this activity. onResp sends each response to the static
 * handleResponse, which dispatches by response type, and then closes the activity. A successful
 * login broadcasts the auth code inside the app's own package, share results become toasts, and
 * subscribe results return to the home screen.
 */
package com.zenvetia.dailystudy.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.zenvetia.calligraphy.base.AppConstants;
import com.zenvetia.calligraphy.utils.AndroidUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import router.RouteNavigator;

import app.res2.StringIds;

/**
 * 微信入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  private static final String TAG = "WXEntryActivity";
  /**
   * Created in onCreate and reused by onNewIntent.
   */
  private IWXAPI api;

  /**
   * The flags start the home activity as a new task if needed and clear any activities above an
   * existing instance.
   */
  private static void navigateToHome() {
    RouteNavigator.getInstance().build("/app/homeactivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
  }

  /**
   * resp must be non-null, because getType is called before the handlers reach their own null
   * checks.
   */
  public static void handleResponse(Context context, BaseResp resp) {
    switch (resp.getType()) {

      // 登录
      case ConstantsAPI.COMMAND_SENDAUTH:
        handleLoginResult(context, resp);
        break;

      //分享
      case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
        // Android 11 及以上，等到 RESUMED 状态后再处理分享结果
        if (AndroidUtils.isSdkAtLeast(context, Build.VERSION_CODES.R)) {
          AndroidUtils.runWhenState(Lifecycle.State.RESUMED, () -> handleShareResultDelayed(context, resp));
        } else {
          handleShareResult(context, resp);
        }
        break;

      // 订阅通知处理
      case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
        handleSubscribeResult(context, resp);
        break;

      case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
        // The cast holds because the response type is the mini-program launch command. The
        // returned extMsg is logged at error level and also shown as a toast.
        String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
        Log.e(TAG, extMsg);
        ToastUtils.showToast(context, extMsg);
        break;

      // Other response types are ignored.
      default:
        break;
    }
  }

  /**
   * Passes straight through, so the deferred path on newer SDK levels shows the same toasts as the
   * direct path.
   */
  private static void handleShareResultDelayed(Context context, BaseResp resp) {
    handleShareResult(context, resp);
  }

  private static void handleLoginResult(Context context, BaseResp baseResp) {

    if (null == baseResp) {
      return;
    }

    String result;

    // Only ERR_OK has an effect. Every other code just sets a result label.
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        result = "errcode_denied";
        break;

      case BaseResp.ErrCode.ERR_USER_CANCEL:
        result = "errcode_cancel";
        break;

      case BaseResp.ErrCode.ERR_UNSUPPORT:
        result = "errcode_unsupport";
        break;
      case BaseResp.ErrCode.ERR_BAN:
        result = "errcode_ban";
        break;
      case BaseResp.ErrCode.ERR_SENT_FAILED:
        result = "errcode_failed";
        break;
      case BaseResp.ErrCode.ERR_COMM:
        result = "errcode_comm";
        break;
      case BaseResp.ErrCode.ERR_OK:
        // The cast holds because this method is only reached for COMMAND_SENDAUTH responses.
        String code = ((SendAuth.Resp) baseResp).code;
        Intent intent = new Intent("com.freestudy.app.ACTION_WE_CHAT_LOGIN");
        // setPackage limits the broadcast to this app's receivers. The auth code travels in the
        // "bundleData" extra.
        intent.setPackage(context.getPackageName());
        intent.putExtra("bundleData", code);
        context.sendBroadcast(intent);
        result = "errcode_success";

        break;
      default:
        result = "errcode_unknown";
        break;
    }

    String loginErrCode = "loginErrCode : " + result;

    if (!"errcode_success".equals(result)) {
      final String logErrCode = "shareErrCode() " + "shareErrCode: " + result;
    }
  }

  private static void handleShareResult(Context context, BaseResp resp) {
    if (null == resp) {
      return;
    }

    String result;

    // User cancel shows its own message and ERR_OK shows the success message. Every other code,
    // including unknown ones, shows the generic failure toast.
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        result = "errcode_denied";
        ToastUtils.show(context.getString(StringIds.usercenter_share_fiale));
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        result = "errcode_cancel";
        ToastUtils.show(context.getString(StringIds.user_center_cancel_share));
        break;
      case BaseResp.ErrCode.ERR_UNSUPPORT:
        result = "errcode_unsupport";
        ToastUtils.show(context.getString(StringIds.usercenter_share_fiale));
        break;
      case BaseResp.ErrCode.ERR_BAN:
        result = "errcode_ban";
        ToastUtils.show(context.getString(StringIds.usercenter_share_fiale));
        break;
      case BaseResp.ErrCode.ERR_SENT_FAILED:
        result = "errcode_failed";
        ToastUtils.show(context.getString(StringIds.usercenter_share_fiale));
        break;
      case BaseResp.ErrCode.ERR_COMM:
        result = "errcode_comm";
        ToastUtils.show(context.getString(StringIds.usercenter_share_fiale));
        break;
      case BaseResp.ErrCode.ERR_OK:
        result = "errcode_success";
        ToastUtils.show(context.getString(StringIds.usercenter_share_sucess));

        break;
      default:
        result = "errcode_unknown";
        ToastUtils.show(context.getString(StringIds.usercenter_share_fiale));
        break;
    }

    String shareErrCode = "shareErrCode : " + result;

    if (!"errcode_success".equals(result)) {
      String msg = "shareErrCode() " + "shareErrCode: " + result;
    }


  }


  /**
   * @param baseResp 可以判断用户授权结果
   */
  private static void handleSubscribeResult(Context context, BaseResp baseResp) {
    if (null == baseResp) {
      return;
    }

    // The cast holds because this method is only reached for COMMAND_SUBSCRIBE_MESSAGE responses.
    SubscribeMessage.Resp response = (SubscribeMessage.Resp) baseResp;
    final String action = response.action; // confirm表示用户同意授权，cancel表示用户拒绝授权
    final String openId = response.openId;
    final int scene = response.scene;
    final String reserved = response.reserved;
    final String templateID = response.templateID;
    String subscribeResult = "action:" + action +
        "\nopenId: " + openId +
        "\nscene:" + scene +
        "\nreserved:" + reserved +
        "\ntemplateID:" + templateID;

    // Switching on a String requires action to be non-null. Both "cancel" and "confirm" navigate
    // home, and any other value does nothing.
    switch (action) {

      case "cancel":
        String cancel_authorization = context.getString(StringIds.daily_cancel_authorization);
        navigateToHome();
        break;

      case "confirm":
        String confirm_authorization = context.getString(StringIds.daily_confirm_authorization);
        navigateToHome();
        break;
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The false argument skips the app signature check. handleIntent runs before super.onCreate
    // here.
    api = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID, false);
    api.handleIntent(getIntent(), this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so that getIntent returns the newest one.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  /**
   * Requests coming from WeChat are accepted but ignored.
   */
  @Override
  public void onReq(BaseReq req) {

  }

  @Override
  public void onResp(BaseResp resp) {
    WXEntryActivity.handleResponse(this, resp);
    // The activity closes after every response, whether or not its type was handled.
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }


}
