package com.as.report;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sends the frame's closing event to ReportViewer so close handling lives in one place.
 */
final class ViewerWindowCloseAdapter extends WindowAdapter {

    private ReportViewer viewer;

    ViewerWindowCloseAdapter(ReportViewer viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void windowClosing(WindowEvent we) {
        ReportViewer.handleClose(viewer);
    }
}
