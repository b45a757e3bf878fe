package com.zenvetia.course.ui.transcript.vmodel;

import androidx.lifecycle.ViewModel;

/**
 * The view model that the admission-ticket layout binds as its vmodel variable.
 */
public class AdmissionTicketAddViewModel extends ViewModel {
}
