package com.as.interfaces;

/**
 * Marker: group form listener, implemented by GroupMasterController.
 */
public interface GroupFormListener {
    void saveGroup();
    void showTotalHint();
    void release();
    void onActivate();
    void onDeactivate();
}
