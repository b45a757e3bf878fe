/*
 * Shows one top-level post comment in a RecyclerView row and builds its reply rows by inflating
 * one sub-comment layout per child into binding.layoutSubComment. bind stores the comment in
 * viewObjectList and wires the reply tap, the long-press menu and the avatar clicks. It then
 * rebuilds the reply rows and adds an expand row when childCommentNum is larger than the loaded
 * list. User actions leave the holder either as values set on view-model LiveData or as calls to
 * deleteComment, reportComment and getSubComments. bind must run before any listener fires,
 * because the reply handlers dereference viewObjectList with !!.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.user.MenuSelectDialogBuilder
import com.zenvetia.calligraphy.ui.bbs.user.TeacherIntroductionActivity
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.module.bbs.databinding.AdapterPostCommentBinding
import com.zenvetia.module.bbs.databinding.ItemPostSubCommentBinding
import com.zenvetia.module.bbs.databinding.ItemPostSubCommentMoreBinding
import kotlinx.coroutines.launch
import app.res.common.CoreStringRes
import app.res.common.DrawableIds
import app.resources.StringResourceIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager

/**
 * The fragmentManager hosts the long-press menu dialogs. The constructor viewModel is used by the
 * delete and report dialogs, while bind takes its own viewModel argument for everything else.
 */
