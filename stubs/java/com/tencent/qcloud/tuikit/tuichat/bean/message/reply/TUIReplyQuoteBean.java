// Stand-in for TUIKit's TUIReplyQuoteBean (the TUIChat source module, not served): the quote of a
// message that a reply shows. No message type here has a quote of its own.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class TUIReplyQuoteBean {
}
