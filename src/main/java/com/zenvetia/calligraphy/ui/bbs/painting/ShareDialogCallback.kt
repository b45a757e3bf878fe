/*
 * Connects the share dialog's callbacks to PaintingDetailFragment. Publishing forwards the text
 * and category together with the extra string fixed at construction. Opening shows the fragment's
 * topic dialog in its child fragment manager unless it is already showing.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.zenvetia.calligraphy.ui.bbs.painting.frame.ShareDialogListener
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing

class ShareDialogCallback internal constructor(
    private val fragment: PaintingDetailFragment,
    private val extra: String
) : ShareDialogListener() {
    override fun publishPainting(content: String, cate: SkuBean) {
        fragment.publishPost(content, cate, extra)
    }

    override fun showShareDialog() {
        fragment.topicDialog.showDialogIfNotShowing(fragment.childFragmentManager)
    }
}
