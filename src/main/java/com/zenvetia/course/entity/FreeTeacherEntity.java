package com.zenvetia.course.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zenvetia.course.BindingVariables;

/**
 * The teacher of a free course: name and the picture the review item shows.
 */
public class FreeTeacherEntity extends BaseObservable {
    private String name;
    private String appBodyPicUrl;

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getAppBodyPicUrl() {
        return appBodyPicUrl;
    }

}
