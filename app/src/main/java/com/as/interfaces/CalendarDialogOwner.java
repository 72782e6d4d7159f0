package com.as.interfaces;

/**
 * Marker: calendar dialog owner.
 */
public interface CalendarDialogOwner {
}
