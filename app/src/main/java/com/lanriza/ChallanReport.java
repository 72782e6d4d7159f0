package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.AttribRelRequest;

/**
 * What ChallanDataSource reads while a challan list is filled: the report type (22 leaves the
 * challan number out of the label), the print request (type "SD_QTY" prints quantities in the
 * amount column) and the facade and formatter of the session.
 */
public final class ChallanReport
{
    final ReportFacade app = ReportFacade.getInstance();
    final ValueFormatter utils = app.session.getAmountFormatter();
    final int reportType;
    final AttribRelRequest request;

    public ChallanReport(AttribRelRequest request, int reportType)
    {
        this.request = request;
        this.reportType = reportType;
    }
}
