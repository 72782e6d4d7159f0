package com.as.dismantle;

import com.as.client.asui.common.DataTablePanel;
import com.as.common.PaymentEntry;
import com.as.common.messages.PurchaseInvoiceHolder;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

/**
 * The lines of a dismantling invoice shown in the invoice panel's table: the subtotal is the sum
 * of the line amounts and the tax the branch's rate on the subtotal. A new holder starts each
 * invoice; Delete removes the selected line.
 */
abstract class InvoiceLinesController implements ReportTableModel {

    final AppContext appContext;
    final InvoicePanel panel;
    final DataTablePanel table;
    PurchaseInvoiceHolder holder;
    Vector lines = new Vector();

    InvoiceLinesController(AppContext appContext, InvoicePanel panel, DataTablePanel table) {
        this.appContext = appContext;
        this.panel = panel;
        this.table = table;
        table.setDataSource(this);
        newHolder();
    }

    /** A new holder whose invoice's lines are a new lines Vector. */
    abstract void newHolder();

    /** The amount of one line. */
    abstract BigDecimal amountOf(Object line);

    /** Totals the invoice from its lines and shows the totals on the panel. */
    public abstract void recalculate();

    public final PurchaseInvoiceHolder getHolder() {
        return holder;
    }

    /** Starts a new invoice with no lines. */
    public final void reset() {
        newHolder();
        table.setRows(lines);
        recalculate();
    }

    public final void deleteSelected() {
        int row = table.getSelectedRow();
        if (row >= 0 && row < lines.size()) {
            lines.remove(row);
            table.setRows(lines);
            recalculate();
        }
    }

    /** The sum of the line amounts. */
    final BigDecimal subtotal() {
        BigDecimal subtotal = BigDecimal.ZERO;
        for (int i = 0; i < lines.size(); i++) {
            subtotal = subtotal.add(nonNullAmount(amountOf(lines.elementAt(i))));
        }
        return subtotal;
    }

    /** The branch's tax rate on the subtotal. */
    final BigDecimal taxOn(BigDecimal subtotal) {
        BigDecimal rate = panel.getBranch() == null || panel.getBranch().getTaxRate() == null ? BigDecimal.ZERO : panel.getBranch().getTaxRate();
        return subtotal.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    static BigDecimal nonNullAmount(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /** The sum of the amounts of the payment entries. */
    static BigDecimal amountPaid(Vector entries) {
        BigDecimal paid = BigDecimal.ZERO;
        for (int i = 0; entries != null && i < entries.size(); i++) {
            paid = paid.add(nonNullAmount(((PaymentEntry) entries.elementAt(i)).getAmount()));
        }
        return paid;
    }

    public int getVisibleColumnCount() {
        return getColumnNames().length;
    }

    public void setValueAt(Object value, int row, int col) {
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public void setTableAttributes() {
        table.getControlPanel().setVisible(false);
    }

    public void refreshTable() {
        table.setRows(lines);
    }

    /** A row picked in the table enables Delete. */
    public void tableMouseClickedAction(MouseEvent event) {
        panel.getDeleteButton().setEnabled(table.getSelectedRow() >= 0);
    }

    public void getAddBtnAction() {
    }
}
