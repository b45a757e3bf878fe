// Stand-in for Gensee's SpanResource (proprietary live-class SDK): the chat emoticons by their text
// codes. The SDK's emoticon images are not here, so the table starts empty; counting works on
// whatever codes it holds.
package com.gensee.chat.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SpanResource {
    private static final Map<String, Drawable> BROWS = new LinkedHashMap<>();

    private SpanResource() {
    }

    /** The emoticons by their text codes. */
    public static Map<String, Drawable> getBrowMap(Context context) {
        return BROWS;
    }

    /** How many emoticon codes the text holds, and how many characters those codes take. */
    public static int[] getAvatarCount(String text) {
        int count = 0;
        int chars = 0;
        for (String code : BROWS.keySet()) {
            for (int i = text.indexOf(code); i >= 0; i = text.indexOf(code, i + code.length())) {
                count++;
                chars += code.length();
            }
        }
        return new int[]{count, chars};
    }
}
