package com.zenvetia.course.ui.vip.homework;

import android.content.Context;
import android.graphics.Color;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

import java.util.List;

/** The answer card of a paper shown read-only: the answered questions in green. */
public class HomeworkAnswerResultAdapter extends HomeworkAnswersheetAdapter3 {
    public HomeworkAnswerResultAdapter(Context context, List<QuestionDetailEntity.QuestionCardEntity> cards, int currentIndex) {
        super(context, cards, currentIndex);
    }

    @Override
    protected int cellColor(boolean answered) {
        return answered ? Color.rgb(0x2E, 0xB8, 0x5C) : Color.rgb(0xDD, 0xDD, 0xDD);
    }
}
