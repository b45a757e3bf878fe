package com.zenvetia.core.greendao.entity;

import java.util.List;

/**
 * One group of the free-course home (typeId 1 to 4) with its majors, as the server sends it (read
 * by Gson).
 */
public class HomeFreeCourseEntiy {
    private int typeId;
    private List<CourseDetail> majorList;

    public int getTypeId() {
        return typeId;
    }

    public List<CourseDetail> getMajorList() {
        return majorList;
    }

    /** A major of a group: its id, name, logo and feature lines. */
    public static class CourseDetail {
        private int majorId;
        private String majorName;
        private String logoUrl;
        private List<String> majorFeature;

        public int getMajorId() {
            return majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public List<String> getMajorFeature() {
            return majorFeature;
        }
    }
}
