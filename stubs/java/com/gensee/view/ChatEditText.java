// Stand-in for Gensee's ChatEditText (proprietary live-class SDK): the chat input box; its chat text
// is what the user typed.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ChatEditText extends EditText {
    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The message to send: the typed text. */
    public String getChatText() {
        return getText() == null ? "" : getText().toString();
    }

    /** The typed text with its emoji as shown (no emoji codes here, so the same text). */
    public String getRichText() {
        return getChatText();
    }

    /** Puts an emoticon's text code in at the cursor (the stand-in keeps the code as text). */
    public void insertAvatar(String code, int flag) {
        getText().insert(Math.max(getSelectionStart(), 0), code);
    }
}
