/*
 * Shows one homework paper as a swipeable pager of question pages, with bottom-bar buttons for
 * previous, next, error report and an answer-card overlay. onCreate reads the launch extras, fills
 * questionDetail from the intent or from a JSON copy kept in AppPreferences, builds the pager
 * adapter, asks the presenter to load the paper, and either starts the timer or hides the time
 * view. Once the presenter has delivered data, each page change checks the page just left and
 * passes its answer and the time spent on it to the ExerciseTimer. Moving past the last question
 * saves the detail and opens the answer-sheet screen, and onDestroy stores the remaining time
 * under the paper id.
 */
package com.zenvetia.course.ui.vip.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.AppPreferences;
import com.zenvetia.core.utils.CoreKeys;
import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.databinding.ActivityHomeworkDetailBinding;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.CourseStyles;
import com.zenvetia.course.newExamlibrary.CorrectMistakeDialog;
import com.zenvetia.course.ui.vip.exercise.ExerciseCallback;
import com.zenvetia.course.ui.vip.exercise.ExerciseTimer;
import com.zenvetia.course.util.CourseTimeFormatter;

import java.util.ArrayList;

public class HomeworkDetailActivity extends BaseActivity implements ExerciseCallback, HomeworkDetailView, HomeworkQuestionViewPager.ChangeViewCallback, View.OnClickListener, ExerciseTimer.ExerciseTimerListener {
    private ActivityHomeworkDetailBinding binding;
    private TextView actionBarTitle;
    private ImageView backButton;
    private HomeworkDetailPresenter presenter;
    private int teachUnitId;
    private String paperId;
    private QuestionDetailEntity questionDetail;
    private ArrayList<QuestionDetailEntity.QuestionListEntity> questionList;
    private HomeworkDetailFragmentPagerAdapter pagerAdapter;
    /**
     * When true, the answer card shows results, recordQuestionTime sends nothing, and nextQuestion
     * never leaves for the answer sheet.
     */
    private boolean readOnly;

    /**
     * Starts from the same extra as readOnly. While it is false, the timer is started and
     * card-list changes are pushed to the pager adapter. onDestroy sets it to true.
     */
    private boolean destroyed;
    private int startIndex = 0;
    /**
     * Last remaining-time value passed to setTimeText. onDestroy stores it under paperId, and the
     * next launch of the same paper reads it back as recordedTime.
     */
    private int remainingTime = 0;
    private String timeText;
    /**
     * True when the coming page change is a backward move, so onPageSelected checks index + 1
     * instead of index - 1.
     */
    private boolean backNavigation;
    private int currentIndex = 0;
    /**
     * Wall-clock milliseconds at which timing of the current page began. It is reset in onStart
     * and after each submission.
     */
    private long pageStartTime = 0;
    private int answerDuration = 0;
    private ExerciseTimer answerRecorder;
    private String userId;
    private boolean needsCheck;

    @Override
    protected int getActionBarLayoutId() {
        return CourseLayouts.custom_actionbar_exercise;
    }

    /**
     * Copies the launch extras into fields. currentIndex and startIndex both take START_INDEX,
     * which defaults to 0, and any other missing extra leaves its default.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            questionDetail = (QuestionDetailEntity) intent.getSerializableExtra(HomeworkDetailActivity.QUESTION_DETAIL_ENTITY);
            currentIndex = startIndex = intent.getIntExtra(HomeworkDetailActivity.START_INDEX, 0);
            paperId = intent.getStringExtra(HomeworkDetailActivity.PAPER_ID);
            teachUnitId = intent.getIntExtra(HomeworkDetailActivity.TEACH_UNIT_ID, 0);
            readOnly = intent.getBooleanExtra(HomeworkDetailActivity.READ_ONLY, false);
            // This reads the READ_ONLY key as well, so createIntentWithDestroy with true sets both
            // readOnly and destroyed.
            destroyed = intent.getBooleanExtra(HomeworkDetailActivity.READ_ONLY, false);
        }
    }

    /**
     * Extra keys shared by the two factory methods and initIntentData. The key strings must match
     * on both sides.
     */
    private static final String START_INDEX = "startIndex";
    private static final String QUESTION_DETAIL_ENTITY = "intent_key";
    private static final String PAPER_ID = "paperId";
    private static final String TEACH_UNIT_ID = "teachUnitId";
    private static final String READ_ONLY = "isDestroy";

