/*
 * Shows a composite question: a stem view on top and a pager of its sub-questions below, inside a
 * split layout whose sliding callbacks swap an indicator image. The question entity is not put in
 * the arguments. newInstance stores it in CacheManager under a generated key and puts only the key
 * in the bundle, and onAttach reads it back. onCreateView runs setupViews before setupContent,
 * because setupContent writes into the binding that setupViews inflates. The fragment reports no
 * answer of its own. The child-answer methods go to the pager child that
 * ExamActivity.getCurrentFragment picks from the child fragment manager.
 */
package com.zenvetia.course.newExamlibrary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvetia.core.utils.cache.CacheManager;
import com.zenvetia.course.CourseDrawables;
import com.zenvetia.course.ExamFragmentCallback;
import com.zenvetia.course.databinding.NewFragmentExamSynthesisQusetionBinding;
import com.zenvetia.course.exam.ExamActivity;
import com.zenvetia.course.exam.ExamAnswerEntity;
import com.zenvetia.course.exam.ExamBaseFragment;
import com.zenvetia.course.exam.ExamQuestionCallback;
import com.zenvetia.course.exam.ExamQuestionEntity;
import com.zenvetia.course.newExamlibrary.examQuizzes.QuestionListener;
import com.zenvetia.course.questionbank.QuestionKeyGenerator;

import java.util.List;

public class NewExamSynthesiseQuestionFragment extends ExamBaseFragment implements ExamQuestionCallback, ExamFragmentCallback, ExamBaseFragment.ChildAnswerProvider, ExamBaseFragment.AnswerProvider {
    private int selectId;
    private int index;
    private Activity activity;
    private View rootView;
    private ExamQuestionEntity questionEntity;
    private boolean showAnswer;
    private String questionStatus;

    private NewExamSynthesiseQuestionAdapter adapter;

    private NewFragmentExamSynthesisQusetionBinding binding;
    private QuestionListener quizListener;

    /**
     * Returns the current sub-question page only when it is an AnswerProvider, and null otherwise,
     * so the three child-answer methods can fall back to false or null.
     */
    private ExamBaseFragment.AnswerProvider findChildAnswerFragment() {
        if (binding.fragmentExamSynthesiseQuestionViewPage != null) {
            ExamBaseFragment fragment = ExamActivity.getCurrentFragment(getChildFragmentManager());
            if (fragment != null && fragment instanceof ExamBaseFragment.AnswerProvider) {
                return (ExamBaseFragment.AnswerProvider) fragment;
            }
        }
        return null;
    }

    // 计算虚拟导航键的高度
    @TargetApi(17)
    private int getNavigationBarHeight() {
        // getMetrics reports the height the app may use, and getRealMetrics the full display
        // height; the gap is taken as the navigation bar. For example, real 2340 and usable 2214
        // give 126, while equal heights give 0.
        if (activity == null) {
            return 0;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int useableHeight = metrics.heightPixels;
        // The same metrics object is refilled here, so the usable height has to be copied out on
        // the line before.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > useableHeight) {
            return realHeight - useableHeight;
        } else {
            return 0;
        }
    }

