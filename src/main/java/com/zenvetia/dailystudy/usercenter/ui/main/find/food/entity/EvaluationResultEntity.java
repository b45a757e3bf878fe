package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity;

import java.util.List;

/**
 * A member's result of a health evaluation: whether it was taken (evaluateStatus 1), its score
 * (none for an evaluation without one), the suggestions, the evaluation's title and whether it is
 * bought (isBuy 2: through a VIP membership).
 */
public class EvaluationResultEntity {
    private Integer evaluateStatus;
    private Integer evaluateScore;
    private List<String> suggestionList;
    private String title;
    private Integer isBuy;

    public Integer getEvaluateStatus() { return evaluateStatus; }
    public Integer getEvaluateScore() { return evaluateScore; }
    public List<String> getSuggestionList() { return suggestionList; }
    public String getTitle() { return title; }
    public Integer isBuy() { return isBuy; }
}
