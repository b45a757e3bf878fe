/*
 * Each call builds a new, empty ChatListAdapter using the wide content width.
 */
package com.zenvetia.bf.pro

object DefaultChatAdapterFactory : () -> ChatListAdapter {
    override fun invoke(): ChatListAdapter {
        return ChatListAdapter(ArrayList())
    }
}
