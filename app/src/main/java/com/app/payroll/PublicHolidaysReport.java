package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.AllowanceMessage;

import java.util.Vector;

/** The public holidays: the HOLIDAYS reply, or the holidays held after one is deleted. */
final class PublicHolidaysReport extends PayrollReplyReport {

    PublicHolidaysReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Public Holidays Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Holiday"};
    }

    @Override
    Object getCell(Object row, int index) {
        if (row instanceof AllowanceMessage) {
            return ((AllowanceMessage) row).getName();
        }
        return super.getCell(row, index);
    }

    @Override
    Vector getReplyRows(Message message) {
        if (message instanceof AllowanceMessage) {
            return PayrollCache.getInstance().getHolidays();
        }
        return super.getReplyRows(message);
    }

    /** Add opens the payroll entry form as the public holiday form (PayrollEntryDialog COMPANY_HOLIDAYS). */
    @Override
    public void getAddBtnAction() {
        PayrollEntryDialog.getInstance().configure("COMPANY_HOLIDAYS");
    }

    @Override
    public void refreshTable() {
        // a deletion reply is no request: show the holidays held
        if (request instanceof AllowanceMessage) {
            onMessage(request);
        } else {
            super.refreshTable();
        }
    }
}
