/*
 * Shows a centered dialog of 280 by 237 dp, converted to pixels through DisplayUtils.oneDpPx, with
 * a close button and two share targets. The view binding is inflated in onCreateView and wired up
 * in onViewCreated, and the second step relies on the first having run. Each share sends content
 * for the given sourceId through ShareUtils and then records a tracking event under the page name
 * held in trackPage.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.DialogSendHomeworkSuccessBinding

class SendHomeWorkSuccessDialog(private val sourceId: Int, private val content: String) :
    CustomSizeGravityDialog((DisplayUtils.oneDpPx * 280).toInt(), (DisplayUtils.oneDpPx * 237).toInt(), Gravity.CENTER) {

    private val trackPage = "shequ_detail"
    private lateinit var binding: DialogSendHomeworkSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSendHomeworkSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            closeIcon.setOnClickListener {
                // dismissAllowingStateLoss lets the close tap work even after state has been
                // saved.
                dismissAllowingStateLoss()
            }

            // The icon and the text share one listener, so a tap on either one shares and tracks
            // once.
            val toFriends = View.OnClickListener {
                shareToFriends()
                // 埋点
                StatisticsHelper.trackEvent("app35", trackPage)
            }
            wechatIcon.setOnClickListener(toFriends)
            wechatText.setOnClickListener(toFriends)

            val toTimeline = View.OnClickListener {
                shareToMoments()
                StatisticsHelper.trackEvent("app36", trackPage)
            }
            timelineIcon.setOnClickListener(toTimeline)
            timelineText.setOnClickListener(toTimeline)
        }
    }

    /**
     * Both share methods build the same share source from sourceId and pass content as both of
     * ShareUtils' first two text arguments. They differ only in the share target.
     */
    private fun shareToMoments() {
        val shareSource = ShareUtils.getShareSource(sourceId, 0, "shequ_APP")
        ShareUtils.shareWechatMoments(requireContext(), content, content, shareSource, null)
    }

    private fun shareToFriends() {
        val shareSource = ShareUtils.getShareSource(sourceId, 0, "shequ_APP")
        ShareUtils.shareWechatFriends(requireContext(), content, content, shareSource, null)
    }
}
