package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.util.Collection;

/**
 * A payroll master list whose rows are a list the session or the payroll manager holds; refresh
 * reads that list again. Column 0 is the serial number.
 */
abstract class PayrollListReport extends PayrollReplyReport {

    PayrollListReport(PayrollManager payroll, AsuiReportPanelTopComponent listView, String title) {
        super(payroll, listView, title);
        reloadRows();
        this.listView.getTablePanel().setRows(this.rows);
    }

    /** The list the rows are read from (null when there is none yet). */
    abstract Collection getSourceRows();

    /** The cell classes of the data columns (after S.No). */
    abstract Class[] getDataClasses();

    @Override
    public Class getcolumnClass(int column) {
        return column == 0 ? SerialNumberCellRenderer.class : getDataClasses()[column - 1];
    }

    /** The rows are read from the held list, not from a reply. */
    @Override
    public void onMessage(Message message) {
        onDataLoaded(message);
    }

    @Override
    public void refreshTable() {
        reloadRows();
        listView.getTablePanel().setRows(rows);
    }

    private void reloadRows() {
        rows.clear();
        if (getSourceRows() != null) {
            rows.addAll(getSourceRows());
        }
    }
}
