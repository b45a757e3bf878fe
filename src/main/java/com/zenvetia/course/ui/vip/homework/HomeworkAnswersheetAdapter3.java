/*
 * Binds one numbered cell per card entry for a RecyclerView grid. The fill colour comes from the
 * overridable cellColor, so a subclass changes only that colour while the numbering, the bold
 * current cell and the tap handling stay here. A tap hands the cell's position to the context if
 * it is an ExerciseCallback and does nothing otherwise.
 */
package com.zenvetia.course.ui.vip.homework;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.vip.exercise.ExerciseCallback;

import java.util.List;

/**
 * The answer card of a paper being answered: a numbered cell a question, filled once answered,
 * the current one bold; a cell takes the screen (an ExerciseCallback) back to its question.
 */
public class HomeworkAnswersheetAdapter3 extends RecyclerView.Adapter<HomeworkAnswersheetAdapter3.CardHolder> {
    private final Context context;
    private final List<QuestionDetailEntity.QuestionCardEntity> cards;
    /**
     * The position drawn bold. A value that matches no position, such as -1, leaves every cell in
     * normal weight.
     */
    private final int currentIndex;

    public HomeworkAnswersheetAdapter3(Context context, List<QuestionDetailEntity.QuestionCardEntity> cards, int currentIndex) {
        this.context = context;
        this.cards = cards;
        this.currentIndex = currentIndex;
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView number;

        CardHolder(TextView number) {
            super(number);
            this.number = number;
        }
    }

    /** The cell's colour for an answered or open question. */
    protected int cellColor(boolean answered) {
        // Subclasses override this colour; the unanswered grey is the same in the read-only result
        // card.
        return answered ? Color.rgb(0xFF, 0x8A, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD);
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_homework_answer_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, final int position) {
        // Only an isAnswered value of 1 counts as answered. Any other value gets the open colour
        // with black text.
        boolean answered = cards.get(position).getIsAnswered() == 1;
        // Numbers are one-based: position 0 shows "1".
        holder.number.setText(String.valueOf(position + 1));
        holder.number.setBackgroundColor(cellColor(answered));
        holder.number.setTextColor(answered ? Color.WHITE : Color.BLACK);
        holder.number.setTypeface(null, position == currentIndex ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        holder.number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured on each bind, so a recycled holder gets a fresh
                // listener pointing at its new position.
                if (context instanceof ExerciseCallback) ((ExerciseCallback) context).backToQuestion(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null card list gives zero cells.
        return cards == null ? 0 : cards.size();
    }
}
