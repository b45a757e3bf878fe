/*
 * Screen for one subject with three tabs that share the fl_content container: ChapterLeftFragment,
 * ExamRightFragment and ModelExamFragment. The subject name, the two ids and the starting tab come
 * from the intent. onCreate first picks up any fragments the FragmentManager has already restored,
 * then shows the requested tab. Each show method does four things: it highlights its indicator,
 * creates its fragment with the ids the first time it is needed, hides the others and shows its
 * own. The fragments therefore stay alive and are switched by visibility. The ExerciseCountView
 * methods fill the count badges under the tabs.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.databinding.ActivityChapterBinding;
import com.zenvetia.course.R;
import com.tencent.stat.StatService;

@Route(path = "/course/ChapterActivity")
public class ChapterActivity extends BaseActivity implements View.OnClickListener, ExerciseCountView {
    private String subjectName;
    private int ordDetailId;
    private int subjectId;
    private int tabIndex;
    private ChapterLeftFragment leftFragment;
    private ExamRightFragment rightFragment;
    private ModelExamFragment modelExamFragment;
    private FragmentManager fragmentManager;
    private ActivityChapterBinding binding;

    /**
     * Builds the launch intent. It sets no tabIndex, so a screen started this way opens on the
     * first tab.
     */
    public static Intent newIntent(Context context, String subjectName, int ordDetailId, int subjectId) {
        Intent intent = new Intent();
        intent.setClass(context, ChapterActivity.class);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("ordDetailId", ordDetailId);
        intent.putExtra("subjectId", subjectId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = ActivityChapterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        initIntentData();
        setToolbarTitle(subjectName);
        fragmentManager = getSupportFragmentManager();
        // Must run before showSelectedTab. After recreation the FragmentManager already holds the
        // old fragments, and finding them here keeps the show methods from adding a second copy
        // into fl_content.
        restoreFragments();
        bindClickListeners();
        showSelectedTab();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        subjectName = intent.getStringExtra("subjectName");
        ordDetailId = intent.getIntExtra("ordDetailId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        // The values 0, 1 and 2 select the three tabs; any other value shows no tab until the user
        // taps one.
        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    private void restoreFragments() {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof ChapterLeftFragment) {
                leftFragment = (ChapterLeftFragment) fragment;
            } else if (fragment instanceof ExamRightFragment) {
                rightFragment = (ExamRightFragment) fragment;
            } else if (fragment instanceof ModelExamFragment) {
                modelExamFragment = (ModelExamFragment) fragment;
            }
        }
    }

    private void bindClickListeners() {
        binding.rlLeft.setOnClickListener(this);
        binding.rlRight.setOnClickListener(this);
        binding.rlThird.setOnClickListener(this);
    }

    @NonNull
    private Bundle createArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("ordDetailId", ordDetailId);
        arguments.putInt("subjectId", subjectId);
        return arguments;
    }

    /**
     * Fragments that have not been created yet are null and are skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (null != leftFragment) transaction.hide(leftFragment);
        if (null != rightFragment) transaction.hide(rightFragment);
        if (null != modelExamFragment) transaction.hide(modelExamFragment);
    }

    @Override
    public void showThirdCount(int count) {
        binding.tvThirdCount.setVisibility(View.VISIBLE);
        binding.tvThirdCount.setText(getString(R.string.exam_exercise_count, count));

    }

    @Override
    public void showChapterCount(int count) {
        binding.tvChapterCount.setVisibility(View.VISIBLE);
        binding.tvChapterCount.setText(getString(R.string.chapter_exercise_count, count));
    }

    @Override
    public void showExamCount(int size) {
        binding.tvExamCount.setVisibility(View.VISIBLE);
        binding.tvExamCount.setText(getString(R.string.exam_exercise_count, size));
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.rl_left) {
            TrackUtils2.trackEvent(this, "click_chapter", "chapterPracticeList");
            showLeftFragment();
        } else if (resId == R.id.rl_right) {
            StatService.trackCustomEvent(this,"tiku_subject_oldexams");
            TrackUtils2.trackEvent(this, "click_real", "chapterPracticeList");
            showRightFragment();
        } else if (resId == R.id.rl_third) {
            StatService.trackCustomEvent(this,"tiku_subject_simulation");
            TrackUtils2.trackEvent(this, "click_real", "chapterPracticeList");
            showModelExamFragment();
        }
    }

    private void showSelectedTab() {
        if (tabIndex == 0) {
            showLeftFragment();
        } else if (tabIndex == 1) {
            showRightFragment();
        } else if (tabIndex == 2) {
            showModelExamFragment();
        }
    }

    private void showLeftFragment() {
        binding.viewLeftRed.setVisibility(View.VISIBLE);
        binding.viewRightRed.setVisibility(View.GONE);
        binding.viewThirdRed.setVisibility(View.GONE);
        // Adding a new fragment, hiding the others and showing this one all happen in one
        // transaction, so they are applied together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (leftFragment == null) {
            leftFragment = new ChapterLeftFragment();
            Bundle args = createArguments();
            leftFragment.setArguments(args);
            transaction.add(R.id.fl_content, leftFragment);
        }
        // Also hides the left fragment, but the show call after it makes the fragment visible
        // again within the same transaction.
        hideAllFragments(transaction);
        transaction.show(leftFragment);
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // but the switch may then be missing if the activity is restored.
        transaction.commitAllowingStateLoss();

    }

    private void showRightFragment() {
        // Same steps as showLeftFragment, applied to the second tab.
        binding.viewRightRed.setVisibility(View.VISIBLE);
        binding.viewLeftRed.setVisibility(View.GONE);
        binding.viewThirdRed.setVisibility(View.GONE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (rightFragment == null) {
            rightFragment = new ExamRightFragment();
            Bundle args = createArguments();
            rightFragment.setArguments(args);
            transaction.add(R.id.fl_content, rightFragment);
        }
        hideAllFragments(transaction);
        transaction.show(rightFragment);
        transaction.commitAllowingStateLoss();
    }

    private void showModelExamFragment() {
        // Same steps again, applied to the third tab.
        binding.viewThirdRed.setVisibility(View.VISIBLE);
        binding.viewRightRed.setVisibility(View.GONE);
        binding.viewLeftRed.setVisibility(View.GONE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (modelExamFragment == null) {
            modelExamFragment = new ModelExamFragment();
            Bundle args = createArguments();
            modelExamFragment.setArguments(args);
            transaction.add(R.id.fl_content, modelExamFragment);
        }
        hideAllFragments(transaction);
        transaction.show(modelExamFragment);
        transaction.commitAllowingStateLoss();
    }
}
