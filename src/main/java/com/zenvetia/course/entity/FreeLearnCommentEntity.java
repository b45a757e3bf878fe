package com.zenvetia.course.entity;

/**
 * A learner's comment on a free course, shown in the scrolling comment strip: who wrote it (name
 * and avatar) and what.
 */
public class FreeLearnCommentEntity {
    private String nickname;
    private String avatar;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }
}
