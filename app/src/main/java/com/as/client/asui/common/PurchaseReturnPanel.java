/*
 * Builds the header and footer lookups, keeps the returned lines in itemRows and shows them
 * through its own ReportTableModel methods, with the total worked out again from the line totals
 * after each change. The window fills the lookup lists through the refresh methods and feeds in
 * replies (invoice references, rates, batches, loaded returns). modifyMode, invoiceNo and key
 * carry the state of the return being entered: resetForm clears them, and loadInvoice or the
 * setters fill them. submit checks the book, supplier and lines, builds the Invoice and flags the
 * window before sending it through appContext.
 */
package com.as.client.asui.common;

import com.as.common.LedgerEntry;
import com.as.common.Message;
import com.as.common.SaleItem;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.openide.util.Exceptions;

/**
 * The purchase return entry form of PurchaseReturnTopComponent: return book, supplier, agent, the purchase invoice
 * the goods go back against, reason and remarks, the returned item lines (SaleItem rows, as the window's pasted
 * sheet builds them: amount = quantity, unit price, total) and their totals. Submitting sends the return as an
 * Invoice (a modified one as a modify request); the window handles the reply (printing, clearing).
 */
public final class PurchaseReturnPanel extends JPanel implements ReportTableModel {

    /**
     * Resolves ledger and item names and ids, supplies the reason and remark suggestions, and
     * sends the built invoice.
     */
    private final ClientDataCache appContext;
    /**
     * Fills the book-dependent lists and taxes, asks for batches, gives the pasted rows and is
     * flagged before each send to know which reply to wait for.
     */
    private final PurchaseReturnTopComponent topComponent;

    /** The book the return is entered in (its id is the invoice's sale book id). */
    private final LookupField bookField = new LookupField();
    /** The supplier the goods go back to. */
    private final LookupField supplierField = new LookupField();
    /**
     * Optional: an empty agent is sent as id 0.
     */
    private final LookupField agentField = new LookupField();
    /** The purchase invoice the return refers to (applyInvoiceInfo). */
    private final LookupField referenceField = new LookupField();
    /**
     * Its suggestions are the cheque field names given by refreshReasons.
     */
    private final LookupField reasonField = new LookupField();
    /**
     * Its selected text becomes the invoice remarks; suggestions come from refreshReasons.
     */
    private final LookupField remarksField = new LookupField();
    /**
     * Its text is looked up by name when asking for batches and when adding a line; an unknown
     * name adds nothing.
     */
    private final LookupField itemField = new LookupField();
    /**
     * Offered the items of the latest batch reply; its text goes with the batch request and onto
     * each new line.
     */
    private final LookupField batchField = new LookupField();
    /**
     * Set with tax2Field by the window's setBookData when a known book is chosen or tax masters
     * change.
     */
    private final LookupField tax1Field = new LookupField();
    private final LookupField tax2Field = new LookupField();
    /**
     * Parsed by AppHelper.parseDate; text that does not parse falls back to the current date in
     * buildInvoice and requestBatches.
     */
    private final JTextField dateField = new JTextField(10);
    /**
     * Cleared after each added line; a blank or non-positive quantity is added as 1.
     */
    private final JTextField quantityField = new JTextField(6);
    /**
     * Filled by applyTaxRate and cleared after each added line; a blank rate is added as zero.
     */
    private final JTextField rateField = new JTextField(8);
    /**
     * Read-only sum of the line totals, also printed in the page footer.
     */
    private final JTextField totalField = new JTextField(10);
    private final JButton addButton = new JButton("Add");
    private final JButton pasteButton = new JButton("Paste");
    private final JButton submitButton = new JButton("Submit");
    private final JButton clearButton = new JButton("Clear");
    /**
     * Reads its cells from this panel, which is set as its data source.
     */
    private final DataTablePanel itemTable = new DataTablePanel();

