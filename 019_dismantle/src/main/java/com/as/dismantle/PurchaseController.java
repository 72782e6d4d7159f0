package com.as.dismantle;

import com.as.client.asui.common.DataTablePanel;
import com.as.common.PaymentEntry;
import com.as.common.ReceiptLine;
import com.as.common.messages.PurchaseInvoice;
import com.as.common.messages.PurchaseInvoiceHolder;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

/**
 * The lines of the dismantling purchase invoice (vehicles, parts and accessories received): the
 * subtotal is the sum of the line amounts, the tax the branch's rate on the subtotal, and the total
 * subtotal + delivery charges (freight and insurance) + tax - discount.
 */
public final class PurchaseController implements ReportTableModel {

    private static final String[] COLUMNS = {"Item", "Description", "Qty", "Amount"};

    final AppContext appContext;
    final InvoicePanel panel;
    final DataTablePanel table;
    PurchaseInvoiceHolder holder;
    private Vector lines = new Vector();

    public PurchaseController(AppContext appContext, InvoicePanel panel, DataTablePanel table) {
        this.appContext = appContext;
        this.panel = panel;
        this.table = table;
        table.setDataSource(this);
        newHolder();
    }

    private void newHolder() {
        holder = new PurchaseInvoiceHolder();
        holder.setPurchaseInvoice(new PurchaseInvoice());
        lines = new Vector();
        holder.getPurchaseInvoice().setLines(lines);
    }

    public final PurchaseInvoiceHolder getHolder() {
        return holder;
    }

    public final void reset() {
        newHolder();
        table.setRows(lines);
        recalculate();
    }

    public final void addReceiptLine(ReceiptLine line) {
        lines.add(line);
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

    public final void recalculate() {
        PurchaseInvoice invoice = holder.getPurchaseInvoice();
        BigDecimal subtotal = BigDecimal.ZERO;
        for (int i = 0; i < lines.size(); i++) {
            BigDecimal amount = ((ReceiptLine) lines.elementAt(i)).getAmount();
            subtotal = subtotal.add(amount == null ? BigDecimal.ZERO : amount);
        }
        BigDecimal rate = panel.getBranch() == null || panel.getBranch().getTaxRate() == null ? BigDecimal.ZERO : panel.getBranch().getTaxRate();
        BigDecimal tax = subtotal.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal charges = nz(invoice.getDelivery().getFreight()).add(nz(invoice.getDelivery().getInsurance()));
        BigDecimal discount = nz(invoice.getDiscount());
        invoice.setSubtotal(subtotal);
        invoice.setTax(tax);
        invoice.setDiscount(discount);
        invoice.setTotal(subtotal.add(charges).add(tax).subtract(discount));
        panel.getDeleteButton().setEnabled(!lines.isEmpty());
        panel.showPurchaseTotals(invoice, amountPaid(), charges);
    }

    private static BigDecimal nz(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    private BigDecimal amountPaid() {
        BigDecimal paid = BigDecimal.ZERO;
        Vector payments = panel.getPaymentList();
        for (int i = 0; payments != null && i < payments.size(); i++) {
            paid = paid.add(nz(((PaymentEntry) payments.elementAt(i)).getAmount()));
        }
        return paid;
    }

    /** The payments entered for the purchase go with the invoice. */
    public final void onPaymentsChanged(String type) {
        holder.getPurchaseInvoice().setPayments(panel.getPaymentList());
        recalculate();
    }

    public String[] getColumnNames() {
        return COLUMNS;
    }

    public int getVisibleColumnCount() {
        return COLUMNS.length;
    }

    public Class getcolumnClass(int index) {
        return index >= 2 ? BigDecimal.class : String.class;
    }

    public Object getValueAt(int row, int col) {
        ReceiptLine line = (ReceiptLine) lines.elementAt(row);
        switch (col) {
            case 0: return line.getItemName();
            case 1: return line.getDescription();
            case 2: return line.getQuantity();
            default: return line.getAmount();
        }
    }

    public void setValueAt(Object value, int row, int col) {
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public boolean showTotalForColumn(int col) {
        return col == 3;
    }

    public String getReportTitle() {
        return "Purchase Invoice";
    }

    public String getParentName() {
        return "Dis_Purchase";
    }

    public void setTableAttributes() {
        table.getControlPanel().setVisible(false);
    }

    public void refreshTable() {
        table.setRows(lines);
    }

    public void tableMouseClickedAction(MouseEvent event) {
        panel.getDeleteButton().setEnabled(table.getSelectedRow() >= 0);
    }

    public void getAddBtnAction() {
    }
}
