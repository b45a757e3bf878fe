// Stand-in for TUIKit's MessageProperties (the TUIChat source module, not served): the chat's look
// that the app may set for the message rows. The app sets no bubbles, so each holder uses its own.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.drawable.Drawable;

public final class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();
    private Drawable leftBubble;
    private Drawable rightBubble;

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    /** The bubble of others' messages; null for the holder's own. */
    public Drawable getLeftBubble() {
        return leftBubble;
    }

    /** The bubble of the user's own messages; null for the holder's own. */
    public Drawable getRightBubble() {
        return rightBubble;
    }
}
