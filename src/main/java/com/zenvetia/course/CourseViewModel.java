package com.zenvetia.course;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * The view model that the course module's white toolbar binds: its title follows title.
 */
public class CourseViewModel extends ViewModel {

    public final ObservableField<String> title = new ObservableField<>();
}
