/*
 * Lists feedback options as check boxes in a RecyclerView and keeps one boolean per option as the
 * selection state. Each toggle writes the flag at the row's position, recolours the row's text and
 * passes the whole flag array to onSelectionChanged. setOptions replaces the options and resets
 * every flag to unchecked.
 */
package com.zenvetia.course.ui.video.newVideo.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.ui.base.BaseRecyclerAdapter;
import com.zenvetia.course.R;

@Deprecated
public class VideoFeedbackAdapter extends BaseRecyclerAdapter<VideoFeedbackAdapter.FeedbackOptionHolder> {
    private Context context;
    private OptionSelectionListener listener;
    /**
     * Null options give zero rows and a zero-length flag array.
     */
    private String[] options;
    /**
     * One flag per option, sized whenever options are given to the constructor or setOptions.
     */
    private boolean[] selected = new boolean[0];

    public VideoFeedbackAdapter(Context context, String[] options, OptionSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.options = options;
        // For example, three options give flags [false, false, false].
        this.selected = new boolean[options != null ? options.length : 0];
        LayoutInflater.from(context);
    }

    @Override // com.zenvetia.core.ui.base.BaseRecyclerAdapter
    public int getContentItemCount() {
        String[] strArr = this.options;
        if (strArr != null) {
            return strArr.length;
        }
        return 0;
    }

    @Override // com.zenvetia.core.ui.base.BaseRecyclerAdapter
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int position) {
        return new FeedbackOptionHolder(LayoutInflater.from(this.context).inflate(R.layout.video_feedback_options_item, parent, false));
    }

    @Override // com.zenvetia.core.ui.base.BaseRecyclerAdapter
    public void onBindContentViewHolder(FeedbackOptionHolder holder, int position) {
        holder.bind(this.options[position], position);
    }

    class FeedbackOptionHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public FeedbackOptionHolder(View itemView) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.cb_item);
        }

        public void bind(String option, final int position) {
            this.checkBox.setText(option);
            // The old listener is detached first, so restoring the checked state of a recycled row
            // does not write a flag or notify the listener.
            this.checkBox.setOnCheckedChangeListener(null);
            // A position outside the flag array shows as unchecked instead of throwing.
            boolean checked = position >= 0 && position < VideoFeedbackAdapter.this.selected.length && VideoFeedbackAdapter.this.selected[position];
            this.checkBox.setChecked(checked);
            this.checkBox.setTextColor(ContextCompat.getColor(VideoFeedbackAdapter.this.context, checked ? R.color.color_value_ce0000 : R.color.color_value_666666));
            this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Toggles on a row whose position is outside the current flag array are
                    // ignored.
                    if (position < 0 || position > VideoFeedbackAdapter.this.selected.length - 1) {
                        return;
                    }
                    VideoFeedbackAdapter.this.selected[position] = isChecked;
                    if (isChecked) {
                        FeedbackOptionHolder.this.checkBox.setTextColor(ContextCompat.getColor(FeedbackOptionHolder.this.outerAdapter().context, R.color.color_value_ce0000));
                    } else {
                        FeedbackOptionHolder.this.checkBox.setTextColor(ContextCompat.getColor(FeedbackOptionHolder.this.outerAdapter().context, R.color.color_value_666666));
                    }
                    if (VideoFeedbackAdapter.this.listener != null) {
                        // The listener receives the adapter's own array, so it reflects later
                        // toggles until setOptions replaces it with a new one.
                        VideoFeedbackAdapter.this.listener.onSelectionChanged(VideoFeedbackAdapter.this.selected);
                    }
                }
            });
        }

        final VideoFeedbackAdapter outerAdapter() {
            return VideoFeedbackAdapter.this;
        }
    }

    public void setOptions(String[] options) {
        this.options = options;
        // A fresh array unchecks every row; e.g. two new options give [false, false].
        this.selected = new boolean[options != null ? options.length : 0];
        notifyDataSetChanged();
    }
}
