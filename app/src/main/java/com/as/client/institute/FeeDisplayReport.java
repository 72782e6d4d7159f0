package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.FeeElementMessage;
import com.as.common.messages.FeeParameterMessage;

/**
 * The Fee Display Report: the fees generated, before their voucher, from the server's reply rows (the
 * generation's charges: charge, type, monthly and yearly amount).
 */
final class FeeDisplayReport extends InstituteReport {

    FeeDisplayReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Fee Display Report",
                new String[] { "S.No", "Charge", "Type", "Monthly", "Yearly" },
                new String[] { "feeElementId", "type", "monthlyAmount", "yearlyAmount" });
    }

    @Override
    public Object getValueAt(int row, int col) {
        Object line = rows.elementAt(row);
        if (col == 1 && line instanceof FeeParameterMessage) {
            FeeElementMessage element = handler.getFeeElement(((FeeParameterMessage) line).getFeeElementId());
            return element != null ? element.getName() : "";
        }
        return super.getValueAt(row, col);
    }
}
