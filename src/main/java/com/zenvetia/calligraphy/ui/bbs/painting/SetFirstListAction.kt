/*
 * When invoked, assigns list to imagePaths on the fragment's image ViewModel.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

internal class SetFirstListAction(
    private val fragment: PaintingDetailFragment,
    private val list: ArrayList<String>,
) : () -> Unit {
    override fun invoke() {
        PaintingDetailFragment.getImageViewModel(fragment).imagePaths.value = list
    }
}