    /**
     * Puts no READ_ONLY extra, so the screen opens with readOnly and destroyed both false:
     * answering mode with the timer running.
     */
    public static Intent createIntent(Context context, QuestionDetailEntity questionDetail, int startIndex, String paperId, int teachUnitId) {
        Intent intent = new Intent();
        intent.setClass(context, HomeworkDetailActivity.class);
        intent.putExtra(QUESTION_DETAIL_ENTITY, questionDetail);
        intent.putExtra(START_INDEX, startIndex);
        intent.putExtra(PAPER_ID, paperId);
        intent.putExtra(TEACH_UNIT_ID, teachUnitId);
        return intent;
    }

    /**
     * Same as createIntent, but also sets READ_ONLY. With true, the screen shows results, hides
     * the time view and submits no answers.
     */
    public static Intent createIntentWithDestroy(Context context, QuestionDetailEntity questionDetail, int startIndex, String paperId, int teachUnitId, boolean isDestroy) {
        Intent intent = new Intent();
        intent.setClass(context, HomeworkDetailActivity.class);
        intent.putExtra(QUESTION_DETAIL_ENTITY, questionDetail);
        intent.putExtra(START_INDEX, startIndex);
        intent.putExtra(PAPER_ID, paperId);
        intent.putExtra(TEACH_UNIT_ID, teachUnitId);
        intent.putExtra(READ_ONLY, isDestroy);
        return intent;
    }

