package com.daltavo.finance;

import com.as.finance.AppContext;

import java.util.Vector;

/**
 * The ITC-04 return generator (004 ReportDialogController, "GEN_GST_TIC04" from IssueReportPanel):
 * the dialog hands it the selection flag, the return period (quarter code followed by the year,
 * e.g. "13" + the year for Apr-Jun) and the selected rows, sends no request and closes. Only those
 * members are called, so it keeps the values; the return's content and its file are shown by no
 * file. One generator per finance context.
 */
public final class GstReturnGenerator {

    private static GstReturnGenerator instance;

    private final AppContext context;
    private boolean selectionFlag;
    private String returnPeriod;
    private Vector ledgers;

    private GstReturnGenerator(AppContext context) {
        this.context = context;
    }

    /** The generator of this finance context (a new one when the context changed). */
    public static synchronized GstReturnGenerator getInstance(AppContext context) {
        if (instance == null || instance.context != context) {
            instance = new GstReturnGenerator(context);
        }
        return instance;
    }

    public void setSelectionFlag(boolean selectionFlag) {
        this.selectionFlag = selectionFlag;
    }

    public void setReturnPeriod(String returnPeriod) {
        this.returnPeriod = returnPeriod;
    }

    public void setLedgers(Vector ledgers) {
        this.ledgers = ledgers;
    }
}
