package com.as.interfaces;

import com.as.common.messages.EmployeeRecord;

/**
 * Callbacks of the qualification listener, implemented by PersonnelInfoDialog.
 */
public interface QualificationListener {

    void onDuplicateEntry(EmployeeRecord record);

    void onSaveFailure(EmployeeRecord record);

    void onSaveSuccess(EmployeeRecord record);
}
