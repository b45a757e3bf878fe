// Stand-in for TUIKit's MessageBaseHolder (the TUIChat source module, not served): the row of a chat
// message (layout message_adapter_item_content) with the sender's name above a content frame that
// holds the message's own layout, inflated when the holder is made; a tap on the frame goes to the
// item listener. A holder that lays out the whole row itself extends this; one that fills only the
// frame extends MessageContentHolder.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageProperties;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected FrameLayout msgContentFrame;
    protected OnItemClickListener onItemClickListener;
    protected MessageProperties properties = MessageProperties.getInstance();
    protected ChatPresenter presenter;
    private final TextView userNameView;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        userNameView = itemView.findViewById(R.id.user_name_tv);
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
    }

    public abstract int getVariableLayout();

    /** The chat page's link to the IM, for holders that send. */
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows the sender's name and passes taps on the content to the item listener. */
    public void layoutViews(TUIMessageBean msg, int position) {
        V2TIMMessage message = msg == null ? null : msg.getV2TIMMessage();
        if (userNameView != null && message != null) {
            userNameView.setText(message.getNickName() != null ? message.getNickName() : message.getSender());
        }
        msgContentFrame.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onMessageClick(v, position, msg);
        });
    }
}
