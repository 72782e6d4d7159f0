package com.as.interfaces;

import com.as.common.messages.Designation;

/**
 * Callbacks of the designation listener, implemented by DashBoardWindowTopComponent, DiagnoseAppointmentPanel.
 */
public interface DesignationListener {

    default void designationEnterFailed(Designation record) { }

    default void designationEnterSuccessfully(Designation record) { }
}
