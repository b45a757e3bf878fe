// Stand-in for the live SDK's websocket packets (com.melsanor.melsanor_live_sdk, not served): a
// promotion the teacher pushes into the room (operate 0 shows it), with its goods or coupons.
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import java.util.ArrayList;
import java.util.List;

public class Promote {
    private int operate;
    private long lSequence;
    private List<DataBean> data = new ArrayList<>();

    public Promote(int operate, long lSequence, List<DataBean> data) {
        this.operate = operate;
        this.lSequence = lSequence;
        if (data != null) this.data = data;
    }

    public int getOperate() { return operate; }
    /** The push's sequence number in the room; later pushes have higher ones. */
    public long getLSequence() { return lSequence; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private Integer id;
        private String name;
        private String pictureUrl;
        private String locateUrl;

        public DataBean(Integer id, String name, String pictureUrl, String locateUrl) {
            this.id = id;
            this.name = name;
            this.pictureUrl = pictureUrl;
            this.locateUrl = locateUrl == null ? "" : locateUrl;
        }

        public Integer getId() { return id; }
        public String getName() { return name; }
        public String getPictureUrl() { return pictureUrl; }
        /** Key=value pairs joined by commas, e.g. item=A1,amount=99. */
        public String getLocateUrl() { return locateUrl; }
    }
}