    /**
     * Rebuilds the 5-column answer grid from the card list, with currentIndex passed to the
     * adapter. readOnly picks the result adapter and the finished layout; otherwise the answering
     * adapter and the unfinished layout are used. A new adapter is made on every call, so the grid
     * always reflects the current card list and index.
     */
    private void updateAnswerCard() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (readOnly) {
                    binding.homeworkCardNoFinishLayout.setVisibility(View.GONE);
                    binding.homeworkCardFinishLayout.setVisibility(View.VISIBLE);
                    binding.gridViewAnswerCard.setLayoutManager(new GridLayoutManager(HomeworkDetailActivity.this, 5));
                    HomeworkAnswerResultAdapter homeworkAnswerResultAdapter = new HomeworkAnswerResultAdapter(
                            HomeworkDetailActivity.this, questionDetail.getCardList(), currentIndex);
                    binding.gridViewAnswerCard.setAdapter(homeworkAnswerResultAdapter);
                } else {
                    binding.homeworkCardNoFinishLayout.setVisibility(View.VISIBLE);
                    binding.homeworkCardFinishLayout.setVisibility(View.GONE);
                    binding.gridViewAnswerCard.setLayoutManager(new GridLayoutManager(HomeworkDetailActivity.this, 5));
                    HomeworkAnswersheetAdapter3 adapter3 = new HomeworkAnswersheetAdapter3(
                            HomeworkDetailActivity.this, questionDetail.getCardList(), currentIndex);
                    binding.gridViewAnswerCard.setAdapter(adapter3);
                }

            }
        });
    }

    /**
     * Registers this activity for the pager callbacks and for the five clicks handled in onClick.
     * It runs last in onCreate, after the adapter is set.
     */
    private void bindListeners() {
        binding.homeworkDetailViewpager.setChangeViewCallback(this);
        binding.questionBottomBar.llCorrectMistakNormal.setOnClickListener(this);
        binding.questionBottomBar.rlBottomMiddle.setOnClickListener(this);
        binding.questionBottomBar.btnNextStep.setOnClickListener(this);
        binding.questionBottomBar.btnPreviousStep.setOnClickListener(this);
        binding.homeworkAnswerLayout.setOnClickListener(this);

    }

    /**
     * Uses the visibility of the normal answer-card icon as the open/closed state. If the icon is
     * visible, the overlay opens and the grid is rebuilt; otherwise the overlay closes. The grid
     * is refreshed only on opening.
     */
    private void toggleAnswerCard() {
        if (binding.questionBottomBar.llAnswerCardNormal.getVisibility() == View.VISIBLE) {
            binding.questionBottomBar.llAnswerCardNormal.setVisibility(View.GONE);
            binding.questionBottomBar.llAnswerCardSelected.setVisibility(View.VISIBLE);
            binding.homeworkAnswerLayout.setVisibility(View.VISIBLE);
            updateAnswerCard();
        } else {
            binding.questionBottomBar.llAnswerCardNormal.setVisibility(View.VISIBLE);
            binding.questionBottomBar.llAnswerCardSelected.setVisibility(View.GONE);
            binding.homeworkAnswerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new card list. While destroyed is false it also hands the detail to the adapter,
     * which rebuilds every page because getItemPosition returns POSITION_NONE.
     */
    @Override
    public void onCardListChanged(ArrayList<QuestionDetailEntity.QuestionCardEntity> list) {
        if (this.questionDetail != null) {
            this.questionDetail.setCardList(list);
            if (!destroyed) {
                this.pagerAdapter.setQuestionDetail(questionDetail);
            }
        }
    }

    /**
     * Jumps the pager to the chosen card's index, then closes the overlay the same way as the
     * closing branch of toggleAnswerCard.
     */
    @Override
    public void backToQuestion(int index) {
        binding.homeworkDetailViewpager.setCurrentItem(index);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.questionBottomBar.llAnswerCardNormal.setVisibility(View.VISIBLE);
                binding.questionBottomBar.llAnswerCardSelected.setVisibility(View.GONE);
                binding.homeworkAnswerLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets backNavigation before moving so that onPageSelected checks the page at index + 1. For
     * example, on page 3 the pager goes to page 2 and page 3's answer is checked. On page 0
     * nothing moves, so the flag is cleared again and a toast is shown instead.
     */
    @Override
    public void previousQuestion() {
        backNavigation = true;
        final int lastQuestion = binding.homeworkDetailViewpager.getCurrentItem();

        String message = "lastQuestion : " + lastQuestion;
        if (lastQuestion > 0) {
            binding.homeworkDetailViewpager.setCurrentItem(lastQuestion - 1);
        }
        if (lastQuestion == 0) {
            backNavigation = false;
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ToastUtils.showToast(HomeworkDetailActivity.this, "已经是第一题了");
                }
            });
        }
    }

    /**
     * Sets the title to the student name stored in preferences, or empty if none is stored, and
     * makes the back button finish the activity. Nothing is set when no action bar view exists.
     */
    @Override
    protected void initActionBar() {
        if (actionBarView == null) {
            return;
        }

        actionBarTitle = (TextView) actionBarView.findViewById(CourseIds.actionbarTitle);
        String info = AppPreferences.getInstance(this).getString(CoreKeys.APP_INFO_STUNAME, "");
        actionBarTitle.setText(info);
        backButton = (ImageView) actionBarView.findViewById(CourseIds.actionbarButtonBack);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Marks card childFragmentIndex as answered (1) or not answered (0). Indexes at or beyond the
     * card list size are ignored.
     */
    @Override
    public void updateCardAnswered(int childFragmentIndex, boolean answered) {

        if (questionDetail != null && questionDetail.getCardList() != null && childFragmentIndex < questionDetail.getCardList().size()) {
            QuestionDetailEntity.QuestionCardEntity tempCard = questionDetail.getCardList().get(childFragmentIndex);
            tempCard.setIsAnswered(answered ? 1 : 0);
            questionDetail.getCardList().set(childFragmentIndex, tempCard);
        }

    }


    /**
     * true hides the error-report button and false shows it.
     */
    public void setCorrectMistakeVisible(boolean isScrolled) {
        if (isScrolled) {

            binding.questionBottomBar.llCorrectMistakNormal.setVisibility(View.GONE);
        } else {

            binding.questionBottomBar.llCorrectMistakNormal.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Flags the next page selection as a backward move.
     */
    @Override
    public void markPageChanging() {
        backNavigation = true;
    }

    /**
     * needsCheck is set only after the presenter delivers data. Each page change after that
     * submits an answer for the page just left: index + 1 when moving back and index - 1 when
     * moving forward.
     */
    @Override
    public void onPageSelected(int index) {
        currentIndex = index;
        if (needsCheck) {
            if (backNavigation) {
                checkQuestionResult(questionDetail, index + 1);
            } else {
                checkQuestionResult(questionDetail, index - 1);
            }
        }

        // Cleared after each selection so that one flag affects only one page change.
        backNavigation = false;
    }

    @Override
    public void onQuestionDeleted(int index) {
        removeQuestion(index);
    }

    @Override
    public void onPageReset(int index) {

    }

    @Override
    public void onCardAnimationEnd() {

    }

    /**
     * Makes sure questionDetail exists. If it has no question list, the detail is replaced by the
     * JSON copy saved in preferences, keeping the card list the caller passed in. When nothing is
     * saved, the method returns early, questionList stays null and the empty view is not shown. A
     * missing or empty list otherwise shows the empty view.
     */
    public void loadQuestionData() {
        if (questionDetail == null) {
            questionDetail = new QuestionDetailEntity();
        }
        if (questionDetail.getQuestionList() == null) {
            //为空时从sp中取出答题数据
            String json = AppPreferences.getInstance(this).getString(
                    "mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action", "");
            if (TextUtils.isEmpty(json)) return;
            QuestionDetailEntity savedDetail = new Gson().fromJson(json, QuestionDetailEntity.class);
            savedDetail.setCardList(this.questionDetail.getCardList());
            questionDetail = savedDetail;
        }
        if (questionDetail != null) {
            questionList = questionDetail.getQuestionList();
        }
        if (questionList == null || questionList.size() == 0) {
            binding.homeworkEmptyview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces only the activity's copy of the detail, which checkQuestionResult reads from now
     * on. It also enables answer checks on page changes.
     */
    @Override
    public void onQuestionDataLoaded(QuestionDetailEntity questionDetail) {
        this.questionDetail = questionDetail;
        this.needsCheck = true;
    }

    /**
     * Shows the formatted time and keeps two values: the text, which nextQuestion passes to the
     * answer sheet, and the remaining value, which onDestroy saves.
     */
    public void setTimeText(String time, int remainTime) {
        this.binding.tvTimeHomeworkDetail.setText(time);
        this.timeText = time;
        this.remainingTime = remainTime;
    }

    /**
     * Sends the answer with the whole seconds elapsed since pageStartTime, then restarts the clock
     * so the next page is timed from now. For example, pageStartTime 10000 ms and now 17500 ms
     * give 7500 / 1000 = 7, truncated by the integer division. Nothing is sent in readOnly mode.
     */
    public void recordQuestionTime(QuestionDetailEntity.QuestionListEntity question, int index) {
        if (readOnly) {
            return;
        }
        answerDuration = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
        answerRecorder.submitAnswer(this, question.getQuestionId(),
                question.getUserPaperId(), question.getQuestionResult(),
                answerDuration, index);
        pageStartTime = System.currentTimeMillis();
    }

    /**
     * Ignores a null detail, an out-of-range index, a null question and an empty result. Fill-in
     * and short-answer results that contain emoji are refused with a toast. For these,
     * pageStartTime is not reset, so their time counts toward the next submission.
     */
    public void checkQuestionResult(QuestionDetailEntity questionDetail,
                                    int index) {
        if (questionDetail == null || index < 0) return;
        if (questionDetail.getQuestionList() == null || questionDetail.getQuestionList().size() <= index) {
            return;
        }

        QuestionDetailEntity.QuestionListEntity question = questionDetail
                .getQuestionList().get(index);
        if (question == null) return;
        String result = question.getQuestionResult();
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String questionType = question.getQuestionType();
        // 简答和填空不支持选入emoji表情
        if (("FILLIN_BLANKS".equals(questionType)
                || "SHORT_ANSWER".equals(questionType))
                && DisplayUtils.containsEmoji(result)) {
            ToastUtils.showToast(this, "暂不支持发送emoji表情哦~");
            return;
        }
        recordQuestionTime(question, index);
    }

    /**
     * count is the last valid index; below it, the pager advances one page. On the last page in
     * answering mode, the detail is saved, the answer sheet opens with paperId, teachUnitId and
     * the current time text, and this screen finishes. For example, with 5 questions count is 4,
     * and on page 4 the sheet opens; in readOnly mode nothing happens there.
     */
    @Override
    public void nextQuestion() {
        if (questionDetail == null || binding.homeworkDetailViewpager == null || questionDetail.getQuestionList() == null)
            return;
        int current = binding.homeworkDetailViewpager.getCurrentItem();
        int count = questionDetail.getQuestionList().size() - 1;
        if (current < count) {
            binding.homeworkDetailViewpager.setCurrentItem(current + 1);
        }
        if (!readOnly && current == count) {
            //当前已是最后一题
            CourseTimeFormatter.saveQuestionDetail(questionDetail);
            startActivity(HomeworkAnswerSheetActivity.createIntent(this, paperId, teachUnitId, timeText));
            finish();
        }
    }


    /**
     * index must lie within questionList. The question is removed from the shared list, the detail
     * is pushed to the adapter so every page is rebuilt, and the activity finishes once no
     * questions remain.
     */
    public void removeQuestion(int index) {
        if (questionList != null && questionList.size() > 0) {
            questionList.remove(index);
            questionDetail.setQuestionList(questionList);
            pagerAdapter.setQuestionDetail(questionDetail);
            if (questionList.size() == 0) {
                finish();
            }
        }
    }


    /**
     * Dispatches by view id. Each tracked branch requires currentIndex to lie inside the question
     * list, and sends the question id as the event value, or -1 for a null entry.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == CourseIds.ll_correct_mistak_normal) {
            //纠错
            if (questionDetail != null && questionDetail.getQuestionList() != null && questionDetail.getQuestionList().size() > currentIndex) {
                if (questionDetail.getQuestionList().get(currentIndex) == null) {
                    TrackUtils2.trackEvent(HomeworkDetailActivity.this, "click_mis_report", "assignmentpage", -1);
                } else {
                    TrackUtils2.trackEvent(HomeworkDetailActivity.this, "click_mis_report", "assignmentpage", questionDetail.getQuestionList().get(currentIndex).getQuestionId());
                    // show() does not block, so the button is hidden only briefly and is visible
                    // again as soon as the dialog appears.
                    setCorrectMistakeVisible(true);
                    CorrectMistakeDialog correctMistakeDialog = new CorrectMistakeDialog(this, CourseStyles.correctMistakDialogTheme, questionDetail.getQuestionList().get(currentIndex).getQuestionId());
                    correctMistakeDialog.show();
                    setCorrectMistakeVisible(false);
                }
            }
        } else if (v.getId() == CourseIds.rl_bottom_middle) {
            //答题卡
            this.toggleAnswerCard();
            if (questionDetail != null && questionDetail.getQuestionList() != null && questionDetail.getQuestionList().size() > currentIndex) {
                if (questionDetail.getQuestionList().get(currentIndex) == null) {
                    TrackUtils2.trackEvent(HomeworkDetailActivity.this, "click _answersheet", "assignmentpage",-1);
                } else {
                    TrackUtils2.trackEvent(HomeworkDetailActivity.this, "click _answersheet", "assignmentpage", questionDetail.getQuestionList().get(currentIndex).getQuestionId());
                }
            }


        } else if (v.getId() == CourseIds.btn_next_step) {
            if (questionDetail != null && questionDetail.getQuestionList() != null && questionDetail.getQuestionList().size() > currentIndex) {
                // The move happens before the click is tracked, whereas the previous button tracks
                // first and then moves.
                this.nextQuestion();
                if (questionDetail.getQuestionList().get(currentIndex) == null) {
                    TrackUtils2.trackEvent(HomeworkDetailActivity.this, "click_nextline", "assignmentpage", -1);
                } else {
                    TrackUtils2.trackEvent(HomeworkDetailActivity.this, "click_nextline", "assignmentpage", questionDetail.getQuestionList().get(currentIndex).getQuestionId());
                }
            }


        } else if (v.getId() == CourseIds.btn_previous_step) {
            if (questionDetail != null && questionDetail.getQuestionList() != null && questionDetail.getQuestionList().size() > currentIndex) {
                if (questionDetail.getQuestionList().get(currentIndex) == null) {
                    TrackUtils2.trackEvent(HomeworkDetailActivity.this, "click_previousline", "assignmentpage", -1);
                } else {
                    TrackUtils2.trackEvent(HomeworkDetailActivity.this, "click_previousline", "assignmentpage", questionDetail.getQuestionList().get(currentIndex).getQuestionId());
                }
                this.previousQuestion();
            }

        } else if (v.getId() == CourseIds.homework_answer_layout) {
            // A tap on the overlay itself closes it, the same as the closing branch of
            // toggleAnswerCard.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.questionBottomBar.llAnswerCardNormal.setVisibility(View.VISIBLE);
                    binding.questionBottomBar.llAnswerCardSelected.setVisibility(View.GONE);
                    binding.homeworkAnswerLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Order matters here. paperId must be read before the saved time is fetched under it, and
     * loadQuestionData must run before the adapter is built, because the adapter takes the
     * question list at construction.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.binding = ActivityHomeworkDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        presenter = new HomeworkDetailPresenter(this);
        answerRecorder = new ExerciseTimer();
        answerRecorder.setListener(this);
        initIntentData();
        loadQuestionData();

        pagerAdapter = new HomeworkDetailFragmentPagerAdapter(getSupportFragmentManager(), questionDetail, readOnly);
        binding.homeworkDetailViewpager.setAdapter(pagerAdapter);
        userId = AccountUtils.getUserId(this);

        presenter.loadQuestionDetail(paperId, teachUnitId, userId);
        binding.homeworkDetailViewpager.setCurrentItem(startIndex);

        // Remaining time stored by an earlier onDestroy for this paper, or 0 if none was stored.
        int recordedTime = AppPreferences.getInstance(this).getInt(paperId, 0);
        if (!destroyed) {
            presenter.startTimer(recordedTime);
        } else {
            binding.tvTimeHomeworkDetail.setVisibility(View.GONE);
        }

        bindListeners();
    }

    /**
     * Saves remainingTime under paperId so that a later launch of the same paper starts its timer
     * from it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        AppPreferences.getInstance(this).putInt(paperId, remainingTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pauseTimer();
    }

    /**
     * Resumes the timer paused in onPause when the activity returns from being stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.resumeTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts page timing each time the screen becomes visible, so time spent away is not
        // counted for the current page.
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
