package com.zenvetia.course.exam;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvetia.core.ui.base.BaseActivity;

/**
 * A screen that answers questions page by page: its pages (ExamBaseFragment) find the page shown
 * and ask the screen for its answer sheet.
 */
public abstract class ExamActivity extends BaseActivity {

    /** The page of this manager's pager that is shown, or null. */
    public static ExamBaseFragment getCurrentFragment(FragmentManager manager) {
        if (manager == null) {
            return null;
        }
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ExamBaseFragment && ((ExamBaseFragment) fragment).isActive()) {
                return (ExamBaseFragment) fragment;
            }
        }
        return null;
    }

    /** Opens the answer sheet from the page of this question. */
    public abstract void showAnswerSheet(int questionId);
}
