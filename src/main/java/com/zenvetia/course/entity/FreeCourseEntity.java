package com.zenvetia.course.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zenvetia.course.BindingVariables;

/**
 * One free course of the free-course list: status 1 upcoming, 2 live (entered by roomId),
 * 3 recording, 4 replay (entered by liveId); startTime as "yyyy-MM-dd HH:mm:ss".
 */
public class FreeCourseEntity extends BaseObservable {
    private String name;
    private String picUrl;
    private int status;
    private String startTime;
    private String roomId;
    private String liveId;
    private long teachUnitId;
    private FreeTeacherEntity freeTeacher;

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public FreeTeacherEntity getFreeTeacher() {
        return freeTeacher;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveId() {
        return liveId;
    }

    public long getTeachUnitId() {
        return teachUnitId;
    }
}
