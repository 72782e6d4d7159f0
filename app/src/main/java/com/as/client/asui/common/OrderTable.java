package com.as.client.asui.common;

import java.awt.event.MouseEvent;
import java.util.Vector;

import com.as.common.DataRecord;
import com.as.interfaces.UiFiles.ReportTableModel;

/**
 * The table of entries saved from a voucher form this session (004 PaymentPanel's recent entries):
 * one row per DataRecord the form keeps (date, voucher, account, cheque, amount, narration). The form
 * sets the records with setEntries and reads the chosen ones with getSelectedEntries.
 */
public class OrderTable extends DataTablePanel {

    private static final String[] COLUMNS = {"S.No", "Date", "Voucher", "Account", "Cheque No", "Amount", "Narration"};

    public OrderTable() {
        getToolbar().setVisible(false);
        setDataSource(new ReportTableModel() {
            @Override
            public String[] getColumnNames() {
                return COLUMNS;
            }

            @Override
            public int getVisibleColumnCount() {
                return COLUMNS.length;
            }

            @Override
            public Class getcolumnClass(int index) {
                return Object.class;
            }

            @Override
            public Object getValueAt(int row, int col) {
                DataRecord entry = (DataRecord) getRows().elementAt(row);
                switch (col) {
                    case 0:
                        return row + 1;
                    case 1:
                        return entry.getDate() == null ? "" : ClientDataCache.getInstance().getDateFormatter().format(entry.getDate());
                    case 2:
                        // the receipt form's rows carry no type, their saved number as voucherNumber (ReceiptVoucherPanel.addRecentEntries);
                        // the payment form's rows their voucher as referenceId (PaymentPanel.saveEntries)
                        if (entry.getVoucherType() == null && entry.getReferenceId() != null) {
                            return entry.getReferenceId();
                        }
                        return entry.getVoucherType() == null ? (Object) entry.getVoucherNumber() : entry.getVoucherType() + "-" + entry.getVoucherNo();
                    case 3:
                        return entry.getAccountName();
                    case 4:
                        return entry.getChequeNo();
                    case 5:
                        return ValueFormatter.formatAmount(entry.getAmount());
                    default:
                        return entry.getNarration();
                }
            }

            @Override
            public void setValueAt(Object value, int row, int col) {
            }

            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }

            @Override
            public boolean showTotalForColumn(int col) {
                return false;
            }

            @Override
            public String getReportTitle() {
                return "Saved Entries";
            }

            @Override
            public String getParentName() {
                return "";
            }

            @Override
            public void setTableAttributes() {
                setColumnWidth(0, 45, 45);
            }

            @Override
            public void refreshTable() {
                refresh();
            }

            @Override
            public void tableMouseClickedAction(MouseEvent event) {
            }

            @Override
            public void getAddBtnAction() {
            }
        });
    }

    /** The table itself (the forms register their popup menu on it). */
    public javax.swing.JTable getTableComponent() {
        return getTable();
    }

    /** A double click on an entry hands it to the form (ReceiptVoucherPanel: the entry is opened for modify). */
    public void setActionHandler(final java.awt.event.ActionListener handler) {
        getTable().addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                if (e.getClickCount() == 2 && getSelectedRow() >= 0) {
                    handler.actionPerformed(new java.awt.event.ActionEvent(OrderTable.this, java.awt.event.ActionEvent.ACTION_PERFORMED, "Modify"));
                }
            }
        });
    }

    /** The saved entries to show (the form's own vector, newest last). */
    public void setEntries(Vector entries) {
        setRows(entries);
    }
}
