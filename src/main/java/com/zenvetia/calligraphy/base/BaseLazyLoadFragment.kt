/*
 * Fragment base that calls lazyLoad once the fragment is both resumed and marked visible to the
 * user, checking after either event. Because resumed is never reset, later visible hints or
 * resumes can run lazyLoad again.
 */
package com.zenvetia.calligraphy.base

open class BaseLazyLoadFragment : BaseFragment() {

    private var resumed = false
    private var isVisibleToUser = false

    private fun dispatchLazyLoad() {
        if (isVisibleToUser && resumed) {
            lazyLoad()
        }
    }

    protected open fun lazyLoad() {}

    override fun onResume() {
        super.onResume()
        resumed = true
        dispatchLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser  = isVisibleToUser
        dispatchLazyLoad()
    }
}
