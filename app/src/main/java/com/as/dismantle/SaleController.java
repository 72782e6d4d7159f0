package com.as.dismantle;

import com.as.client.asui.common.DataTablePanel;
import com.as.common.ItemLine;
import com.as.common.messages.PurchaseInvoiceHolder;
import com.as.common.messages.SaleInvoice;
import com.as.common.messages.VoucherMessage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

/**
 * The lines of the dismantling sale invoice: each line's amount is quantity x price; the invoice's
 * subtotal is the sum of the line amounts, its tax the branch's rate on the subtotal, and its total
 * subtotal + charges + tax - discount.
 */
public final class SaleController extends InvoiceLinesController {

    private static final String[] COLUMNS = {"Stock No", "Serial No", "Description", "Qty", "Price", "Amount"};

    public SaleController(AppContext appContext, InvoicePanel panel, DataTablePanel table) {
        super(appContext, panel, table);
    }

    void newHolder() {
        holder = new PurchaseInvoiceHolder();
        holder.setSaleInvoice(new SaleInvoice());
        lines = new Vector();
        holder.getSaleInvoice().setLines(lines);
    }

    public final Vector getItems() {
        return lines;
    }

    /** Adds the line with its amount (quantity x price) and totals the invoice again. */
    public final void addItem(ItemLine line) {
        line.setAmount(lineAmount(line));
        lines.add(line);
        table.setRows(lines);
        recalculate();
    }

    static BigDecimal lineAmount(ItemLine line) {
        BigDecimal quantity = line.getQuantity() == null ? BigDecimal.ZERO : line.getQuantity();
        BigDecimal price = line.getPrice() == null ? BigDecimal.ZERO : line.getPrice();
        return quantity.multiply(price).setScale(2, RoundingMode.HALF_UP);
    }

    BigDecimal amountOf(Object line) {
        return ((ItemLine) line).getAmount();
    }

    /** Totals the invoice from its lines and shows the totals on the panel. */
    public final void recalculate() {
        SaleInvoice invoice = holder.getSaleInvoice();
        BigDecimal subtotal = subtotal();
        BigDecimal tax = taxOn(subtotal);
        BigDecimal charges = nonNullAmount(invoice.getCharges());
        BigDecimal discount = nonNullAmount(invoice.getDiscount());
        invoice.setSubtotal(subtotal);
        invoice.setCharges(charges);
        invoice.setTax(tax);
        invoice.setDiscount(discount);
        invoice.setTotal(subtotal.add(charges).add(tax).subtract(discount));
        panel.getDeleteButton().setEnabled(!lines.isEmpty());
        panel.showSaleTotals(invoice, amountPaid(panel.getReceiptList()), lines.isEmpty());
    }

    /** The receipts entered for the sale go with the invoice. */
    public final void onPaymentsChanged(String type) {
        holder.getSaleInvoice().setReceipts(panel.getReceiptList());
        recalculate();
    }

    /** An invoice or order converted to this sale: its lines are loaded. */
    public final void onVoucherSaved(VoucherMessage voucherMessage) {
        if (voucherMessage.getEntries() != null) {
            for (Object entry : voucherMessage.getEntries()) {
                if (entry instanceof ItemLine) {
                    addItem((ItemLine) entry);
                }
            }
        }
    }

    /** Shows a saved sale invoice (quote or order) for changing. */
    public final void loadSaleInvoice(SaleInvoice invoice) {
        holder.setSaleInvoice(invoice);
        lines = invoice.getLines() != null ? invoice.getLines() : new Vector();
        invoice.setLines(lines);
        table.setRows(lines);
        recalculate();
    }

    public String[] getColumnNames() {
        return COLUMNS;
    }

    public Class getcolumnClass(int index) {
        return index >= 3 ? BigDecimal.class : String.class;
    }

    public Object getValueAt(int row, int col) {
        ItemLine line = (ItemLine) lines.elementAt(row);
        switch (col) {
            case 0: return line.getStockNo();
            case 1: return line.getSerialNo();
            case 2: return line.getDescription();
            case 3: return line.getQuantity();
            case 4: return line.getPrice();
            default: return line.getAmount();
        }
    }

    public boolean showTotalForColumn(int col) {
        return col == 5;
    }

    public String getReportTitle() {
        return "Sales Invoice";
    }

    public String getParentName() {
        return "Dis_Sale";
    }
}
