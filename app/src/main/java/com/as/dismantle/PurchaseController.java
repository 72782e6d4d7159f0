/*
 * Keeps the purchase invoice lines in one Vector that the invoice itself holds, so adding to the
 * list changes the invoice directly. newHolder must run before any other call, because every
 * method reads holder or lines. Each change, whether a new line or new payments, ends in
 * recalculate. It writes subtotal, tax, discount and total back onto the invoice, then refreshes
 * the panel's totals and delete button.
 */
package com.as.dismantle;

import com.as.client.asui.common.DataTablePanel;
import com.as.common.ReceiptLine;
import com.as.common.messages.PurchaseInvoice;
import com.as.common.messages.PurchaseInvoiceHolder;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * The lines of the dismantling purchase invoice (vehicles, parts and accessories received): the
 * subtotal is the sum of the line amounts, the tax the branch's rate on the subtotal, and the total
 * subtotal + delivery charges (freight and insurance) + tax - discount.
 */
public final class PurchaseController extends InvoiceLinesController {

    private static final String[] COLUMNS = {"Item", "Description", "Qty", "Amount"};

    public PurchaseController(AppContext appContext, InvoicePanel panel, DataTablePanel table) {
        super(appContext, panel, table);
    }

    void newHolder() {
        holder = new PurchaseInvoiceHolder();
        holder.setPurchaseInvoice(new PurchaseInvoice());
        // The same Vector is set as the invoice's lines here and handed to the table on each add,
        // so both see every added line without a copy.
        lines = new Vector();
        holder.getPurchaseInvoice().setLines(lines);
    }

    public final void addReceiptLine(ReceiptLine line) {
        lines.add(line);
        table.setRows(lines);
        recalculate();
    }

    BigDecimal amountOf(Object line) {
        return ((ReceiptLine) line).getAmount();
    }

    public final void recalculate() {
        PurchaseInvoice invoice = holder.getPurchaseInvoice();
        BigDecimal subtotal = subtotal();
        BigDecimal tax = taxOn(subtotal);
        // The delivery object is read without a null check, so the invoice must carry one; only
        // its freight and insurance amounts may be null.
        BigDecimal charges = nonNullAmount(invoice.getDelivery().getFreight()).add(nonNullAmount(invoice.getDelivery().getInsurance()));
        BigDecimal discount = nonNullAmount(invoice.getDiscount());
        invoice.setSubtotal(subtotal);
        invoice.setTax(tax);
        invoice.setDiscount(discount);
        // Example: subtotal 100.00, freight 10.00, insurance 5.00, tax 15.00 and discount 20.00
        // give 100 + 15 + 15 - 20 = 110.00.
        invoice.setTotal(subtotal.add(charges).add(tax).subtract(discount));
        panel.getDeleteButton().setEnabled(!lines.isEmpty());
        panel.showPurchaseTotals(invoice, amountPaid(panel.getPaymentList()), charges);
    }

    /** The payments entered for the purchase go with the invoice. */
    public final void onPaymentsChanged(String type) {
        holder.getPurchaseInvoice().setPayments(panel.getPaymentList());
        recalculate();
    }

    public String[] getColumnNames() {
        return COLUMNS;
    }

    public Class getcolumnClass(int index) {
        // Columns 2 and 3, quantity and amount, are numeric; the item and description columns are
        // text.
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

    public boolean showTotalForColumn(int col) {
        return col == 3;
    }

    public String getReportTitle() {
        return "Purchase Invoice";
    }

    public String getParentName() {
        return "Dis_Purchase";
    }
}
