/*
 * Shows a share sheet pinned to the bottom of the screen for a quiz result, with two share
 * options. Each option passes the same title, invite text and link to ShareUtils, asks for a
 * reward and then closes the sheet. The view model is set only through newInstance. When it is
 * null, sharing still works but no reward is requested. The window is sized in onStart, once the
 * dialog exists, and the click handlers are bound in onViewCreated, after onCreateView has
 * inflated the binding.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.quiz

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.utils.AppUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.module.bbs.databinding.DialogQuizResultShareBinding
import resources.R

class QuizResultShareDialog : DialogFragment() {

    private lateinit var binding: DialogQuizResultShareBinding

    /**
     * Computed once for each dialog instance, when the fragment object is constructed.
     */
    private val shareUrl = AppUtils
        .process("https://h5.example/#/app?appId=YOUR_APP_ID")

    /**
     * Both strings come from the application context at construction, so reading them needs no
     * attached fragment.
     */
    private val shareTitle = AppContextHolder.app.getString(R.string.QuizResultShareDialog_string_title)
    private val inviteText = AppContextHolder.app.getString(R.string.QuizResultShareDialog_string_invite)

    private var viewModel: QuizResultViewModel? = null

    /**
     * The share call uses requireContext(), so it has to run before dismissal detaches the
     * fragment.
     */
    private fun onPrimaryShareClick(v: View) {
        ShareUtils.shareLink(requireContext(), shareTitle, inviteText, shareUrl, null, 0)
        viewModel?.addReward()
        // The state-loss variant does not throw if the host's state was already saved, which can
        // happen once a share target has come to the front.
        dismissAllowingStateLoss()

    }

    private fun onSecondaryShareClick(v: View) {
        ShareUtils.shareText(requireContext(), shareTitle, inviteText, shareUrl, null)
        viewModel?.addReward()

        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.QuizShareDialogStyle
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogQuizResultShareBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is a fixed 110 dp converted to pixels, so a density of 3.0 gives 330 px.
            height = (110 * DisplayUtils.getDensity()).toInt()
            gravity = Gravity.BOTTOM
            // Assigning the attributes back is what makes the window apply the new width, height
            // and gravity.
            dialog?.window?.attributes = this
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wechatText.setOnClickListener(::onPrimaryShareClick)
        binding.timelineText.setOnClickListener(::onSecondaryShareClick)

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

    }

    companion object {
        fun newInstance(viewModel: QuizResultViewModel): QuizResultShareDialog =
            QuizResultShareDialog().apply {
                // Kept in a plain field, not in the arguments bundle.
                this.viewModel = viewModel
            }
    }
}
