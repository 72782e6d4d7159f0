package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.LedgerReportResponse;

import java.util.Hashtable;

/**
 * The finance report windows whose replies no branch of the finance context routes: the reply of a report
 * asked in its period dialog (ReportDialogController / ReportDialogController2 key), an AttribRelRequest whose command
 * is that key, goes to the window ReportDialogFactory builds for the report, by its name; the transaction report's
 * reply (LedgerReportResponse IT, ITOA: FinanceReportView, "Invoice Transaction Report") likewise. An empty list shows
 * ResponseDispatcher's no-data message.
 */
public final class ReportReplyWindows {

    private static final Hashtable<String, String> WINDOWS = new Hashtable<String, String>();

    static {
        WINDOWS.put("Reminder_Report", "Reminder Report");
        WINDOWS.put("CSLT", "Current Stock Report");
        WINDOWS.put("TDS", "TDS Generation Report");
        WINDOWS.put("TCS", "TCS Generation Report");
        WINDOWS.put("IA", "Interest Calculation Report");
        WINDOWS.put("SMS_LOG", "SMS Log Report");
        WINDOWS.put("ESI", "ESI Generation Report");
        WINDOWS.put("PF", "PF Generation Report");
    }

    private ReportReplyWindows() {
    }

    /** Shows the reply in its report window; false where it is no such reply. */
    public static boolean show(Message reply) {
        String window = null;
        boolean empty = false;
        if (reply instanceof AttribRelRequest && ((AttribRelRequest) reply).getCommand() != null) {
            window = WINDOWS.get(((AttribRelRequest) reply).getCommand());
            empty = ((AttribRelRequest) reply).getData() == null || ((AttribRelRequest) reply).getData().isEmpty();
        } else if (reply instanceof LedgerReportResponse && ((LedgerReportResponse) reply).getReportType() != null
                && (((LedgerReportResponse) reply).getReportType().equals("IT") || ((LedgerReportResponse) reply).getReportType().equals("ITOA"))) {
            window = "Invoice Transaction Report";
        }
        if (window == null) {
            return false;
        }
        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(window);
        if (empty) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no data to show.");
            if (component == null) {
                return true;
            }
        }
        if (component == null) {
            component = new AsuiReportPanelTopComponent();
            component.setReportType(window);
        }
        component.setResponse(reply);
        component.open();
        component.requestActive();
        return true;
    }
}
