/*
 * Shows a teacher's QR code image whose URL arrives as the router extra "QRUrl" and is handed to
 * the data-bound layout. Two buttons download that same image through ImageDownloader: one reports
 * the result with a toast, and the other opens the WeChat scanner once the save succeeds. A third
 * button returns to the home screen at tab index 1. Both save callbacks check that the activity is
 * still alive before touching the UI.
 */
package com.zenvetia.dailystudy.usercenter.school

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityTeacherQrCodeBinding
import com.zenvetia.core.ui.base.BaseActivity
import app.common.EventTracker
import app.common.ImageDownloader
import app.common.ToastUtils
import app.common.WeChatHelper
import app.resources3.AppRouter
import app.res.R

@Route(path = "/app/TeacherQRCodeActivity")
class TeacherQRCodeActivity : BaseActivity() {

    @Autowired(name = "QRUrl")
    @JvmField
    var qrUrl: String = ""
    private lateinit var binding: ActivityTeacherQrCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_qr_code)
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent(this,"link_page_show","wx_link_page")
        // Copied into the binding once here, so any later change to qrUrl is not shown in the
        // layout.
        binding.qrUrl = qrUrl
        binding.homeButton.setOnClickListener {
            AppRouter.openHomeAtIndex(1)
        }
        findViewById<View>(R.id.btn_save).setOnClickListener {
            EventTracker.trackEvent(this,"click_save_link","wx_link_page")
            ImageDownloader.saveImage(this, qrUrl, null) { success, path ->
                if (!isDestroyed && !isFinishing) {
                    if (success) {
                        ToastUtils.showToast(
                            this@TeacherQRCodeActivity,
                            getString(R.string.usercenter_picture_saved)
                        )
                    } else {
                        ToastUtils.showError(
                            this@TeacherQRCodeActivity,
                            getString(R.string.usercenter_picture_save_failed_please_try_again)
                        )
                    }
                }
            }
        }
        // Saves the QR code image, then opens WeChat so it can be scanned from the gallery
        findViewById<View>(R.id.button).setOnClickListener {
            // This button logs the same event name as the save button, so the two taps cannot be
            // told apart in tracking.
            EventTracker.trackEvent(this,"click_save_link","wx_link_page")
            ImageDownloader.saveImage(this, qrUrl, null) { success, path ->
                if (!isDestroyed && !isFinishing) {
                    if (success) {
                        // Any exception from opening the scanner is caught and dropped, so the
                        // user gets no message in that case even though the image was saved.
                        try {
                            WeChatHelper.openWeChatScanner(this)
                        } catch (e: Exception) {
                        }
                    } else {
                        ToastUtils.showError(
                            this@TeacherQRCodeActivity,
                            getString(R.string.usercenter_picture_save_failed_please_try_again)
                        )
                    }
                }
            }
        }

    }
}
