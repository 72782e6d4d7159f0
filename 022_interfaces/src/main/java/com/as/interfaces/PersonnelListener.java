package com.as.interfaces;

/**
 * Marker: personnel listener, implemented by PersonalInfoFundDialog.
 */
public interface PersonnelListener extends PopupWindowHandler {
}
