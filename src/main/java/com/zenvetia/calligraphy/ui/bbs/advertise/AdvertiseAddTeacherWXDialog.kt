/*
 * Dialog that shows a QR code image and an id taken from a SignExperienceCourseDataObject, and
 * lets the user copy the id or save the image. showDialog stores the sign and an action type in
 * the fragment arguments, and lazy properties read them back. onViewCreated binds the sign, loads
 * the image with Glide and wires the buttons. Saving goes through PermissionHelper: saveQrImage
 * starts the check, and onRequestPermissionsResult forwards results back to it. saveWxImage
 * downloads the image on an IO dispatcher and then opens WeChat if it is installed. Statistics
 * events are recorded only when the action type is "1".
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.AppIntentHelper
import com.zenvetia.calligraphy.utils.AppInstallChecker
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.module.core.databinding.DialogAdvertiseAddTeacherWxBinding
import core.R
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionRequest

class AdvertiseAddTeacherWXDialog : DialogFragment() {

    private lateinit var binding: DialogAdvertiseAddTeacherWxBinding
    /**
     * Read from arguments on first access. It is null when arguments are missing or hold no sign.
     */
    private val sign: SignExperienceCourseDataObject? by lazy {
        arguments?.getParcelable(KEY_SIGN)
    }

    /**
     * Only the value "1" enables the statistics events in onCreate and on the save button.
     * showDialog defaults it to "", so no events are recorded unless the caller passes "1".
     */
    val actionType: String? by lazy {
        arguments?.getString(KEY_ACTION_TYPE)
    }

    /**
     * Set through setOnDismissCallback and invoked from onDismiss with this dialog as the
     * argument.
     */
    private var onDismissCallback: ((DialogFragment) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that the theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.commonDialogTheme)
        if (actionType == "1") {
            StatisticsHelper.recordAction(
                "add_wechat_popup_screen",
                "BFcourse_detail_page",
                sign?.orderNo
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogAdvertiseAddTeacherWxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sign is given to the layout binding even when it is null, so layout expressions must
        // tolerate null.
        binding.sign = sign
        // The isNullOrEmpty check is false only when sign and wxChatCode are both non-null, which
        // is why the sign!! on the next line cannot fail.
        if (!sign?.wxChatCode.isNullOrEmpty()) {
            Glide.with(this).asBitmap().load(sign!!.wxChatCode)
                .placeholder(R.drawable.icon_placeholder).into(binding.ivQrCode)
        }
        bindClickListeners()

    }

    private fun bindClickListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // wxChatId is used as both the clip label and the text. If sign or the id is null, an
        // empty string is copied.
        binding.btnCopy.setOnClickListener {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                /* clip = */ ClipData.newPlainText(
                    /* label = */ sign?.wxChatId ?: "", /* text = */
                    sign?.wxChatId ?: ""
                )
            )
            ToastUtils.showToastById(
                requireContext(),
                R.string.AdvertiseAddTeacherWxDialog_string_copy_success
            )
        }

        binding.btnSave.setOnClickListener {
            if (actionType == "1") {
                StatisticsHelper.recordAction(
                    "click_save_btn",
                    "BFcourse_detail_page",
                    sign?.orderNo
                )
            }
            // A null or empty QR code URL shows an error toast and never starts the permission
            // flow.
            if (sign!!.wxChatCode.isNullOrEmpty()) {
                ToastUtils.showErrorToast(
                    requireContext(), AppContextHolder.getContext().getString(
                        R.string.AdvertiseAddTeacherWxDialog_string_image_path_error
                    )
                )
            } else {
                saveQrImage()
            }
        }
    }

    fun saveQrImage() {
        // Hands this fragment to PermissionHelper, which runs the permission-checked save.
        PermissionHelper.saveWxImageWithPermissionCheck(this)
    }

    fun saveWxImage() {
        // Runs on the IO dispatcher from KotlinExt inside lifecycleScope, so the job is cancelled
        // when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(KotlinExt.getIoDispatcher()) {
            // On success it shows a saved toast and then either opens WeChat or shows a
            // not-installed toast. On failure it shows only a failure toast.
            if (ImageFileUtils.saveImageFromUrl(requireContext(), sign!!.wxChatCode)) {
                ToastUtils.showToast(
                    requireContext(), AppContextHolder.getContext().getString(
                        R.string.AdvertiseAddTeacherWxDialog_string_image_saved
                    )
                )
                if (AppInstallChecker.isWeChatInstalled(requireContext())) {
                    AppInstallChecker.openWeChat(requireContext())
                } else {
                    ToastUtils.showToastById(
                        requireContext(),
                        R.string.AdvertiseAddTeacherWxDialog_string_weixin_not_fount
                    )
                }
            } else {
                ToastUtils.showToast(
                    requireContext(), AppContextHolder.getContext().getString(
                        R.string.AdvertiseAddTeacherWxDialog_string_image_save_failed
                    )
                )
            }

        }
    }

    /**
     * The positive button calls request.proceed() to continue the pending permission request. The
     * negative button has no listener set here.
     */
    fun showRationale(request: PermissionRequest) {
        CommonDialog2.Builder(requireContext()).setTitle(
            R.string.AdvertiseAddTeacherWxDialog_string_please_grant_right
        ).setMessage(
            R.string.AdvertiseAddTeacherWxDialog_string_we_need_right
        ).setGravity(Gravity.START).setPositiveText(
            R.string.AdvertiseAddTeacherWxDialog_string_sure
        ).setPositiveListener { request.proceed() }.setNegativeText(
            R.string.AdvertiseAddTeacherWxDialog_string_cancel
        ).build().show()
    }

    /**
     * The message is formatted with the app name. The positive button opens this app's settings
     * screen with request code 1001.
     */
    fun showPermissionDeniedDialog() {
        CommonDialog2.Builder(requireContext()).setTitle(
            R.string.AdvertiseAddTeacherWxDialog_string_please_grant_right
        ).setMessageText(
            AppContextHolder.getContext().getString(
                R.string.AdvertiseAddTeacherWxDialog_string_because_no_right,
                AndroidUtils.getAppName(requireContext())
            )
        ).setGravity(Gravity.START).setPositiveText(
            R.string.AdvertiseAddTeacherWxDialog_string_sure
        ).setPositiveListener {
            val intent = AppIntentHelper.createAppSettingsIntent(requireContext())
            startActivityForResult(intent, 1001)
        }.setNegativeText(
            R.string.AdvertiseAddTeacherWxDialog_string_cancel
        ).build().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results to PermissionHelper so it can decide how the
        // pending save proceeds.
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke(this)
    }

    fun setOnDismissCallback(cb: (DialogFragment) -> Unit) {
        onDismissCallback = cb
    }

    companion object {
        private const val KEY_SIGN = "sign"
        private const val KEY_ACTION_TYPE = "actionType"

        /**
         * Creates the dialog, fills its arguments, attaches the optional dismiss callback, and
         * shows it through showDialogIfNotShowing with a fixed tag. It returns the dialog
         * instance.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            sign: SignExperienceCourseDataObject,
            actionType: String = "",
            onDismiss: ((DialogFragment) -> Unit)? = null
        ) = AdvertiseAddTeacherWXDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_SIGN, sign)
                putString(KEY_ACTION_TYPE, actionType)
            }
            onDismiss?.let {
                setOnDismissCallback(it)
            }
        }.also {
            it.showDialogIfNotShowing(fragmentManager, "AdvertiseAddTeacherWXDialog")
        }

    }

}
