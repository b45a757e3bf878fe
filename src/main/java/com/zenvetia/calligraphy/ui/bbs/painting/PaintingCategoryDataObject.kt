/*
 * Holds a painting category name and a raw JSON string of related data. When categoryList is first
 * read, the string's "searchText" array is parsed with Moshi into a list of category items and
 * cached in categorys.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.base.IKeepEntity
import org.json.JSONArray
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class PaintingCategoryDataObject(
    var categoryName: String? = "",
    var relationJsonStr: String? = null
) : IKeepEntity
{
    var categorys: List<PaintingCategoryItemDataObject> = emptyList()

    // Parsing runs only while the cache is empty. A missing or unparsable "searchText" array, or
    // any other exception, leaves the list empty. An empty result is therefore parsed again on
    // every read.
    val categoryList: List<PaintingCategoryItemDataObject>
        get()
        {
            if (categorys.isNullOrEmpty())
            {
                try
                {
                    val moshi = Moshi.Builder().build()
                    val type = Types.newParameterizedType(List::class.java, PaintingCategoryItemDataObject::class.java)
                    val adapter = moshi.adapter<List<PaintingCategoryItemDataObject>>(type)
                    val searchText: JSONArray? = JSONObject(relationJsonStr).optJSONArray("searchText")
                    categorys = adapter.fromJson(searchText.toString()) ?: emptyList()
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }

            return categorys
        }
}
