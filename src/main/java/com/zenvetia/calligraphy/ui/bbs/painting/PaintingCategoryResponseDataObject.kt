package com.zenvetia.calligraphy.ui.bbs.painting

/**
 * The painting category screen's reply: its list of categories.
 */
data class PaintingCategoryResponseDataObject(
    val categoryList: List<PaintingCategoryDataObject>? = null
)
