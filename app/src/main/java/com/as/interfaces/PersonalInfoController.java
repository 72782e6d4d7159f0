package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the personal info controller, implemented by PersonalInfoDialog.
 */
public interface PersonalInfoController {

    void configure(String mode, String value);

    void onHide();

    void onShow();

    void releaseInstance();

    void setParentNames(Vector vector);
    void saveVisitor();
    void savePresentAddress();
    void savePermanentAddress();
}