    /**
     * The same Vector is handed to the table by setRows, so it is only cleared and refilled in
     * place, never replaced; buildInvoice copies the list (the SaleItem objects stay shared).
     */
    private final Vector<SaleItem> itemRows = new Vector<SaleItem>();
    /** Batch replies for the chosen item (addBatch). */
    private final Vector<BatchEvent> batches = new Vector<BatchEvent>();
    /** The last adjustment reply (loadAdjustment). */
    private Message adjustment;
    /**
     * Zero for a new return; set by loadInvoice or setInvoiceNo and shown in the print header.
     */
    private long invoiceNo;
    /** True while a loaded return is modified. */
    private boolean modifyMode;
    /**
     * Sent as the invoice's request type; null after resetForm.
     */
    private String key;

    /**
     * Lays out the form, wires the listeners and ends with resetForm, so a new panel opens empty
     * with today's date.
     */
    public PurchaseReturnPanel(ClientDataCache appContext, PurchaseReturnTopComponent topComponent) {
        this.appContext = appContext;
        this.topComponent = topComponent;
        setLayout(new BorderLayout());

        // Zero rows with four columns: the grid grows downward with two label and field pairs on
        // each row.
        JPanel header = new JPanel(new GridLayout(0, 4, 4, 4));
        header.add(new JLabel("Book"));
        header.add(bookField);
        header.add(new JLabel("Date"));
        header.add(dateField);
        header.add(new JLabel("Supplier"));
        header.add(supplierField);
        header.add(new JLabel("Agent"));
        header.add(agentField);
        header.add(new JLabel("Against Invoice"));
        header.add(referenceField);
        header.add(new JLabel("Reason"));
        header.add(reasonField);
        header.add(new JLabel(Translator.getInstance().getLabel("Tax-1")));
        header.add(tax1Field);
        header.add(new JLabel(Translator.getInstance().getLabel("Tax-2")));
        header.add(tax2Field);
        header.add(new JLabel("Item"));
        header.add(itemField);
        header.add(new JLabel("Batch"));
        header.add(batchField);
        JPanel qtyRate = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        qtyRate.add(new JLabel("Qty"));
        qtyRate.add(quantityField);
        qtyRate.add(new JLabel("Rate"));
        qtyRate.add(rateField);
        qtyRate.add(addButton);
        qtyRate.add(pasteButton);
        // A blank label fills the label cell so the quantity, rate and buttons strip lands in the
        // field column.
        header.add(new JLabel(""));
        header.add(qtyRate);
        add(header, BorderLayout.NORTH);

        // The table's own control strip is hidden; lines are added through the header fields
        // instead.
        itemTable.getControlPanel().setVisible(false);
        itemTable.setDataSource(this);
        itemTable.setRows(itemRows);
        add(itemTable, BorderLayout.CENTER);

        JPanel footer = new JPanel(new GridLayout(0, 4, 4, 4));
        footer.add(new JLabel("Remarks"));
        footer.add(remarksField);
        footer.add(new JLabel("Total"));
        footer.add(totalField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(clearButton);
        footer.add(buttons);
        add(footer, BorderLayout.SOUTH);
        totalField.setEditable(false);

        // Choosing the book narrows the supplier and item lists and gives its taxes.
        bookField.addSelectionListener(e -> {
            String book = bookField.getSelectedText();
            topComponent.setLedgerList(book, supplierField);
            topComponent.setItemList(book, itemField);
            // Taxes are only set for a name that maps to a ledger account; the supplier and item
            // lists are reloaded even for an empty or unknown book.
            if (appContext.getLedgerAccountsByName().get(book) != null) {
                topComponent.setBookData(book, supplierField, tax1Field, tax2Field);
            }
        });
        // Choosing the item asks for its batches (answered through addBatch).
        itemField.addSelectionListener(e -> requestBatches());
        addButton.addActionListener(e -> addItemLine());
        // A null paste result leaves the current lines untouched (see setLineItems).
        pasteButton.addActionListener(e -> setLineItems(topComponent.purchaseReturnFromExcelDataCopy()));
        submitButton.addActionListener(e -> submit());
        clearButton.addActionListener(e -> resetForm());
        topComponent.initilizePopUpMenu(itemTable, true);
        resetForm();
    }

    /**
     * Item choices follow the book currently selected.
     */
    public void refreshItems() {
        topComponent.setItemList(bookField.getSelectedText(), itemField);
    }

    public void refreshItemUpdate() {
        refreshItems();
    }

    public void refreshDeletedItems() {
        refreshItems();
    }

    /** Book and supplier lists. */
    public void refreshLedgers() {
        // Books come from the purchase accounts; suppliers from the general source list.
        CompletionUiManager manager = CompletionUiManager.getInstance();
        bookField.setItems(manager.getFlaggedSource(AppCache2.getInstance().getPurchaseAccounts(), false));
        supplierField.setItems(manager.getSourceList(false));
    }

    public void reloadLedgers() {
        refreshLedgers();
    }

    public void refreshDeleted() {
        refreshLedgers();
        refreshAccounts();
    }

    /** Agent list. */
    public void refreshAccounts() {
        agentField.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getAgentAccounts(), false));
    }

    /** The reference list is filled again by the supplier's invoices (applyInvoiceInfo). */
    public void refreshInvoices() {
        // Emptied here; applyInvoiceInfo fills it again with the chosen supplier's references.
        referenceField.setItems(new Vector());
    }

    /** A tax master was created: the book's taxes, the lines and the total are shown again. */
    public void refreshTaxMaster() {
        String book = bookField.getSelectedText();
        if (appContext.getLedgerAccountsByName().get(book) != null) {
            topComponent.setBookData(book, supplierField, tax1Field, tax2Field);
        }
        refreshTable2();
    }

    public void refreshReasons() {
        reasonField.setItems(appContext.getChequeFieldNames());
        remarksField.setItems(appContext.getRemarkSuggestions());
    }

    /** The reasons (cheque fields) changed on the server. */
    public void refreshLedgerAdjust() {
        refreshReasons();
    }

    public void refreshTable2() {
        itemTable.refresh();
        updateTotal();
    }

    public void focusDateField() {
        dateField.requestFocusInWindow();
    }

    /** Closes the open lookup lists. */
    public void clearSelections() {
        // Only fields with lists are closed; the tax fields are left alone.
        for (LookupField field : new LookupField[]{bookField, supplierField, agentField, referenceField, reasonField, remarksField, itemField, batchField}) {
            field.hidePopup();
        }
    }

    /** Empties the form for a new return. */
    public void resetForm() {
        // Back to new-entry mode: no invoice number, no request type, no adjustment.
        modifyMode = false;
        invoiceNo = 0L;
        key = null;
        adjustment = null;
        // Cleared in place so the table, which holds this same Vector, sees the empty list.
        itemRows.clear();
        batches.clear();
        for (LookupField field : new LookupField[]{bookField, supplierField, agentField, referenceField, reasonField, remarksField, itemField, batchField, tax1Field, tax2Field}) {
            field.setSelectedText("");
        }
        quantityField.setText("");
        rateField.setText("");
        dateField.setText(AppHelper.formatDate(new java.util.Date()));
        // Redraws the table and sets the total to 0.
        refreshTable2();
        // Enables submit again after it was disabled by a send.
        setSubmitEnabled(true);
    }

    /** Prints the entered return (its number given by setInvoiceNo) before the form is cleared. */
    public void resetAfterPrint() {
        // Reads invoiceNo and the supplier before the form is cleared, since resetForm sets them
        // to 0 and blank.
        MessageFormat header = new MessageFormat("Purchase Return " + invoiceNo + "  " + supplierField.getSelectedText());
        MessageFormat footer = new MessageFormat("Total " + totalField.getText());
        try {
            // Prints the lines scaled to the page width, with the print dialog shown and the call
            // waiting for the printing to end.
            itemTable.getTable().print(JTable.PrintMode.FIT_WIDTH, header, footer, true, null, true);
        } catch (PrinterException e) {
            Exceptions.printStackTrace(e);
        }
    }

    public void markModified(boolean modified) {
        modifyMode = modified;
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setInvoiceNo(long invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setLedgerId(long ledgerId) {
        selectLedger(supplierField, ledgerId);
    }

    public void setSaleBookId(long bookId) {
        selectLedger(bookField, bookId);
    }

    public void setAgentId(long agentId) {
        selectLedger(agentField, agentId);
    }

    /** The purchase invoice picked in the reference field. */
    public String getTypeName() {
        return referenceField.getSelectedText();
    }

    /** Replaces the lines by the given SaleItem rows (pasted sheet, server quantities); null leaves them. */
    public void setLineItems(Vector lines) {
        // Null means there is nothing to load, so the current lines stay.
        if (lines == null) {
            return;
        }
        // Emptied in place, keeping the Vector the table holds.
        itemRows.clear();
        for (Object row : lines) {
            // Rows that are not SaleItem are dropped silently.
            if (row instanceof SaleItem) {
                itemRows.add((SaleItem) row);
            }
        }
        refreshTable2();
    }

    /** Fills the form from a return (draft or one to modify). */
    public void loadInvoice(Invoice invoice) {
        // A loaded return keeps its own modify flag, so a draft stays a new return.
        modifyMode = invoice.isModifyRequest();
        invoiceNo = invoice.getInvoiceNumber();
        selectLedger(bookField, invoice.getSaleBookId());
        selectLedger(supplierField, invoice.getLedgerId());
        selectLedger(agentField, invoice.getAgentId());
        // Null text fields become empty so no "null" is shown.
        referenceField.setSelectedText(invoice.getReference() == null ? "" : invoice.getReference());
        remarksField.setSelectedText(invoice.getRemarks() == null ? "" : invoice.getRemarks());
        // With no date on the invoice, the date on the form stays.
        if (invoice.getInvoiceDate() != null) {
            dateField.setText(AppHelper.formatDate(invoice.getInvoiceDate()));
        }
        // The items list is used when present, otherwise the lines list.
        setLineItems(invoice.getItems() != null ? invoice.getItems() : invoice.getLines());
    }

    /** Fills the header from the purchase document the goods go back against; its lines come with setLineItems. */
    public void loadInvoiceDocument(InvoiceDocument document) {
        // The book is left as chosen; only supplier, agent and reference come from the document.
        selectLedger(supplierField, document.getLedgerId());
        selectLedger(agentField, document.getAgentId());
        referenceField.setSelectedText(document.getReference() == null ? "" : document.getReference());
        // A document without items keeps the lines already entered.
        if (document.getItems() != null) {
            setLineItems(document.getItems());
        }
    }

    /** The supplier's purchase invoices offered in the reference field. */
    public void applyInvoiceInfo(InvoiceInfo info) {
        // Only LedgerEntry rows with a reference are kept, in order and with duplicates; null
        // entries give an empty list.
        Vector references = new Vector();
        if (info.entries != null) {
            for (Object row : info.entries) {
                if (row instanceof LedgerEntry && ((LedgerEntry) row).reference != null) {
                    references.add(((LedgerEntry) row).reference.toString());
                }
            }
        }
        referenceField.setItems(references);
    }

    /** The rate found for the supplier and item (PurchaseReturnTopComponent.getRate_Tax). */
    public void applyTaxRate(Notice2 rate) {
        // A reply without a rate leaves the typed rate.
        if (rate.getRate() != null) {
            rateField.setText(rate.getRate().toPlainString());
        }
    }

    /** A batch reply for the chosen item: its batches are offered in the batch field. */
    public void addBatch(BatchEvent event) {
        // Replies pile up in batches, while the field shows only the items of the newest reply
        // that has them.
        batches.add(event);
        if (event.getItems() != null) {
            batchField.setItems(event.getItems());
        }
    }

    /** The adjustment reply of the window (setResponse(Message)), kept with the return. */
    public void loadAdjustment(Message response) {
        adjustment = response;
    }

    /**
     * The return on the form as an Invoice. quiet = true (a draft) builds it without asking anything.
     */
    public Invoice buildInvoice(boolean quiet) {
        // Name lookups that fail give id 0 for book, supplier or agent rather than an error.
        Invoice invoice = new Invoice();
        LedgerAccount book = selectedLedger(bookField);
        LedgerAccount supplier = selectedLedger(supplierField);
        LedgerAccount agent = selectedLedger(agentField);
        invoice.setSaleBookId(book == null ? 0L : book.getId());
        invoice.setLedgerId(supplier == null ? 0L : supplier.getId());
        invoice.setAgentId(agent == null ? 0L : agent.getId());
        invoice.setReference(referenceField.getSelectedText());
        invoice.setRemarks(remarksField.getSelectedText());
        java.util.Date date = AppHelper.parseDate(dateField.getText());
        // Stored as a java.sql.Date built from the parsed date, or the current time if the text
        // did not parse.
        invoice.setInvoiceDate(new java.sql.Date((date == null ? new java.util.Date() : date).getTime()));
        invoice.setInvoiceNumber(invoiceNo);
        // A copy of the list, so later adds or removes on the form do not change this invoice's
        // list.
        invoice.setItems(new Vector<SaleItem>(itemRows));
        // Same sum as the total field, worked out again from the lines.
        invoice.setNetTotal(total());
        invoice.setModifyRequest(modifyMode);
        invoice.setRequestType(key);
        // Marks the invoice as a purchase return.
        invoice.setReturnType("P");
        return invoice;
    }

    /**
     * Sent only once both an item and a supplier are known; otherwise nothing is asked for.
     */
    private void requestBatches() {
        Item item = appContext.findItemByName(itemField.getSelectedText());
        LedgerAccount supplier = selectedLedger(supplierField);
        if (item == null || supplier == null) {
            return;
        }
        java.util.Date date = AppHelper.parseDate(dateField.getText());
        // The reply comes back through addBatch, which fills batchField.
        topComponent.batchRequest(item.getId(), 0L, 0L, batchField.getSelectedText(), batchField, supplier.getId(), supplier.getName(),
                new java.sql.Date((date == null ? new java.util.Date() : date).getTime()), false);
    }

    /**
     * Builds one SaleItem from the entry fields: amount holds the quantity, unitPrice the typed
     * rate, rate the item's default rate.
     */
    private void addItemLine() {
        Item item = appContext.findItemByName(itemField.getSelectedText());
        if (item == null) {
            MessageDialogs.showWarning(this, "Select an item.");
            return;
        }
        BigDecimal quantity = ValueFormatter.parseDecimal(quantityField.getText());
        // A quantity that does not compare above null, as with blank or unreadable text, is taken
        // as 1.
        if (ValueFormatter.compareAmounts(quantity, null) <= 0) {
            quantity = BigDecimal.ONE;
        }
        BigDecimal price = ValueFormatter.nullToZero(ValueFormatter.parseDecimal(rateField.getText()));
        SaleItem line = new SaleItem();
        line.setItemId(item.getId());
        line.setItemCode(item.getItemCode());
        line.setItemName(item.getName());
        line.setRate(item.getDefaultRate());
        line.setAmount(quantity);
        line.setUnitPrice(price);
        // Example: quantity 3 at price 12.50 gives a total of 37.50.
        line.setTotal(quantity.multiply(price));
        line.setBatchNo(batchField.getSelectedText());
        line.setRowType("E");
        itemRows.add(line);
        refreshTable2();
        // Clears the entry fields and puts focus back on the item for the next line.
        itemField.setSelectedText("");
        batchField.setSelectedText("");
        quantityField.setText("");
        rateField.setText("");
        itemField.requestFocusInWindow();
    }

    /** Sends the return; the window is told first which reply to wait for. */
    private void submit() {
        // Checks run in order book, supplier, lines, and stop at the first failure with a warning.
        if (selectedLedger(bookField) == null) {
            MessageDialogs.showWarning(this, "Please choose the book.");
            return;
        }
        if (selectedLedger(supplierField) == null) {
            MessageDialogs.showWarning(this, "Please choose the supplier.");
            return;
        }
        if (itemRows.isEmpty()) {
            MessageDialogs.showWarning(this, "Enter the returned items.");
            return;
        }
        Invoice invoice = buildInvoice(false);
        // Disabled so the return cannot be sent twice while the reply is awaited; resetForm
        // enables it again.
        setSubmitEnabled(false);
        // The flag is set before sending so that a reply arriving at once is already recognized as
        // an update or a new entry.
        if (modifyMode) {
            topComponent.setSalesUpdated(true);
        } else {
            topComponent.setSalesEntered(true);
        }
        appContext.sendRequest(invoice);
    }

    /**
     * An empty name gives null without a lookup; any other name gives whatever the by-name map
     * holds.
     */
    private LedgerAccount selectedLedger(LookupField field) {
        String name = field.getSelectedText();
        return name.isEmpty() ? null : appContext.getLedgerAccountsByName().get(name);
    }

    private void selectLedger(LookupField field, long id) {
        // Ids of zero or below, or unknown ids, clear the field.
        LedgerAccount account = id > 0 ? appContext.getLedgerAccountsById().get(id) : null;
        field.setSelectedText(account == null ? "" : account.getName());
    }

    private BigDecimal total() {
        // Null line totals count as zero; an empty list totals 0.
        BigDecimal total = BigDecimal.ZERO;
        for (SaleItem line : itemRows) {
            total = total.add(ValueFormatter.nullToZero(line.getTotal()));
        }
        return total;
    }

    private void updateTotal() {
        totalField.setText(total().toPlainString());
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S/no", "Item Name", "Batch", "Quantity", "Rate", "TotalAmount"};
    }

    @Override
    public int getVisibleColumnCount() {
        return 6;
    }

    @Override
    public Class getcolumnClass(int index) {
        // Column 0 is the serial number, 1 and 2 are text, 3 to 5 are amounts.
        return index == 0 ? Integer.class : index <= 2 ? String.class : BigDecimal.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Rows outside the list show as blank.
        if (row < 0 || row >= itemRows.size()) {
            return "";
        }
        SaleItem line = itemRows.elementAt(row);
        switch (col) {
            case 0:
                // Serial numbers start at 1.
                return row + 1;
            case 1:
                // Falls back to the item code when the line has no name.
                return line.getItemName() != null ? line.getItemName() : line.getItemCode();
            case 2:
                // A zero batch number shows as blank.
                return line.getBatchNo() == 0L ? "" : String.valueOf(line.getBatchNo());
            case 3:
                return line.getAmount();
            case 4:
                return line.getUnitPrice();
            case 5:
                return line.getTotal();
            default:
                return "";
        }
    }

    /** Only the quantity is edited in the table; the line total follows it. */
    @Override
    public void setValueAt(Object value, int row, int col) {
        // Example: typing 4 on a line priced 2.5 sets the amount to 4 and the total to 10.0; text
        // that does not parse becomes a zero quantity and total.
        if (col == 3 && row >= 0 && row < itemRows.size()) {
            SaleItem line = itemRows.elementAt(row);
            BigDecimal quantity = ValueFormatter.nullToZero(ValueFormatter.parseDecimal(String.valueOf(value)));
            line.setAmount(quantity);
            line.setTotal(quantity.multiply(ValueFormatter.nullToZero(line.getUnitPrice())));
            // Only the total field is updated here; the table redraws the edited cell itself.
            updateTotal();
        }
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Only the quantity column accepts edits, matching setValueAt.
        return col == 3;
    }

    @Override
    public boolean showTotalForColumn(int col) {
        // Only the TotalAmount column gets a total.
        return col == 5;
    }

    @Override
    public String getReportTitle() {
        return "Purchase Return";
    }

    @Override
    public String getParentName() {
        return "PurchaseReturnTopComponent";
    }

    @Override
    public void setTableAttributes() {
        itemTable.setColumnWidth(0, 40, 60);
    }

    @Override
    public void refreshTable() {
        // Redraws the rows without updating totalField; refreshTable2 does both.
        itemTable.refresh();
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
        // Same as pressing the Add button.
        addItemLine();
    }
}
