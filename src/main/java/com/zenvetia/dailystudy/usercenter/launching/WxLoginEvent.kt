package com.zenvetia.dailystudy.usercenter.launching

/** Posted on the event bus when a WeChat login comes back; the web page listens for it. */
class WxLoginEvent
