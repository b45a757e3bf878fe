package common

import android.content.Context
import com.zenvetia.calligraphy.utils.ToastUtils

/** Shows a short toast of the message. */
fun Context.toast(message: String?) = ToastUtils.showToast(this, message)
