/*
 * Shows one essay or judge-plus-essay exam question, restores the learner's saved answer, and
 * hands the current answer back to the exam screen. newInstance puts the question entity into
 * CacheManager and passes only its key in the arguments; onCreate reads it back and onCreateView
 * calls bindQuestion, which builds the judge option list, the text box, the hints and the photo
 * button. getAnsweredQuestion, isAnswerChanged and getAnswerList all read the UI through
 * getInputAnswer and getOptionAnswer. The photo path runs from the tv_capture click through the
 * permission check, openCamera, onActivityResult and a background upload to uploadOcrImage, whose
 * reply appends the recognised text to the box.
 */
package com.zenvetia.course.newExamlibrary.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvetia.core.greendao.dao.ExamAnswerStoreEntity;
import com.zenvetia.core.net.ApiHost;
import com.zenvetia.core.net.callback.json.ErrorToastCallback;
import com.zenvetia.core.net.request.RequestBuilder;
import com.zenvetia.core.net.request.RequestHelper;
import com.zenvetia.core.ui.customView.LoadingDialog;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.CharInputFilter;
import com.zenvetia.core.utils.CollectionUtils;
import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.core.utils.FileCacheProvider;
import com.zenvetia.core.utils.IntentHelper;
import com.zenvetia.core.utils.ResourceUtils;
import com.zenvetia.core.utils.ScreenUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.core.utils.cache.CacheManager;
import com.zenvetia.core.utils.dialog.AlertDialogBuilder;
import com.zenvetia.core.utils.image.compress.ImageCompressBuilder;
import com.zenvetia.course.R;
import com.zenvetia.course.databinding.FragmentDiscussQuestionNewBinding;
import com.zenvetia.course.exam.ExamAnswerEntity;
import com.zenvetia.course.exam.ExamBaseFragment;
import com.zenvetia.course.exam.ExamQuestionEntity;
import com.zenvetia.course.exam.RecyclerItemClickListener;
import com.zenvetia.course.exam.VerticalLineSpacingDecoration;
import com.zenvetia.course.exam.answerSheet.AnswerSheetListener;
import com.zenvetia.course.exam.question.ChoiceQuestionRecycleAdapter;
import com.zenvetia.course.newExamlibrary.ExamAnswerHelper;
import com.zenvetia.course.questionbank.QuestionKeyGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Serves as its own option click listener, answer provider, answer-sheet listener and click
 * listener for the capture button, so the view callbacks all land on the fields below.
 */
