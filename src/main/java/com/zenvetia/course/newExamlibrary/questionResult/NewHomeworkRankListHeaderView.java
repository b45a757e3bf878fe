/*
 * Header above the homework ranking list that shows the names of the top three entries in three
 * text views. setHeaderData stores the list and compares the first entry's user id with the
 * signed-in account id from AccountUtils. setTopThree then uses that comparison to choose which
 * list indexes fill the first, second and third views. Null or blank names appear as empty text. A
 * null or empty list leaves the views as they were.
 */
package com.zenvetia.course.newExamlibrary.questionResult;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.CollectionUtils;
import com.zenvetia.course.entity.NewHomeworkRankListEntity;
import com.zenvetia.course.R;

import java.util.List;

/**
 * 新版作业排名列表header
 */

public class NewHomeworkRankListHeaderView extends FrameLayout {
    TextView secondPlaceView;
    TextView firstPlaceView;
    TextView thirdPlaceView;
    private Context context;
    private List<NewHomeworkRankListEntity> rankEntities;

    public NewHomeworkRankListHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public NewHomeworkRankListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewHomeworkRankListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then added as this frame's only child, so the layout
        // root's layout_* attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.headerview_new_homework_ranklist, null);
        bindViews(view);
        addView(view);
    }

    /**
     * Turns null as well as empty text into "", so setText never receives null.
     */
    private String textOrEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    private void bindViews(View view) {
        firstPlaceView = view.findViewById(R.id.activity_exam_ranklist_tv_first);
        secondPlaceView = view.findViewById(R.id.activity_exam_ranklist_tv_sec);
        thirdPlaceView = view.findViewById(R.id.activity_exam_ranklist_tv_third);
    }

    /**
     * isSelf moves the window by one. When it is true, indexes 1, 2 and 3 fill first, second and
     * third place; when it is false, indexes 0, 1 and 2 do. For a list of four with the signed-in
     * user at index 0, entries 1 to 3 form the podium. Entries outside the window and null entries
     * are skipped. A shorter list leaves the later views with their earlier text.
     */
    private void setTopThree(boolean isSelf) {
        if (CollectionUtils.isEmpty(rankEntities)) {
            return;
        }
        int listSize = rankEntities.size();
        for (int index = 0; index < listSize; index++) {
            NewHomeworkRankListEntity entity = rankEntities.get(index);
            if (entity != null) {
                String username = entity.getUsername();
                entity.getScore();
                if (isSelf) {
                    if (index == 1) {
                        firstPlaceView.setText(textOrEmpty(username));
                    } else if (index == 2) {
                        secondPlaceView.setText(textOrEmpty(username));
                    } else if (index == 3) {
                        thirdPlaceView.setText(textOrEmpty(username));
                    }
                } else {
                    if (index == 0) {
                        firstPlaceView.setText(textOrEmpty(username));
                    } else if (index == 1) {
                        secondPlaceView.setText(textOrEmpty(username));
                    } else if (index == 2) {
                        thirdPlaceView.setText(textOrEmpty(username));
                    }
                }
            }
        }
    }

    public void setHeaderData(List<NewHomeworkRankListEntity> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        rankEntities = data;
        // Only the user at index 0 decides which window setTopThree uses.
        int firstUserId = data.get(0).getUserId();
        int selfId = AccountUtils.getIntUserId(context);
        setTopThree(selfId == firstUserId);
    }
}
