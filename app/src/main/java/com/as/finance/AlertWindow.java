package com.as.finance;

import java.awt.Frame;

/** The window the finance context shows report plot data in (ReportPlotResponse, reply 309). */
public class AlertWindow extends DataWindow {

    public AlertWindow(Frame owner) {
        super(owner);
    }
}