public class NewDiscussQuestionFragment extends ExamBaseFragment implements
        RecyclerItemClickListener,
        ExamBaseFragment.AnswerProvider,
        AnswerSheetListener,
        View.OnClickListener{
    /**
     * Read from CacheManager in onCreate; stays null when the cache has no entry, and most methods
     * then return early.
     */
    private ExamQuestionEntity question;
    private int totalCount;

    private Context context;
    /**
     * Created only in the judge-essay branch of bindQuestion; for a plain essay it stays null, so
     * getOptionAnswer returns null.
     */
    private com.zenvetia.course.exam.question.ChoiceQuestionRecycleAdapter optionAdapter;

    private LoadingDialog loadingDialog;

    /**
     * Set by openCamera before the camera starts and read back in onActivityResult under request
     * code 1.
     */
    private File photoFile;

    private boolean isAnalysisMode;
    private FragmentDiscussQuestionNewBinding binding;
    private String questionStatus = "";
    /**
     * Set only when photo answers are allowed and answering is not disabled; otherwise the OCR
     * request is sent with a null task id.
     */
    private String taskId;
    private int recordId;

    /**
     * True for both JUDGE_ESSAY and ESSAY, false for anything else, including an empty type; for
     * example "JUDGE_CHOICE" gives false.
     */
    public static boolean isJudgeOrEssayType(@NonNull String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return "JUDGE_ESSAY".equals(type) || "ESSAY".equals(type);
    }


    /**
     * Null when no option list was built, which is the case for a plain essay question.
     */
    private String getOptionAnswer() {
        if (optionAdapter == null) {
            return null;
        }
        return ExamAnswerHelper.getSelectedAnswer(optionAdapter.getOptionList());
    }

    private String getInputAnswer() {
        // An empty string stands in for the text when the binding has no input view.
        if (binding.discussQuestionInput == null) {
            return "";
        }
        // In chapter exercises, an empty plain essay answer is reported as a single space instead
        // of "". A judge-essay answer is never padded. isAnswerChanged and getAnswerList both see
        // this padded value.
        if("CHAPTER_EXERCISE".equals(questionStatus) && !isJudgeEssayType(question.questionType) && TextUtils.isEmpty(binding.discussQuestionInput.getText().toString())){
            return " ";
        }
        return binding.discussQuestionInput.getText().toString();
    }

    @Nullable
    private ExamQuestionEntity findEssaySubQuestion(ExamQuestionEntity question) {
        return findSubQuestion(question, "ESSAY");
    }

    /**
     * Returns the first sub-question whose type matches exactly, or null when the list is empty or
     * nothing matches.
     */
    @Nullable
    private ExamQuestionEntity findSubQuestion(ExamQuestionEntity question, String type) {
        if (CollectionUtils.isEmpty(question.subQuestion)) {
            return null;
        }
        for (ExamQuestionEntity entity : question.subQuestion) {
            if (type.equals(entity.questionType)) {
                return entity;
            }
        }
        return null;
    }


    @Nullable
    private ExamQuestionEntity findJudgeSubQuestion(ExamQuestionEntity question) {
        return findSubQuestion(question, "JUDGE_CHOICE");
    }

    /**
     * Expects binding to be inflated; called once from onCreateView. The judge-essay branch shows
     * a choice list plus a text box, the other branch only the text box, and the common tail then
     * sets visibility by mode, the permission state, sizes, filters and the title bar.
     */
    private void bindQuestion(@NonNull ExamQuestionEntity questionEntity) {
        if (isJudgeEssayType(questionEntity.questionType)) {
            //加载小题之前已填写答案
            if (!CollectionUtils.isEmpty(questionEntity.subQuestion)) {
                for (ExamQuestionEntity subQuestionEntity : questionEntity.subQuestion) {
                    // Sub-answers are looked up by the parent id together with each sub id; a
                    // non-empty stored answer replaces whatever the entity already carried.
                    ExamAnswerStoreEntity studentAnswer = getStoredAnswer(questionEntity.questionId, subQuestionEntity.questionId);
                    if (studentAnswer != null && !TextUtils.isEmpty(studentAnswer.getAnswer())) {
                        subQuestionEntity.studentAnswer = studentAnswer.getAnswer();
                    }
                }
            }

            ExamQuestionEntity judgeSubQuestion = findJudgeSubQuestion(questionEntity);
            if (judgeSubQuestion != null) {
                // Marks the stored judge answer on the options so the adapter shows them as
                // selected.
                ExamAnswerHelper.markSelectedOptions(judgeSubQuestion.optionList, judgeSubQuestion.studentAnswer);
            }

            //题型
            binding.questionTitle.setCurQuestionName(R.string.question_type_judge_essay);
            //题型选项
            binding.questionOptions.setVisibility(View.VISIBLE);
            binding.questionOptions.setNestedScrollingEnabled(false);
            optionAdapter = new com.zenvetia.course.exam.question.ChoiceQuestionRecycleAdapter(getContext(),
                    questionEntity.questionType, isAnalysisMode);
            binding.questionOptions.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));
            optionAdapter.setDataList(judgeSubQuestion == null ? null : judgeSubQuestion.optionList);
            optionAdapter.setOnItemClickListener(this);
            binding.questionOptions.setAdapter(optionAdapter);

            // The essay box stays locked until a judge option is chosen; onItemClick unlocks it
            // when the user picks one.
            if (TextUtils.isEmpty(getOptionAnswer())) {
                binding.discussQuestionInputRelt.setEnabled(false);
                binding.discussQuestionInput.setEnabled(false);
            } else {
                binding.discussQuestionInputRelt.setEnabled(true);
                binding.discussQuestionInput.setEnabled(true);
            }


            //论述题
            ExamQuestionEntity essaySubQuestion = findEssaySubQuestion(questionEntity);
            binding.discussQuestionInput.setText(essaySubQuestion == null ? null : essaySubQuestion.studentAnswer);
            binding.discussQuestionAnalyContent.setText(essaySubQuestion == null ? null : essaySubQuestion.studentAnswer);
            // Reads the field question rather than the parameter; onCreateView passes the field,
            // so both are the same object here.
            if (question.canAnswer == 0) {
                binding.discussQuestionInput.setHint(R.string.question_discuss_judge_disable_hint);
            } else {
                binding.discussQuestionInput.setHint(R.string.question_discuss_judge_hint);
            }
        } else {
            // A plain essay's stored answer is looked up with sub id 0.
            ExamAnswerStoreEntity studentAnswer = getStoredAnswer(questionEntity.questionId, 0);
            if (studentAnswer != null && !TextUtils.isEmpty(studentAnswer.getAnswer())) {
                questionEntity.studentAnswer = studentAnswer.getAnswer();
            }
            if (!TextUtils.isEmpty(questionEntity.studentAnswer)){
                binding.discussQuestionInput.setText(questionEntity.studentAnswer);
            }
            //题型
            binding.questionTitle.setCurQuestionName(R.string.question_type_essay);
            binding.questionOptions.setVisibility(View.GONE);
            binding.discussQuestionInputRelt.setEnabled(true);
            binding.discussQuestionInput.setEnabled(true);
            binding.discussQuestionInput.setText(questionEntity.studentAnswer);
            binding.discussQuestionAnalyContent.setText(questionEntity.studentAnswer);
            if (question.canAnswer == 0) {
                binding.discussQuestionInput.setHint(R.string.question_discuss_essay_disable_hint);
            } else {
                binding.discussQuestionInput.setHint(R.string.question_discuss_essay_hint);
            }
        }

        // Analysis mode swaps the editable box for the read-only answer view filled in above.
        if (isAnalysisMode) {
            binding.discussQuestionInputRelt.setVisibility(View.GONE);
            binding.discussQuestionAnalyLlyt.setVisibility(View.VISIBLE);
        } else {
            binding.discussQuestionInputRelt.setVisibility(View.VISIBLE);
            binding.discussQuestionAnalyLlyt.setVisibility(View.GONE);
        }

        // When answering is not allowed the box is disabled outside analysis mode, and the first
        // character of the tip string is covered by the icon span over range 0 to 1.
        if (question.canAnswer == 0 && !isAnalysisMode) {
            binding.tvNonsupportAnswerTips.setVisibility(View.VISIBLE);
            binding.discussQuestionInputRelt.setEnabled(false);
            binding.discussQuestionInput.setEnabled(false);

            String content;
            if (isJudgeEssayType(questionEntity.questionType)) {
                content = getString(R.string.question_discuss_judge_tips);
            } else {
                content = getString(R.string.question_discuss_essay_tips);
            }
            SpannableString string = new SpannableString(content);
            string.setSpan(new ImageSpan(getContext(), R.drawable.nonsupport_answer_icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvNonsupportAnswerTips.setText(string);
        } else {
            // Photo answers replace the word counter with the capture button. The task id joins
            // user, record and question, so user "u7", record 12 and question 345 give
            // "u7_12_345".
            if (question.canPhoto == 1) {
                binding.tvCapture.setVisibility(View.VISIBLE);
                binding.discussQuestionCountAll.setVisibility(View.GONE);
                binding.discussQuestionCount.setVisibility(View.GONE);
                taskId = AccountUtils.getUserId(context) + "_" + recordId + "_" + question.questionId;
            }
            binding.tvNonsupportAnswerTips.setVisibility(View.GONE);
        }

        // The box gets half the screen height minus 72dp; a 1920px screen at density 3 gives 960
        // minus 216, that is 744px.
        binding.discussQuestionInput.setHeight(ScreenUtils.getScreenHeight(getActivity()) / 2
                - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics()));
        CharInputFilter filter = new CharInputFilter();
        // The 2000-character limit matches the count at which updateWordCount turns the counter
        // red.
        binding.discussQuestionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000), filter});
        binding.questionTitle.setCurQuestionSequence(questionEntity.sequence);
        binding.questionTitle.setCurQuestionTotal(totalCount);
        binding.questionTitle.setCurQuestionScore(questionEntity.score);
        binding.questionTitle.setClickable(true);
        binding.questionTitle.setAnswerSheetsListener(this);
        binding.questionTitle.refreshView();

        binding.questionBody.setQuestionData(questionEntity, isAnalysisMode);
        binding.questionScrollview.setNestedScrollingEnabled(true);
        // The count is refreshed once here because the watcher is only attached below, after the
        // restored text was set.
        updateWordCount();

        setupInputTouch();
        binding.discussQuestionInput.addTextChangedListener(inputWatcher);

        binding.questionAnalysis.setQuestion(questionEntity);
        binding.questionBody.setBlankEditable(false);
    }

    /**
     * Null-safe; despite the name it also accepts plain ESSAY, so onCreateView binds both kinds.
     */
    public static boolean isJudgeEssayQuestion(ExamQuestionEntity question) {
        return question != null && isJudgeOrEssayType(question.questionType);
    }

    /**
     * Unlike isJudgeOrEssayType, this matches only JUDGE_ESSAY and picks the two-part behaviour
     * throughout the class.
     */
    private boolean isJudgeEssayType(String type) {
        return "JUDGE_ESSAY".equals(type);
    }

    /**
     * 论述题、判断论述类型的问题创建
     */
    public static NewDiscussQuestionFragment newInstance(
            @NonNull ExamQuestionEntity questionEntity,
            int totalCount, boolean isAnalysisMode, int recordId, String questionStatus) {
        // The entity goes into CacheManager under the generated key, and the arguments carry only
        // that key. The same key is also stored under the "NewHomeworkActivity" name.
        NewDiscussQuestionFragment fragment = new NewDiscussQuestionFragment();
        String json = QuestionKeyGenerator.generate(questionEntity);
        Bundle bundle = new Bundle();
        bundle.putString("bundleDataExt4", json);
        bundle.putInt("bundleDataExt", totalCount);
        bundle.putBoolean("bundleDataExt1", isAnalysisMode);
        bundle.putInt("recordId", recordId);
        bundle.putString("questionStatus", questionStatus);
        fragment.setArguments(bundle);
        CacheManager cacheManager = CacheManager.getInstance();
        cacheManager.putObject(json, questionEntity);
        cacheManager.putString("NewHomeworkActivity", json);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, the loading dialog, the camera feature check and building taskId.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key is replaced by an empty one so the cache lookup never receives null;
            // if no entry exists, question stays null.
            String key = bundle.getString("bundleDataExt4");
            if (key == null) {
                key = "";
            }
            question = (ExamQuestionEntity) CacheManager.getInstance().getObject(key);
            totalCount = bundle.getInt("bundleDataExt");
            isAnalysisMode = bundle.getBoolean("bundleDataExt1");
            recordId = bundle.getInt("recordId");
            questionStatus = bundle.getString("questionStatus", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiscussQuestionNewBinding.inflate(inflater, container, false);

        // A question of another type, or a missing one, leaves the view unbound, and the answer
        // methods then work on the unchanged entity.
        if (question != null && isJudgeEssayQuestion(question)) {
            bindQuestion(question);
        }

        binding.tvCapture.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the permission result to the permissions dispatcher so it can continue the camera
        // request started in launchCapture.
        NewDiscussQuestionFragmentPermissionsDispatcher.onRequestPermissionsResult(NewDiscussQuestionFragment.this, requestCode, grantResults);
    }

    @Override
    public void onQuestionHidden() {
    }

    @Nullable
    @Override
    public ExamQuestionEntity getAnsweredQuestion() {
        // Copies the current UI answers into the entity only when they differ; otherwise the
        // entity is returned as it is. A judge-essay question without an essay sub-question yields
        // null.
        if (isAnswerChanged()) {
            if (question == null) {
                return null;
            }
            if (isJudgeEssayType(question.questionType)) {
                ExamQuestionEntity essaySubQuestion = findEssaySubQuestion(question);
                if (essaySubQuestion == null) {
                    return null;
                }
                // The judge answer is copied only when an option list exists, because
                // getOptionAnswer would otherwise give null.
                essaySubQuestion.studentAnswer = getInputAnswer();
                ExamQuestionEntity judgeSubQuestion = findJudgeSubQuestion(question);
                if (judgeSubQuestion != null && optionAdapter != null) {
                    judgeSubQuestion.studentAnswer = getOptionAnswer();
                }
            } else {
                question.studentAnswer = getInputAnswer();
            }
        }
        return question;
    }

    @Override
    public boolean isAnswerChanged() {
        if (question == null) {
            return false;
        }
        if (isJudgeEssayType(question.questionType)) {
            ExamQuestionEntity essaySubQuestion = findEssaySubQuestion(question);
            ExamQuestionEntity judgeSubQuestion = findJudgeSubQuestion(question);
            return judgeSubQuestion != null
                    && (essaySubQuestion != null &&
                    (!ExamAnswerHelper.isSameAnswer(judgeSubQuestion.studentAnswer, getOptionAnswer())
                            || !ExamAnswerHelper.isSameAnswer(essaySubQuestion.studentAnswer, getInputAnswer())));
        } else {
            return !ExamAnswerHelper.isSameAnswer(question.studentAnswer, getInputAnswer());
        }
    }

    /**
     * Minus one checks upward scrolling and one checks downward scrolling, so this is true
     * whenever the text overflows the box.
     */
    public boolean canScrollText(EditText editText) {
        if (editText == null) {
            return false;
        }
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    /**
     * Only afterTextChanged does any work, keeping the counter in step with every edit, including
     * OCR appends and restored text.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateWordCount();
        }
    };

    /**
     * The counter turns red only at exactly 2000 characters, the cap set by the length filter, and
     * is grey below it.
     */
    private void updateWordCount() {
        if (binding.discussQuestionInput != null && binding.discussQuestionInput.getText() != null) {
            int count = binding.discussQuestionInput.getText().length();
            binding.discussQuestionCount.setText(String.valueOf(count));
            binding.discussQuestionCount.setTextColor(count == 2000
                    ?
                    ResourceUtils.getColor(getContext(), R.color.color_value_ce0000)
                    : ResourceUtils.getColor(getContext(), R.color.color_value_999999));
        }
    }

    /**
     * While the text overflows, the parent is told not to intercept touches so drags scroll the
     * box instead of the page, and it is released on ACTION_UP. Returning false lets the EditText
     * still handle the touch for focus and the cursor.
     */
    private void setupInputTouch() {
        binding.discussQuestionInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canScrollText(binding.discussQuestionInput)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Goes through the permission dispatcher, which leads to startCapture when the camera
     * permission is available.
     */
    public void launchCapture() {
        NewDiscussQuestionFragmentPermissionsDispatcher.startCaptureWithPermissionCheck(NewDiscussQuestionFragment.this);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (question == null || question.canAnswer == 0) {
            return;
        }
        binding.discussQuestionInputRelt.setEnabled(true);
        binding.discussQuestionInput.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_capture) {
            launchCapture();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is the camera result from openCamera; code 1001 is the return from app settings
        // opened by showCameraPermissionDialog, which retries the capture.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && photoFile != null) {
                // The dialog is shown on the calling thread before compression, encoding and the
                // upload move to a new thread; the response callbacks dismiss it.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                loadingDialog.setMessage("识别中...");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String threadInfo = "run: " + Thread.currentThread();
                        uploadPhoto(photoFile);
                    }
                }).start();

            }
        } else if (requestCode == 1001) {
            launchCapture();
        }

    }

    /**
     * Works on the parameter, so a compressed file replaces only the local reference and the field
     * keeps the original.
     */
    private void uploadPhoto(File photoFile) {
        if (photoFile == null) {
            return;
        }
        // Files over 256000 bytes are compressed toward that size; a 600000-byte photo is
        // compressed, while a 200000-byte one is sent as it is.
        if (photoFile.length() > 256000L) {
            ImageCompressBuilder sizeCompressor = new ImageCompressBuilder(photoFile);
            sizeCompressor.setMaxSize(256000L);
            sizeCompressor.setQuality(100);
            photoFile = sizeCompressor.build().compress();
        }

        // The image is turned into a string by DisplayUtils and sent as the imageData parameter.
        String imageData = DisplayUtils.encodeImageFile(photoFile.getPath());

        //上传拍照文件到服务器解析
        uploadOcrImage(taskId, imageData);
        photoFile.deleteOnExit();
    }

    @Nullable
    @Override
    public List<ExamAnswerEntity> getAnswerList() {
        if (question == null) {
            return null;
        }
        List<ExamAnswerEntity> answerEntityList = new ArrayList<>();
        ExamAnswerEntity answerEntity = new ExamAnswerEntity();
        answerEntity.setAnswer(getInputAnswer());
        answerEntity.setQuestionId(question.questionId);
        answerEntity.setQuestionType(question.questionType);
        answerEntity.setSequence(question.sequence);

        if (isJudgeEssayType(question.questionType)) {
            ExamQuestionEntity essaySubQuestion = findEssaySubQuestion(question);
            if (essaySubQuestion != null) {
                answerEntity.setSubQuestionId(essaySubQuestion.questionId);
                answerEntity.setQuestionType(essaySubQuestion.questionType);
            }
            if (optionAdapter != null) {
                String optionAnswer = getOptionAnswer();
                ExamQuestionEntity judgeSubQuestion = findJudgeSubQuestion(question);
                // With an option list but no judge sub-question, an empty list is returned and the
                // essay entry is dropped too.
                if (judgeSubQuestion == null) {
                    return answerEntityList;
                }
                ExamAnswerEntity choiceAnswerEntity = new ExamAnswerEntity();
                choiceAnswerEntity.setAnswer(optionAnswer);
                choiceAnswerEntity.setQuestionId(question.questionId);
                choiceAnswerEntity.setQuestionType(judgeSubQuestion.questionType);
                choiceAnswerEntity.setSubQuestionId(judgeSubQuestion.questionId);
                choiceAnswerEntity.setSequence(question.sequence);
                answerEntityList.add(choiceAnswerEntity);
            }
        }
        answerEntityList.add(answerEntity);
        return answerEntityList;
    }

    /**
     * Reached through the dispatcher's permission check from launchCapture. It does nothing on
     * devices without a camera, and any exception is only printed.
     */
    void startCapture() {
        TrackUtils2.track(context, "capture_click", "capture_page");
        try {
            if (!context.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                return;
            }
            openCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onCaptureCancel() {

    }

    /**
     * The confirm button opens the app settings with request code 1001, and onActivityResult
     * answers that code by calling launchCapture again.
     */
    void showCameraPermissionDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setTitle(getString(R.string.course_allow_camera_permission_title));
        builder.setMessage(getString(R.string.course_allow_camera_perfmission_content_again));
        builder.setMessageGravity(Gravity.START);
        builder.setPositiveText(getString(R.string.confirm));
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openAppIntent = IntentHelper.Companion.getAppSettingsIntent(getContext());
                startActivityForResult(openAppIntent, 1001);
            }
        });
        builder.setNegativeText(getString(R.string.cancel));
        builder.create().show();
    }


    /**
     * Confirming resumes the pending permission request and cancelling aborts it, both through the
     * dispatcher's callback.
     */
    void showPermissionRationale(final permissions.dispatcher.PermissionRequest callback) {
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setTitle(getString(R.string.course_allow_camera_permission_title));
        builder.setMessage(getString(R.string.course_allow_camera_perfmission_content));
        builder.setMessageGravity(Gravity.START);
        builder.setPositiveText(getString(R.string.confirm));
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.proceed();
            }
        });
        builder.setNegativeText(getString(R.string.cancel));
        builder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
            }
        });
        builder.create().show();
    }

    private void openCamera() {
        // The photo is written to a time-stamped file in the cache directory through a content
        // URI. The app grants URI access to the camera app, and the result comes back under
        // request code 1.
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = "IMG_CAMERA_PHOTO" + System.currentTimeMillis() + ".";
        photoFile = new File(FileCacheProvider.getInstance(getContext()).getCacheDir(), fileName);
        Uri photoURI = IntentHelper.Companion.getFileUri(getContext(), photoFile);

        IntentHelper.Companion.grantUriPermissions(context, takePictureIntent);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, 1);
    }


    /**
     * Posts the task id and the encoded image, plus the common and user parameters, to the photo
     * recognition path.
     */
    private void uploadOcrImage(String taskId, String imageData) {
        RequestBuilder builder = RequestHelper.create();

        builder.setUrl(ApiHost.getBaseUrl() + ApiHost.getPhotoRecognizePath());
        builder.putParams("taskId", taskId);
        builder.putParams("imageData", imageData);
        builder.putCommonParams();
        builder.putUserParams();

        builder.build().enqueue(new ErrorToastCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                String threadInfo = "run: " + Thread.currentThread();

                // The dialog is dismissed only while context is set.
                if (context != null) {
                    loadingDialog.dismiss();
                }
                String errorInfo = "onError: 拍照识别的接口请求失败：" + e;
                // The failure toast depends on connectivity: a recognition hint when online, a
                // network hint when offline.
                if (NewDiscussQuestionFragment.this.isNetworkConnected()) {
                    ToastUtils.show(context, "识别失败，请书写工整，并正对文字拍摄");
                } else {
                    ToastUtils.show(context, "请检查网络设置");
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String threadInfo = "run: " + Thread.currentThread();

                if (context != null) {
                    loadingDialog.dismiss();
                }
                String responseInfo = "onResponse: 拍照识别的接口请求成功：" + response;

                if (response == null) {
                    return;
                }
                // An rs of 0 means recognition failed and 1 means success; any other value shows
                // nothing.
                int rs = response.optInt("rs");
                if (rs == 0) {
                    ToastUtils.show(context, "识别失败，请书写工整，并正对文字拍摄");
                } else if (rs == 1) {
                    ToastUtils.show(context, "识别成功");
                    JSONObject data = response.optJSONObject("resultMessage");
                    if (data == null) {
                        return;
                    }
                    String textResult = data.optString("ocrResult");

                    //识别结果填入答案区
                    if (binding.discussQuestionInput != null) {
                        // Appends to the existing answer rather than replacing it, and moves the
                        // cursor to the end. Because setText runs the box's filters, the
                        // 2000-character limit also applies to the appended text.
                        binding.discussQuestionInput.setText(binding.discussQuestionInput.getText().append(textResult));
                        binding.discussQuestionInput.setSelection(binding.discussQuestionInput.length());
                    }
                }
            }
        });


    }
}
