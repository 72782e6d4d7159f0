package com.as.interfaces;

/**
 * Marker: detail listener, implemented by PersonnelInfoDialog.
 */
public interface DetailListener {
}
