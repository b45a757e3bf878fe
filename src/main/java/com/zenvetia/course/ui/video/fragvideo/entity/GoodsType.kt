package com.zenvetia.course.ui.video.fragvideo.entity

/**
 * What a goods card sells: a course (paid in the live room), a mall sku, or a mall spu with a
 * price range.
 */
enum class GoodsType {
    COURSE,
    SKU,
    SPU
}
