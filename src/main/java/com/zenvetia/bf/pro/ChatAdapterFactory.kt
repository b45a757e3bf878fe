/*
 * Each call builds a new, empty ChatListAdapter with the narrow content width.
 */
package com.zenvetia.bf.pro

object ChatAdapterFactory : () -> ChatListAdapter {
    override fun invoke(): ChatListAdapter {
        return ChatListAdapter(
            ArrayList(),
            wideLayout = false,
        )
    }
}
