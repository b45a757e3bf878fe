package com.zenvetia.course.exam;

/** One answer of a question (or of one of its sub-questions) as it is stored and handed in. */
public class ExamAnswerEntity {
    private String answer;
    private int answerTime;
    private int questionId;
    private int questionSubId;
    private String questionType;
    private int sequence;

    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public int getAnswerTime() { return answerTime; }
    public void setAnswerTime(int answerTime) { this.answerTime = answerTime; }
    public int getQuestionId() { return questionId; }
    public void setQuestionId(int questionId) { this.questionId = questionId; }
    public int getQuestionSubId() { return questionSubId; }
    public void setQuestionSubId(int questionSubId) { this.questionSubId = questionSubId; }
    /** The essay page's name for the sub-question id. */
    public void setSubQuestionId(int questionSubId) { this.questionSubId = questionSubId; }
    public String getQuestionType() { return questionType; }
    public void setQuestionType(String questionType) { this.questionType = questionType; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
}
