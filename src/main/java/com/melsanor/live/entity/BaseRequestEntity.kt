package com.melsanor.live.entity

/**
 * One frame of a live socket: a command and its body as JSON (T is the body's type). Replies come
 * in the same form.
 */
class BaseRequestEntity<T>(val cmd: Int, val data: String?)
