// Stand-in for TUIKit's MessageAdapter (the TUIChat source module, not served): the chat page's
// message rows, oldest first, each in the holder of its bean's type (a course material in the
// app's CustomCourseDataHolder, the rest as text).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCourseDataBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomCourseDataHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_COURSE_DATA = 1;

    private final List<TUIMessageBean> messages = new ArrayList<>();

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
        return messages.get(position) instanceof CustomCourseDataBean ? TYPE_COURSE_DATA : TYPE_TEXT;
    }

    @NonNull
    @Override
    public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter_item_content, parent, false);
        return viewType == TYPE_COURSE_DATA ? new CustomCourseDataHolder(row) : new TextMessageHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
        holder.layoutViews(messages.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
