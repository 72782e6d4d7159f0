package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.common.messages.ReportRequestMessage;

import java.awt.GridLayout;
import java.util.Date;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Opens a payroll report by its key: asks the date range and sends the report request; the
 * server's reply carries the same request type and is shown by PayrollManager.
 */
public final class ReportLoader {

    private static ReportLoader instance;
    private String reportType;
    private Vector<Long> idList;

    public static ReportLoader getInstance() {
        if (instance == null) {
            instance = new ReportLoader();
        }
        return instance;
    }

    /** The report the dialog asks for next (showDialog). */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /** The ids (employees) the next report is asked for. */
    public void setIdList(Vector<Long> idList) {
        this.idList = idList;
    }

    /** Shows the dialog for the set report type and ids: asks the dates and sends the request. */
    public void showDialog(boolean visible) {
        if (visible) {
            load(reportType);
        }
    }

    /** Asks the From and To dates (both today at first) and sends the request; Cancel sends nothing. */
    public void load(String reportKey) {
        // ids set for this report (setIdList) go with this request only
        Vector<Long> ids = idList;
        idList = null;
        DateField fromDate = new DateField();
        DateField toDate = new DateField();
        fromDate.setDate(new Date());
        toDate.setDate(new Date());
        JPanel panel = new JPanel(new GridLayout(2, 2, 5, 5));
        panel.add(new JLabel("From Date"));
        panel.add(fromDate);
        panel.add(new JLabel("To Date"));
        panel.add(toDate);
        if (JOptionPane.showConfirmDialog(ClientDataCache.getInstance().getFrame(), panel, reportKey.replace('_', ' '),
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        ReportRequestMessage request = createRequest(reportKey, fromDate.getDate(), toDate.getDate());
        if (ids != null) {
            request.setData(ids);
        }
        PayrollManager.getInstance().sendMessage(request);
    }

    /** The report request of a key for a date range, answered to the payroll module. */
    static ReportRequestMessage createRequest(String reportKey, Date from, Date to) {
        ReportRequestMessage request = new ReportRequestMessage();
        request.setModuleName("PAYROLL");
        request.setRequestType(reportKey);
        request.setReportKey(reportKey);
        request.setFromDate(from);
        request.setToDate(to);
        return request;
    }
}
