package com.zenvetia.course.ui.video.newVideo.dialog;

/** The question board's page: a question sent to one user of the room. */
public interface QuestionBoardDialog {
    void sendPrivateMessage(String userId, String nickname, int messageId, String messageContent);
}
