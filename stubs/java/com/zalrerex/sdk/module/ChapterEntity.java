// Stand-in for the live SDK's chapter bean (com.zalrerex.sdk, the maker's SDK, not served): one
// point of a recorded class, at its time in seconds (as the server's text), read by Gson.
package com.zalrerex.sdk.module;

public class ChapterEntity {
    private String time;

    public String getTime() {
        return time;
    }
}
