package common

import com.zenvetia.calligraphy.base.AppContextHolder
import org.json.JSONArray

/**
 * The provinces and cities that the protocol form offers: each row is {name, id}, and cities are
 * keyed by their province's id. They come from the app's province asset (province.json), an id
 * being the region's code.
 */
object LoginPresenter {
    @JvmField
    val provinces: Array<Array<Any>>

    @JvmField
    val cities: Map<Int, Array<Array<Any>>>

    init {
        val regions = JSONArray(AppContextHolder.getContext().assets.open("province.json").bufferedReader().use { it.readText() })
        fun rows(array: JSONArray?): Array<Array<Any>> = Array(array?.length() ?: 0) {
            val region = array!!.getJSONObject(it)
            arrayOf<Any>(region.getString("name"), region.getString("code").toInt())
        }
        provinces = rows(regions)
        cities = (0 until regions.length()).associate {
            val province = regions.getJSONObject(it)
            province.getString("code").toInt() to rows(province.optJSONArray("children"))
        }
    }
}
