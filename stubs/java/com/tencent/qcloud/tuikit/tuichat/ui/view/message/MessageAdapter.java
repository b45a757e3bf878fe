// Stand-in for TUIKit's MessageAdapter (the TUIChat source module, not served): the chat page's
// message rows, oldest first, each in the app's holder of its bean's type (course material, course,
// topic, check-in post, member's join card, self-introduction), the rest as text.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCourseDataBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.CheckInPostMsgBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.CourseMsgBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.FriendsMsgBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.TopicMsgBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.VipJoinCardBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CheckInPostMsgHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CourseMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomCourseDataHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.SelfIntroductionHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TopicMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.VipJoinCardHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_COURSE_DATA = 1;
    private static final int TYPE_COURSE = 2;
    private static final int TYPE_TOPIC = 3;
    private static final int TYPE_CHECK_IN = 4;
    private static final int TYPE_VIP_JOIN = 5;
    private static final int TYPE_FRIEND = 6;

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private ChatPresenter presenter;

    /** The chat page's link to the IM, handed to each holder. */
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void addMessage(TUIMessageBean message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    /** Puts older messages (given newest first) above the ones shown. */
    public void addOlderMessages(List<TUIMessageBean> newestFirst) {
        for (TUIMessageBean message : newestFirst) {
            messages.add(0, message);
        }
        notifyItemRangeInserted(0, newestFirst.size());
    }

    @Override
    public int getItemViewType(int position) {
        TUIMessageBean message = messages.get(position);
        if (message instanceof CustomCourseDataBean) return TYPE_COURSE_DATA;
        if (message instanceof CourseMsgBean) return TYPE_COURSE;
        if (message instanceof TopicMsgBean) return TYPE_TOPIC;
        if (message instanceof CheckInPostMsgBean) return TYPE_CHECK_IN;
        if (message instanceof VipJoinCardBean) return TYPE_VIP_JOIN;
        if (message instanceof FriendsMsgBean) return TYPE_FRIEND;
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter_item_content, parent, false);
        MessageBaseHolder holder;
        switch (viewType) {
            case TYPE_COURSE_DATA: holder = new CustomCourseDataHolder(row); break;
            case TYPE_COURSE: holder = new CourseMessageHolder(row); break;
            case TYPE_TOPIC: holder = new TopicMessageHolder(row); break;
            case TYPE_CHECK_IN: holder = new CheckInPostMsgHolder(row); break;
            case TYPE_VIP_JOIN: holder = new VipJoinCardHolder(row); break;
            case TYPE_FRIEND: holder = new SelfIntroductionHolder(row); break;
            default: holder = new TextMessageHolder(row);
        }
        // No item click listener is given to the holder, so taps on a message's content do
        // nothing, where TUIChat's adapter hands each holder its click listener.
        holder.setPresenter(presenter);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.layoutViews(messages.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
