package com.zenvetia.dailystudy.usercenter.launching

/**
 * Posted on the event bus when the one-click login page opens, so that the launch screen under it
 * finishes.
 */
object OneClickLoginEvent
