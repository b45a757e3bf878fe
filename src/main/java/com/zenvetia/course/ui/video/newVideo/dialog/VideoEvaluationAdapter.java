/*
 * Lists feedback options as check boxes in a RecyclerView and tracks which label entities the user
 * has selected. Row i shows options[i] and stands for labels.get(i), so the two lists are paired
 * by position. Checking a row adds its label to selectedLabels and reports it through
 * onLabelSelected; unchecking removes the label and reports nothing. updateOptions swaps in new
 * option texts and clears the selection, but the labels list stays the same.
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

import com.zenvetia.core.greendao.entity.FeedBackLabelsEntity;
import com.zenvetia.core.ui.base.BaseRecyclerAdapter;
import com.zenvetia.course.R;

import java.util.ArrayList;
import java.util.List;

public class VideoEvaluationAdapter extends BaseRecyclerAdapter<VideoEvaluationAdapter.EvaluationOptionHolder> {
    private OptionSelectionListener listener;
    private Context context = null;
    /**
     * The number of options sets the row count; labels needs at least as many entries, because
     * each row reads labels at its own position.
     */
    private String[] options = null;
    private List<FeedBackLabelsEntity> labels = null;
    /**
     * Stored as entities, so contains and remove depend on FeedBackLabelsEntity equality; remove
     * drops only one matching entry.
     */
    private List<FeedBackLabelsEntity> selectedLabels = new ArrayList();

    public VideoEvaluationAdapter(Context context, String[] options, OptionSelectionListener optionSelectionListener, List<FeedBackLabelsEntity> list) {
        this.context = context;
        this.listener = optionSelectionListener;
        this.options = options;
        this.labels = list;
        LayoutInflater.from(context);
    }

    @Override // com.zenvetia.core.ui.base.BaseRecyclerAdapter
    public int getContentItemCount() {
        String[] strArr = this.options;
        if (strArr == null) {
            return 0;
        }
        return strArr.length;
    }

    @Override // com.zenvetia.core.ui.base.BaseRecyclerAdapter
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int position) {
        return new EvaluationOptionHolder(LayoutInflater.from(this.context).inflate(R.layout.video_evaluation_options_item, parent, false));
    }

    @Override // com.zenvetia.core.ui.base.BaseRecyclerAdapter
    public void onBindContentViewHolder(EvaluationOptionHolder holder, int position) {
        holder.bind(this.options[position], position);
    }

    class EvaluationOptionHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public EvaluationOptionHolder(View itemView) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.cb_item);
        }

        public void bind(final String option, final int position) {
            this.checkBox.setText(option);
            // Every bind, including rebinding a recycled row, shows whether the option's label is
            // selected.
            this.checkBox.setOnCheckedChangeListener(null);
            boolean checked = position >= 0 && VideoEvaluationAdapter.this.selectedLabels.contains(VideoEvaluationAdapter.this.labels.get(position));
            this.checkBox.setChecked(checked);
            this.checkBox.setTextColor(ContextCompat.getColor(VideoEvaluationAdapter.this.context, checked ? R.color.color_value_ce0000 : R.color.color_value_666666));
            // The position is fixed when the row is bound and stays in use until the row is bound
            // again.
            this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (position < 0) {
                        return;
                    }
                    if (isChecked) {
                        VideoEvaluationAdapter.this.selectedLabels.add(VideoEvaluationAdapter.this.labels.get(position));
                        EvaluationOptionHolder.this.checkBox.setTextColor(ContextCompat.getColor(EvaluationOptionHolder.this.outerAdapter().context, R.color.color_value_ce0000));
                    } else {
                        VideoEvaluationAdapter.this.selectedLabels.remove(VideoEvaluationAdapter.this.labels.get(position));
                        EvaluationOptionHolder.this.checkBox.setTextColor(ContextCompat.getColor(EvaluationOptionHolder.this.outerAdapter().context, R.color.color_value_666666));
                    }
                    // Unchecking updates selectedLabels but never reaches the listener.
                    if (VideoEvaluationAdapter.this.listener == null || !isChecked) {
                        return;
                    }
                    VideoEvaluationAdapter.this.listener.onLabelSelected(VideoEvaluationAdapter.this.labels.get(position));
                }
            });
        }

        /**
         * Lets the check listener reach the adapter's context for text colours.
         */
        final VideoEvaluationAdapter outerAdapter() {
            return VideoEvaluationAdapter.this;
        }
    }

    /**
     * Clearing here stops selections made against the old options from carrying over to the new
     * ones at the same positions.
     */
    public void updateOptions(String[] options) {
        this.selectedLabels.clear();
        this.options = options;
        notifyDataSetChanged();
    }
}
