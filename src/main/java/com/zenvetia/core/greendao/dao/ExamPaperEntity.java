package com.zenvetia.core.greendao.dao;

/** The progress of an exam paper kept on the device: time spent, answers given, where to resume. */
public class ExamPaperEntity {
    private int recordId;
    private long totalTime;
    private int answeredCount;
    private int jumpQuestionIndex;

    public int getRecordId() { return recordId; }
    public void setRecordId(int recordId) { this.recordId = recordId; }
    public long getTotalTime() { return totalTime; }
    public void setTotalTime(long totalTime) { this.totalTime = totalTime; }
    public int getAnsweredCount() { return answeredCount; }
    public void setAnsweredCount(int answeredCount) { this.answeredCount = answeredCount; }
    public int getJumpQuestionIndex() { return jumpQuestionIndex; }
    public void setJumpQuestionIndex(int jumpQuestionIndex) { this.jumpQuestionIndex = jumpQuestionIndex; }
}
