package com.zenvetia.course.entity;

/** A deferred action of the live page (1: request the quizzes), kept while the page is in picture-in-picture. */
public class TodoEntity {
    private final int action;
    private final String data;

    public TodoEntity(int action, String data) {
        this.action = action;
        this.data = data;
    }

    public int getAction() {
        return action;
    }

    public String getData() {
        return data;
    }
}
