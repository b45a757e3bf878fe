/*
 * Shows a bottom sheet that shares a forum post to a chat contact or to a timeline, or simply
 * closes. show() must come first: it works out a cover, a title and a link from the post, stores
 * them as a parcelable in the fragment arguments, and then displays the dialog. Once the view
 * exists, initView reads those arguments back and binds the buttons. Each share click reports task
 * completion in the background and notifies the registered ShareCallback. It then either hands off
 * to dialogCallback or loads a thumbnail and calls ShareUtils, and finally dismisses.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.network2.ZenvetiaService as ApiServiceFactory
import resources.Drawables
import app.userinfo.UserManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.PaintingApiService
import com.zenvetia.calligraphy.ui.bbs.loadCoverBitmap
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ShareStatisticsHelper
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.module.bbs.databinding.DialogPostShareBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

private const val ARG_DATA = "bundleData"

class PostShareDialog : BottomSheetDialogFragment() {
  lateinit var binding: DialogPostShareBinding

  companion object {
  }

  /**
   * Host observer that receives the view-ready event and both click events, whichever branch then
   * handles the share.
   */
  private var shareCallback: ShareCallback? = null

  fun setShareCallback(callback: ShareCallback?) {
    shareCallback = callback
  }

    private var dialogCallback: ShareCallback? = null

    private fun autoFinishTask() {
    // Runs on MainScope instead of the fragment's scope, so the request goes on after the dialog
    // is dismissed; any exception is caught and printed, and the share flow carries on.
    MainScope().launch {
        withContext(Dispatchers.IO) {
            try {
                val body = JSONObject()
                body.put("missionCode", "shareWork")
                val service = ApiServiceFactory.create(PaintingApiService::class.java)
                service.autoFinishTask(body)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)

            }
        }
    }
    }

    /**
     * Cover choice: contentType 2 (video) always uses the video placeholder drawable. Otherwise
     * the first non-empty value of coverPageUrl, picUrls[0] and topicPicUrl becomes the URL cover,
     * and if none exists a drawable is chosen by courseType. For example, no cover, no pictures,
     * an empty topic URL and courseType NOTE give cover null with the note icon; any other type
     * gives null for both.
     */
    private fun buildShareArguments(item: PostListViewObject, shareChannel: Int, sourceCode: String) {
    val shareCover: String?
    val shareCoverId: Int?
    if (item.contentType != 2) {
        if (item.coverPageUrl.isNotEmpty()) {
            shareCover = item.coverPageUrl
            shareCoverId = null
        } else {
            if (item.picUrls?.isNotEmpty() == true) {
                // 分享图片
                shareCover = item.picUrls[0]
                shareCoverId = null
            } else {
                if (item.topicPicUrl.isEmpty()) {
                    shareCover = null
                    shareCoverId = if (item.courseType == PostTypeEnum.QAA)
                        Drawables.icon_share_post_qa else if (item.courseType == PostTypeEnum.NOTE)
                        Drawables.icon_share_post_note else null
                } else {
                    shareCover = item.topicPicUrl
                    shareCoverId = null
                }
            }
        }
    } else {
        // 分享视频
        shareCover = null
        shareCoverId = Drawables.share_video_pic
    }
    val shareLink = ShareUtils.getPostShareUrl(item.taskId, shareChannel, sourceCode)
    // A null or empty title falls back to the post content.
    val shareTitle = if (item.title.isNullOrEmpty()) item.content else item.title
    // This is reported when the arguments are built, that is when show() is called, before the
    // user picks any target.
    ShareStatisticsHelper.reportShare(1, item.taskId.toString())

    val shareData = ShareWrapBean(shareCover, shareCoverId, shareTitle, shareLink)
    val bundle = Bundle()
    bundle.putParcelable(ARG_DATA, shareData)
    // Replaces any earlier arguments, so calling show() again with another post overwrites the
    // earlier share data.
    arguments = bundle
    }

    private fun initView() {
    // This is null when show() was never called, and then the share buttons only dismiss the
    // dialog.
    val shareData = arguments?.getParcelable<ShareWrapBean>(ARG_DATA)

    binding.shareWxchat.setOnClickListener {
        autoFinishTask()// 通知后台完成分享任务
        shareCallback?.onShareClicked()
        // When dialogCallback is set, it takes over the share and the dialog only closes;
        // otherwise the stored share data drives a direct share.
        when {
            dialogCallback != null -> {
                dialogCallback?.onShareClicked()
                dismissAllowingStateLoss()
            }
            shareData != null -> {
                // The thumbnail is loaded inside this lifecycle coroutine, and the dialog
                // dismisses only after the ShareUtils call returns; requireContext throws if the
                // fragment is no longer attached.
                lifecycleScope.launch {
                    val context = this@PostShareDialog.requireContext()
                    // The summary is built from the current user's nickname, and an empty title is
                    // replaced by a fixed text.
                    val shareSummary = "${UserManager.getInstance().getNickName()}分享给你，点击查看"
                    val shareTitle = if (shareData.title.isNullOrEmpty()) "我的动态分享" else shareData.title
                    val shareLink = shareData.pageUrl
                    val shareThumbImage = loadCoverBitmap(requireContext(), shareData.cover, shareData.coverId)
                    ShareUtils.shareToWxChat(context, shareSummary, shareTitle, shareLink, shareThumbImage)
                    dismissAllowingStateLoss()
                }
            }
            else -> dismissAllowingStateLoss()
        }

    }
    // Works like the chat button, but calls onAltShareClicked and shares to the timeline.
    binding.shareWxtimeline.setOnClickListener {
        autoFinishTask()// 通知后台完成分享任务
        shareCallback?.onAltShareClicked()
        when {
            dialogCallback != null -> {
                dialogCallback?.onAltShareClicked()
                dismissAllowingStateLoss()
            }
            shareData != null -> {
                lifecycleScope.launch {
                    val context = this@PostShareDialog.requireContext()
                    val shareSummary = "${UserManager.getInstance().getNickName()}分享给你，点击查看"
                    val shareTitle = if (shareData.title.isNullOrEmpty()) "我的动态分享" else shareData.title
                    val shareLink = shareData.pageUrl
                    val shareThumbImage = loadCoverBitmap(requireContext(), shareData.cover, shareData.coverId)
                    ShareUtils.shareToWxTimeline(context, shareSummary, shareTitle, shareLink, shareThumbImage)
                    dismissAllowingStateLoss()
                }
            }
            else -> dismissAllowingStateLoss()
        }
    }
        binding.shareClose.setOnClickListener { dismissAllowingStateLoss() }

   }


    fun show(
      fragManger: FragmentManager,
      item: PostListViewObject,
      shareChannel: Int,
      sourceCode: String,
    ) {
    buildShareArguments(item, shareChannel, sourceCode)
    CommonUtils.showDialogIfNotShowing(this, fragManger, "sharePost")
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?): View {
    // Inflate the layout for this fragment
    binding = DialogPostShareBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The listeners are bound before onViewReady fires, so the callback gets a view that is
    // already wired.
    initView()
    shareCallback?.onViewReady()
  }

  /**
   * Implemented by the host: onShareClicked goes with the chat button and onAltShareClicked with
   * the timeline button.
   */
  interface ShareCallback {
    fun onViewReady()
    fun onShareClicked()
    fun onAltShareClicked()
  }
}
