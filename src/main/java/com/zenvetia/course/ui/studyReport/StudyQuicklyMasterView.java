/*
 * Builds a three-tab header for the study report: three clickable blocks with counts sit above a
 * ViewPager whose pages are StudyReportHighFragment instances. A tap on a block changes the pager
 * page, and every page change, from a tap or a swipe, recolors the blocks and passes the index to
 * the pager's resetHeight through onPageSelected. Each fragment is created on first request with
 * the same tree, subject and order ids but a different frequentness value, then kept in a field.
 * Only the constructors taking an Activity and a FragmentManager inflate the layout and wire
 * things up; setHeadData then fills the three counts on the UI thread.
 */
package com.zenvetia.course.ui.studyReport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.core.ui.customView.WrapContentViewPager;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.CourseColors;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.entity.ReportAnalysisEntity;

public class StudyQuicklyMasterView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private View contentView;

    /**
     * Each tab has a number view and a title view, which updateTabColors always recolors together.
     */
    private TextView unMasteryNumView, unMasteryTitleView;
    private TextView weakNumView, weakTitleView;
    private TextView masteryNumView, masteryTitleView;
    private View knowledgeLine, frequencyLine, middleFrequencyLine;
    private RelativeLayout headLayout, frequencyLayout, middleFrequencyLayout;

    private WrapContentViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Pages 0, 1 and 2 map to these fragments, created with frequentness 1, 0 and 2 in that order.
     */
    private StudyReportHighFragment knowledgeFragment, frequencyFragment, middleFrequencyFragment;
    /**
     * Holds the subject id sent with click tracking; it stays -1 only when the view was built by a
     * framework constructor.
     */
    private int sourceId = -1;
    /**
     * Set only by the full constructors, and setHeadData does nothing while it is null.
     */
    private Activity activity;
    private LayoutInflater inflater;
    private FragmentManager fragmentManager;

    /**
     * The framework constructors skip setupViews, so the child views, inflater and activity stay
     * null and setHeadData returns without doing anything.
     */
    public StudyQuicklyMasterView(Context context) {
        super(context);
    }

    public StudyQuicklyMasterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyQuicklyMasterView(Activity context, int knowledgeTreeId, FragmentManager fragmentManager, int subjectId, int orderDetailId) {
        this(context, null, knowledgeTreeId, fragmentManager, subjectId, orderDetailId);
    }

    /**
     * setupViews must run before addView because it is what creates contentView.
     */
    public StudyQuicklyMasterView(Activity context, AttributeSet attrs, int knowledgeTreeId, FragmentManager fragmentManager, int subjectId, int orderDetailId) {
        super(context, attrs);
        activity = context;
        inflater = LayoutInflater.from(context);
        sourceId = subjectId;
        this.fragmentManager = fragmentManager;
        setupViews(knowledgeTreeId, subjectId, orderDetailId);
        addView(contentView);
    }

    public void setupViews(int knowledgeTreeId, int subjectId, int orderDetailId) {
        // Inflating against this view with attachToRoot false gives contentView layout parameters
        // from this LinearLayout, and the constructor then adds it itself.
        contentView = inflater.inflate(CourseLayouts.item_study_report_quick_fragment, this, false);
        unMasteryNumView = contentView.findViewById(CourseIds.item_study_report_quick_head_no_have_number);
        unMasteryTitleView = contentView.findViewById(CourseIds.item_study_report_quick_head_view_title);

        weakNumView = contentView.findViewById(CourseIds.item_study_report_quick_head_view_letter_have_number);
        weakTitleView = contentView.findViewById(CourseIds.item_study_report_quick_head_view_letter_have_title);

        masteryNumView = contentView.findViewById(CourseIds.item_study_report_quick_head_view_have_number);
        masteryTitleView = contentView.findViewById(CourseIds.item_study_report_quick_head_view_have_title);

        knowledgeLine = contentView.findViewById(CourseIds.item_study_report_quick_head_view_line);
        frequencyLine = contentView.findViewById(CourseIds.item_study_report_quick_head_view_frequency_line);
        middleFrequencyLine = contentView.findViewById(CourseIds.activity_study_report_middle_frequency_line);

        headLayout = contentView.findViewById(CourseIds.item_study_report_quick_head_view_layout);
        frequencyLayout = contentView.findViewById(CourseIds.item_study_report_quick_head_view_frequency_layout);
        middleFrequencyLayout = contentView.findViewById(CourseIds.item_study_report_quick_head_view_middle_frequency_layout);

        viewPager = contentView.findViewById(CourseIds.item_study_report_quick_head_viewpager);

        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that page, and the null checks make repeated calls return the same instance.
        pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int i) {
                // All three pages get the same knowledgeTreeId, subjectId and ordDetailId, with
                // isHightFragment false; they differ only in frequentness and in viewPosition,
                // which matches the page index.
                if (i == 0) {
                    if (knowledgeFragment == null) {
                        knowledgeFragment = new StudyReportHighFragment(viewPager);
                        Bundle bundle = new Bundle();
                        bundle.putInt("knowledgeTreeId", knowledgeTreeId);
                        bundle.putInt("frequentness", 1);
                        bundle.putInt("subjectId", subjectId);
                        bundle.putInt("ordDetailId", orderDetailId);
                        bundle.putBoolean("isHightFragment", false);
                        bundle.putInt("viewPosition", 0);
                        knowledgeFragment.setArguments(bundle);
                    }
                    return knowledgeFragment;
                }

                if (i == 1) {
                    if (frequencyFragment == null) {
                        frequencyFragment = new StudyReportHighFragment(viewPager);
                        Bundle bundle = new Bundle();
                        bundle.putInt("knowledgeTreeId", knowledgeTreeId);
                        bundle.putInt("frequentness", 0);
                        bundle.putInt("subjectId", subjectId);
                        bundle.putInt("viewPosition", 1);
                        bundle.putInt("ordDetailId", orderDetailId);
                        bundle.putBoolean("isHightFragment", false);
                        frequencyFragment.setArguments(bundle);
                    }
                    return frequencyFragment;
                }

                if (i == 2) {
                    if (middleFrequencyFragment == null) {
                        middleFrequencyFragment = new StudyReportHighFragment(viewPager);
                        Bundle bundle = new Bundle();
                        bundle.putInt("knowledgeTreeId", knowledgeTreeId);
                        bundle.putInt("frequentness", 2);
                        bundle.putInt("subjectId", subjectId);
                        bundle.putInt("viewPosition", 2);
                        bundle.putInt("ordDetailId", orderDetailId);
                        bundle.putBoolean("isHightFragment", false);
                        middleFrequencyFragment.setArguments(bundle);
                    }
                    return middleFrequencyFragment;
                }
                // Not reached while getCount returns 3, since the pager asks only for positions 0
                // to 2.
                return null;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every created page attached, so switching tabs does
        // not destroy and rebuild fragment views.
        viewPager.setOffscreenPageLimit(3);
        // The view listens to its own pager, so taps and swipes both reach the same onPageSelected
        // path.
        viewPager.addOnPageChangeListener(this);

        // The three blocks share this view's onClick, which tells them apart by view id.
        headLayout.setOnClickListener(this);

        frequencyLayout.setOnClickListener(this);
        middleFrequencyLayout.setOnClickListener(this);
    }

    /**
     * The selected tab's number and title take color_value_db3434 and its underline shows, while
     * the other two take color_value_666666 with their lines hidden; for example position 1
     * highlights the weak tab and shows frequencyLine. A position outside 0 to 2 changes nothing.
     */
    public void updateTabColors(int position) {
        switch (position) {
            case 0:
                unMasteryNumView.setTextColor(getResources().getColor(CourseColors.color_value_db3434));
                unMasteryTitleView.setTextColor(getResources().getColor(CourseColors.color_value_db3434));
                knowledgeLine.setVisibility(View.VISIBLE);

                weakNumView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                weakTitleView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                frequencyLine.setVisibility(View.GONE);

                masteryNumView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                masteryTitleView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                middleFrequencyLine.setVisibility(GONE);
                break;
            case 1:
                unMasteryNumView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                unMasteryTitleView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                knowledgeLine.setVisibility(View.GONE);

                weakNumView.setTextColor(getResources().getColor(CourseColors.color_value_db3434));
                weakTitleView.setTextColor(getResources().getColor(CourseColors.color_value_db3434));
                frequencyLine.setVisibility(View.VISIBLE);

                masteryNumView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                masteryTitleView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                middleFrequencyLine.setVisibility(GONE);
                break;
            case 2:
                unMasteryNumView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                unMasteryTitleView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                knowledgeLine.setVisibility(GONE);

                weakNumView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                weakTitleView.setTextColor(getResources().getColor(CourseColors.color_value_666666));
                frequencyLine.setVisibility(GONE);

                masteryNumView.setTextColor(getResources().getColor(CourseColors.color_value_db3434));
                masteryTitleView.setTextColor(getResources().getColor(CourseColors.color_value_db3434));
                middleFrequencyLine.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every block logs the same click_masterKnowledge action with sourceId and then moves the
        // pager; recoloring happens afterwards in onPageSelected, not here.
        int id = view.getId();
        if (id == CourseIds.item_study_report_quick_head_view_layout) {
            TrackUtils2.recordAction(activity, "click_masterKnowledge", "myStudyReport", sourceId);
            viewPager.setCurrentItem(0);
            return;
        }

        if (id == CourseIds.item_study_report_quick_head_view_frequency_layout) {
            TrackUtils2.recordAction(activity, "click_masterKnowledge", "myStudyReport", sourceId);
            viewPager.setCurrentItem(1);
            return;
        }

        if (id == CourseIds.item_study_report_quick_head_view_middle_frequency_layout) {
            TrackUtils2.recordAction(activity, "click_masterKnowledge", "myStudyReport", sourceId);
            viewPager.setCurrentItem(2);
            return;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        updateTabColors(i);
        if (viewPager == null) return;
        viewPager.resetHeight(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setHeadData(final ReportAnalysisEntity data) {
        // The counts are set on the UI thread, so callers may pass data from a background thread;
        // data must be non-null because its getters run inside the runnable.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Joining with an empty string turns each int into text, because setText(int)
                    // would treat the number as a string resource id.
                    unMasteryNumView.setText("" + data.getUnMasteryNum());
                    weakNumView.setText("" + data.getWeakNum());
                    masteryNumView.setText("" + data.getMasteryNum());
                }
            });
        }
    }
}
