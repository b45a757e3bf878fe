/*
 * Holds a custom chat message whose fields are set through setters, plus text taken from the
 * message's text element when it is processed. That text is the display string and is also stored
 * as the extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONArray;

public class MsgCustomBean extends TUIMessageBean {
    private String GroupId;
    private JSONArray MsgBody;
    private String MsgPriority;
    private int Random;
    private String code;
    private Boolean isVip;
    private String text;
    private String type;

    public String getCode() {
        return this.code;
    }

    @Override
    public String getGroupId() {
        // Returns this class's own field, which only setGroupId sets, not any value kept by the
        // parent.
        return this.GroupId;
    }

    public JSONArray getMsgBody() {
        return this.MsgBody;
    }

    public String getMsgPriority() {
        return this.MsgPriority;
    }

    public int getRandom() {
        return this.Random;
    }

    public String getText() {
        return this.text;
    }

    public String getType() {
        return this.type;
    }

    public Boolean getVip() {
        // Boxed, so it stays null until setVip is called.
        return this.isVip;
    }

    @Override
    public String onGetDisplayString() {
        // Null until onProcessMessage or setText supplies a value.
        return this.text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // Without a text element, text keeps its earlier value, which may be null.
        if (message.getTextElem() != null) {
            this.text = message.getTextElem().getText();
        }
        // Runs even when no text element was found, so the extra may become null or text that
        // setText stored earlier.
        setExtra(this.text);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroupId(String groupId) {
        this.GroupId = groupId;
    }

    public void setMsgBody(JSONArray msgBody) {
        this.MsgBody = msgBody;
    }

    public void setMsgPriority(String msgPriority) {
        this.MsgPriority = msgPriority;
    }

    public void setRandom(int random) {
        this.Random = random;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVip(Boolean isVip) {
        this.isVip = isVip;
    }
}
