/*
 * Gathers the callbacks a live room makes to its page: notices, chat, muting, a kicked account,
 * gifts, promoted goods, platform start-up and quizzes. The page implements each one.
 */
package com.zenvetia.course.ui.video;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.zenvetia.core.greendao.entity.GenseeChatEntity;
import com.zenvetia.course.entity.PromoteEntity;
import com.zenvetia.course.entity.UserSendGiftEntity;

import java.util.ArrayList;
import java.util.List;

/** What a live room tells its page: notices, chat, gifts, promoted goods and quiz prompts. */
public interface PlayerNotifyListener {
    void showNotification(String notification);

    void onChatMessage(GenseeChatEntity message);

    /**
     * Delivers a batch of earlier messages at once, whereas onChatMessage delivers one message at
     * a time.
     */
    void onChatHistory(List<GenseeChatEntity> messages);

    void onChatMuted(boolean muted);

    void onAccountKicked();

    void onGiftReceived(UserSendGiftEntity gift);

    /**
     * Asks the page to show or hide its gift view according to the flag.
     */
    void setGiftViewVisible(boolean visible);

    void onPromoteReceived(ArrayList<PromoteEntity> promoteBeans);

    void onPlatformInit(PlatformInitParam initParam);

    void onQuizzesPublished(String quizzesStatus, long init, boolean useSdk, boolean isNew);

    void onQuizzesResult(long init, String quizzesContent);

    void onQuizzesInvite(long init, String quizzesContent);

    /**
     * Tells the page, by the flag, whether quizzes can be opened.
     */
    void setQuizzesAvailable(boolean available);
}
