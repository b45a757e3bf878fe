/*
 * Fragment base for paged post lists, wiring refresh and load-more gestures and PageViewModel
 * observers in the same way as the dialog base. Observers here use the fragment itself as
 * lifecycle owner. The bound model is kept so that releaseViewModel can reload it. A result
 * launcher for the post-detail screen is registered when the fragment is constructed. The result
 * it receives is an array led by a list item, and handleActivityResult writes the returned like
 * count, like state and comment count into that item's live values.
 */
package com.zenvetia.calligraphy.ui.bbs.page

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvetia.calligraphy.base.ad.AdShowDialogFragment
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostShareDialog

abstract class BBSBasePageFragment : AdShowDialogFragment() {

    abstract fun setLoadingState(isLoading: Boolean)

    abstract fun finishRefresh(delayed: Int)

    abstract fun finishLoadMore(delayed: Int)

    open fun loadPage(viewModel: PageViewModel) {
        viewModel.refreshPage()
    }

    open fun onRefreshData(viewModel: PageViewModel) {
        viewModel.loadNextPage()
    }

    /**
     * Stays null until bindViewModel runs, which makes releaseViewModel a no-op before then.
     */
    private var viewModel: PageViewModel? = null

    override fun onPause() {
        super.onPause()
    }

    /**
     * Does nothing until bindViewModel has stored a model. refreshPage clears the data first, so
     * the reload starts from an empty list.
     */
    open fun releaseViewModel() {
        viewModel?.refreshPage()
    }

    fun bindRefreshLayout(smartLayout: SmartRefreshLayout, viewModel: PageViewModel) {
        smartLayout.setOnRefreshListener {
            loadPage(viewModel)
        }
        smartLayout.setOnLoadMoreListener {
            onRefreshData(viewModel)
        }
    }

    fun bindViewModel(viewModel: PageViewModel) {
        this.viewModel = viewModel
        ViewModelFactories.bind(this, viewModel)
        // Observers are tied to the fragment's own lifecycle rather than its view's, so they stay
        // registered until the fragment is destroyed.
        viewModel.noMoreData.observe(this) {
            setLoadingState(it == true)
        }
        viewModel.loadState.observe(this) {
            if (it == LoadState.LOADDONE) finishRefresh(500)
        }

        viewModel.refreshing.observe(this) {
            if (it == false) finishLoadMore(500)
        }
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
    }

    /**
     * postListObject names the list item that a result belongs to; it must be set, through the
     * constructor or setViewObject, before launching, because parseResult puts it at index 0.
     */
    class PhotoActivityResultContract(var postListObject: PostListViewObject?) :
        ActivityResultContract<Intent, Array<Any?>>() {
        fun setViewObject(viewObject: PostListViewObject?) {
            postListObject = viewObject
        }

        override fun createIntent(context: Context, input: Intent): Intent {
            // The caller builds the full Intent, and it is passed through unchanged.
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Array<Any?> {
            // resultCode is ignored; only a missing intent gives an empty array.
            intent ?: return arrayOf()
            // Missing extras read as 0 or false instead of failing.
            val thumbsUpNum = intent.getIntExtra("bundleDataExt", 0)
            val isLike = intent.getBooleanExtra("bundleDataExt1", false)
            val commentNum = intent.getIntExtra("bundleDataExt2", 0)
            val isAddFollow = intent.getBooleanExtra("bundleDataExt3", false)
            val isHotTopic = intent.getBooleanExtra("bundleDataExt4", false)
            // Index 0 is the item, 1 the thumbs-up count, 2 the like flag, 3 the comment count, 4
            // the follow flag and 5 the hot-topic flag.
            return arrayOf(postListObject, thumbsUpNum, isLike, commentNum, isAddFollow, isHotTopic)
        }
    }

    /**
     * 将帖子详情页返回的点赞数、点赞状态和评论数更新到对应的列表项
     */
    private fun handleActivityResult(it: Array<out Any?>?) {
        // An empty or null result means nothing came back, and the list is left as it was.
        if (it.isNullOrEmpty()) return
        // Expects element 0 to be the list item and elements 1 to 3 to be an Int, a Boolean and an
        // Int; a null or different type at any of these indexes makes the cast throw.
        val postListViewObject = it[0] as PostListViewObject
        postListViewObject.thumbsUpNum.value = it[1] as Int
        postListViewObject.likeIt.value = it[2] as Boolean
        postListViewObject.commentNum.value = it[3] as Int
    }

    /**
     * 帖子详情调用
     * */
    val postDetailContract = PostDetailActivityResultContract(null)
    /**
     * Registering in a property initializer runs during construction, which meets the rule that
     * result launchers be registered before the fragment is created.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(postDetailContract) {
        handleActivityResult(it)
    }

    /**
     * Not passed to registerForActivityResult here, so it is not yet tied to a launcher.
     */
    val photoContract = PhotoActivityResultContract(null)

    /**
     * Built on first access, so fragments that never share create no dialog.
     */
    protected val postShareDialog: PostShareDialog by lazy { PostShareDialog() }
}
