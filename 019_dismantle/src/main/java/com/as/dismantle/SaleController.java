package com.as.dismantle;

import com.as.client.asui.common.DataTablePanel;
import com.as.common.ItemLine;
import com.as.common.PaymentEntry;
import com.as.common.messages.PurchaseInvoiceHolder;
import com.as.common.messages.SaleInvoice;
import com.as.common.messages.VoucherMessage;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

/**
 * The lines of the dismantling sale invoice: each line's amount is quantity x price; the invoice's
 * subtotal is the sum of the line amounts, its tax the branch's rate on the subtotal, and its total
 * subtotal + charges + tax - discount.
 */
public final class SaleController implements ReportTableModel {

    private static final String[] COLUMNS = {"Stock No", "Serial No", "Description", "Qty", "Price", "Amount"};

    final AppContext appContext;
    final InvoicePanel panel;
    final DataTablePanel table;
    PurchaseInvoiceHolder holder;
    private Vector items = new Vector();

    public SaleController(AppContext appContext, InvoicePanel panel, DataTablePanel table) {
        this.appContext = appContext;
        this.panel = panel;
        this.table = table;
        table.setDataSource(this);
        newHolder();
    }

    private void newHolder() {
        holder = new PurchaseInvoiceHolder();
        holder.setSaleInvoice(new SaleInvoice());
        items = new Vector();
        holder.getSaleInvoice().setLines(items);
    }

    public final PurchaseInvoiceHolder getHolder() {
        return holder;
    }

    public final Vector getItems() {
        return items;
    }

    /** Starts a new invoice with no lines. */
    public final void reset() {
        newHolder();
        table.setRows(items);
        recalculate();
    }

    /** Adds the line with its amount (quantity x price) and totals the invoice again. */
    public final void addItem(ItemLine line) {
        line.setAmount(lineAmount(line));
        items.add(line);
        table.setRows(items);
        recalculate();
    }

    static BigDecimal lineAmount(ItemLine line) {
        BigDecimal quantity = line.getQuantity() == null ? BigDecimal.ZERO : line.getQuantity();
        BigDecimal price = line.getPrice() == null ? BigDecimal.ZERO : line.getPrice();
        return quantity.multiply(price).setScale(2, RoundingMode.HALF_UP);
    }

    public final void deleteSelected() {
        int row = table.getSelectedRow();
        if (row >= 0 && row < items.size()) {
            items.remove(row);
            table.setRows(items);
            recalculate();
        }
    }

    /** Totals the invoice from its lines and shows the totals on the panel. */
    public final void recalculate() {
        SaleInvoice invoice = holder.getSaleInvoice();
        BigDecimal subtotal = BigDecimal.ZERO;
        for (int i = 0; i < items.size(); i++) {
            BigDecimal amount = ((ItemLine) items.elementAt(i)).getAmount();
            subtotal = subtotal.add(amount == null ? BigDecimal.ZERO : amount);
        }
        BigDecimal rate = panel.getBranch() == null || panel.getBranch().getTaxRate() == null ? BigDecimal.ZERO : panel.getBranch().getTaxRate();
        BigDecimal tax = subtotal.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal charges = invoice.getCharges() == null ? BigDecimal.ZERO : invoice.getCharges();
        BigDecimal discount = invoice.getDiscount() == null ? BigDecimal.ZERO : invoice.getDiscount();
        invoice.setSubtotal(subtotal);
        invoice.setCharges(charges);
        invoice.setTax(tax);
        invoice.setDiscount(discount);
        invoice.setTotal(subtotal.add(charges).add(tax).subtract(discount));
        panel.getDeleteButton().setEnabled(!items.isEmpty());
        panel.showSaleTotals(invoice, amountPaid(), items.isEmpty());
    }

    private BigDecimal amountPaid() {
        BigDecimal paid = BigDecimal.ZERO;
        Vector receipts = panel.getReceiptList();
        for (int i = 0; receipts != null && i < receipts.size(); i++) {
            PaymentEntry entry = (PaymentEntry) receipts.elementAt(i);
            paid = paid.add(entry.getAmount() == null ? BigDecimal.ZERO : entry.getAmount());
        }
        return paid;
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
        items = invoice.getLines() != null ? invoice.getLines() : new Vector();
        invoice.setLines(items);
        table.setRows(items);
        recalculate();
    }

    public String[] getColumnNames() {
        return COLUMNS;
    }

    public int getVisibleColumnCount() {
        return COLUMNS.length;
    }

    public Class getcolumnClass(int index) {
        return index >= 3 ? BigDecimal.class : String.class;
    }

    public Object getValueAt(int row, int col) {
        ItemLine line = (ItemLine) items.elementAt(row);
        switch (col) {
            case 0: return line.getStockNo();
            case 1: return line.getSerialNo();
            case 2: return line.getDescription();
            case 3: return line.getQuantity();
            case 4: return line.getPrice();
            default: return line.getAmount();
        }
    }

    public void setValueAt(Object value, int row, int col) {
    }

    public boolean isCellEditable(int row, int col) {
        return false;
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

    public void setTableAttributes() {
        table.getControlPanel().setVisible(false);
    }

    public void refreshTable() {
        table.setRows(items);
    }

    /** A row picked in the table enables Delete. */
    public void tableMouseClickedAction(MouseEvent event) {
        panel.getDeleteButton().setEnabled(table.getSelectedRow() >= 0);
    }

    public void getAddBtnAction() {
    }
}
