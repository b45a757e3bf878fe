package com.zenvetia.mall.product

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A product's detail page: headImg and descInfoImgs are comma-separated picture urls, productAttrs a JSON array of
 * {attr_key, attr_value}, otherAttrs the comma-separated service tags that otherAttrsList explains; couponList holds
 * the amounts of the coupons it takes, coupons those coupons.
 */
data class ProductDetailDataObject(
    var productSpuId: Int? = null,
    var productName: String? = null,
    var headImg: String? = null,
    var minSalePrice: Double? = null,
    var marketPrice: Double? = null,
    var salesVolume: Int? = null,
    var descInfoImgs: String? = null,
    var productAttrs: String? = null,
    var otherAttrs: String? = null,
    var otherAttrsList: ArrayList<ProductAttrsDataObject>? = null,
    var couponList: List<Double>? = null,
    var coupons: ArrayList<CouponDataObject>? = null,
    var labels: List<String> = emptyList()
) : IKeepEntity
