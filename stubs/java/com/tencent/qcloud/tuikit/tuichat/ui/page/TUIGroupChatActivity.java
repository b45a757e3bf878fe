// Stand-in for TUIKit's TUIGroupChatActivity (the TUIChat source module, not served), as the app
// opens it by name through TUICore with the group's id (chatId) and name: the group chat page. It
// keeps the group's id under "GroupId" for the app's views, shows the app's chat layout
// (chat_layout: the invitation bar, quick replies and the input bar with its course entries), the
// group's messages from the IM (history, then each new one) and sends the text typed in the input
// bar to the group through its ChatPresenter, which the message rows send with too. It gives the
// app's views the course state, the IM model and itself as the lifecycle to observe them with
// (CourseStatusInterface).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatInputLayoutBinding;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatLayoutBinding;
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.CourseStatusInterface;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ImViewModel;
import com.tencent.qcloud.tuikit.tuichat.ui.view.OnlineCourseModel;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

import store.DataStore;

public class TUIGroupChatActivity extends AppCompatActivity implements CourseStatusInterface {
    private static final int HISTORY_COUNT = 20;

    private String groupId;
    private String groupName;
    private ChatLayoutBinding binding;
    private ChatPresenter presenter;
    private final MessageAdapter adapter = new MessageAdapter();

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (groupId.equals(msg.getGroupID())) {
                showNew(msg);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("chatId");
        if (groupId == null) groupId = "";
        groupName = getIntent().getStringExtra("groupName");
        if (groupName == null) groupName = getIntent().getStringExtra("chatName");
        DataStore.getInstance().put("GroupId", groupId);
        setTitle(groupName);

        binding = ChatLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.chatMessageLayout.setLayoutManager(new LinearLayoutManager(this));
        presenter = new ChatPresenter(new ChatInfo(V2TIMConversation.V2TIM_GROUP, groupId, groupName), this::showNew);
        adapter.setPresenter(presenter);
        binding.chatMessageLayout.setAdapter(adapter);
        ChatInputLayoutBinding input = binding.chatInputLayout.getBinding();
        input.sendBtn.setOnClickListener(v -> {
            String text = input.chatMessageInput.getText() == null ? "" : input.chatMessageInput.getText().toString();
            if (TextUtils.isEmpty(text.trim())) return;
            input.chatMessageInput.setText("");
            presenter.sendMessage(ChatMessageBuilder.buildTextMessage(text), false, new IUIKitCallback<Object>() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastLongMessage(errMsg);
                }
            });
        });

        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        super.onDestroy();
    }

    /** The group's name, as the app's views show it. */
    public String getGroupName() {
        return groupName;
    }

    private void loadHistory() {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> newestFirst) {
                        List<TUIMessageBean> beans = new ArrayList<>();
                        for (V2TIMMessage message : newestFirst) {
                            beans.add(ChatMessageParser.parseMessage(message));
                        }
                        runOnUiThread(() -> adapter.addOlderMessages(beans));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        runOnUiThread(() -> ToastUtil.toastLongMessage(desc));
                    }
                });
    }

    private void showNew(V2TIMMessage message) {
        runOnUiThread(() -> {
            adapter.addMessage(ChatMessageParser.parseMessage(message));
            binding.chatMessageLayout.scrollToPosition(adapter.getItemCount() - 1);
        });
    }

    @Override
    public OnlineCourseModel getCourseStatusViewModel() {
        return new ViewModelProvider(this).get(OnlineCourseModel.class);
    }

    @Override
    public ImViewModel getIMViewModel() {
        return new ViewModelProvider(this).get(ImViewModel.class);
    }

    @Override
    public LifecycleOwner getThisLifeCycleOwner() {
        return this;
    }
}
