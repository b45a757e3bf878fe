package app.course.goods

import app.common.AmountFormatter
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import com.zenvetia.course.ui.video.fragvideo.entity.GoodsType

fun CourseGoodsEntity.formatPrice(): String {
    // A SPU with differing bounds shows a range, e.g. "¥10-20"; other goods show the single price.
    return if (goodsType == GoodsType.SPU) {
        if (minSalePrice == maxSalePrice) {
            "¥${AmountFormatter.formatCompact(minSalePrice)}"
        } else {
            "¥${AmountFormatter.formatCompact(minSalePrice)}-${AmountFormatter.formatCompact(maxSalePrice)}"
        }
    } else {
        "¥${AmountFormatter.formatCompact(price)}"
    }
}

/** The same price text with the goods passed in, as the bf goods list calls it. */
object CoursePriceFormatter {
    fun formatPrice(goods: CourseGoodsEntity): String = goods.formatPrice()
}
