package com.zenvetia.course.exam;

import java.util.List;

/**
 * One loaded page of an exercise, homework, quiz or exam: its questions, the record (id, name) and
 * paper (id, code, name) they belong to, where the learner stopped (lastIndex, lastSubCount) and,
 * in the collection modes, the position reached (nodeIndex) and the counts of all, wrong and
 * favourite questions.
 */
public class ExamPageData {
    private List<ExamQuestionEntity> questions;
    private int recordId;
    private String recordName;
    private int paperId;
    private String paperCode;
    private String paperName;
    private int lastIndex;
    private int lastSubCount;
    private int nodeIndex;
    private int totalCountAll;
    private int mistakeCount;
    private int favoriteCount;

    public List<ExamQuestionEntity> getQuestions() { return questions; }
    public void setQuestions(List<ExamQuestionEntity> questions) { this.questions = questions; }
    public int getRecordId() { return recordId; }
    public void setRecordId(int recordId) { this.recordId = recordId; }
    public String getRecordName() { return recordName; }
    public void setRecordName(String recordName) { this.recordName = recordName; }
    public int getPaperId() { return paperId; }
    public void setPaperId(int paperId) { this.paperId = paperId; }
    public String getPaperCode() { return paperCode; }
    public void setPaperCode(String paperCode) { this.paperCode = paperCode; }
    public String getPaperName() { return paperName; }
    public void setPaperName(String paperName) { this.paperName = paperName; }
    public int getLastIndex() { return lastIndex; }
    public void setLastIndex(int lastIndex) { this.lastIndex = lastIndex; }
    public int getLastSubCount() { return lastSubCount; }
    public void setLastSubCount(int lastSubCount) { this.lastSubCount = lastSubCount; }
    public int getNodeIndex() { return nodeIndex; }
    public void setNodeIndex(int nodeIndex) { this.nodeIndex = nodeIndex; }
    public int getTotalCountAll() { return totalCountAll; }
    public void setTotalCountAll(int totalCountAll) { this.totalCountAll = totalCountAll; }
    public int getMistakeCount() { return mistakeCount; }
    public void setMistakeCount(int mistakeCount) { this.mistakeCount = mistakeCount; }
    public int getFavoriteCount() { return favoriteCount; }
    public void setFavoriteCount(int favoriteCount) { this.favoriteCount = favoriteCount; }
}
