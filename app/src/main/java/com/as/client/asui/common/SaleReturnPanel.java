/*
 * Builds and edits one sale return on a single form: header lookups, a line table for which the
 * panel is the data source, and totals derived from the lines. Lines arrive through
 * addBarcodeItems from manual entry, pasted rows, a loaded sold invoice or a loaded return
 * document, and each path ends by refreshing the table and recomputing the totals from itemRows.
 * getVoucher copies the form into one reused InvoiceDocument. submit sends that document as a new
 * request, or as a modify request when setVoucher loaded a document flagged as an update. clearAll
 * drops the document, the modify flag, the key and the rows, so the next submit starts a new
 * return.
 */
package com.as.client.asui.common;

import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry;
import com.as.common.Message;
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
 * The sale return entry form of SaleReturnTopComponent: sale book, party, agent, the sold invoice
 * the goods come back from, reason and remarks, the returned item lines in a DataTablePanel and
 * their totals. Submitting sends the return document (a modified one as a modify request); the
 * window handles the reply (series, printing, clearing).
 */
public final class SaleReturnPanel extends JPanel implements ReportTableModel {

    /**
     * Source of ledger and item lookups by name and id, and the channel that both new and modify
     * requests are sent through.
     */
    private final ClientDataCache appContext;
    /**
     * Owning window: it narrows the party and item lists, supplies the popup menu and pasted rows,
     * and is flagged before each submit.
     */
    private final SaleReturnTopComponent topComponent;

    /** The sale book (sale accounts). */
    private final LookupField bookField = new LookupField();
    /** The party the goods come back from (debtors and creditors). */
    private final LookupField partyField = new LookupField();
    /**
     * An empty or unknown agent name is written into the document as agent id 0.
     */
    private final LookupField agentField = new LookupField();
    /** The sold invoice the return refers to (loadReferenceList). */
    private final LookupField referenceField = new LookupField();
    /**
     * Its text becomes the remark of each line added by hand, or "NA" when it is empty.
     */
    private final LookupField reasonField = new LookupField();
    /**
     * A lookup rather than a plain field, so that remark suggestions can be offered; its text is
     * stored as the document's remarks.
     */
    private final LookupField remarksField = new LookupField();
    /**
     * Resolved by name through findItemByName when Add is pressed; an unknown name stops the add
     * with a warning.
     */
    private final LookupField itemNameField = new LookupField();
    /**
     * Plain text in AppHelper's date format; getVoucher parses it back and uses the current date
     * when parsing returns null.
     */
    private final JTextField dateField = new JTextField(10);
    private final JTextField quantityField = new JTextField(6);
    private final JTextField rateField = new JTextField(8);
    /**
     * The four total fields are read-only and are refilled only by updateTotals from the line
     * sums.
     */
    private final JTextField grossTotalField = new JTextField(10);
    private final JTextField totalTax1Field = new JTextField(8);
    private final JTextField totalTax2Field = new JTextField(8);
    private final JTextField netTotalField = new JTextField(10);
    private final JButton addButton = new JButton("Add");
    private final JButton pasteButton = new JButton("Paste");
    private final JButton submitButton = new JButton("Submit");
    private final JButton clearButton = new JButton("Clear");
    /**
     * Reads column names, classes and cells through this panel's ReportTableModel methods.
     */
    private final DataTablePanel itemTable = new DataTablePanel();

    /**
     * The one row list that the table, the totals and getVoucher all read; the table is handed
     * this same Vector, so a clear or an add shows up after a refresh.
     */
    private final Vector<InvoiceLine> itemRows = new Vector<InvoiceLine>();
    /** The document on the form: the loaded one, or the last one built for submit. */
    private InvoiceDocument document;
    /** True while a loaded return is modified (set by setVoucher). */
    private boolean modifyMode;
    /** Print with the print dialog (true) or straight to the printer. */
    private boolean showPrint;
    /**
     * Set through setKey and reset to null by clearAll.
     */
    private String key;

