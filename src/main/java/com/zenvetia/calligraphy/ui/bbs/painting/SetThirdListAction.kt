/*
 * When invoked, assigns list to extraImagePaths on the fragment's image ViewModel, the same field
 * SetSecondListAction writes.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

internal class SetThirdListAction(
    private val fragment: PaintingDetailFragment,
    private val list: ArrayList<String>,
) : () -> Unit {
    override fun invoke() {
        PaintingDetailFragment.getImageViewModel(fragment).extraImagePaths.value = list
    }
}
