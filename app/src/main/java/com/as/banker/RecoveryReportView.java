/*
 * Supplies the recovery report table's model: column names, classes and cell values for
 * RecoveryRecord rows, plus the title shown above the table. onMessage takes a ReportResponse,
 * keeps it so refreshTable can send it again, and refills the row list from it when the report
 * type is RECOVERY. The constructor registers this view as the table's handler and adds an "In
 * Active" popup item wired to InactiveRecoveryListener. getAddBtnAction opens the ListDialog
 * recovery form.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.RecoveryRecord;
import com.as.common.messages.ReportResponse;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class RecoveryReportView
        implements ReportTableModel {

    BankerHandler controller;
    /**
     * The rows are null until the first report arrives; after that the same Vector is cleared and
     * refilled for each report.
     */
    private Vector rows;
    /**
     * This is the last ReportResponse received, and refreshTable sends it back unchanged.
     */
    private ReportResponse report;
    private String reportTitle;
    private ValueFormatter formatter;
    com.as.client.asui.common.AsuiReportPanelTopComponent table;
    private JMenuItem inactiveMenuItem;

    public RecoveryReportView(BankerHandler co ,com.as.client.asui.common.AsuiReportPanelTopComponent reportTableModel) {
        this.rows = null;
        controller = co;
        formatter = ClientDataCache.getInstance().getMenuState();
        this.table = reportTableModel;
        // Registers this view as the handler of the shared report table.
        table.getTable().setHandler(this);

        JPopupMenu menu = table.getTable().getPopupMenu();

        inactiveMenuItem = new JMenuItem("In Active");
        
        menu.add(inactiveMenuItem);

        inactiveMenuItem.setText("In Active");
        inactiveMenuItem.addActionListener(new InactiveRecoveryListener(this));
    }

    public void refreshTable() {
        // Sends the last received ReportResponse back through the controller.
        controller.send(report);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {
        // The serial-number column is fixed at 45 wide, and column 1 (Date) uses the date
        // renderer.
        table.getTable().setColumnWidth(0, 45, 45);
        table.getTable().setColumnRenderer(1, new com.as.interfaces.cellRenderer.DateCellRenderer());
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // There is one class per column, in the same order as getColumnNames, and the array's 7
        // entries match getVisibleColumnCount.
        Class[] classes = {
            SerialNumberCellRenderer.class,
            Date.class,
            String.class,
            BigDecimal.class,
            String.class,
            String.class,
            String.class


        };
        return classes[columnIndex];
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No.",
                    "Date",
                    "Account",
                    "Ammount",
                    "Boy Name",
                    "Cheque No.",
                    "Status"
                };
    }

    @Override
    public int getVisibleColumnCount() {
        return 7;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 && rowIndex < rows.size()) {
            return "";
        }
        RecoveryRecord r = (RecoveryRecord) rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0: {
                // Serial numbers start at 1, so row 0 shows 1.
                return rowIndex + 1;
            }
            case 1: {
                return r.getDate();
            }
            case 2: {
                // The account name is looked up by id through the controller; an id of zero or
                // less falls through to an empty string.
                if (r.getAccountId() > 0) {
                    return controller.findById(r.getAccountId()).getName();
                }
            }
            return "";
            case 3: {
                return r.getAmount();
            }
            case 4: {
                // The boy name is looked up by id; an id of zero or less shows a single space.
                if (r.getBoyId() > 0) {
                    return controller.findLookupById(r.getBoyId()).getName();
                }
            }
            return " ";
            case 5:
                return r.getChequeNo();
            case 6:
                return r.getStatus();
            default:
                return "";
        }

    }

    public void printFlagWise(int flag) {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    public void onMessage(Message r) {
        if (r instanceof ReportResponse) {
            ReportResponse locReport = (ReportResponse) r;
            report = locReport;
            // The existing Vector is cleared and refilled rather than replaced, so the table keeps
            // the same list object across reports.
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            Vector locRows = new Vector();


            // Only RECOVERY reports add rows and set the title, such as "Recovery Report <from> To
            // <to>"; other types leave the rows empty and keep the previous title.
            if (locReport.getReportType().equals("RECOVERY")) {
                reportTitle = "Recovery Report " + formatter.formatDate(locReport.getFromDate()) + " To " + formatter.formatDate(locReport.getToDate());
                locRows.addAll(locReport.getRows());
            }
            table.setReportTitle(reportTitle);
            rows.addAll(locRows);
            table.getTable().setRows(rows);
        }
    }

    public void setValueAt(Object object, int rowIndex, int columnIndex) {
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only the Date column reports itself as editable.
        if (column == 1) {
            return true;
        }

        return false;

    }

    @Override
    public void onToggle(Boolean state) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
        // Opens the recovery entry form, centred on screen at its packed size.
        ListDialog dialog = controller.getWindows().getListDialog(true);
        dialog.setTitle("Recovery: www.ledger-suite.example");
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    @Override
    public void onActivate() {
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Totals are shown only for the S.No. and amount columns (0 and 3).
        if (columnIndex == 0 || columnIndex == 3) {
            return true;
        } else {
            return false;
        }
    }
}
