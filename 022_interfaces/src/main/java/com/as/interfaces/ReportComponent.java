package com.as.interfaces;

/**
 * Marker: report component, implemented by Prd_DashBoardWindowTopComponent.
 */
public interface ReportComponent {
}
