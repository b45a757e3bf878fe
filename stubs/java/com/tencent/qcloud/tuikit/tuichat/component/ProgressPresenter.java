// Stand-in for TUIKit's ProgressPresenter (the TUIChat source module, not served): the sending
// progress of each message, by message id, that the message rows show.
package com.tencent.qcloud.tuikit.tuichat.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProgressPresenter {
    private static final ProgressPresenter INSTANCE = new ProgressPresenter();
    private final Map<String, Integer> progress = new ConcurrentHashMap<>();

    public static ProgressPresenter getInstance() {
        return INSTANCE;
    }

    public void updateProgress(String msgId, int percent) {
        if (msgId != null) progress.put(msgId, percent);
    }
}
