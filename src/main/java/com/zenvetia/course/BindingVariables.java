package com.zenvetia.course;

/**
 * The ids of the course module's data-binding variables (the module's BR): _all names every
 * property, the others one variable each, numbered in name order.
 */
public final class BindingVariables {

    private BindingVariables() {
    }

    public static final int _all = 0;
    /** The same id as _all, under the name that the change callbacks test. */
    public static final int all = _all;
    public static final int activity = 1;
    public static final int appBodyPicUrl = 2;
    public static final int course = 3;
    public static final int entity = 4;
    public static final int freeTeacher = 5;
    public static final int handler = 6;
    public static final int isfinish = 7;
    public static final int isNightModel = 8;
    public static final int name = 9;
    public static final int papername = 10;
    public static final int showTerm = 11;
    public static final int subjectItem = 12;
    public static final int subjectName = 13;
    public static final int term = 14;
    public static final int vModel = 15;
    public static final int vmodel = 16;
}
