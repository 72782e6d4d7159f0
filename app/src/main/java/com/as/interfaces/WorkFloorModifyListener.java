package com.as.interfaces;

/**
 * Work floor form, implemented by WorkFloorForm: its view's Save and close call back here.
 */
public interface WorkFloorModifyListener {

    void saveWorkFloor();

    void closeForm();
}
