package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.databinding.ChatInputLayoutBinding;

/**
 * Stand-in for TUIChat's InputView (the chat input bar); that part of TUIChat is a source module that
 * no registry serves. It holds the app's input layout (chat_input_layout): the text box, the send
 * button and the course and invitation entries above them.
 */
public class InputView extends LinearLayout {
    private final ChatInputLayoutBinding binding;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ChatInputLayoutBinding getBinding() {
        return binding;
    }
}
