package com.zenvetia.calligraphy.ui.bbs.painting

/**
 * One category tab of the painting main screen: the text shown, the search key sent for it, and
 * the category's own list (null for the local "recommend" tab).
 */
data class PaintingMainRecommendCategoryDataObject(
    val displayValue: String? = null,
    val searchTxt: String? = null,
    val categoryList: List<PaintingCategoryDataObject>? = null
)
