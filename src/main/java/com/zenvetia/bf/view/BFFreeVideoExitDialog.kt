/*
 * Shows a centred dialog that asks the viewer to keep watching a free course video, showing how
 * long they have watched. newInstance puts the duration into the arguments, and onCreateView reads
 * it back. onActivityCreated sizes the window, resolves the host activity, builds the tip with the
 * number highlighted, and binds the buttons. Both buttons report an event before dismissing. Only
 * close also finishes the host activity, while continue just returns to the video.
 */
package com.zenvetia.bf.view

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.common.StatisticsReporter
import app.resources2.StringIds
import app.resources3.StyleRes2
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.databinding.BfDialogFreeVideoExitBinding

class BFFreeVideoExitDialog : DialogFragment() {
    /**
     * Read from the arguments; getInt yields 0 when the key is absent, so the tip then shows 0.
     */
    private var watchDuration = 0

    lateinit var mViewBinding: BfDialogFreeVideoExitBinding

    /**
     * Null until initData, or when the host is another activity; reports and closing the host are
     * then skipped.
     */
    private var activity: BFFreeCourseVideoActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes2.commonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = BfDialogFreeVideoExitBinding.inflate(LayoutInflater.from(context), container, false)
        loadWatchDuration()
        return mViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowLayout()
        // initData must precede any report, since it assigns the activity that reportActivity
        // uses.
        initData()
        bindListeners()
    }

    private fun loadWatchDuration() {
        arguments?.apply {
            watchDuration = getInt(KEY_WATCH_DURATION)
        }
    }

    private fun setWindowLayout() {
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            val param = attributes
            param.width = WindowManager.LayoutParams.WRAP_CONTENT
            param.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = param
        }
    }

    private fun reportActivity(key: String) {
        activity?.buildReportParams()?.let {
            // Unlike the WeChat dialog, no type field is added to the host's parameter map here.
            StatisticsReporter.reportParams(key,
                "public_livepage_restrain", it)
        }
    }

    private fun bindListeners() {
        mViewBinding.btnClose.setOnClickListener { onCloseClicked(it) }
        mViewBinding.btnContinue.setOnClickListener { onContinueClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        reportActivity("restrain_popup_close")
        dismissAllowingStateLoss()
        // Dismisses and then finishes the host, so the user leaves the video page.
        activity?.closeActivity()
    }

    private fun onContinueClicked(view: View) {
        reportActivity("click_continue_learn")
        // Only dismisses, leaving the video activity running.
        dismissAllowingStateLoss()
    }

    private fun initData() {
        activity = getActivity() as? BFFreeCourseVideoActivity
        val prefix = getString(StringIds.bf_free_video_exit_dialog_tips_prefix)
        val suffix = getString(StringIds.bf_free_video_exit_dialog_tips_suffix)
        val spannableString = SpannableStringBuilder()
        spannableString.append(prefix)
        spannableString.append(watchDuration.toString())
        spannableString.append(suffix)
        // Colours just the digits of the duration: with a 5-character prefix and a duration of 12,
        // the span covers offsets 5 to 7. Inclusive-exclusive means text inserted at the start
        // would take the colour, but text at the end would not.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7767")),
            prefix.length,
            prefix.length + watchDuration.toString().length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mViewBinding.tvTips.text = spannableString
        reportActivity("restrain_popup_show")
    }

    companion object {
        private const val KEY_WATCH_DURATION = "watchDuration"

        /**
         * The duration travels in the arguments, so it is restored with the fragment.
         */
        fun newInstance(watchDuration: Int): BFFreeVideoExitDialog {
            val fragment = BFFreeVideoExitDialog()
            fragment.arguments = bundleOf(KEY_WATCH_DURATION to watchDuration)
            return fragment
        }
    }
}
