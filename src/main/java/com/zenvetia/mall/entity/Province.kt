/*
 * Holds one region node with its code, display name and nested child regions, and supplies the
 * name as the picker row text.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.contrarywind.interfaces.IPickerViewData

@JsonClass(generateAdapter = true)
data class Province(
  val code: String,
  val name: String,
  val children: List<Province>
) : IKeepEntity , IPickerViewData{

  override fun getPickerViewText(): String {
    return name
  }
}
