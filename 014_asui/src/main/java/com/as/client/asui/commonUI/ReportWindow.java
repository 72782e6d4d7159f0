package com.as.client.asui.commonUI;

import com.as.interfaces.MainWindow;

/** The report window a report's filter object opens (030 ReportWindowHolder: new ReportWindow(owner)); its
 * filter controls are ReportFilterWindow's. */
public class ReportWindow extends ReportFilterWindow {

    /** The report object driving this window. */
    protected final MainWindow owner;

    public ReportWindow(MainWindow owner) {
        this.owner = owner;
    }
}
