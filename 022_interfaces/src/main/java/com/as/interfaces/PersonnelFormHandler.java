package com.as.interfaces;

/**
 * Marker: personnel form handler, implemented by PersonnelInfoForm.
 */
public interface PersonnelFormHandler {
}
