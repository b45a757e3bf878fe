/*
 * Callback that receives a possibly null list of danmu items.
 */
package app.livelog

import com.melsanor.live.entity.DanmuItemEntity

interface DanmuListener {
    fun onDanmuList(danmuList: List<DanmuItemEntity>?)
}
