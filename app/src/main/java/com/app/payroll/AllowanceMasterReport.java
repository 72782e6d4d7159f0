/*
 * Turns the pay components held in the client cache into rows of a list report. It supplies five
 * column names and their cell classes, which line up by index, and a getCell that reads one
 * ChargeRecord per row. getCell returns the cell value for a given column index.
 */
package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;

import java.util.Collection;

/**
 * The payroll allowances and deductions (pay components) as a list.
 */
final class AllowanceMasterReport extends PayrollListReport {

    AllowanceMasterReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Allowance Master List");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Name", "Code", "Type", "First Charge", "Second Charge"};
    }

    @Override
    Class[] getDataClasses() {
        return new Class[]{String.class, String.class, String.class, java.math.BigDecimal.class, java.math.BigDecimal.class};
    }

    @Override
    Object getCell(Object row, int index) {
        com.as.common.messages.ChargeRecord item = (com.as.common.messages.ChargeRecord) row;
        switch (index) {
            case 0:
                return item.getName();
            case 1:
                return item.getCode();
            case 2:
                // A component with isAddition true is shown as Allowance; any other is shown as
                // Deduction.
                return item.isAddition() ? "Allowance" : "Deduction";
            case 3:
                return item.getFirstCharge();
            case 4:
                return item.getSecondCharge();
            // An index outside 0 to 4 yields an empty cell.
            default:
                return "";
        }
    }

    /** The pay components the session holds. */
    @Override
    Collection getSourceRows() {
        return ClientDataCache.getInstance().getCharges();
    }
}
