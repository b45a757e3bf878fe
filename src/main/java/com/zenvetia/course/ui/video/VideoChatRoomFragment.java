/*
 * Builds its whole view in code: a list that fills the space and, unless point mode is set, an
 * input bar beneath it. The adapter and the input text may be set before or after onCreateView,
 * because each is kept in a field and applied once the views exist. Point mode has to be chosen
 * before onCreateView runs, since that is the only place the bar is built or skipped.
 */
package com.zenvetia.course.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetia.course.ui.video.newVideo.VideoControlListener;

/**
 * The live page's chat room: the room's messages and, in a live class, the input with its send
 * button (the page sends the text). A recorded class (point mode) shows the messages only.
 */
public class VideoChatRoomFragment extends Fragment {
    private VideoControlListener listener;
    private BaseAdapter adapter;
    private ListView listView;
    private EditText input;
    /**
     * Holds the text until the input exists, and is what getInputText returns while there is no
     * input, as in point mode.
     */
    private String inputText = "";
    private boolean pointMode;
    private String roomMode = "";
    private boolean freeCourseMode;

    public void setPointMode() {
        pointMode = true;
    }

    public void setLiveMode() {
        pointMode = false;
    }

    public void setZalreRexMode() {
        roomMode = "talk-fun";
    }

    public void setMelsanorMode() {
        roomMode = "melsanor";
    }

    public void setFreeCourseMode() {
        freeCourseMode = true;
    }

    public void setListener(VideoControlListener listener) {
        this.listener = listener;
    }

    public void setChatAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // An adapter set before the view exists is attached in onCreateView instead.
        if (listView != null) listView.setAdapter(adapter);
    }

    public void setSelection(int position) {
        if (listView != null) listView.setSelection(position);
    }

    public void setInputText(String text) {
        inputText = text;
        if (input != null) input.setText(text);
    }

    public String getInputText() {
        // Reads the live field when there is one, so text the user has typed is included.
        return input != null ? input.getText().toString() : inputText;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(requireContext());
        // A height of 0 with weight 1 lets the list take all the height the bar leaves.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (adapter != null) listView.setAdapter(adapter);
        // The mode is read only here, so changing it after the view exists neither adds nor
        // removes the bar.
        if (!pointMode) {
            LinearLayout bar = new LinearLayout(requireContext());
            input = new EditText(requireContext());
            input.setHint("说点什么吧");
            input.setText(inputText);
            // A width of 0 with weight 1 gives the input the row's width that the send button
            // leaves.
            bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button send = new Button(requireContext());
            send.setText("发送");
            send.setOnClickListener(v -> {
                String text = input.getText().toString();
                // Blank or whitespace-only text is not sent and stays in the box, and nothing is
                // sent while no listener is set.
                if (listener != null && !text.trim().isEmpty()) {
                    // The same text is passed as both arguments.
                    listener.sendChat(text, text);
                    // The box is cleared only after the text has been handed to the listener.
                    input.setText("");
                }
            });
            bar.addView(send);
            root.addView(bar);
        }
        return root;
    }
}
