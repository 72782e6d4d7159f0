package com.as.interfaces;

/**
 * Callbacks of the academic year listener.
 */
public interface AcademicYearListener {

    void onYearSaved();

    void onYearFailed();

    void onYearDuplicate();
}
