package com.zenvetia.course.entity;

import java.util.ArrayList;

/**
 * The free courses page: the free series and its lessons (FreeCourseEntity, read by Gson).
 */
public class FreeCourseInfoEntity {
    private FreeSeriesCourse freeSeriesCourse;

    public FreeSeriesCourse getFreeSeriesCourse() {
        return freeSeriesCourse;
    }

    public static class FreeSeriesCourse {
        private ArrayList<FreeCourseEntity> freeCourses;

        public ArrayList<FreeCourseEntity> getFreeCourses() {
            return freeCourses;
        }
    }
}
