/*
 * Puts a new report panel, built with barcode settings, into a ReportViewer: the panel is stored
 * on the viewer, its toolbar and side panel are shown or hidden from the given flags, it is added
 * to the centre of the content pane, and the window icon is set. updateView runs last, once the
 * panel is in place.
 */
package com.as.report;

import com.as.common.messages.ReportSettings;

import net.sf.jasperreports.engine.JasperPrint;

final class ShowPrintViewerBarcodeTask implements Runnable {
    private ReportViewer viewer;
    private JasperPrint print;
    private ReportSettings barcodeSettings;

    private boolean toolbarVisible, sidePanelVisible;

    ShowPrintViewerBarcodeTask(ReportViewer viewer, JasperPrint jp,
            ReportSettings barcodeSettings, boolean toolbarVisible, boolean sidePanelVisible) {
        this.viewer = viewer;
        print = jp;
        this.barcodeSettings = barcodeSettings;
        this.toolbarVisible = toolbarVisible;
        this.sidePanelVisible = sidePanelVisible;
    }

    @Override
	public final void run() {
        viewer.reportPanel = new ReportViewerPanel(viewer, print, barcodeSettings);
        viewer.reportPanel.toolbar.setVisible(this.toolbarVisible);
        viewer.reportPanel.sidePanel.setVisible(this.sidePanelVisible);
        viewer.contentPane.add(viewer.reportPanel, java.awt.BorderLayout.CENTER);
        viewer.setIconImage(ReportViewer.getAppIcon());
        viewer.reportPanel.updateView();
    }
}
