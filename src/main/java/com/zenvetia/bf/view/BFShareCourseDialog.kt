/*
 * Shows a bottom-anchored dialog for sharing one course, built from the arguments that newInstance
 * sets. Once the activity is created, the dialog asks its own view model to load the WeChat
 * mini-program info and a poster URL for the course. Each button reads whatever those LiveData
 * hold at click time. The WeChat button loads a thumbnail and hands the share data to
 * WeChatShareHelper. The poster button passes the URL back through the listener given to
 * newInstance. Both paths first send a click report and close the dialog once they act.
 */
package com.zenvetia.bf.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.zenvetia.bf.databinding.BfDialogShareCourseBinding
import com.zenvetia.bf.vm.BFHomeViewModel
import com.zenvetia.core.greendao.dao.CourseEntity
import app.resources2.StringIds
import utils.ImageLoader
import app.common.StatisticsHelper
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.WeChatHelper
import app.common.WeChatShareHelper
import app.resources3.StyleRes2

/**
 * des: 分享课程弹窗
 */
class BFShareCourseDialog : DialogFragment() {
    /**
     * Arguments are read lazily on first use, so they must already hold the keys written by
     * newInstance.
     */
    private val courseEntity by lazy { requireArguments().getParcelable<CourseEntity>("bundleDataExt") }
    /**
     * A null isLive given to newInstance reads back as false here, because getBoolean falls back
     * to its default.
     */
    private val isLive by lazy { requireArguments().getBoolean("bundleDataExt1") }
    private val source by lazy { requireArguments().getString("bundleDataExt2") }
    /**
     * Constructed directly with the application, so each dialog gets a fresh view model whose data
     * only initData starts loading.
     */
    private val viewModel by lazy { BFHomeViewModel(requireActivity().application) }
    private lateinit var mViewBinding: BfDialogShareCourseBinding
    /**
     * Called with the poster URL when the poster button acts.
     */
    private var resultListener: ((String?) -> Unit)? = null

    companion object {
        fun newInstance(
            entity: CourseEntity?,
            isLive: Boolean?,
            source: String?,
            listener: ((String?) -> Unit)?
        ) = BFShareCourseDialog().apply {
            // The three keys here must match the ones the lazy properties above read.
            arguments = bundleOf("bundleDataExt" to entity, "bundleDataExt1" to isLive, "bundleDataExt2" to source)
            resultListener = listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = BfDialogShareCourseBinding.inflate(LayoutInflater.from(context), container, false)
        return mViewBinding.root
    }

    /**
     * The dialog window exists by this point, so the layout can be applied. initData must run
     * before any click can find loaded data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyWindowLayout()
        initData()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be set before the dialog is created.
        setStyle(STYLE_NORMAL, StyleRes2.videoDialogPortraitTheme)
    }

    /**
     * 处理dialog的size和位置
     */
    private fun applyWindowLayout() {
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            // Full width and content height, anchored to the bottom by the gravity above.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun initData() {
        viewModel.apply {
            // Both loads take the same three ids. With a null entity, all three are passed as
            // null.
            loadWeChatInfo(courseEntity?.classId, courseEntity?.videoId, courseEntity?.taskDetailId)
            loadPosterUrl(courseEntity?.classId, courseEntity?.videoId, courseEntity?.taskDetailId)
        }
    }

    private fun initView() = with(mViewBinding) {
        btnShareWechat.visibility = View.VISIBLE
        btnCloseDialog.setOnClickListener { onCloseClick(it) }
        btnShareWechat.setOnClickListener { onShareWeChatClick(it) }
        btnSharePoster.setOnClickListener { onGeneratePosterClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onShareWeChatClick(view: View) {
        source?.let {
            StatisticsHelper.reportClick("click_give_free_course_to_wechat_friends_btn", it, courseEntity?.classId)
        }

        // Checked before the share data is read, so a missing app only shows a toast and leaves
        // the dialog open.
        if (!WeChatHelper.isWeChatInstalled(requireContext().applicationContext)) {
            ToastUtils.show(requireContext(), getString(StringIds.bf_wx_not_install_tips))
            return
        }

        // If the info has not loaded yet, the value is null and the click does nothing beyond the
        // report above.
        viewModel.weChatInfo.value?.run {
            val url = webpageUrl
            val name = userName
            val pagePath = path
            val title = messageTitle
            val desc = messageDescription
            val type = miniprogramType
            // Captured now because the image callbacks can run after the dismiss below, when
            // requireActivity would throw.
            val hostActivity = requireActivity()

            ImageLoader.load(
                hdImageDataUrl, object : BaseBitmapDataSubscriber() {
                    // A failed thumbnail load still shares, only without an image.
                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        WeChatShareHelper.shareMiniProgram(
                            hostActivity,
                            url, name, pagePath, title, desc, null, type
                        )
                    }

                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        WeChatShareHelper.shareMiniProgramWithSize(
                            hostActivity,
                            url, name, pagePath, title, desc, bitmap, type, 128
                        )
                    }
                }
            )

            // Dismisses at once. The share itself happens later, in whichever image callback runs.
            dismissAllowingStateLoss()
        }
    }

    private fun onGeneratePosterClick(view: View) {
        source?.let {
            StatisticsHelper.reportClick("click_generate_free_course_poster_btn", it, courseEntity?.classId)
        }

        // Null until loadPosterUrl has produced a URL; until then the click only sends the report
        // above.
        viewModel.posterUrl.value?.run {
            // 直播间打点和回放分别打点
            if (!isLive) {
                StatisticsReporter.reportActionId("creatCodeImage", "replaypage", courseEntity?.playWebcastId)
            } else {
                StatisticsReporter.reportActionId("creatCodeImage", "livepage", courseEntity?.courseOnShowId)
            }
            // The receiver of run is the poster URL string, which is passed to the caller's
            // listener.
            resultListener?.invoke(this)
            dismissAllowingStateLoss()
        }
    }
}
