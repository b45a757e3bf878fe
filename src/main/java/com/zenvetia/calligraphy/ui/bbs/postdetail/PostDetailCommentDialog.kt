/*
 * Shows a post's comment list or praise list in a bottom dialog and lets a logged-in user send
 * comments and replies. The ViewModel is scoped to the host activity, so the post, both lists, the
 * reply targets and the send-failure flag come from LiveData the activity also sees. onCreateView
 * inflates the binding, then onViewCreated wires the adapter and observers. The tab value read at
 * that moment decides whether the input bar shows and which count the title follows.
 * onCommentUpdated and resetInput refresh the list, title and input after a send, and both do
 * nothing unless the dialog is showing.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences
import app.text.TextWatcherHelper
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageDialog
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.utils.ScreenUtils2
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.module.bbs.databinding.DialogPostDetailCommentBinding
import router.RouteNavigator

/**
 * The initial height is 580 sp converted to pixels; for example, at 3.0 px per sp it is 1740 px.
 * switchLiveData later resizes the window between this value and 400 sp.
 */
class PostDetailCommentDialog: BBSBasePageDialog(
    ViewGroup.LayoutParams.MATCH_PARENT,
    (580 * ScreenUtils2.getOneSpPx()).toInt(),
    Gravity.BOTTOM
){

    companion object {
        fun newInstance() = PostDetailCommentDialog()
    }

    private lateinit var binding: DialogPostDetailCommentBinding


    // 与宿主 Activity 共享 ViewModel
    private val viewModel by viewModels<PostDetailViewModel>(ownerProducer = { requireActivity() })
    /**
     * Being lazy, requireContext is first called when the keyboard is shown or hidden, which only
     * happens after the view exists.
     */
    private val inputMethodManager by lazy { requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    private lateinit var adapter: PostDetailAdapter

    /**
     * Gates sending in this order: login check, trimmed-length check, per-type length limit,
     * loading dialog, then the ViewModel send. The length checks use trimmed text, but the
     * untrimmed editable text is what reaches the ViewModel.
     */
    private fun sendComment(view: View){
        if(!AppPreferences.getLoginStatus().get()){
            val context = requireContext()
            // The login prompt is shown for a non-Activity context, or for an Activity that is not
            // finishing; otherwise nothing is shown and the method still returns.
            if((context is Activity && !context.isFinishing) || context !is Activity){
                CommonDialog.Builder(context)
                    .setTitle(CoreStringRes.core_warm_prompt)
                    .setMessage(CoreStringRes.core_no_permission_prompt)
                    .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveText(CoreStringRes.core_login)
                    .setPositiveListener { view ->
                        val pagePath = if(AppPreferences.getCanLoginFast().get() == true) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
                        // The login route depends on the fast-login flag; transmit_action is always
                        // sent as 0.
                        RouteNavigator.getInstance().build(pagePath).withInt("transmit_action", 0).navigation(context)
                    }.create().show()
            }
            return
        }
        val editable = binding.includeInput.etInput.editableText

        // Trimming drops surrounding whitespace, so input such as three spaces becomes empty and
        // is not sent.
        val trimContent = editable.trim()

        // 少于1个字符不发送
        if(trimContent.length < 1) return
        val post = viewModel.postLiveData.value
        // QAA posts allow up to 1000 trimmed characters and all other posts 300. A 500-character
        // comment on a non-QAA post shows the limit toast. A null post also falls under the 300
        // limit.
        if(post?.courseType == PostTypeEnum.QAA){
            if(trimContent.length > 1000){
                ToastUtils.showToast(requireContext(),StringResourceIds.PostDetailActivity_string_more_than_limit)
                return
            }
        } else if(trimContent.length > 300){
            ToastUtils.showToast(requireContext(),StringResourceIds.PostDetailActivity_string_more_than_limit)
            return
        }
        // The loading dialog exists only on BBSBasePageActivity hosts. It is hidden here only when
        // commentFailLiveData emits true.
        val activity = requireActivity()
        if(activity is BBSBasePageActivity){
            activity.showLoadingDialog()
        }
        viewModel.sendComment(binding.includeInput.etInput.editableText.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPostDetailCommentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // The post bound here is the value at creation time; later post emissions are not pushed
        // into the binding by this dialog.
        binding.setComment(viewModel.postLiveData.value)
        binding.lifecycleOwner = viewLifecycleOwner
        initAdapter()
        bindObservers()
        // With a null post, or a tab other than praise or comment, the title is never set. The
        // input bar keeps its layout visibility.
        val post = viewModel.postLiveData.value
        if(post != null){
            when(viewModel.tabMediatorLiveData.value){
                DetailTabType.TYPE_PRAISE -> {
                    binding.includeInput.root.visibility = View.GONE
                    post.postPraiseCount.observe(viewLifecycleOwner){
                        binding.titleText.text = "点赞 (${post.postPraiseCount.value ?: 0})"
                    }
                }
                DetailTabType.TYPE_COMMENT -> {
                    binding.includeInput.root.visibility = View.VISIBLE
                    post.postCommentCount.observe(viewLifecycleOwner) {
                        binding.titleText.text = "评论 (${post.postCommentCount.value ?: 0})"
                    }
                }
                else -> {}
            }
        }
    }

    private fun initAdapter(){
        adapter = PostDetailAdapter(requireContext(), viewModel)
        val post = viewModel.tabMediatorLiveData.value
        // A null tab value defaults the adapter to the comment layout.
        adapter.viewType = post ?: DetailTabType.TYPE_COMMENT
        binding.recyclerComment.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerComment.adapter = adapter
    }

    private fun bindObservers(){
        bindViewModel(viewModel)
        bindRefreshLayout(binding.smartLayout, viewModel)
        viewModel.commentsLiveData.observe(viewLifecycleOwner) {
            // Each emission is copied into a new ArrayList, so the adapter works on its own list
            // rather than the LiveData's.
            adapter.comments = ArrayList(it)
        }

        viewModel.praiseListLiveData.observe(viewLifecycleOwner){
            adapter.praises = it
        }

        binding.includeInput.inputContainer.setOnClickListener{
            sendComment(it)
        }

        // Only an empty field gets the unsendable background. Whitespace-only text looks sendable
        // here even though sendComment rejects it.
        TextWatcherHelper.bind(binding.includeInput.etInput){
            if(it.isEmpty()) binding.includeInput.inputContainer.setBackgroundResource(DrawableRes2.activity_post_detail_include_input_bcg_unsendable)
            else binding.includeInput.inputContainer.setBackgroundResource(
                DrawableRes2.activity_post_detail_include_input_bcg_sendable)
        }

        // A false value is ignored; only true hides the loading dialog.
        viewModel.commentFailLiveData.observe(viewLifecycleOwner) {
            if (it) {
                val activity = requireActivity()
                if (activity is BBSBasePageActivity) {
                    activity.hideLoadingDialog()
                }
            }
        }

        // 切换弹窗高度
        viewModel.switchLiveData.observe(viewLifecycleOwner){
            // True selects 400 sp and false or null select 580 sp. At 3.0 px per sp these give
            // 1200 px and 1740 px.
            val baseHeight = if(it == true) 400 else 580
            val height = (baseHeight * ScreenUtils2.getOneSpPx()).toInt()
            dialog?.window?.let { window->
                val attributes = window.attributes
                attributes?.height = height
                attributes?.let { window.attributes = it }
            }

        }

        // Only one reply target is kept at a time, so choosing a parent comment clears the
        // sub-comment target. The null that results re-enters the other observer, which skips
        // null. The showing check keeps focus and the keyboard from appearing while the dialog is
        // hidden.
        viewModel.parentCommentLiveData.observe(viewLifecycleOwner) {
            if (it != null && CommonUtils.isDialogShowing(this)) {
                viewModel.subCommentPairLiveData.value = null
                binding.includeInput.etInput.hint =
                    AppContextHolder.get().getString(StringResourceIds.PostDetailActivity_string_reply_user, it.userName)
                binding.includeInput.etInput.isFocusable = true
                binding.includeInput.etInput.isFocusableInTouchMode = true
                binding.includeInput.etInput.requestFocus()
                inputMethodManager.showSoftInput(binding.includeInput.etInput, 0)
            }
        }

        // This mirrors the parent-comment case, with the roles reversed. The hint takes
        // replyNickName from the pair's second element, which may be null.
        viewModel.subCommentPairLiveData.observe(viewLifecycleOwner) {
            if (it != null && CommonUtils.isDialogShowing(this)) {
                viewModel.parentCommentLiveData.value = null
                binding.includeInput.etInput.hint =
                    AppContextHolder.get().getString(StringResourceIds.PostDetailActivity_string_reply_user, it.second?.replyNickName)
                binding.includeInput.etInput.isFocusable = true
                binding.includeInput.etInput.isFocusableInTouchMode = true
                binding.includeInput.etInput.requestFocus()
                inputMethodManager.showSoftInput(binding.includeInput.etInput, 0)
            }
        }

    }

    /**
     * 评论更新回调
     */
    fun onCommentUpdated(viewObject: PostDetailCommentListViewObject?) {
        // Returning early when the dialog is hidden avoids touching the list, title and keyboard
        // of a dialog the user cannot see.
        if(!CommonUtils.isDialogShowing(this)) return
        // 更新评论列表
        val index = viewObject?.let { adapter.comments.indexOf(it) }?.takeIf { it >= 0 }
        // A null viewObject, or one not in the list, redraws the whole list. Otherwise only the row
        // equal to it is redrawn.
        if (index != null) {
            adapter.notifyItemChanged(index)
        } else {
            adapter.notifyDataSetChanged()
        }

        // 更新评论数
        val post = viewModel.postLiveData.value
        // The title is always set to the comment count here, whichever tab the dialog opened on.
        binding.titleText.text = "评论 (${post?.postCommentCount?.value ?: 0})"

        // 清空输入框并隐藏键盘
        binding.includeInput.etInput.editableText.clear()
        binding.includeInput.etInput.clearFocus()
        // The token comes from the dialog's window; with no window the token is null.
        inputMethodManager.hideSoftInputFromWindow(dialog?.window?.decorView?.windowToken, 0)
    }

    /**
     * 重置输入框状态
     */
    fun resetInput(updateComment: Boolean) {
        // When updateComment is false, this method changes nothing.
        if(!CommonUtils.isDialogShowing(this)) return
        if (updateComment) {
            binding.includeInput.etInput.editableText.clear()
            binding.includeInput.etInput.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(dialog?.window?.decorView?.windowToken, 0)

            // 更新评论数
            val post = viewModel.postLiveData.value
            binding.titleText.text = "评论 (${post?.postCommentCount?.value ?: 0})"
        }
    }

    /**
     * The refresh and load-more calls from the base dialog are forwarded to the refresh layout in
     * this binding.
     */
    override fun finishRefresh(delayed: Int) {
        binding.smartLayout.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        binding.smartLayout.finishLoadMore(delayed)
    }

    override fun setLoadingState(isLoading: Boolean) {
        // True marks load-more as having no more data, and false re-enables loading more.
        if (isLoading) binding.smartLayout.finishLoadMoreWithNoMoreData() else binding.smartLayout.resetNoMoreData()
    }

}
