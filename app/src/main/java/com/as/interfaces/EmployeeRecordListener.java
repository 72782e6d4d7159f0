package com.as.interfaces;

import com.as.common.messages.EmployeeRecord;

/**
 * Callbacks of the employee record listener.
 */
public interface EmployeeRecordListener {

    void recordRejected(EmployeeRecord value);

    void recordSaved(EmployeeRecord value);

    void recordChanged(EmployeeRecord value);
}
