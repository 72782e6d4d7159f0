package com.as.interfaces;

/**
 * Callbacks of the save listener, implemented by GradeMasterDialog.
 */
public interface SaveListener {

    void onGradeAdded();

    void onGradeUpdated();
}
