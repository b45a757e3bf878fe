/*
 * Holds its own copy of the option list and, for shared options, a separate list of picked
 * entities. isPicked and setPicked are the one switch between that list and each entity's
 * isChecked flag, so toggle, getSelectedOptions and binding behave alike in both modes. setData
 * replaces the options and drops picks that are no longer present, and setSelectedAnswer restores
 * picks from a letter string. A row tap runs toggle unless the adapter is read-only, then reports
 * the position to the listener.
 */
package com.zenvetia.course.exam.question;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.course.exam.ExamOptionEntity;
import com.zenvetia.course.exam.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a choice question, a row each ("A. text"). A tap picks an option: one at a time
 * for single-choice and judge questions, any number for MULTI_CHOICE. In read-only (answer
 * review) mode taps change nothing and the right options show in green, wrong picks in red.
 * With sharedOptions (a many-to-many group, whose sub-questions show the same option entities)
 * the picks are kept here rather than in the entities.
 */
public class ChoiceQuestionRecycleAdapter extends RecyclerView.Adapter<ChoiceQuestionRecycleAdapter.OptionHolder> {

    private final Context context;
    private final String questionType;
    private final boolean readOnly;
    private final boolean sharedOptions;
    /**
     * A copy of the caller's list, but it holds the same entities, so isChecked writes reach the
     * caller's objects.
     */
    private final List<ExamOptionEntity> options = new ArrayList<>();
    /**
     * Read only when sharedOptions is true; contains and remove find entries through equals.
     */
    private final List<ExamOptionEntity> picked = new ArrayList<>();
    private RecyclerItemClickListener listener;

    public ChoiceQuestionRecycleAdapter(Context context, String questionType, boolean readOnly) {
        this(context, questionType, readOnly, false);
    }

    public ChoiceQuestionRecycleAdapter(Context context, String questionType, boolean readOnly, boolean sharedOptions) {
        this.context = context;
        this.questionType = questionType;
        this.readOnly = readOnly;
        this.sharedOptions = sharedOptions;
    }

    public void setData(List<ExamOptionEntity> list) {
        options.clear();
        if (list != null) {
            options.addAll(list);
        }
        // Drops picks whose option is gone from the new list; in non-shared mode this list is
        // empty anyway.
        picked.retainAll(options);
        notifyDataSetChanged();
    }

    public void setDataList(List<ExamOptionEntity> list) {
        setData(list);
    }

    public List<ExamOptionEntity> getOptionList() {
        return options;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public ExamOptionEntity getItem(int position) {
        return options.get(position);
    }

    /** The picked options in their list order. */
    public List<ExamOptionEntity> getSelectedOptions() {
        // The result follows list order, so tapping C and then A gives [A, C].
        List<ExamOptionEntity> selected = new ArrayList<>();
        for (ExamOptionEntity option : options) {
            if (isPicked(option)) {
                selected.add(option);
            }
        }
        return selected;
    }

    /** Picks the options whose letters the stored answer holds (shared options only). */
    public void setSelectedAnswer(String answer) {
        // A null answer clears every pick. The match is by substring, so "AB" picks both A and B.
        // In non-shared mode isPicked never reads the list filled here.
        picked.clear();
        for (ExamOptionEntity option : options) {
            if (answer != null && option.optionTitle != null && answer.contains(option.optionTitle)) {
                picked.add(option);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    private boolean isPicked(ExamOptionEntity option) {
        return sharedOptions ? picked.contains(option) : option.isChecked;
    }

    private void setPicked(ExamOptionEntity option, boolean value) {
        if (sharedOptions) {
            if (value) {
                // Guards against adding the same option twice.
                if (!picked.contains(option)) picked.add(option);
            } else {
                picked.remove(option);
            }
        } else {
            option.isChecked = value;
        }
    }

    private void toggle(int position) {
        ExamOptionEntity option = options.get(position);
        // MULTI_CHOICE flips only the tapped option. Any other type uses an identity match to
        // leave exactly one option picked: with A, B and C, a tap on B sets A false, B true and C
        // false, and tapping B again keeps it picked.
        if ("MULTI_CHOICE".equals(questionType)) {
            setPicked(option, !isPicked(option));
        } else {
            for (ExamOptionEntity other : options) {
                setPicked(other, other == option);
            }
        }
        // Several rows may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds each row in code: full width, 12 dp padding and 16 sp text.
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        ExamOptionEntity option = options.get(position);
        TextView view = (TextView) holder.itemView;
        // A null content shows as an empty text after the letter and the dot.
        view.setText(option.optionTitle + ". " + (option.optionContent == null ? "" : option.optionContent));
        boolean isPicked = isPicked(option);
        view.setSelected(isPicked);
        int background;
        // The branch order matters in review: an option with correct equal to 1 takes the first
        // colour even when picked, and only a wrong pick takes the second. Outside review, only
        // picked and unpicked differ.
        if (readOnly && option.correct == 1) {
            background = Color.parseColor("#FFDFF5E1");
        } else if (readOnly && isPicked) {
            background = Color.parseColor("#FFFBE0E0");
        } else if (isPicked) {
            background = Color.parseColor("#FFDCEBFF");
        } else {
            background = Color.parseColor("#FFF5F5F5");
        }
        view.setBackgroundColor(background);
        view.setTextColor(Color.parseColor("#FF333333"));
        view.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because rows
            // can move after binding; a row being removed gives NO_POSITION and is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (!readOnly) {
                toggle(pos);
            }
            // The listener is called in read-only mode too, after any toggle has run.
            if (listener != null) {
                listener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        OptionHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
