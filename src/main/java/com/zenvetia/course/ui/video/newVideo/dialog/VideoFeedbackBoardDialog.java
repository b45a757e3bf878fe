/*
 * Builds a row panel: a title first, then, when the activity-scoped VideoFeedbackViewModel first
 * delivers its options, one toggle row per option and a submit row. Tapped ids collect in
 * selectedIds in tap order. Submit sends them with the lesson id and a live flag (1 live, 0
 * replay) and dismisses the panel. The observer is bound to the activity, detached in onStop and
 * attached again in onStart.
 */
package com.zenvetia.course.ui.video.newVideo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenvetia.core.greendao.entity.FeedbacEntity;
import com.zenvetia.course.ui.video.VideoFeedbackViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The live page's feedback board: the feedback options from the server, each chosen or not by a
 * tap, and a submit that sends the chosen ones for this class (VideoFeedbackViewModel).
 */
public class VideoFeedbackBoardDialog extends VideoPanelDialog {
    private final List<Integer> selectedIds = new ArrayList<>();
    private final FragmentActivity activity;
    private final VideoFeedbackViewModel viewModel;
    private final Observer<List<FeedbacEntity>> feedbackObserver;
    private boolean optionsShown;

    public VideoFeedbackBoardDialog(Context context, int themeResId, boolean isLive, long teachUnitId, int orientation) {
        super(context, themeResId, orientation);
        addRow("问题反馈", null);
        // The context must be a FragmentActivity or this cast throws; the model is then shared
        // with that activity.
        activity = (FragmentActivity) context;
        viewModel = new ViewModelProvider(activity).get(VideoFeedbackViewModel.class);
        feedbackObserver = options -> {
            // Option rows are added only once; later deliveries of the list add no duplicate rows.
            if (optionsShown) {
                return;
            }
            optionsShown = true;
            for (FeedbacEntity option : options) {
                addRow(option.getContent(), v -> toggle((TextView) v, option.getId()));
            }
            addRow("提交", v -> {
                viewModel.submitOptions(teachUnitId, selectedIds, isLive ? 1 : 0);
                dismiss();
            });
        };
        viewModel.getFeedbackList().observe(activity, feedbackObserver);
        viewModel.loadOptions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached again on each start, because onStop detaches it.
        viewModel.getFeedbackList().observe(activity, feedbackObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.getFeedbackList().removeObserver(feedbackObserver);
    }

    private void toggle(TextView row, int id) {
        // Removes by value, not by index, through Integer.valueOf: tapping id 3 while [3, 7] are
        // chosen leaves [7] and restores the unmarked color. Tapping it again appends it and marks
        // it.
        if (selectedIds.remove(Integer.valueOf(id))) {
            row.setTextColor(Color.parseColor("#333333"));
        } else {
            selectedIds.add(id);
            row.setTextColor(Color.parseColor("#ce0000"));
        }
    }
}
