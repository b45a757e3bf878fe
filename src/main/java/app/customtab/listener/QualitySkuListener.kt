/*
 * Callback interface for reporting a selected quality SKU configuration.
 */
package app.customtab.listener

import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity

interface QualitySkuListener {
    fun onSkuConfigSelected(config: QualitySkuConfigEntity)
}
