/*
 * Builds a CourseEntity through chained calls: aCourseEntity creates a builder that owns one new
 * entity, each with method passes its value to that entity's setter and returns the same builder,
 * and build returns the entity. Fields without a with method stay at the defaults of the
 * no-argument CourseEntity constructor.
 */
package com.zenvetia.core.greendao.dao;

/**
 * Builds the CourseEntity that a course player opens with, one field a call.
 */
public final class CourseEntityBuilder {
    /**
     * build returns this same object, not a copy, so with calls made after build still change the
     * entity already handed out.
     */
    private final CourseEntity entity = new CourseEntity();

    /**
     * Private, so aCourseEntity is the only way to get a builder.
     */
    private CourseEntityBuilder() {
    }

    public static CourseEntityBuilder aCourseEntity() {
        return new CourseEntityBuilder();
    }

    public CourseEntityBuilder withPlayWebcastId(String playWebcastId) {
        entity.setPlayWebcastId(playWebcastId);
        return this;
    }

    public CourseEntityBuilder withCourseOnShowId(String courseOnShowId) {
        entity.setCourseOnShowId(courseOnShowId);
        return this;
    }

    /**
     * Takes an int, which setCourseLiveStatus boxes to Integer and unboxes back into the int
     * field, so no null can reach it from here.
     */
    public CourseEntityBuilder withCourseLiveStatus(int courseLiveStatus) {
        entity.setCourseLiveStatus(courseLiveStatus);
        return this;
    }

    public CourseEntityBuilder withClassId(String classId) {
        entity.setClassId(classId);
        return this;
    }

    public CourseEntityBuilder withNormalCourseRoundId(String normalCourseRoundId) {
        entity.setNormalCourseRoundId(normalCourseRoundId);
        return this;
    }

    public CourseEntityBuilder withLiveProvider(String liveProvider) {
        entity.setLiveProvider(liveProvider);
        return this;
    }

    public CourseEntityBuilder withIsFakeLive(String isFakeLive) {
        entity.setIsFakeLive(isFakeLive);
        return this;
    }

    public CourseEntityBuilder withGxVideoBean(com.zenvetia.calligraphy.base.bean.GXVideoBean gxVideoBean) {
        entity.setGxVideoBean(gxVideoBean);
        return this;
    }

    public CourseEntity build() {
        return entity;
    }
}