    private void hideKeyboard() {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden from the window of whichever view has focus; with no focused view
        // or no window token nothing happens.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Only the cache key, index, selected sub-question id, showAnswer flag and status string go
     * into the arguments. The key is also registered with the cache under the
     * "NewHomeworkActivity" name.
     */
    public static NewExamSynthesiseQuestionFragment newInstance(@NonNull ExamQuestionEntity question, int index, int selectId, boolean showAnswer, String questionStatus) {
        NewExamSynthesiseQuestionFragment fragment = new NewExamSynthesiseQuestionFragment();
        String quesKey = QuestionKeyGenerator.generate(question);
        Bundle args = new Bundle();
        args.putString("bundleDataExt4", quesKey);
        args.putInt("bundleDataExt", index);
        args.putInt("synthesiseSelectId", selectId);
        args.putBoolean("bundleDataExt1", showAnswer);
        args.putString("questionStatus", questionStatus);
        fragment.setArguments(args);
        CacheManager manager = CacheManager.getInstance();
        manager.put(quesKey, question); // 用来保存当前考试数据
        manager.registerKey("NewHomeworkActivity", quesKey);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }

        // If the cache has nothing under the key, questionEntity stays null and setupContent
        // returns early, leaving an empty page. questionStatus defaults to an empty string when it
        // is absent.
        if (getArguments() != null) {
            String quesKey = getArguments().getString("bundleDataExt4");
            questionEntity = (ExamQuestionEntity) CacheManager
                    .getInstance().get(quesKey == null ? "" : quesKey);

            index = getArguments().getInt("bundleDataExt");
            selectId = getArguments().getInt("synthesiseSelectId");
            showAnswer = getArguments().getBoolean("bundleDataExt1");
            questionStatus = getArguments().getString("questionStatus", "");
        }
    }

    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        binding = NewFragmentExamSynthesisQusetionBinding.inflate(getLayoutInflater(), container, false);
        rootView = binding.getRoot();
        // Wires the split layout to its sliding part and registers this fragment as the split
        // view's sliding listener.
        binding.fragmentExamSynthesiseQuestionLayout.setupViews(binding.examSynthesiseQuestionSlidingLayout);
        binding.fragmentExamSynthesiseQuestionLayout.setSplitViewSlidingListener(this);
    }

    public void setupContent() {
        if (questionEntity == null) {
            return;
        }

        binding.fragmentExamSynthesiseQuestionTopicOfDry.setQuestion(questionEntity, showAnswer);
        // The title reads "composite question (N points)", built from the entity's score.
        binding.fragmentExamSynthesiseQuestionTitle.setText("综合题（" + questionEntity.score + "分）");
        binding.fragmentExamSynthesiseQuestionTitle.setVisibility(View.VISIBLE);

        quizListener = getQuestionListener();
        // The adapter builds its pages with the child fragment manager, which is the manager that
        // findChildAnswerFragment later searches.
        adapter = new NewExamSynthesiseQuestionAdapter(getChildFragmentManager(), activity, questionEntity.subQuestion, index, showAnswer, quizListener, questionStatus);

        adapter.setSheetIndex(getSheetIndex());
        binding.fragmentExamSynthesiseQuestionViewPage.setAdapter(adapter);

        // 所有小题的内容都是预先加载，并且保持在内持中不要重新创建
        binding.fragmentExamSynthesiseQuestionViewPage.setOffscreenPageLimit(10);

        // 有选中的小题时跳转到该小题
        if (selectId != -1) {
            // A selectId of -1 means no sub-question was picked, so the pager stays on its first
            // page.
            scrollToSubQuestion();
        }
        //禁用blank点击
        binding.fragmentExamSynthesiseQuestionTopicOfDry.setBlankEditable(false);
    }

    @Override
    public void onSliding() {
        showSlidingImage(CourseDrawables.exam_synthesise_question_image_sliding);
    }

    @Override
    public void onSlidingDown() {
        showSlidingImage(CourseDrawables.exam_synthesise_question_image_sliding_down);
    }

    @Override
    public void onSlidingUp() {
        showSlidingImage(CourseDrawables.exam_synthesise_question_image_sliding_up);
    }

    @Override
    public void showPreviousSubQuestion() {
        int index = binding.fragmentExamSynthesiseQuestionViewPage.getCurrentItem();
        if (questionEntity == null || questionEntity.subQuestion == null) {
            return;
        }
        // On the first sub-question, going back leaves this composite question for the previous
        // whole question.
        if (index == 0) {
            goToPreviousQuestion();
        } else {
            binding.fragmentExamSynthesiseQuestionViewPage.setCurrentItem(index - 1);
        }
    }

    @Override
    public void showNextSubQuestion() {
        int index = binding.fragmentExamSynthesiseQuestionViewPage.getCurrentItem();
        if (questionEntity == null || questionEntity.subQuestion == null) {
            return;
        }
        // On the last sub-question, for example item 3 of 4, going forward moves on to the next
        // whole question instead of paging.
        if (index == questionEntity.subQuestion.size() - 1) {
            goToNextQuestion();
        } else {
            binding.fragmentExamSynthesiseQuestionViewPage.setCurrentItem(index + 1);
        }
    }

    @Override
    public void selectSubQuestion(int id) {
        // The id is matched against each sub-question's questionId, not its pager position.
        this.selectId = id;
        scrollToSubQuestion();
    }

    /**
     * Searches the sub-questions for the first one whose questionId equals selectId and scrolls to
     * it. For example, with ids [11, 12, 13] and selectId 12 the pager jumps to item 1. Without a
     * match nothing happens.
     */
    public void scrollToSubQuestion() {
        if (questionEntity == null || questionEntity.subQuestion == null) {
            return;
        }
        List<ExamQuestionEntity> list = questionEntity.subQuestion;
        if (list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ExamQuestionEntity question = list.get(i);
            if (question.questionId == selectId) {
                // The position is copied into a final local so the posted Runnable can capture it.
                final int index = i;
                ViewGroup vg =binding.fragmentExamSynthesiseQuestionViewPage;
                if(vg == null){
                    return;

                }
                // The jump is posted to the pager's message queue, so it runs after the current
                // layout pass rather than during adapter setup.
                vg.post(new Runnable() {
                    @Override
                    public void run() {
                        // The checks are repeated because the Runnable runs later, when the pager
                        // or its adapter may have changed.
                        if (binding.fragmentExamSynthesiseQuestionViewPage != null &&
                                binding.fragmentExamSynthesiseQuestionViewPage.getAdapter() != null) {
                            binding.fragmentExamSynthesiseQuestionViewPage.getAdapter().notifyDataSetChanged();
                            binding.fragmentExamSynthesiseQuestionViewPage.setCurrentItem(index, false);
                        }
                    }
                });
                return;
            }
        }
    }

    /**
     * Subtracts the visible frame's bottom and the navigation bar from the decor view height; any
     * remainder counts as a keyboard. For example, decor 2340 with the frame bottom at 2214 and a
     * 126 bar gives 0 (hidden), while a frame bottom of 1500 gives 714 (shown).
     */
    public boolean isKeyboardVisible() {
        Rect r = new Rect();
        if (activity == null) {
            return false;
        }

        int activityHeight = activity.getWindow().getDecorView().getHeight();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int heightDiff = activityHeight - r.bottom;
        heightDiff -= getNavigationBarHeight();
        return heightDiff != 0;
    }

    public void showSlidingImage(final int imageRes) {
        if (activity == null) {
            return;
        }
        // The background change is routed through runOnUiThread, so callers on any thread can
        // trigger it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.examSynthesiseQuestionSlidingImage
                        .setBackgroundResource(imageRes);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the order: the binding is built first, then filled, then any open soft keyboard is
        // dismissed.
        setupViews(inflater, container);
        setupContent();
        if (isKeyboardVisible()) {
            hideKeyboard();
        }
        return rootView;
    }

    /**
     * The composite question holds no answer of its own, so the plain AnswerProvider methods
     * report no change and no data.
     */
    @Override
    public boolean isAnswerChanged() {
        return false;
    }

    @Override
    public ExamQuestionEntity getAnsweredQuestion() {
        return null;
    }

    @Override
    public List<ExamAnswerEntity> getAnswerList() {
        return null;
    }

    @Override
    public boolean isChildAnswerChanged() {
        // Returns false when no answering child page is current.
        ExamBaseFragment.AnswerProvider childFragment = findChildAnswerFragment();
        return childFragment == null ? false : childFragment.isAnswerChanged();
    }

    @Nullable
    @Override
    public ExamQuestionEntity getChildAnsweredQuestion() {
        ExamBaseFragment.AnswerProvider childFragment = findChildAnswerFragment();
        return childFragment == null ? null : childFragment.getAnsweredQuestion();
    }

    @Nullable
    @Override
    public List<ExamAnswerEntity> getChildAnswerList() {
        ExamBaseFragment.AnswerProvider childFragment = findChildAnswerFragment();
        return childFragment == null ? null : childFragment.getAnswerList();
    }

}
