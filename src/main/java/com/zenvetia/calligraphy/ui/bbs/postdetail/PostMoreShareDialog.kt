/*
 * Bottom-sheet dialog that turns a post into share data and offers share, forward, delete or
 * report actions for it. show() first calls prepareArguments, which picks a cover, builds a
 * ShareTopicWrapBean and stores it in the fragment arguments under "bundleData", and only then
 * displays the dialog. When the view is created, initView reads that bean back, builds the action
 * list and wires the clicks. The listener is told when the dialog is shown, on cancel, and for
 * every picked item before that item's own action runs.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.calligraphy.ui.bbs.loadCoverBitmap
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ShareStatisticsHelper
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.module.bbs.databinding.DialogPostMoreShareBinding
import resources.Drawables
import router.RouteNavigator
import app.userinfo.UserManager
import kotlinx.coroutines.launch

class PostMoreShareDialog : BaseBottomDialog() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: DialogPostMoreShareBinding
    /**
     * Held only in a field and not put in the arguments, so a dialog the system recreates starts
     * with no listener.
     */
    var listener: ShareActionListener? = null

    companion object {
        fun newInstance(listener: ShareActionListener?): PostMoreShareDialog {
            // Despite its name, this holds the dialog itself and not a Bundle.
            val args = PostMoreShareDialog()
            args.listener = listener
            return args
        }
    }

    interface ShareActionListener {
        fun onShareItemSelected(item: PostShareItem, shareBean: ShareTopicWrapBean)
        fun onCancel()
        fun onDialogShown()
    }

    /**
     * The arguments are set before showing, so initView can find the share data.
     */
    fun show(fragManger: FragmentManager, item: PostDetailViewObject, from: Int = 0, sourceCode: String = "APP-TIEZI") {
        prepareArguments(item, from, sourceCode)
        CommonUtils.showDialogIfNotShowing(this, fragManger, "sharePost")
    }

    /**
     * Cover rules: content type 2 always gets the video drawable. Otherwise the first non-empty
     * source wins: coverPageUrl, then the first post picture, then topicPicUrl, then a drawable
     * for QAA or NOTE. If none applies, both cover and coverId stay null.
     */
    private fun prepareArguments(data: PostDetailViewObject,from: Int,sourceCodeApp: String) {
        var cover: String? = null
        var coverId: Int? = null
        if (data.contentType == 2) {
            coverId = Drawables.share_video_pic
        } else {
            if (data.coverPageUrl.isNotEmpty())
                cover = data.coverPageUrl
            else if (!data.postPics.isNullOrEmpty())
                cover = data.postPics[0]
            else if (data.topicPicUrl.isNotEmpty()) {
                cover = data.topicPicUrl
            } else if (data.courseType == PostTypeEnum.QAA) {
                // No picture available: fall back to a built-in cover by post type
                coverId = Drawables.icon_share_post_qa
            } else if (data.courseType == PostTypeEnum.NOTE) {
                coverId = Drawables.icon_share_post_note
            }
        }
        val pageUrl = ShareUtils.getPostShareUrl(data.postId, from, sourceCodeApp)
        // A null or empty title falls back to the post body text.
        var title = if ((data.title.isNullOrEmpty())) (data.postContent) else data.title
        // The share is reported each time the dialog is prepared, before any item is picked.
        ShareStatisticsHelper.reportShare(1, data.postId.toString())
        // Decides later whether the menu shows DELECT (sender is the current user) or REPORT.
        val isOnwer = data.senderUserId == UserManager.getUserId().getValue()
        // Uses the first picture only when coverPageUrl is empty and pictures exist. Otherwise it
        // is coverPageUrl, which may be empty.
        val postDesc = if (data.coverPageUrl.isEmpty() && data.postPics.isNotEmpty()) data.postPics[0] else data.coverPageUrl
        // Arguments are positional, so their order must match the bean's constructor. The sixth is
        // a fixed -1.
        val binDada = ShareTopicWrapBean(
            cover,
            coverId,
            title,
            pageUrl,
            isOnwer,
            -1,
            data.postId,
            data.senderUserId,
            data.senderUserName,
            data.senderAvatar,
            data.postContent,
            postDesc,
            data.contentType,
            data.authorType,
            data.authorTypeLabel,
            data.videoRatio
        )
        val bundle = Bundle()
        // The same "bundleData" key is read in initView and passed on to the forward screen.
        bundle.putParcelable("bundleData", binDada)
        this.arguments = bundle

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPostMoreShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        listener?.onDialogShown()

    }

    private fun initView() {
        // This is null when the dialog was shown without going through show().
        val data = arguments?.getParcelable<ShareTopicWrapBean>("bundleData")
        binding.shareCancel.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
        val shareAdapter = ShareMoreAdapter()
        val list = mutableListOf<PostShareItem>()
        // Example: with the flag off and a non-owner, the menu is [FORWARD, REPORT]. A missing
        // bean also yields REPORT.
        if (AppConfig.isShowBbsForward) {
            list.add(PostShareItem.WX_FRIENDS)
            list.add(PostShareItem.WX_TIMELINE)
        }
        list.add(PostShareItem.FORWARD)

        if(data!=null && data.isOnwer) list.add(PostShareItem.DELECT) else list.add(PostShareItem.REPORT)
        shareAdapter.setList(list)
        binding.shareMenu.adapter = shareAdapter

        // The menu still shows without data, but no item click is wired.
        if (data == null) return
        shareAdapter.addItemListener {
            setOnItemClickListener { _, position ->
                lifecycleScope.launch {
                    val item = shareAdapter.getItem(position)
                    // DELECT and REPORT have no branch below, so only the listener handles them.
                    listener?.onShareItemSelected(item, data)
                    when (item) {
                        PostShareItem.WX_FRIENDS -> {
                            // An empty title falls back to a fixed text. The bitmap comes from the
                            // cover URL or the drawable id.
                            ShareUtils.shareToWxFriends(
                                requireContext(),
                                UserManager.getNickName().getValue() + "分享给你，点击查看",
                                if (data.title.isNullOrEmpty()) "我的动态分享" else data.title,
                                data.pageUrl,
                                loadCoverBitmap(requireContext(),data.cover,data.coverId)
                            )
                        }
                        PostShareItem.WX_TIMELINE -> {
                            ShareUtils.shareToWxTimeline(
                                requireContext(),
                                UserManager.getNickName().getValue() + "分享给你，点击查看",
                                if (data.title.isNullOrEmpty()) "我的动态分享" else data.title,
                                data.pageUrl,
                                loadCoverBitmap(requireContext(),data.cover,data.coverId)
                            )
                        }
                        PostShareItem.FORWARD -> {
                            // Passes the same bean on, under the same key.
                            RouteNavigator.getInstance()
                                .build("/app/ForwardSelectActivity")
                                .withParcelable("bundleData",data)
                                .navigation(context)
                        }
                        else -> {}
                    }
                    // Dismisses after any item, including ones only the listener handles.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
