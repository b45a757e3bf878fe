package com.zenvetia.calligraphy.ui.bbs.page

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.CommonUtils

/**
 * Base of the community's paged screens: pulling down reloads the first page, pulling up loads
 * the next one, and the view model's page states end the refresh and load-more animations.
 */
abstract class BBSBasePageActivity : BaseNeedLoginActivity() {

    private var viewModel: PageViewModel? = null

    /** One loading dialog per screen, reused by every show and hide. */
    val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    /** Told whether the last page has been loaded. */
    open fun setLoadingState(isLoading: Boolean) {
    }

    open fun finishRefresh(delayed: Int) {
    }

    open fun finishLoadMore(delayed: Int) {
    }

    open fun loadPage(viewModel: PageViewModel) {
        viewModel.refreshPage()
    }

    open fun onRefreshData(viewModel: PageViewModel) {
        viewModel.loadNextPage()
    }

    fun bindRefreshLayout(smartLayout: SmartRefreshLayout, viewModel: PageViewModel) {
        smartLayout.setOnRefreshListener { loadPage(viewModel) }
        smartLayout.setOnLoadMoreListener { onRefreshData(viewModel) }
    }

    fun bindViewModel(viewModel: PageViewModel) {
        this.viewModel = viewModel
        ViewModelFactories.bindViewModel(this, viewModel)
        viewModel.noMoreData.observe(this) {
            setLoadingState(it == true)
        }
        viewModel.loadState.observe(this) {
            if (it == LoadState2.LOADDONE) finishLoadMore(500)
        }
        viewModel.refreshing.observe(this) {
            if (it == false) finishRefresh(500)
        }
    }

    fun showLoadingDialog() {
        if (CommonUtils.isDialogShowing(loadingDialog)) return
        loadingDialog.show(supportFragmentManager, "CommonLoadingDialog")
    }

    fun hideLoadingDialog() {
        if (CommonUtils.isDialogShowing(loadingDialog)) {
            loadingDialog.dismiss()
        }
    }

    /** The post whose pictures the preview shows; the preview's result carries it back first. */
    private val photoContract = BBSBasePageFragment.PhotoActivityResultContract(null)

    /** The post opened in the detail screen, its list position and what removes it when deleted there. */
    private val postDetailContract = PostDetailActivityResultContract(null)

    /** Registered while the activity is constructed, as the Activity Result API requires. */
    private val postDetailResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(postDetailContract) { onPostDetailResult(it) }

    fun postResultContract() = photoContract

    fun postDetailResultHolder() = postDetailContract

    fun postDetailLauncher() = postDetailResultLauncher

    /** The detail screen's praise count and state and comment count, written back to the list's post. */
    private fun onPostDetailResult(result: Array<Any?>) {
        if (result.isEmpty()) return
        val post = result[0] as? PostListViewObject ?: return
        post.thumbsUpNum.value = result[1] as Int
        post.likeIt.value = result[2] as Boolean
        post.commentNum.value = result[3] as Int
    }
}