class PostDetailCommentViewHolder(private val binding: AdapterPostCommentBinding,
                                  private val viewModel: PostDetailViewModel,
                                  private val fragmentManager: FragmentManager
                                  ) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Built from the row's context and reused for every reply row and expand row this holder
     * inflates.
     */
    private val inflater = LayoutInflater.from(binding.root.context)
    /**
     * Null until bind runs, then replaced on each rebind. Expand requests compare against it by
     * identity to detect that the holder was recycled.
     */
    private var viewObjectList: PostDetailCommentListViewObject? = null

    //给评论布局添加子评论布局
    private fun inflateSubCommentView(
        subComment: PostSubCommentViewObject,
        model: PostDetailViewModel,
        owner: LifecycleOwner
    ) {

        // With attachToRoot true, each call appends to layoutSubComment, so the call order sets
        // the display order of the replies.
        val subCommentBinding = ItemPostSubCommentBinding.inflate(
            inflater,
            binding.layoutSubComment,
            true
        )
        subCommentBinding.lifecycleOwner = owner
        subCommentBinding.subComment = subComment
        subCommentBinding.viewModel = model
        val avatarView = subCommentBinding.avatarView
        avatarView.loadAvatar(subComment.replyAvatar)
        //回复别人
        subCommentBinding.extraText.setOnClickListener {
            // A logged-out user gets a login prompt instead of starting a reply.
            if (!AppPreferences.getLoginStatus().get()) {
                val context = subCommentBinding.extraText.context
                // Skips the prompt when the hosting Activity is already finishing, so no dialog is
                // shown on a window that is going away.
                if (context is Activity && context.isFinishing) return@setOnClickListener
                CommonDialog2.Builder(context)
                    .setTitleRes(CoreStringRes.core_warm_prompt)
                    .setMessageRes(CoreStringRes.core_no_permission_prompt)
                    .setNegativeButtonRes(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveButtonRes(CoreStringRes.core_login)
                    .setPositiveClickListener(View.OnClickListener {
                        val canLoginFast = AppPreferences.getCanLoginFast()
                        // The one-click route is used only when the flag is exactly true; false or
                        // null falls back to the other login route.
                        val loginActivityUrl = if (canLoginFast.get() == true) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
                        ARouter.getInstance().build(loginActivityUrl).withInt("transmit_action", 0).navigation(context)
                    })
                    .create().show()
            } else {
                // Pairs the parent comment with the tapped reply, so whatever observes this value
                // knows both the thread and the reply target.
                model.subCommentPairLiveData.value = Pair(viewObjectList!!, subComment)


            }
        }
        //长按操作删除、回复、举报
        subCommentBinding.root.setOnLongClickListener {
            // The menu always starts with reply. The second item is delete for the user's own
            // reply and report for anyone else's.
            val menuItems = arrayListOf(
                AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_reply)
            )
            //自己的评论可删除，他人的评论可举报
            if (subComment.replyUserId == UserManager.userId.get()) {
                menuItems.add(AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_delete))
            } else {
                menuItems.add(AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_report))
            }
            MenuSelectDialogBuilder()
                .setMenuItems(
                    menuItems
                ) { dialog, _, menu ->
                    when (menu) {
                        // Menu choices are matched by their localized text, so these strings must
                        // stay identical to the ones used to build menuItems.
                        AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_reply) -> {
                            model.subCommentPairLiveData.value = Pair(viewObjectList!!, subComment)
                        }
                        AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_delete) -> {
                            // Type 1 is passed for deleting a single reply.
                            showDeleteCommentDialog(
                                subComment.commentId,
                                1,
                                doOnDeleteSuccess = {

                                    viewObjectList?.childCommentList?.remove(subComment)
                                    if (viewObjectList?.childCommentNum ?: 0 > 0) {
                                        viewObjectList?.childCommentNum = (viewObjectList?.childCommentNum ?: 0) - 1
                                    }

                                    model.selectedSubCommentLiveData.value = subComment
                                    binding.layoutSubComment.removeView(subCommentBinding.root)

                                }
                            )
                        }
                        AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_report) -> {
                            showReportDialog(subComment.commentId)
                        }
                    }

                    // The menu closes after any choice, including one the when block does not
                    // match.
                    dialog.dismiss()
                }
                .show(fragmentManager)
            // Returning true consumes the long press, so no click is delivered after it.
            true
        }
        //点击头像查看个人信息或老师信息
        val jumpToUserPage = View.OnClickListener {
            binding.root.context.startActivity(
                if (subComment.isTeacher == 1) TeacherIntroductionActivity.createIntent(
                    binding.root.context,
                    model.postLiveData.value?.courseId ?: 0
                ) else UserPageActivity.createIntent(binding.root.context, subComment.replyUserId)
            )
        }
        subCommentBinding.avatarView.setOnClickListener(jumpToUserPage)
        subCommentBinding.nickNameText.setOnClickListener(jumpToUserPage)
        // Opens the same page as the avatar and nickname, but through its own listener.
        subCommentBinding.preNickNameText.setOnClickListener{
            binding.root.context.startActivity(
                if (subComment.isTeacher == 1) TeacherIntroductionActivity.createIntent(
                    binding.root.context,
                    model.postLiveData.value?.courseId ?: 0
                ) else UserPageActivity.createIntent(binding.root.context, subComment.replyUserId)
            )
        }
    }

    /**
     * The thumbnail request shows a circle-cropped placeholder until the real avatar loads.
     * RGB_565 decoding uses 2 bytes per pixel instead of 4.
     */
    private fun ImageView.loadAvatar(url: String) {
        val requestBuilder =
            Glide.with(this)
                .load(
                    DrawableIds.icon_placeholder
                )
                .apply(RequestOptions().circleCrop())
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(DrawableIds.icon_placeholder))
            .format(DecodeFormat.PREFER_RGB_565)
            .thumbnail(requestBuilder)
            .into(this)
    }

    /**
     * The type is passed through unchanged. Callers send 1 for a reply and childCommentNum + 1 for
     * a top-level comment, so a comment with 4 replies sends 5.
     */
    private fun showDeleteCommentDialog(
        commentId: Int,
        type: Int,
        doOnDeleteSuccess: () -> Unit
    ) {
        CommonDialog2.Builder(binding.root.context)
            .setTitleRes(StringResourceIds.PostDetailCommentViewHolder_string_ask_delete_comment)
            .setNegativeButtonRes(StringResourceIds.PostDetailCommentViewHolder_string_cancel)
            .setPositiveText(AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_delete))
            .setPositiveListener {
                // The dialog closes as soon as the request is sent (the dialog closes itself on
                // either button). doOnDeleteSuccess is handed to the view model to run on success.
                viewModel.deleteComment(commentId, type, doOnDeleteSuccess)
            }.create().show()

    }

    private fun showReportDialog(commentId: Int) {
        // With no report reasons loaded, nothing is shown.
        if (CollectionUtils.isEmpty(viewModel.reportList)) return

        val optionsPickerView = OptionsPickerBuilder(binding.root.context) { options1, option2, options3, v ->
            val reportReason = viewModel.reportList[options1]
            // A reason without an id is ignored and no report is sent.
            if (reportReason.reasonId == null) return@OptionsPickerBuilder
            viewModel.reportComment(commentId, reportReason.reasonId)
        }
            .build<String?>();
        optionsPickerView.setTitleText(AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_report));
        // Picker labels are the reason names, one per reportList entry, in list order.
        val pvData = arrayListOf<String?>()
        viewModel.reportList.forEach {
            pvData.add(it.reasonName)
        }

        optionsPickerView.setPicker(pvData)
        optionsPickerView.show()
    }

    //给评论布局添加更多评论布局
    private fun addMoreCommentView(
        model: PostDetailViewModel,
        count: Int,
        owner: LifecycleOwner
    ) {
        // Because this is called after all reply rows are inflated, the expand row sits last.
        val moreBinding = ItemPostSubCommentMoreBinding.inflate(
            inflater,
            binding.layoutSubComment,
            true
        )

        // The label shows the total reply count (childCommentNum), not the number still hidden.
        moreBinding.countText.text =
            AppContextHolder.getContext()
                .getString(StringResourceIds.PostDetailCommentViewHolder_expand_comment, count)

        moreBinding.root.setOnClickListener {
            // Captures the comment shown at click time, so the result can be checked against the
            // holder's state once the fetch ends.
            val requested = viewObjectList
            owner.lifecycleScope.launch {
                val baseData =
                    model.getSubComments(
                        requested?.commentId ?: 0
                    )
                if (baseData.isSuccessDataNotNull()) {
                    // Storing the full list on the comment means a later bind draws every reply
                    // and skips the expand row once size reaches childCommentNum.
                    requested?.childCommentList = ArrayList(baseData.value as Collection<PostSubCommentViewObject>)
                    // View changes are posted to the main thread before rows are rebuilt.
                    Handler(Looper.getMainLooper()).post {
                        // A holder rebound to another comment keeps that comment's replies.
                        if (viewObjectList !== requested) return@post
                        // Clears every row, including the expand row itself, and then inflates the
                        // fetched replies; no expand row is added back.
                        binding.layoutSubComment.removeAllViews()
                        (baseData.value as List<PostSubCommentViewObject>?)?.forEach {
                            inflateSubCommentView(
                                it, model,
                                owner
                            )
                        }
                    }

                }
            }

        }
    }

    /**
     * Called for each (re)use of the holder. All listeners capture this call's viewObjectList, and
     * onCommentDeleteSuccess runs only after a top-level delete succeeds.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: PostDetailViewModel,
        viewObjectList: PostDetailCommentListViewObject,
        isFromUserPage: Boolean,
        topText: String?,
        onCommentDeleteSuccess: () -> Unit
    ) {
        // Set first so that reply handlers and expand requests see the comment now shown.
        this.viewObjectList = viewObjectList
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(viewModel)
        binding.setComment(viewObjectList)
        val avatarView = binding.ivAvatar
        avatarView.loadAvatar(viewObjectList.avatar)
        // Applies the bindings at once, so a recycled row does not briefly show the previous
        // comment's data.
        binding.executePendingBindings()
        //点击头像查看个人信息或老师信息
        val jumpToUserPage = View.OnClickListener {
            binding.root.context.startActivity(
                if (viewObjectList.isTeacher)
                    TeacherIntroductionActivity.createIntent(
                        binding.root.context,
                        viewModel.postLiveData.value?.courseId ?: 0
                    ) else UserPageActivity.createIntent(binding.root.context, viewObjectList.userId)
            )
        }
        binding.layoutUser.setOnClickListener(jumpToUserPage)
        binding.ivAvatar.setOnClickListener(jumpToUserPage)
        // The VIP area receives both the comment's VIP list and the topText passed in by the
        // caller.
        binding.viewVips.setVipData(viewObjectList.vipList, topText)
        binding.tvReply.setOnClickListener {
            if (!AppPreferences.getLoginStatus().get()) {
                val context = binding.tvReply.context
                if (context is Activity && context.isFinishing) return@setOnClickListener
                CommonDialog2.Builder(context)
                    .setTitleRes(CoreStringRes.core_warm_prompt)
                    .setMessageRes(CoreStringRes.core_no_permission_prompt)
                    .setNegativeButtonRes(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveButtonRes(CoreStringRes.core_login)
                    .setPositiveClickListener(View.OnClickListener {
                        val canLoginFast = AppPreferences.getCanLoginFast()
                        val loginActivityUrl = if (canLoginFast.get() == true) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
                        ARouter.getInstance().build(loginActivityUrl).withInt("transmit_action", 0).navigation(context)
                    })
                    .create().show()
            } else {

                // A logged-in tap sets this comment as the reply target.
                viewModel.parentCommentLiveData.value = viewObjectList
            }
        }
        //长按操作删除、回复、举报
        binding.root.setOnLongClickListener {
            val menuItems = arrayListOf(
                AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_reply)
            )
            // Only the author sees delete; everyone else sees report.
            if (viewObjectList.userId == UserManager.userId.get()) {
                menuItems.add(AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_delete))
            } else {
                menuItems.add(AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_report))
            }
            MenuSelectDialogBuilder()
                .setMenuItems(
                    menuItems
                ) { dialog, _, menu ->
                    when (menu) {
                        AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_reply) -> {
                            viewModel.parentCommentLiveData.value = viewObjectList

                        }
                        AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_delete) -> {
                            showDeleteCommentDialog(
                                viewObjectList.commentId, viewObjectList.childCommentNum + 1,
                                onCommentDeleteSuccess
                            )
                        }
                        AppContextHolder.getContext().getString(StringResourceIds.PostDetailCommentViewHolder_string_report) -> {
                            showReportDialog(viewObjectList.commentId)
                        }
                    }

                    dialog.dismiss()
                }
                .show(fragmentManager)
            true
        }
        // Recycled holders still carry rows from the last comment, so clearing them first stops
        // replies from piling up across binds.
        binding.layoutSubComment.removeAllViews()
        viewObjectList.childCommentList.forEach {
            inflateSubCommentView(
                it,
                viewModel,
                lifecycleOwner
            )
        }
        // With childCommentNum 5 and 2 loaded replies, an expand row labelled with 5 is added;
        // with 2 and 2, none is added.
        if (viewObjectList.childCommentNum > viewObjectList.childCommentList.size) {
            addMoreCommentView(
                viewModel,
                viewObjectList.childCommentNum,
                lifecycleOwner
            )
        }
        // The comment time is hidden when the list is shown from a user page.
        binding.tvCommentTime.visibility = if (isFromUserPage) View.GONE else View.VISIBLE
    }

}
