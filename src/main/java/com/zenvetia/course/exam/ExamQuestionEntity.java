package com.zenvetia.course.exam;

import com.zenvetia.course.entity.ExamScorePointEntity;

import java.util.List;

/**
 * A question of an exercise, quiz or homework: its id, type ("SINGLE_CHOICE", "ESSAY",
 * "READING_COMPREHENSION", "MANY_TO_MANY", "COMPREHENSIVE" ...), place (sequence) and score, its
 * options, blanks or sub questions, the student's answer and how it was marked (correct), whether
 * it may be answered (canAnswer 0 not) or photographed (canPhoto 1), the reference answer and
 * analysis with its score points, its knowledge point (with the short video that explains it), and the user's favourite
 * and wrong-book flags. The screens read and fill in these fields directly.
 */
public class ExamQuestionEntity {
    public int questionId;
    public int questionSubId;
    public String questionType;
    public String questionContent;
    public int sequence;
    public float score;
    public double questionScore;
    public List<ExamOptionEntity> optionList;
    public List<BlankEntity> blankList;
    public List<ExamQuestionEntity> subQuestion;
    public String studentAnswer;
    public int answerTime;
    public int canAnswer;
    public int canPhoto;
    public int correct;
    public int favorite;
    public int favorQuestionFlag;
    public int wrongQuestionFlag;
    public boolean showAnswerAnimation;
    public String questionAnswer;
    public String analysis;
    public int analysisType;
    public String mainNodeName;
    public int mainNodeFrequency;
    public MainNodeFragment mainNodeFragment;
    public List<ExamScorePointEntity> scorePointList;

    /** A blank of a fill-in question: its answer and the student's. */
    public static class BlankEntity {
        public String answer;
        public String studentAnswer;
    }

    /** The short video of a question's knowledge point: its live, teaching unit and range. */
    public static class MainNodeFragment {
        public long liveId;
        public int teachUnitId;
        public int videoId;
        public int startSequence;
        public int endSequence;
    }
}
