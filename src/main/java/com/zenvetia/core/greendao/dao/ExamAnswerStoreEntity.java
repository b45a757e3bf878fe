/*
 * Plain mutable holder for one stored answer with no logic of its own, so the fields take whatever
 * callers set, and a fresh instance reads 0 for every int field and null for userId, questionType
 * and answer.
 */
package com.zenvetia.core.greendao.dao;

/** An answer kept on the device for a record until it is handed in (ExamAnswerDaoUtil). */
public class ExamAnswerStoreEntity {
    private int recordId;
    private String userId;
    private int questionId;
    private int questionSubId;
    private String questionType;
    private String answer;
    private int answerTime;
    private int sequence;
    private int canAnswer;

    /**
     * Each accessor reads or writes its field directly with no check, so an int field that was
     * never set can't be told apart from a stored 0.
     */
    public int getRecordId() { return recordId; }
    public void setRecordId(int recordId) { this.recordId = recordId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getQuestionId() { return questionId; }
    public void setQuestionId(int questionId) { this.questionId = questionId; }
    public int getQuestionSubId() { return questionSubId; }
    public void setQuestionSubId(int questionSubId) { this.questionSubId = questionSubId; }
    public String getQuestionType() { return questionType; }
    public void setQuestionType(String questionType) { this.questionType = questionType; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public int getAnswerTime() { return answerTime; }
    public void setAnswerTime(int answerTime) { this.answerTime = answerTime; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public int getCanAnswer() { return canAnswer; }
    public void setCanAnswer(int canAnswer) { this.canAnswer = canAnswer; }
}
