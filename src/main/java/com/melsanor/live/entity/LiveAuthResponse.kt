/*
 * Wraps an auth reply: code, optional message and optional LiveAuthEntity payload.
 */
package com.melsanor.live.entity

data class LiveAuthResponse(var code: Int, var msg: String?, var data: LiveAuthEntity?)
