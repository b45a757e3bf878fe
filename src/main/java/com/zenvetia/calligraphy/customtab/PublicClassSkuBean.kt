package com.zenvetia.calligraphy.customtab

import com.squareup.moshi.JsonClass

/**
 * A public-class sku (read by PublicClassSkuBeanJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class PublicClassSkuBean(
    val skuId: Int? = null,
    val skuName: String? = null
)
