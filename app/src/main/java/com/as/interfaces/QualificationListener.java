package com.as.interfaces;

import com.as.common.messages.EmployeeRecord;

/**
 * Callbacks of the qualification listener, implemented by PersonnelInfoDialog. It is the payroll's
 * employee record listener (PayrollManager.addListener): a rejected record is a failed save, a
 * changed one a duplicate entry.
 */
public interface QualificationListener extends EmployeeRecordListener {

    void onDuplicateEntry(EmployeeRecord record);

    void onSaveFailure(EmployeeRecord record);

    void onSaveSuccess(EmployeeRecord record);

    @Override
    default void recordRejected(EmployeeRecord value) {
        onSaveFailure(value);
    }

    @Override
    default void recordSaved(EmployeeRecord value) {
        onSaveSuccess(value);
    }

    @Override
    default void recordChanged(EmployeeRecord value) {
        onDuplicateEntry(value);
    }
}
