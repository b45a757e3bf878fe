package com.zenvetia.calligraphy.ui.bbs.painting.frame

import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean

/**
 * What the two share-to-community steps tell their host: the category step's submit posts the
 * text under the chosen category (onShare), its back button returns to the text step (onCancel).
 */
abstract class ShareDialogListener {
    abstract fun onTopicPost(content: String, cate: SkuBean)

    abstract fun onShowTopicDialog()

    fun onShare(content: String, cate: SkuBean) = onTopicPost(content, cate)

    fun onCancel() = onShowTopicDialog()
}
