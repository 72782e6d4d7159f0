package com.as.interfaces;

/**
 * Marker: institute event listener, implemented by LecturerDialog.
 */
public interface InstituteEventListener {
}
