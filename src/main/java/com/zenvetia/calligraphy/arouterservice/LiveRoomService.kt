/*
 * Declares a routing-provider service contract that enters a room identified by a string id.
 */
package com.zenvetia.calligraphy.arouterservice

import com.alibaba.android.arouter.facade.template.IProvider

interface LiveRoomService : IProvider {
    fun enterRoom(id:String)
}
