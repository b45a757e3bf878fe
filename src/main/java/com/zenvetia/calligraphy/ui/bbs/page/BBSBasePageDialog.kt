/*
 * Base for dialogs that page through list data. bindRefreshLayout sends a swipe-down to loadPage
 * and a pull-up at the end of the list to onRefreshData. bindViewModel feeds the PageViewModel's
 * noMoreData, loadState and refreshing values into the abstract hooks that subclasses implement.
 * Its observers use viewLifecycleOwner, so it must be called only once the dialog's view exists. A
 * single loading dialog is shown and hidden through the parent fragment manager.
 */
package com.zenvetia.calligraphy.ui.bbs.page

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.CommonUtils
import app.res.common.StyleRes2 as StyleRes

abstract class BBSBasePageDialog(
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    gravity: Int = Gravity.CENTER,
    cancelable: Boolean = true,
    style: Int = StyleRes.CustomSizeGravityDialogStyle,
    dimBackground: Boolean = true
) : CustomSizeGravityDialog(width, height, gravity, cancelable, style, dimBackground) {

    private var viewModel: PageViewModel? = null
    /**
     * Created on first use and then reused, so showLoadingDialog and hideLoadingDialog always act
     * on the same instance.
     */
    val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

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
     * Either handler can be overridden; by default a refresh calls refreshPage and a load-more
     * calls loadNextPage.
     */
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
        // The `== true` comparison makes a null value count as false.
        viewModel.noMoreData.observe(viewLifecycleOwner) {
            setLoadingState(it == true)
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            // Only the LOADDONE state ends the refresh; other states are ignored, and 500 is
            // passed through as the delay.
            if (it == LoadState.LOADDONE) finishRefresh(500)
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it == false) finishLoadMore(500)
        }
    }

    fun showLoadingDialog() {
        // Showing a fragment instance that is already added throws, so a second call while it is
        // visible returns early.
        if (CommonUtils.isDialogShowing(loadingDialog)) return
        loadingDialog.show(parentFragmentManager, "CommonLoadingDialog")
    }

    fun hideLoadingDialog() {
        // Calling dismiss on a dialog that was never shown is avoided by this check.
        if (CommonUtils.isDialogShowing(loadingDialog)) {
            loadingDialog.dismiss()
        }
    }
}
