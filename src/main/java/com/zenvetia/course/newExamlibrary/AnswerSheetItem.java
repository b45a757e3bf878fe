package com.zenvetia.course.newExamlibrary;

/**
 * One cell of an answer card: the question, its place, whether it may be answered (canAnswer 0
 * not) and its state, read as the question's correct: 1 right, 2 wrong (while answering: answered),
 * 3 half right, 0 and 4 not answered yet.
 */
public class AnswerSheetItem {
    private int questionId;
    private int sequence;
    private int canAnswer = 1;
    private int status;

    public int getQuestionId() { return questionId; }
    public void setQuestionId(int questionId) { this.questionId = questionId; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public int getCanAnswer() { return canAnswer; }
    public void setCanAnswer(int canAnswer) { this.canAnswer = canAnswer; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
