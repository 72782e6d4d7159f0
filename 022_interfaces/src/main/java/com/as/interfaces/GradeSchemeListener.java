package com.as.interfaces;

/**
 * Callbacks of the grade scheme listener.
 */
public interface GradeSchemeListener {

    void onGradeSchemeSaved();
}
