/*
 * Puts a new report panel into a ReportViewer, with toolbar and side panel visibility taken from
 * the app settings: in mode A, after trimming, both are shown; in any other mode the current
 * user's permissions decide each one. The panel is added to the centre of the content pane before
 * updateView runs.
 */
package com.as.report;

import com.as.common.utils.AppSettings;

import net.sf.jasperreports.engine.JasperPrint;

final class ShowPrintViewerTask implements Runnable {
    private ReportViewer viewer;
    private JasperPrint print;

    ShowPrintViewerTask(ReportViewer viewer, JasperPrint jp) {
        this.viewer = viewer;
        print = jp;
    }

    @Override
	public final void run() {
        viewer.reportPanel = new ReportViewerPanel(viewer, print, null);
        viewer.reportPanel.toolbar.setVisible(
                (AppSettings.getMode().trim().equals("A")) ? true
                : AppSettings.getUser().getPermissions().isToolbarAllowed());
        viewer.reportPanel.sidePanel.setVisible(
                (AppSettings.getMode().trim().equals("A")) ? true
                : AppSettings.getUser().getPermissions().isSidePanelAllowed());
        viewer.contentPane.add(viewer.reportPanel, java.awt.BorderLayout.CENTER);
        viewer.setIconImage(ReportViewer.getAppIcon());
        viewer.reportPanel.updateView();
    }
}
