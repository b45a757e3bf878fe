// Stand-in for TUIKit's OnItemClickListener (the TUIChat source module, not served): what a chat
// message row tells when it is tapped; each kind of tap does nothing unless a holder overrides it.
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public interface OnItemClickListener {
    default void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onRecallClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onReplyMessageClick(View view, int position, String originMsgId) {
    }

    default void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onSendFailBtnClick(View view, int position, TUIMessageBean messageInfo) {
    }
}
