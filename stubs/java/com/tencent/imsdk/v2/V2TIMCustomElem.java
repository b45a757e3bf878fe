// Stand-in for Tencent IM's custom element (com.tencent.imsdk.v2): the app's JSON message as bytes,
// with the text shown where the message cannot be displayed.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;
    private final String description;

    public V2TIMCustomElem(byte[] data, String description) {
        this.data = data;
        this.description = description;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }
}
