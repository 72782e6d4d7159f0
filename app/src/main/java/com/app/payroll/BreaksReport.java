/*
 * Shows the payroll manager's break times as a one-column list report titled Breaks List, each row
 * showing the break's name. Add opens a new BreakMasterDialog centred on the screen.
 */
package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;

import java.util.Collection;

/**
 * The payroll breaks as a list.
 */
final class BreaksReport extends PayrollListReport {

    BreaksReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Breaks List");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Break"};
    }

    @Override
    Class[] getDataClasses() {
        return new Class[]{String.class};
    }

    @Override
    Object getCell(Object row, int index) {
        com.as.common.BreakTime item = (com.as.common.BreakTime) row;
        // Any index other than 0 gives an empty string, since the report declares only the name
        // column.
        return index == 0 ? item.getName() : "";
    }

    /** Add opens the break master for a new break. */
    @Override
    public void getAddBtnAction() {
        BreakMasterDialog dialog = new BreakMasterDialog(payroll);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    /** The breaks the payroll manager holds. */
    @Override
    Collection getSourceRows() {
        return payroll.getBreakTimes();
    }
}
