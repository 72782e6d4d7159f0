/*
 * Puts a new report panel without barcode settings into a ReportViewer, shows or hides its toolbar
 * and side panel from the given flags, and sets the window icon. When the annexure is enabled,
 * AnnexureBuilder appends the annexure pages to the panel's own print, and only then does
 * updateView run, so the view is built with those pages present.
 */
package com.as.report;

import net.sf.jasperreports.engine.JasperPrint;

final class ShowPrintViewerOptionsTask implements Runnable {
    private ReportViewer viewer;
    private JasperPrint print;
    private boolean toolbarVisible, sidePanelVisible, enableAnnexure;
    private String title;


    ShowPrintViewerOptionsTask(ReportViewer viewer, JasperPrint jp,
            boolean toolbarVisible, boolean sidePanelVisible, boolean enableAnnexure, String title) {
        this.viewer = viewer;
        print = jp;
        this.toolbarVisible = toolbarVisible;
        this.sidePanelVisible = sidePanelVisible;
        this.enableAnnexure = enableAnnexure;
        this.title = title;
    }

    @Override
	public final void run() {
        viewer.reportPanel = new ReportViewerPanel(viewer, print, null);
        viewer.reportPanel.toolbar.setVisible(this.toolbarVisible);
        viewer.reportPanel.sidePanel.setVisible(this.sidePanelVisible);
        viewer.contentPane.add(viewer.reportPanel, java.awt.BorderLayout.CENTER);

        viewer.setIconImage(ReportViewer.getAppIcon());
        // invoice annexure
        if (enableAnnexure) {
            AnnexureBuilder annexBuilder = new AnnexureBuilder(viewer.reportPanel.jasperPrint);
            annexBuilder.buildAnnexure(null);
        }
        viewer.reportPanel.updateView();
    }
}
