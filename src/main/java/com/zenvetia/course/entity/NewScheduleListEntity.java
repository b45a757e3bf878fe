/*
 * Carries one page of schedule rows as plain values: the list is reached through getData, and each
 * row exposes its fields through getters only, with no setters or logic. Lesson rows and mock-exam
 * rows share the single DataEntity type, so a caller checks getType first and then reads the
 * fields that apply; a make-up recording's courseware sits in the nested
 * AttachmentForMakeUpEntity.
 */
package com.zenvetia.course.entity;

import java.util.List;

/**
 * A page of the schedule's list: its rows in date order. A row is a lesson (type "lesson", dated by
 * attendClassDate) or a mock exam (type "mock", dated by mockCalendarDate and timed by startTime and
 * endTime as "yyyy-MM-dd HH:mm:ss"); leftTime is in seconds.
 */
public class NewScheduleListEntity {
    /**
     * Stays null unless the page was filled, so callers check getData for null before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * No constructor or setter fills these private fields; their values come from whatever writes
     * the fields directly, such as a reflection-based JSON reader.
     */
    public static class DataEntity {
        private String attendClassTime;
        private String attendClassDate;
        private String audioURL;
        private String teacherAvatar;
        /**
         * int and long fields read 0 when a value was never set, so 0 cannot be told apart from an
         * absent value; String and object fields read null instead.
         */
        private int isAttend;
        private String attendClassTeacher;
        private int isQuizzesFinished;
        private String packageName;
        private int courseLiveStatus;
        /**
         * homeworkId, quizzesGroupId and courseOnShowId are Strings while teachUnitId, teacherId
         * and ordDetailId are ints; a caller passing an id on must convert between the two forms,
         * as NewVideoEntity keeps teachUnitId as a String.
         */
        private String homeworkId;
        private int isTraining;
        private int isExpired;
        private String liveProvider;
        private int teachUnitId;
        private String teachUnitName;
        private int teacherId;
        private String playWebCastIdForMakeUp;
        /**
         * Read this first: it is the only field that tells a lesson row from a mock row, since
         * both kinds use the same set of fields.
         */
        private String type;
        private String quizzesGroupId;
        private int replayState;
        private String liveProviderMakeUp;
        private String courseOnShowId;
        private int hasFragment;
        private int hasAttachment;
        private int videoTimeForReplay;
        private int videoTimeForMakeup;
        /**
         * Null unless set; hasAttachment is a separate int and is not derived from this field.
         */
        private AttachmentForMakeUpEntity attachmentForMakeUp;
        private int isWorkFinished;
        private String preparePostUrl;
        /**
         * beginTime is a long while startTime and endTime are formatted strings; none of these
         * getters converts between them.
         */
        private long beginTime;
        private String playWebcastId;
        private int ordDetailId;
        private int subjectId;
        private String mockCalendarDate;
        private int mockExamId;
        private String mockExamName;
        private String paperIdSource;
        private int exerciseExamId;
        private int exercisePaperId;
        private String examUrl;
        private String showDetailUrl;
        private String statusCode;
        /**
         * Kept as text; a caller needing a time value parses it with the yyyy-MM-dd HH:mm:ss
         * pattern.
         */
        private String startTime;
        private String endTime;
        /**
         * Seconds: 5400 is one hour thirty minutes, and multiplying by 1000 gives 5,400,000 ms.
         */
        private long leftTime;
        private int waitDays;
        /**
         * Returned as a String and never parsed here; a caller needing a number converts it and
         * must cope with null.
         */
        private String score;

        public String getAttendClassTime() {
            return attendClassTime;
        }

        public String getAttendClassDate() {
            return attendClassDate;
        }

        public String getAudioURL() {
            return audioURL;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        /**
         * isAttend and the other is-prefixed flags of this row are ints, not booleans; this class
         * never maps them to true or false.
         */
        public int getIsAttend() {
            return isAttend;
        }

        public String getAttendClassTeacher() {
            return attendClassTeacher;
        }

        public int getIsQuizzesFinished() {
            return isQuizzesFinished;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getCourseLiveStatus() {
            return courseLiveStatus;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public int getIsTraining() {
            return isTraining;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getLiveProvider() {
            return liveProvider;
        }

        public int getTeachUnitId() {
            return teachUnitId;
        }

        public String getTeachUnitName() {
            return teachUnitName;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getPlayWebCastIdForMakeUp() {
            return playWebCastIdForMakeUp;
        }

        public String getType() {
            return type;
        }

        public String getQuizzesGroupId() {
            return quizzesGroupId;
        }

        public int getReplayState() {
            return replayState;
        }

        public String getLiveProviderMakeUp() {
            return liveProviderMakeUp;
        }

        public String getCourseOnShowId() {
            return courseOnShowId;
        }

        public int getHasFragment() {
            return hasFragment;
        }

        public int getHasAttachment() {
            return hasAttachment;
        }

        public int getVideoTimeForReplay() {
            return videoTimeForReplay;
        }

        public int getVideoTimeForMakeup() {
            return videoTimeForMakeup;
        }

        public AttachmentForMakeUpEntity getAttachmentForMakeUp() {
            return attachmentForMakeUp;
        }

        public int getIsWorkFinished() {
            return isWorkFinished;
        }

        public String getPreparePostUrl() {
            return preparePostUrl;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public String getPlayWebcastId() {
            return playWebcastId;
        }

        public int getOrdDetailId() {
            return ordDetailId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getMockCalendarDate() {
            return mockCalendarDate;
        }

        public int getMockExamId() {
            return mockExamId;
        }

        public String getMockExamName() {
            return mockExamName;
        }

        public String getPaperIdSource() {
            return paperIdSource;
        }

        public int getExerciseExamId() {
            return exerciseExamId;
        }

        public int getExercisePaperId() {
            return exercisePaperId;
        }

        public String getExamUrl() {
            return examUrl;
        }

        public String getShowDetailUrl() {
            return showDetailUrl;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getLeftTime() {
            return leftTime;
        }

        public int getWaitDays() {
            return waitDays;
        }

        public String getScore() {
            return score;
        }

        /** The make-up recording's courseware. */
        public static class AttachmentForMakeUpEntity {
            private String pdfNameForMakeUp;
            private int pdfReadTimeForMakeUp;
            private int pdfIdForMakeUp;
            private String pdfUrlForMakeUp;
            /**
             * A long, so sizes beyond 2,147,483,647 bytes still fit.
             */
            private long pdfSizeForMakeUp;
            private int teachUnitId;
            /**
             * This prefix and pdfUrlForMakeUp are returned separately; no method here joins them.
             */
            private String pdfUrlForMakeUpPrefix;

            public String getPdfNameForMakeUp() {
                return pdfNameForMakeUp;
            }

            public int getPdfReadTimeForMakeUp() {
                return pdfReadTimeForMakeUp;
            }

            public int getPdfIdForMakeUp() {
                return pdfIdForMakeUp;
            }

            public String getPdfUrlForMakeUp() {
                return pdfUrlForMakeUp;
            }

            public long getPdfSizeForMakeUp() {
                return pdfSizeForMakeUp;
            }

            public int getTeachUnitId() {
                return teachUnitId;
            }

            public String getPdfUrlForMakeUpPrefix() {
                return pdfUrlForMakeUpPrefix;
            }
        }
    }
}
