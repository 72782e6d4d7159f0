package com.as.interfaces;

/**
 * The owner of a personnel information form (commonUI.PersonalInfoView): its Save, Documents and
 * Cancel buttons and the closing of the window.
 */
public interface PopupWindowHandler {

    void save();

    void showFundSelector();

    void onCancel();

    void dispose2();
}
