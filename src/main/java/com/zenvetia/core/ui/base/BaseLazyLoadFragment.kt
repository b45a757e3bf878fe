/*
 * Runs lazyLoad only after onResume has run while the visible hint is true; hasOnResume is never
 * cleared, so each later resume while visible, or each true hint, calls it again.
 */
package com.zenvetia.core.ui.base

open class BaseLazyLoadFragment : BaseFragment() {

    private var hasVisible = false
    private var hasOnResume = false

    private fun tryLazyLoad() {
        if (hasVisible && hasOnResume) {
            lazyLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        hasOnResume = true
        tryLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        hasVisible = isVisibleToUser
        tryLazyLoad()
    }

    protected open fun lazyLoad() {}
}
