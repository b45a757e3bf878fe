package com.zenvetia.core.net.request.callback;

import android.content.Context;

import app.common.ToastUtils;
import app.res.common.CoreStringRes;
import com.zenvetia.calligraphy.base.AppContextHolder;
import okhttp3.Call;

/** A JSON callback that tells the user, by a toast, when the request fails. */
public abstract class ErrorToastCallback extends JsonCallback {
    @Override
    public void onFailure(Call call, Exception e, int id) {
        Context context = AppContextHolder.INSTANCE.getContext();
        ToastUtils.showToast(context, context.getString(CoreStringRes.ProtocolViewModel_string_network_error));
    }
}
