/*
 * Implemented by the screens MistakePresenterImpl answers: it reads the context for the user id,
 * then calls showContent followed by showData or onTeamDataLoaded, or else the empty or no-network
 * view.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection;

import android.content.Context;

import com.zenvetia.course.entity.MistakeClassifyByTeam;
import com.zenvetia.course.entity.MistakeCourseUIInterface;

import java.util.List;

/** What MistakePresenter hands its answers to: the mistake / favourite screens. */
public interface MistakeCollectionView {
    Context getActivityContext();

    void showData(List<? extends MistakeCourseUIInterface> data);

    void onTeamDataLoaded(List<MistakeClassifyByTeam> data);

    void showContent();

    void showEmptyView();

    void showNoNetwork();
}
