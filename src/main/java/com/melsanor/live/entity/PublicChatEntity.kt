package com.melsanor.live.entity

/**
 * A public chat message pushed by the chat socket (cmd 310002).
 */
class PublicChatEntity : ChatMessageEntity()
