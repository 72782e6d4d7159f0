package com.as.interfaces;

/**
 * The owner of the personnel form (commonUI.PersonalInfoView), implemented by PersonnelInfoForm:
 * its Save and Cancel buttons and the closing of the window.
 */
public interface PersonnelFormHandler {

    void save();

    void onDismiss();

    void reset();
}
