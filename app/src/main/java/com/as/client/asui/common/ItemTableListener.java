/*
 * Table model for the purchase window's side grid, read from the owner's acceptedInvoices. It has
 * four read-only columns (number, date, party, net amount) with a total under the amount. A double
 * click on a row hands that row's invoice to the owner's setResponse. Rows are fetched from the
 * owner on every call, so replacing its vector changes the grid with no copy kept here.
 */
package com.as.client.asui.common;

import com.as.common.messages.InvoiceDocument;
import com.as.interfaces.UiFiles.ReportTableModel;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * The side grid of the purchase window (side panel setting): the last accepted invoices of the "PD_INV"
 * reply (PurchaseTopComponent.setResponse(ReportRequest)); a double click loads the invoice into the form.
 */
final class ItemTableListener implements ReportTableModel {

    private final PurchaseTopComponent owner;

    ItemTableListener(PurchaseTopComponent owner) {
        this.owner = owner;
    }

    /**
     * A null list shows as an empty grid.
     */
    private Vector rows() {
        return owner.acceptedInvoices == null ? new Vector() : owner.acceptedInvoices;
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Invoice No", "Date", "Party", "Amount"};
    }

    @Override
    public int getVisibleColumnCount() {
        return 4;
    }

    @Override
    public Class getcolumnClass(int index) {
        // Only the amount column is numeric, so it can be totalled; the other columns are text.
        return index == 3 ? BigDecimal.class : String.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        Object o = rows().elementAt(row);
        // A row that is not an invoice shows itself in the first column and blanks elsewhere.
        if (!(o instanceof InvoiceDocument)) {
            return col == 0 ? o : null;
        }
        InvoiceDocument invoice = (InvoiceDocument) o;
        switch (col) {
            case 0:
                return String.valueOf(invoice.getInvoiceNumber());
            case 1:
                // A missing date shows as an empty string rather than null.
                return invoice.getDate() == null ? "" : ValueFormatter.formatDate(invoice.getDate());
            case 2:
                return invoice.getPartyName();
            // Column 3, and any higher index, gives the net amount.
            default:
                return invoice.getNetAmount();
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
        return col == 3;
    }

    @Override
    public String getReportTitle() {
        return "Purchase Invoices";
    }

    @Override
    public String getParentName() {
        return "Purchase";
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
        if (event.getClickCount() == 2 && event.getSource() instanceof javax.swing.JTable) {
            javax.swing.JTable table = (javax.swing.JTable) event.getSource();
            int row = table.getSelectedRow();
            if (row >= 0) {
                // The selected index belongs to the view; converting it to the model index keeps
                // the right invoice when the grid is sorted.
                Object o = rows().elementAt(table.convertRowIndexToModel(row));
                if (o instanceof InvoiceDocument) {
                    owner.setResponse((InvoiceDocument) o);
                }
            }
        }
    }

    @Override
    public void getAddBtnAction() {
    }
}