    public SaleReturnPanel(ClientDataCache appContext, SaleReturnTopComponent topComponent) {
        this.appContext = appContext;
        this.topComponent = topComponent;
        setLayout(new BorderLayout());

        JPanel header = new JPanel(new GridLayout(0, 4, 4, 4));
        header.add(new JLabel("Sale Book"));
        header.add(bookField);
        header.add(new JLabel("Date"));
        header.add(dateField);
        header.add(new JLabel("Party"));
        header.add(partyField);
        header.add(new JLabel("Agent"));
        header.add(agentField);
        header.add(new JLabel("Against Invoice"));
        header.add(referenceField);
        header.add(new JLabel("Reason"));
        header.add(reasonField);
        header.add(new JLabel("Item"));
        header.add(itemNameField);
        JPanel qtyRate = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        qtyRate.add(new JLabel("Qty"));
        qtyRate.add(quantityField);
        qtyRate.add(new JLabel("Rate"));
        qtyRate.add(rateField);
        qtyRate.add(addButton);
        qtyRate.add(pasteButton);
        header.add(new JLabel(""));
        header.add(qtyRate);
        add(header, BorderLayout.NORTH);

        // The table's own control panel is hidden, so lines are added only through this form's Add
        // and Paste buttons or the popup menu.
        itemTable.getControlPanel().setVisible(false);
        itemTable.setDataSource(this);
        itemTable.setRows(itemRows);
        add(itemTable, BorderLayout.CENTER);

        JPanel footer = new JPanel(new GridLayout(0, 4, 4, 4));
        footer.add(new JLabel("Remarks"));
        footer.add(remarksField);
        footer.add(new JLabel("Gross"));
        footer.add(grossTotalField);
        footer.add(new JLabel(Translator.getInstance().getLabel("Tax-1")));
        footer.add(totalTax1Field);
        footer.add(new JLabel(Translator.getInstance().getLabel("Tax-2")));
        footer.add(totalTax2Field);
        footer.add(new JLabel("Net Total"));
        footer.add(netTotalField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(clearButton);
        footer.add(buttons);
        add(footer, BorderLayout.SOUTH);
        // The totals are derived values, so they are not open for typing.
        for (JTextField total : new JTextField[]{grossTotalField, totalTax1Field, totalTax2Field, netTotalField}) {
            total.setEditable(false);
        }

        // Choosing the book narrows the party and item lists to what the book allows.
        bookField.addSelectionListener(e -> {
            topComponent.setLedgerList(bookField.getSelectedText(), partyField);
            topComponent.setItemList(bookField.getSelectedText(), itemNameField);
        });
        addButton.addActionListener(e -> addItemLine());
        // Paste takes the rows the window builds from copied spreadsheet data; only InvoiceLine
        // rows among them are kept.
        pasteButton.addActionListener(e -> addBarcodeItems(topComponent.SaleReturnDetailFromExcelDataCopy(), "EXCEL"));
        submitButton.addActionListener(e -> submit());
        clearButton.addActionListener(e -> clearAll());
        // The window attaches its popup menu to the line table.
        topComponent.initilizePopUpMenu(itemTable, true);
        // Starts the form empty, with today's date and zero totals.
        clearAll();
    }

    /**
     * Returns the sale book field, even though the name says purchase.
     */
    public LookupField getPurchaseLedgerField() {
        return bookField;
    }

    /**
     * Returns the party field, even though the name says supplier.
     */
    public LookupField getSupplierLedgerField() {
        return partyField;
    }

    public LookupField getAgentField() {
        return agentField;
    }

    /** Closes the open lookup lists of the ledger fields. */
    public void resetLedgers() {
        bookField.hidePopup();
        partyField.hidePopup();
        agentField.hidePopup();
    }

    public void focusItemName() {
        itemNameField.requestFocusInWindow();
    }

    /** Reloads book, party, agent, item, reason and remark lists from the caches. */
    public void refreshLedgerLists() {
        CompletionUiManager manager = CompletionUiManager.getInstance();
        // The book list offers only the flagged sale accounts and the agent list only the agent
        // accounts; the party list takes the general source list.
        bookField.setItems(manager.getFlaggedSource(AppCache2.getInstance().getSaleAccounts(), false));
        partyField.setItems(manager.getSourceList(false));
        agentField.setItems(manager.getFlaggedSource(AppCache2.getInstance().getAgentAccounts(), false));
        // The item list depends on the book that is currently chosen, so it is reloaded together
        // with the ledgers.
        topComponent.setItemList(bookField.getSelectedText(), itemNameField);
        refreshReasonList();
        refreshItemRemarks();
    }

    public void refreshReasonList() {
        reasonField.setItems(appContext.getChequeFieldNames());
    }

    public void refreshItemRemarks() {
        remarksField.setItems(appContext.getRemarkSuggestions());
    }

    /** A tax master was created: the lines' taxes and the totals are shown again. */
    public void applyTaxDisplay() {
        // The table re-reads each line's stored amounts; the totals are summed again from the same
        // lines.
        itemTable.refresh();
        updateTotals();
    }

    /** Empties the form for a new return. */
    public void clearAll() {
        // With no document, the next getVoucher creates a fresh InvoiceDocument instead of
        // overwriting the previous return.
        document = null;
        // Cleared so that the next submit goes out as a new request, not as a modify request.
        modifyMode = false;
        key = null;
        itemRows.clear();
        for (LookupField field : new LookupField[]{bookField, partyField, agentField, referenceField, reasonField, remarksField, itemNameField}) {
            field.setSelectedText("");
        }
        quantityField.setText("");
        rateField.setText("");
        // Written in the same AppHelper format that getVoucher parses back.
        dateField.setText(AppHelper.formatDate(new java.util.Date()));
        itemTable.refresh();
        updateTotals();
        setSubmitEnabled(true); // a cleared form takes the next return (the window clears it after a saved one)
    }

    public void showSubmit() {
        // Makes the button visible as well as enabled, unlike setSubmitEnabled.
        submitButton.setVisible(true);
        submitButton.setEnabled(true);
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** The sold invoice picked in the reference field. */
    public String getReferenceInvoice() {
        return referenceField.getSelectedText();
    }

    /** The party ledger's id, 0 when none is chosen. */
    public long getLedgerId() {
        LedgerAccount party = selectedLedger(partyField);
        // Both an empty party and a name with no ledger give 0.
        return party == null ? 0L : party.getId();
    }

    /** The party account taxes and rates are worked out for (= getLedgerId). */
    public long getSupplierCode() {
        return getLedgerId();
    }

    /** Fills the form from the sold invoice the goods come back from. */
    public void loadSaleReturn(Invoice sale) {
        // A ledger id of 0 or one that is not known leaves the party field empty.
        selectLedger(partyField, sale.getLedgerId());
        referenceField.setSelectedText(sale.getReference() == null ? "" : sale.getReference());
        if (sale.getRemarks() != null) {
            remarksField.setSelectedText(sale.getRemarks());
        }
        // The rows are cleared first, so loading a sold invoice replaces the lines instead of
        // appending to them.
        itemRows.clear();
        // The invoice's items are used, or its outward lines when the items are null.
        Vector lines = sale.getItems() != null ? sale.getItems() : sale.getOutwardLines();
        addBarcodeItems(lines, "SALE");
    }

    /** Loads a return document (from a barcode or for modifying). */
    public void setVoucher(InvoiceDocument voucher) {
        // Keeps the loaded object, so getVoucher later writes the form back into this same
        // document.
        document = voucher;
        // The document's own update flag decides whether submit sends a modify request.
        modifyMode = voucher.isUpdate();
        // The sale book is stored in the document's customer id; getVoucher writes it back to the
        // same field.
        selectLedger(bookField, voucher.getCustomerId());
        selectLedger(partyField, voucher.getLedgerId());
        selectLedger(agentField, voucher.getAgentId());
        referenceField.setSelectedText(voucher.getReference() == null ? "" : voucher.getReference());
        remarksField.setSelectedText(voucher.getRemarks() == null ? "" : voucher.getRemarks());
        // A document without a date leaves the date already on the form.
        if (voucher.getDate() != null) {
            dateField.setText(AppHelper.formatDate(voucher.getDate()));
        }
        itemRows.clear();
        // The document's lines are used, or its items when the lines are null; the rows were
        // cleared just before.
        Vector lines = voucher.getLines() != null ? voucher.getLines() : voucher.getItems();
        addBarcodeItems(lines, "VOUCHER");
    }

    /** The saved voucher's number, given before it is printed. */
    public void setVoucher(long voucherNumber) {
        // getVoucher refreshes the document from the form first, so the number is set on the
        // current contents.
        getVoucher().setInvoiceNumber(voucherNumber);
    }

    /** The document on the form, its fields taken from the form. */
    public InvoiceDocument getVoucher() {
        if (document == null) {
            // Created once and then reused until clearAll or setVoucher replaces it.
            document = new InvoiceDocument();
        }
        LedgerAccount book = selectedLedger(bookField);
        LedgerAccount party = selectedLedger(partyField);
        LedgerAccount agent = selectedLedger(agentField);
        document.setCustomerId(book == null ? 0L : book.getId());
        document.setLedgerId(party == null ? 0L : party.getId());
        // A party name that is not a known ledger is still sent as the typed text, with ledger id
        // 0.
        document.setPartyName(party == null ? partyField.getSelectedText() : party.getName());
        document.setAgentId(agent == null ? 0L : agent.getId());
        document.setReference(referenceField.getSelectedText());
        document.setRemarks(remarksField.getSelectedText());
        java.util.Date date = AppHelper.parseDate(dateField.getText());
        document.setDate(date == null ? new java.util.Date() : date);
        // A new Vector, so later adds or clears on itemRows do not change the document's list; the
        // line objects themselves are shared.
        document.setLines(new Vector<InvoiceLine>(itemRows));
        // Codes passed to sum: 2 gross, 0 tax-1, 1 tax-2, 3 net. For example, lines with amounts
        // 100 and 50 give a gross of 150.
        document.setGrossAmount(sum(2));
        document.setTax1Total(sum(0));
        document.setTax2Total(sum(1));
        document.setNetTotal(sum(3));
        // Both flags follow modifyMode, which only setVoucher sets to true.
        document.setUpdate(modifyMode);
        document.setModifyRequest(modifyMode);
        return document;
    }

    /** The sold invoices of the party offered in the reference field; one from a barcode is picked at once. */
    public void loadReferenceList(InvoiceInfo info, boolean fromBarcode) {
        // One entry per ledger entry that has a reference; entries whose reference is null are
        // skipped.
        Vector references = new Vector();
        if (info.entries != null) {
            for (Object row : info.entries) {
                LedgerEntry entry = (LedgerEntry) row;
                if (entry.reference != null) {
                    references.add(entry.reference.toString());
                }
            }
        }
        referenceField.setItems(references);
        // Only a barcode load picks the first reference; applyScanResult passes false, so there
        // the list is only offered.
        if (fromBarcode && !references.isEmpty()) {
            referenceField.setSelectedText(references.firstElement().toString());
        }
    }

    /** The rate found for the party and item (SaleReturnTopComponent.getRate_Tax). */
    public void applyLedgerRates(Notice2 notice) {
        // A null rate leaves the typed rate as it is; toPlainString writes 1E+2 as 100.
        if (notice.getRate() != null) {
            rateField.setText(notice.getRate().toPlainString());
        }
    }

    /** Adds item lines (barcode, pasted rows, a loaded document) and shows the new totals. */
    public void addBarcodeItems(Vector items, String from) {
        // A null list adds nothing, but the table and the totals are still refreshed.
        if (items != null) {
            for (Object row : items) {
                // Rows that are not InvoiceLine objects are dropped without notice.
                if (row instanceof InvoiceLine) {
                    itemRows.add((InvoiceLine) row);
                }
            }
        }
        itemTable.refresh();
        updateTotals();
    }

    /** A reply meant for the form: a document, the sold invoice or its reference list. */
    public void applyScanResult(Message message) {
        // Dispatches on the message type; a message of any other type is ignored.
        if (message instanceof InvoiceDocument) {
            setVoucher((InvoiceDocument) message);
        } else if (message instanceof Invoice) {
            loadSaleReturn((Invoice) message);
        } else if (message instanceof InvoiceInfo) {
            loadReferenceList((InvoiceInfo) message, false);
        }
    }

    public void setShowPrint(boolean showPrint) {
        this.showPrint = showPrint;
    }

    /** Prints the return's lines under its number, with the print dialog when setShowPrint(true). */
    public void printVoucher() {
        InvoiceDocument voucher = getVoucher();
        // The party name is escaped for MessageFormat: quotes are doubled and braces quoted, so
        // "Shop's {X}" becomes "Shop''s '{'X'}'" and prints as typed instead of being read as a
        // pattern.
        MessageFormat header = new MessageFormat("Sale Return " + voucher.getInvoiceNumber() + "  "
                + partyField.getSelectedText().replace("'", "''").replace("{", "'{'").replace("}", "'}'"));
        MessageFormat footer = new MessageFormat("Net Total " + netTotalField.getText());
        try {
            // Scales to the page width; showPrint decides both whether the print dialog appears
            // and whether printing is interactive.
            itemTable.getTable().print(JTable.PrintMode.FIT_WIDTH, header, footer, showPrint, null, showPrint);
        } catch (PrinterException e) {
            // A printer failure is logged and not passed on to the caller.
            Exceptions.printStackTrace(e);
        }
    }

    private void addItemLine() {
        Item item = appContext.findItemByName(itemNameField.getSelectedText());
        if (item == null) {
            MessageDialogs.showWarning(this, "Select an item.");
            return;
        }
        BigDecimal quantity = ValueFormatter.parseDecimal(quantityField.getText());
        // A quantity for which compareAmounts against null gives zero or less is replaced by 1.
        if (ValueFormatter.compareAmounts(quantity, null) <= 0) {
            quantity = BigDecimal.ONE;
        }
        InvoiceLine line = new InvoiceLine();
        line.setItemId(item.getId());
        line.setItemName(item.getName());
        line.setDescription(item.getDescription());
        line.setCurrencyId(item.getCurrencyId());
        line.setQuantity(quantity);
        // An empty or unreadable rate becomes 0 rather than null.
        line.setRate(ValueFormatter.nullToZero(ValueFormatter.parseDecimal(rateField.getText())));
        line.setType("E");
        // The reason chosen on the form is stored as the line's remark, or "NA" when no reason is
        // given.
        line.setRemark(reasonField.getSelectedText().isEmpty() ? "NA" : reasonField.getSelectedText());
        try {
            // Fills in the line's amount and taxes; if this fails, the error is logged and the
            // line is still added.
            BillCalculator.calculateAmounts(line);
        } catch (Exception e) {
            Exceptions.printStackTrace(e);
        }
        Vector lines = new Vector();
        lines.add(line);
        // Goes through addBarcodeItems, so a hand-entered line updates the table and totals the
        // same way as the other sources.
        addBarcodeItems(lines, "ENTRY");
        // Only the item entry fields are cleared; the header stays for the next line.
        itemNameField.setSelectedText("");
        quantityField.setText("");
        rateField.setText("");
        focusItemName();
    }

    /** Sends the return; the window is told first which reply to wait for. */
    private void submit() {
        // Checks run in order (book, party, then lines); each failure returns with Submit still
        // enabled.
        if (selectedLedger(bookField) == null) {
            MessageDialogs.showWarning(this, "Please choose the sale book.");
            return;
        }
        if (selectedLedger(partyField) == null) {
            MessageDialogs.showWarning(this, "Please choose the party.");
            return;
        }
        if (itemRows.isEmpty()) {
            MessageDialogs.showWarning(this, "Enter the returned items.");
            return;
        }
        // The document is built before the button is disabled, so nothing can change between the
        // checks and the send.
        InvoiceDocument voucher = getVoucher();
        // Stays disabled until clearAll, setSubmitEnabled(true) or showSubmit enables it again.
        setSubmitEnabled(false);
        if (modifyMode) {
            topComponent.setPurchaseUpdated(true);
            // A modify request carries a timestamp from BillCalculator alongside the document.
            appContext.sendModifyRequest(voucher, BillCalculator.getTimestamp(null));
        } else {
            topComponent.setPurchaseEntered(true);
            appContext.sendRequest(voucher);
        }
    }

    private LedgerAccount selectedLedger(LookupField field) {
        String name = field.getSelectedText();
        // An empty name returns null without a lookup; an unknown name returns null from the map.
        return name.isEmpty() ? null : appContext.getLedgerAccountsByName().get(name);
    }

    private void selectLedger(LookupField field, long id) {
        // An id of 0 or below clears the field without a lookup.
        LedgerAccount account = id > 0 ? appContext.getLedgerAccountsById().get(id) : null;
        field.setSelectedText(account == null ? "" : account.getName());
    }

    /** Total of one amount of all lines: 0 tax-1, 1 tax-2, 2 gross, 3 net. */
    private BigDecimal sum(int which) {
        // Null amounts count as zero; for example, tax-1 amounts of 5, null and 3 add up to 8.
        BigDecimal total = BigDecimal.ZERO;
        for (InvoiceLine line : itemRows) {
            BigDecimal value = which == 0 ? line.getTax1Amount() : which == 1 ? line.getTax2Amount()
                    : which == 2 ? line.getAmount() : line.getNetAmount();
            total = total.add(ValueFormatter.nullToZero(value));
        }
        return total;
    }

    private void updateTotals() {
        // toPlainString keeps the totals out of exponent notation.
        grossTotalField.setText(sum(2).toPlainString());
        totalTax1Field.setText(sum(0).toPlainString());
        totalTax2Field.setText(sum(1).toPlainString());
        netTotalField.setText(sum(3).toPlainString());
    }

    @Override
    public String[] getColumnNames() {
        // Nine columns, matching getVisibleColumnCount and cases 0 to 8 of getValueAt; the tax
        // headers are translated labels.
        return new String[]{"S/no", "Item Name", "Quantity", "Rate", "Amount", Translator.getInstance().getLabel("Tax-1"), Translator.getInstance().getLabel("Tax-2"), "TotalAmount", "Remarks"};
    }

    @Override
    public int getVisibleColumnCount() {
        // Must stay equal to the number of names in getColumnNames.
        return 9;
    }

    @Override
    public Class getcolumnClass(int index) {
        // Column 0 holds the boxed row number, columns 1 and 8 hold text, and all the rest hold
        // BigDecimal amounts.
        return index == 0 ? Integer.class : (index == 1 || index == 8) ? String.class : BigDecimal.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        // A row outside itemRows gives an empty string instead of throwing.
        if (row < 0 || row >= itemRows.size()) {
            return "";
        }
        InvoiceLine line = itemRows.elementAt(row);
        switch (col) {
            case 0:
                // The serial number is 1-based: row 0 shows 1.
                return row + 1;
            case 1:
                return line.getItemName();
            case 2:
                return line.getQuantity();
            case 3:
                return line.getRate();
            case 4:
                return line.getAmount();
            case 5:
                return line.getTax1Amount();
            case 6:
                return line.getTax2Amount();
            case 7:
                return line.getNetAmount();
            case 8:
                return line.getRemark();
            default:
                return "";
        }
    }

    /** Only the quantity is edited in the table; the line's amounts are worked out again. */
    @Override
    public void setValueAt(Object value, int row, int col) {
        // Only the quantity column is taken, matching isCellEditable; edits to any other column
        // are ignored.
        if (col == 2 && row >= 0 && row < itemRows.size()) {
            InvoiceLine line = itemRows.elementAt(row);
            // String.valueOf accepts whatever value the editor returns before it is parsed.
            line.setQuantity(ValueFormatter.parseDecimal(String.valueOf(value)));
            try {
                // The amounts are recalculated from the new quantity; a failure is logged and the
                // quantity stays changed.
                BillCalculator.calculateAmounts(line);
            } catch (Exception e) {
                Exceptions.printStackTrace(e);
            }
            updateTotals();
        }
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return col == 2;
    }

    @Override
    public boolean showTotalForColumn(int col) {
        // Columns 4 to 7 (Amount, Tax-1, Tax-2, TotalAmount) get a total in the table.
        return col >= 4 && col <= 7;
    }

    @Override
    public String getReportTitle() {
        return "Sale Return";
    }

    @Override
    public String getParentName() {
        return "SaleReturnTopComponent";
    }

    @Override
    public void setTableAttributes() {
        itemTable.setColumnWidth(0, 40, 60);
    }

    @Override
    public void refreshTable() {
        itemTable.refresh();
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
        // The table's Add action works the same way as the form's Add button.
        addItemLine();
    }
}
