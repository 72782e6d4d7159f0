package com.as.interfaces;

/**
 * Marker: report option listener, implemented by AppointmentRegisterController.
 */
public interface ReportOptionListener {
}
