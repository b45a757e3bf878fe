/*
 * Shows a non-cancelable agreement dialog whose text contains tappable service-agreement and
 * privacy-policy titles. Each title opens a web page with the matching URL from ProtocolViewModel,
 * or asks the view model to reload when that URL is still empty. The URL is read at tap time, so a
 * reload started earlier can still take effect. The agree and disagree buttons report to the set
 * listener, falling back to the host context when no listener was set, then close the dialog.
 */
package com.zenvetia.dailystudy

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.res.common.StyleRes2
import app.res2.StringIds
import com.zenvetia.calligraphy.base.ProtocolViewModel
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.dailylogic.databinding.DialogPrivacyAgreementBinding
import web.WebPageBuilder

class PrivacyAgreementDialog : DialogFragment() {

    private val viewModel by viewModels<ProtocolViewModel>()
    private var listener: DownloadDialogListener? = null
    /**
     * Lazy getString needs the fragment attached, so these are first read inside onViewCreated;
     * the same text is both searched for in the body and shown as the page title.
     */
    val SERVICE_TEXT_TITLE: String by lazy { getString(StringIds.daily_service_agreement1) }
    val PRIVACY_TEXT_TITLE: String by lazy { getString(StringIds.daily_privacy_policy1) }
    lateinit var mViewBinding: DialogPrivacyAgreementBinding

    fun setListener(listener: DownloadDialogListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes2.commonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DialogPrivacyAgreementBinding.inflate(LayoutInflater.from(requireContext()))
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading the URLs early so they are likely present when a link is tapped.
        viewModel.refreshData()

        val spannableText = SpannableStringBuilder()
        val appName = AndroidUtils.getAppName(requireContext())

        val text = getString(StringIds.dialog_privacy_content, appName, appName)
        spannableText.append(text)

        // indexOf finds only the first occurrence; when the body text lacks the title it returns
        // -1 and no link is added.
        val serviceTextIndex = text.indexOf(SERVICE_TEXT_TITLE)
        if (serviceTextIndex > -1) {
            val clickableSpan = ClickableLink(click = {
                // Without a loaded URL, request the protocol data again instead of opening the page
                if (!viewModel.aboutUrl.value.isNullOrEmpty()) {
                    WebPageBuilder()
                        .setTitle(SERVICE_TEXT_TITLE.removePrefix("《").removeSuffix("》"))
                        .setUrl(viewModel.aboutUrl.value!!)
                        .navigate()
                } else {
                    viewModel.refreshData()
                }
            })
            // The end index is exclusive: a title of length 6 at index 10 covers characters 10 to
            // 15.
            spannableText.setSpan(
                clickableSpan,
                serviceTextIndex,
                serviceTextIndex + SERVICE_TEXT_TITLE.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val privacyTextIndex = text.indexOf(PRIVACY_TEXT_TITLE)
        if (privacyTextIndex > -1) {
            val clickableSpan = ClickableLink(click = {
                if (!viewModel.privacyUrl.value.isNullOrEmpty()) {
                    WebPageBuilder()
                        .setTitle(PRIVACY_TEXT_TITLE.removePrefix("《").removeSuffix("》"))
                        .setUrl(viewModel.privacyUrl.value!!)
                        .navigate()
                } else {
                    viewModel.refreshData()
                }
            })
            spannableText.setSpan(
                clickableSpan,
                privacyTextIndex,
                privacyTextIndex + PRIVACY_TEXT_TITLE.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        mViewBinding.tvContent.text = spannableText
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the tap background.
        mViewBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvContent.highlightColor = Color.TRANSPARENT

        mViewBinding.btnAgree.setOnClickListener {
            // Unlike btnDisagree, this passes the dialog itself to the callback.
            listener?.onConfirm(this) ?: (context as? DownloadDialogListener)?.onConfirm(this)
            // Allowing state loss lets the dialog close even after the host has saved its state.
            dismissAllowingStateLoss()
        }

        mViewBinding.btnDisagree.setOnClickListener {
            listener?.onCancel() ?: (context as? DownloadDialogListener)?.onCancel()
            dismissAllowingStateLoss()
        }

        // Back presses and outside touches no longer close the dialog, so only the two buttons end
        // it.
        isCancelable = false

        StatisticsHelper.recordAction("app60", "app")
    }

    /**
     * Link style: recolored from privacyColor, a hex string parsed on each draw.
     */
    class ClickableLink(
        private val privacyColor: String = "#2B82FE",
        private val click: () -> Unit
    ) : ClickableSpan() {


        override fun onClick(widget: View) {
            click.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(privacyColor)
            ds.isUnderlineText = false // 去掉下划线
        }
    }
}
