/*
 * Lists the allowance schemes that the payroll manager holds in two columns: the scheme name and
 * the number of allowances the scheme carries. The Add action opens the allowance scheme dialog
 * that the manager's actions supply.
 */
package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

import java.util.Collection;

/**
 * The allowance schemes as a list, with the number of allowances of each.
 */
final class AllowanceSchemeReport extends PayrollListReport {

    AllowanceSchemeReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Allowance Scheme List");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Scheme", "Allowances"};
    }

    @Override
    Class[] getDataClasses() {
        return new Class[]{String.class, Integer.class};
    }

    @Override
    Object getCell(Object row, int index) {
        com.as.common.messages.AllowanceSchemeMessage item = (com.as.common.messages.AllowanceSchemeMessage) row;
        switch (index) {
            case 0:
                return item.getSchemeName();
            case 1:
                // A scheme whose allowance list is null counts as 0, so the Integer column always
                // gets a number.
                return item.getAllowances() == null ? 0 : item.getAllowances().size();
            default:
                return "";
        }
    }

    @Override
    public void getAddBtnAction() {
        // The dialog comes from the manager's actions and is only shown here; what it does on save
        // is decided there.
        AllowanceAllocationDialog dialog = payroll.getActions().getAllowanceSchemeDialog(true);
        dialog.setVisible(true);
    }

    /** The allowance schemes the payroll manager holds. */
    @Override
    Collection getSourceRows() {
        return payroll.getAllowanceSchemes();
    }
}
