package com.as.interfaces;

/**
 * The fund personnel form (PersonalInfoFundDialog): registered with the client context, and owner of its PersonalInfoView.
 */
public interface PersonnelListener extends PopupWindowHandler {
}
