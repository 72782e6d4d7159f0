package com.as.interfaces;

/**
 * Callbacks of the form view, implemented by KotTouchPanel.
 */
public interface FormView {

    void onFormOpened();

    void refreshView();

    void resetForm();
}
