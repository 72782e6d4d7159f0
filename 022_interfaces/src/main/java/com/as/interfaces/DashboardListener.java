package com.as.interfaces;

/**
 * Marker: dashboard listener, implemented by DashBoardWindowTopComponent.
 */
public interface DashboardListener {
}
