/*
 * Inflates its button layout into itself and sends the clicks of all seven buttons through one
 * onClick, which maps the view id to a BottomTitleListener call. configure sets which buttons show
 * for a mode and sets the favourite check. setFavChecked lets the listener write back the new
 * favourite state after a tap. Clicks are dropped until setTitleListener gives a listener.
 */
package com.zenvetia.course.newExamlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvetia.course.R;
import com.zenvetia.course.newquestionlibrary.mistakencollection.view.BottomTitleButton;

/**
 * 做题页底部操作栏：上一题、收藏（或移除）、纠错、答题卡、提交、下一题。
 */
public class NewExamBottomTitleView extends LinearLayout implements View.OnClickListener {

    private BottomTitleListener listener;
    /**
     * Kept as a field because configure, setFavChecked and onClick all use it.
     */
    private final BottomTitleButton favoriteButton;

    public NewExamBottomTitleView(Context context) {
        this(context, null);
    }

    public NewExamBottomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's children directly into this LinearLayout, which is
        // why the findViewById calls on this view find them.
        LayoutInflater.from(context).inflate(R.layout.new_exam_bottom_title, this, true);
        favoriteButton = findViewById(R.id.bottom_title_favorite);
        int[] buttons = {R.id.bottom_title_prev, R.id.bottom_title_favorite, R.id.bottom_title_remove,
                R.id.bottom_title_correct_mistake, R.id.bottom_title_answer_sheet, R.id.bottom_title_submit,
                R.id.bottom_title_next};
        // Every listed id must exist in the inflated layout, because a null from findViewById
        // would throw here.
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Replaces any earlier listener; the bar holds only one at a time.
     */
    public void setTitleListener(BottomTitleListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the actions of a display mode, as the top bar does: 2 and 3 (answer review) have no
     * answer sheet and no submit, and 3 removes the question in place of favouriting it.
     */
    public void configure(int mode, boolean isFav, String questionStatus) {
        setFavChecked(isFav);
        // Mode 3 hides answer sheet and submit, shows remove and hides favourite. Mode 2 hides the
        // same two buttons but keeps favourite and hides remove. Any other mode shows answer
        // sheet, submit and favourite, and hides remove. Prev and next are never changed here.
        boolean review = mode == 2 || mode == 3;
        findViewById(R.id.bottom_title_answer_sheet).setVisibility(review ? GONE : VISIBLE);
        findViewById(R.id.bottom_title_submit).setVisibility(review ? GONE : VISIBLE);
        findViewById(R.id.bottom_title_remove).setVisibility(mode == 3 ? VISIBLE : GONE);
        favoriteButton.setVisibility(mode == 3 ? GONE : VISIBLE);
    }

    public void setFavChecked(boolean checked) {
        favoriteButton.setChecked(checked);
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set, or after it is set to null, do nothing.
        if (listener == null) return;
        int id = v.getId();
        if (id == R.id.bottom_title_prev) {
            listener.onPrevQuestionClick();
        } else if (id == R.id.bottom_title_next) {
            listener.onNextQuestionClick();
        } else if (id == R.id.bottom_title_favorite) {
            // The state before the tap; the listener reports the new one back through setFavChecked.
            listener.onFavoriteClick(favoriteButton.isChecked());
        } else if (id == R.id.bottom_title_remove) {
            listener.onRemoveQuestionClick();
        } else if (id == R.id.bottom_title_correct_mistake) {
            listener.onCorrectMistakeClick();
        } else if (id == R.id.bottom_title_answer_sheet) {
            listener.onAnswerSheetClick();
        } else if (id == R.id.bottom_title_submit) {
            listener.onSubmitClick();
        }
    }

    public interface BottomTitleListener {
        void onPrevQuestionClick();
        void onNextQuestionClick();
        void onFavoriteClick(boolean isFavorite);
        void onRemoveQuestionClick();
        void onCorrectMistakeClick();
        void onAnswerSheetClick();
        void onSubmitClick();
    }
}
