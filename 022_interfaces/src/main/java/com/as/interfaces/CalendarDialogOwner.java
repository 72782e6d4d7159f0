package com.as.interfaces;

public interface CalendarDialogOwner {
}
