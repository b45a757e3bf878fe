// Stand-in for Tencent IM's message (com.tencent.imsdk.v2): a text or custom (JSON bytes) element
// with its sender's nickname and time.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final String nickName;
    private final long timestamp;

    public V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem, String nickName, long timestamp) {
        this.textElem = textElem;
        this.customElem = customElem;
        this.nickName = nickName;
        this.timestamp = timestamp;
    }

    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_NONE;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getNickName() {
        return nickName;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }
}
