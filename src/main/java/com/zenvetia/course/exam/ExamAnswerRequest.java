package com.zenvetia.course.exam;

import java.util.List;

/** The answers of one record and learner, as stored and as handed in. */
public class ExamAnswerRequest {
    private List<ExamAnswerEntity> answers;
    private int recordId;
    private String userId;

    public List<ExamAnswerEntity> getAnswers() { return answers; }
    public void setAnswers(List<ExamAnswerEntity> answers) { this.answers = answers; }
    public int getRecordId() { return recordId; }
    public void setRecordId(int recordId) { this.recordId = recordId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
