package com.zenvetia.course.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zenvetia.course.BindingVariables

/**
 * One paper of a group's homework list: its name and whether it is done (hasDone 1).
 */
class GroupWorkItemEntity : BaseObservable() {
    @Bindable
    var paperName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.papername)
        }

    @Bindable
    var hasDone: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.isfinish)
        }
}
