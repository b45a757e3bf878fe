/*
 * Exposes ChatMessageAdapter under another class name, built from a Context, adding no members.
 */
package app.chat

import android.content.Context

class ChatItemView(context: Context) : ChatMessageAdapter(context)
