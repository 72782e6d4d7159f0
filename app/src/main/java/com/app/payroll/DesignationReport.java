package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;

import java.util.Collection;

/**
 * The payroll designations as a list.
 */
final class DesignationReport extends PayrollListReport {

    DesignationReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Designation List");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Designation"};
    }

    @Override
    Class[] getDataClasses() {
        return new Class[]{String.class};
    }

    @Override
    Object getCell(Object row, int index) {
        com.as.common.messages.Designation item = (com.as.common.messages.Designation) row;
        return index == 0 ? item.getName() : "";
    }

    /** Add opens the designation master (the finance context's master 39, as the employee master's designation field opens it). */
    @Override
    public void getAddBtnAction() {
        ClientDataCache.getInstance().invokeByName("Designation Master", 39, 5001);
    }

    /** The designations the session holds. */
    @Override
    Collection getSourceRows() {
        return ClientDataCache.getInstance().getDesignationList();
    }
}
