package com.as.interfaces;

import com.as.common.messages.DesignationResponse;

/**
 * Callbacks of the request listener, implemented by AppointmentDialog, DiagnoseAppointmentPanel.
 */
public interface RequestListener {

    void designationEnterFailed(DesignationResponse resp);

    void designationEnterSuccessfully(DesignationResponse resp);
}
