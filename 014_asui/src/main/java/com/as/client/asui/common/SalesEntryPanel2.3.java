package com.as.client.asui.common;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;

/**
 * Sales voucher entry panel. submitSale validates the form, builds an Invoice and saves or updates
 * it. The last invoice that passes validation is kept in currentSale for printing.
 */
public class SalesEntryPanel2 extends JPanel implements com.as.interfaces.UiFiles.TableDataSource, com.as.interfaces.AdjustableVoucher, com.as.interfaces.ByListener, com.as.interfaces.Closeable, com.as.interfaces.Printable {

    long voucherId;
    private long taxOneId;
    private long discountAmount2;
    private long discountId;
    private long batchId2;
    private int pendingIndex;
    long orderId;
    boolean editable2=false;
    final AppContext saleContext;
    final NumberUtil amountFormatter;
    SalesTopComponent salesComponent = null;
    private boolean dirty=false;
    private String customerName;
    private long customerId2;
    private Date orderDate;
    private long productId;
    private String challanNumber;
    String barcode;
    long adjustmentBatchId;
    long agentCode;
    private long lotSize;
    private String batchNote;
    private String description;
    private com.as.common.messages.Invoice currentSale; // last saved voucher, used for printing
    private String deliveryTerms;
    private java.math.BigDecimal cgstAmount, pendingTotal, exciseAmount;
    private long masterId,carrierId,saleSignFlag;
    private Vector itemRows;
    String ledgerKey;
    private boolean editable;
    private Vector pendingLines;
    Vector itemList;
    BigDecimal discountAmount;
    private BigDecimal margin;
    private JButton newButton;
    LookupField accountField;
    LookupField agentField;
    LookupField batchField;
    LookupField bookField;
    LookupField contactField;
    JComboBox paymentCombo;
    LookupField accountSelector;
    LookupField bookField2;
    LookupField shelfField;
    JComboBox currencyCombo;
    LookupField barCodeField;
    JButton addButton;
    private JButton adjustmentsButton;
    private JButton cancelButton;
    private JButton cancelButton2;
    private JButton editButton;
    private JButton closeButton;
    LookupField invoiceTypeField;
    JComboBox deliveryModeCombo;
    private JLabel infoLabel;
    JPanel detailPanel;
    ItemTablePanel itemTable;
    JTextField barCodeText;
    JTextField quantityField2;
    JTextField narrationField;
    JTextField amountField;
    JTextField amountField2;
    JTextField creditDaysField;
    JTextField batchField2;
    private JTextField addressField;
    DateField dateChooser;
    LookupField creditLabel;
    JTextField batchNoteField;
    JTextField quantityField;
    JTextField rateField;
    JTextField aValueField;
    JTextField itemTotalField;
    JTextField deliveryTermsField;
    JTextField barcodeInput;
    JTextField cgstField;
    JTextField batchField3;
    JTextField closingStockField;
    JTextField boyField;
    private JTextField agentNameField;
    JTextField batchQtyField;
    JTextField grossField;
    JTextField keyField;
    JTextField docNoField;

  private void attachViewportListener() {
    // The mouse handler is added only when the table sits directly in a viewport, as it does
    // inside a scroll pane.
    if (itemTable.getTable().getParent() instanceof JViewport) {
        itemTable.getTable().getParent().addMouseListener(new ViewportMouseHandler(this));
    }
  }

    /**
     * Fills the combo with the names from saleContext.getCurrencies, in that order. When that call
     * returns null, nothing is added.
     */
    private void populateCurrencyCombo() {
        pendingLines = new Vector();
        Vector currencyList = new Vector();
        pendingLines = saleContext.getCurrencies();
        if (pendingLines != null) {
            for (int j = 0; j < pendingLines.size(); j++) {
                com.as.common.Currency taxObj = (com.as.common.Currency) pendingLines.elementAt(j);
                // The entry with id 21 is shown under the name "Service". This renames the object
                // returned by the context, not a copy.
                if (taxObj.getId() == 21) {
                    taxObj.setName("Service");
                }
                currencyList.add(taxObj);
            }
        }
        for (int i = 0; i < currencyList.size(); i++) {
            com.as.common.Currency taxObject = (com.as.common.Currency) currencyList.elementAt(i);
            deliveryModeCombo.addItem(taxObject.getName());
        }
    }

    @Override
    public final void refreshBooks() {
    }
    /*
     * fill party ledgers
     */
    @Override
    public final void refreshLedgers() {
        // The party ledger list depends on the selected book, so it is refreshed before the book
        // options are replaced.
        salesComponent.setLedgerList(bookField.getValue(), accountField);
        bookField.setOptions(AppSession.getInstance().getSaleAccounts());
        agentField.setData(AgentLookup.getInstance().getFlaggedSource(AppSession.getInstance().getAgentAccounts(), false));
    }

    @Override
    public final void onLedgersChanged() {
        refreshLedgers();
    }
    /**
     *
     * fill items list
     */
    @Override
    public final void refreshItems() {
        salesComponent.setItemList(bookField.getValue(), bookField2);
    }

    @Override
    public final void onItemsChanged() {
        refreshItems();
    }

    @Override
    public final void printSale() {
        // Prints the last invoice that passed validation. Before any save, currentSale is null.
        salesComponent.printVoucher(currentSale, editable, false);
    }

    @Override
    public final void refreshAccess() {
        applyPermissions();
    }

    /**
     * Maps field keys to components for FocusOrderPolicy. A repeated key replaces the earlier
     * entry, so each key maps to one component.
     */
    private void applyFocusTraversal() {
        Hashtable sequence = new Hashtable();
        sequence.put("txtFDt", dateChooser.editor);
        sequence.put("CombBook", bookField.textField);
        sequence.put("CombAc", accountField.textField);
        sequence.put("txtBarcode", barCodeText);
        sequence.put("TxtDesc", narrationField);
        sequence.put("CombAgent", agentField.textField);
        sequence.put("CombItm", (bookField2.textField));
        sequence.put("CombShelf", (shelfField.textField));
        sequence.put("CombExcise", (accountSelector.textField));
        sequence.put("CombBatch", (batchField.textField));
        sequence.put("CombcollectionBoy", (barCodeField.textField));
        sequence.put("txtFQty", quantityField);
        sequence.put("txtFMRP", (batchField3));
        sequence.put("txtFRate", (rateField));
        sequence.put("txtFAmt", (amountField2));
        sequence.put("txtRemarksTran", batchQtyField);
        sequence.put("btnAdd", addButton);
        sequence.put("CombItm", (bookField2.textField));
        sequence.put("txtFDm", (addressField));
        sequence.put("txtVehcileNo", (docNoField));
        sequence.put("txtFDestn", (batchField2));
        sequence.put("txtFdelTerm", (deliveryTermsField));
        sequence.put("txtFPt", (batchNoteField));
        sequence.put("txtChlNo", quantityField2);
        sequence.put("txtNoOFCases", (boyField));
        sequence.put("txtGrossWt", (cgstField));
        sequence.put("txtNetWt", (closingStockField));
        sequence.put("txtMasterRemarks", (agentNameField));
        sequence.put("TaxableAmount", (aValueField));
        sequence.put("CombExcInputField", (paymentCombo));
        sequence.put("CombVatInputField", (currencyCombo));
        sequence.put("btnAdjustments", (adjustmentsButton));
        sequence.put("txtDiscounts", (amountField));
        sequence.put("btnSubmit", closeButton);
        FocusOrderPolicy policy = new FocusOrderPolicy(sequence);
        policy.buildOrder();
        // The policy is applied to the detail panel only; other containers keep their own
        // traversal.
        detailPanel.setFocusTraversalPolicy(policy);
    }

    /**
     * All shortcuts use WHEN_IN_FOCUSED_WINDOW, so they fire from any field in the window. Several
     * move focus to their button first, so focus leaves the field being edited before the action
     * runs.
     */
    private void registerShortcuts() {
        KeyStroke addShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        ActionListener addAction = ev -> {
            closeButton.requestFocusInWindow();
            submitSale();
        };
        closeButton.registerKeyboardAction(addAction, addShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke addRowShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_F1, KeyEvent.CTRL_MASK);
        ActionListener addRowAction = ev -> onAddButton(ev);
        addButton.registerKeyboardAction(addRowAction, addRowShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke removeShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK);
        ActionListener removeAction = ev -> {
            cancelButton2.requestFocus();
            deleteSelectedRow(ev);
        };
        cancelButton2.registerKeyboardAction(removeAction, removeShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke closeShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        ActionListener closeAction = ev -> confirmClose();
        cancelButton.registerKeyboardAction(closeAction, closeShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke printShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK);
        ActionListener printAction = ev -> {
            newButton.requestFocus();
            printSale();
        };
        newButton.registerKeyboardAction(printAction, printShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke agentShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK);
        ActionListener agentAction = e -> agentNameField.requestFocus();
        agentNameField.registerKeyboardAction(agentAction, agentShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke itemShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.CTRL_MASK);
        ActionListener itemAction = ev -> barCodeText.requestFocus();
        barCodeText.registerKeyboardAction(itemAction, itemShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    final java.math.BigDecimal totalItemAmount() {
        java.math.BigDecimal total = new java.math.BigDecimal("0.0");
        // The loop count comes from getRows but items are read from getItems, so both must have
        // the same length and order. Null amounts count as zero.
        for (int i = 0; i < itemTable.getRows().size(); i++) {
            total = total.add(NumberUtil.nonNullAmount(((com.as.common.SaleItem) (itemTable.getItems()).elementAt(i)).getAmount()));
        }
        return total;
    }

  final void confirmClose() {
    String message = "Do you want to close this Form ";
    String header = "cancel";
    // A result of 0 is the first, confirming option. Any other answer leaves the form open.
    int result = MessageBox.confirmWithStyle((Component) salesComponent, (Object) message, header);
    if (result == 0) {
        // The listener is removed under the same "sale dialog" key, before the component closes.
        saleContext.unregisterByListener((Object) "sale dialog");
        salesComponent.close();
        setPrintEnabled(true);
        setAddMode(false);
    }
  }

    /*------------------------------------------------------------------------
    * Validate the entries and save or update the sale voucher
    ------------------------------------------------------------------------*/
    final void submitSale() {
        PriceCalculator.getInstance();
        // If the duplicate-tax check clears a combo, the submit stops so the user can reselect.
        if (PriceCalculator.clearDuplicateTax(paymentCombo, currencyCombo)) {
            return;
        }
        // Tax values are refreshed before validation so the ids read later match the current combo
        // selections.
        onTaxOneChanged();
        if (invoiceTypeField.getValue().isEmpty()) {
            MessageBox.showError(salesComponent, "Select valid Invoice Type.");
            invoiceTypeField.requestFocus();
            return;
        } else if (!invoiceTypeField.getValue().equals("Credit Invoice")) {
            // Invoices other than credit invoices validate the invoice type field as a ledger.
            // Credit invoices validate the party account instead.
            if (!FieldValidator.validateSelection(invoiceTypeField, "Ledger")) {
                return;
            }
        } else if (!FieldValidator.validateSelection(accountField, "Ledger")) {
            return;
        }
        String dateError = "Enter Date Between the Current Finanicial Year ";
        if (!amountFormatter.isWithinFinancialYear(com.as.common.utils.ModuleSettings.toDate(dateChooser.getDate()))) {
            dateChooser.editor.requestFocus();
            MessageBox.showError(this, dateError);
            return;
        }
        if (agentField.getValue().length() != 0) {
            if (!(saleContext.isValidAgent(agentField.getValue().trim()))) {
                MessageBox.showError(salesComponent, dateError);
                this.agentField.requestFocus();
                this.agentField.textField.selectAll();
                return;
            }
        }

        // The add button reads "Modify" while a row edit is pending. Saving is blocked until that
        // edit is applied.
        if (this.addButton.getText().trim().equals("Modify")) {
            MessageBox.showError(this, "Please enter the modified values");
            this.addButton.requestFocus();
            return;
        }
        String bookError = resolveLabel(orderId, ledgerKey);
        if (bookError != null) {
            MessageBox.showError(this, "Sale Book " + bookError + " not exist.");
            return;
        }
        Vector forItems = itemTable.getRows();
        com.as.common.SaleItem tmpTax;
        new com.as.common.SaleItem();
        String nameError = firstUnmatchedRow(forItems);
        if (nameError != null) {
            MessageBox.showError(this, "Item " + nameError + " not exist. Please delete this entry from Voucher and Re-Enter it");
            return;
        }
        java.math.BigDecimal totalTag;
        try {
            totalTag = new java.math.BigDecimal(itemTotalField.getText());
            // Only an exact zero total stops the submit. Blank or non-numeric text goes to the
            // catch block below, and the submit continues.
            if (totalTag.compareTo(new java.math.BigDecimal("0.00")) == 0) {
                MessageBox.showError(this, "Total Amount cannot be Zero");
                totalTag = new java.math.BigDecimal("0.00");
                return;
            }
        } catch (Exception ex) {
            totalTag = new java.math.BigDecimal("0.00");
        }
        java.math.BigDecimal grossAmt = amountFormatter.formatAmountText(grossField.getText()).abs();
        java.math.BigDecimal netAmt = amountFormatter.formatAmountText(keyField.getText()).abs();
        java.math.BigDecimal vatAmt = amountFormatter.formatAmountText(aValueField.getText()).abs();

        // The three amounts were made non-negative with abs(), so the stored sign comes only from
        // these flags. For example, gross text "-12.50" becomes 12.50, and then -12.50 when
        // saleSignFlag is 5.
        if (saleSignFlag == 5) {
            grossAmt = grossAmt.negate();
        }
        if (carrierId == 5) {
            netAmt = netAmt.negate();
        }

        // With no item rows, only an information message is shown and nothing is built.
        if (this.itemList != null && this.itemList.size() > 0) {
            Vector entries = new Vector();
            this.margin = BigDecimal.ZERO;
            for (int i = 0; i < this.itemList.size(); i++) {
                tmpTax = (com.as.common.SaleItem) this.itemList.elementAt(i);
                // Each item's source reference is cleared before saving, and the item margins are
                // summed into margin.
                tmpTax.setSourceRef("");
                tmpTax.setSourceId(0L);
                entries.add(tmpTax);
                this.margin = this.margin.add(tmpTax.getMargin());
            }
            this.itemRows = entries;
            try {
                // All fields are set on a clone of the invoice that buildInvoice returns, not on
                // the returned object itself.
                com.as.common.messages.Invoice SaleObj = (com.as.common.messages.Invoice) (buildInvoice(false)).clone();
                if (!invoiceTypeField.getValue().equals("Credit Invoice")) {
                    SaleObj.setBillType("Y");

                    // When the narration is blank, party details are built as HTML from the
                    // account name and its address. Otherwise the narration text is used as
                    // entered.
                    if (accountField.getValue().length() > 0 && (narrationField.getText() == null || narrationField.getText().trim().length() == 0)) {
                        SaleObj.setPartyDetails("<html><b><font size=4>" + accountField.getValue() + "</font></b><br> "
                                + saleContext.getAddress(((com.as.common.messages.LedgerAccount) saleContext.getLedgerMap().get(accountField.getValue())).getId(),
                                saleContext.getBook(this.bookField.getValue()).getBookType() == 6) + "</html>");
                    } else {
                        SaleObj.setPartyDetails(narrationField.getText());
                    }
                    SaleObj.setDebitLedgerId(((com.as.common.messages.LedgerAccount) saleContext.getLedgerMap().get(invoiceTypeField.getValue())).getId());
                    
                    if (this.agentField.getValue().length() != 0) {
                        SaleObj.setAgentId(((com.as.common.messages.LedgerAccount) saleContext.getLedgerMap().get(this.agentField.getValue())).getId());
                    }
                    if (saleContext.getSettings().isFeatureEnabled()) {
                        SaleObj.setFeatureEnabled(true);
                    } else {
                        SaleObj.setFeatureEnabled(false);
                    }

                    if (accountField.getValue().length() > 0) {
                        SaleObj.setAccountLedgerId(((com.as.common.messages.LedgerAccount) saleContext.getLedgerMap().get(accountField.getValue())).getId());
                    } else {
                        SaleObj.setAccountLedgerId(0L);
                    }
                } else {// credit invoice: a flagged agent ledger becomes the debit ledger
                    com.as.common.messages.LedgerAccount creditLedger = (com.as.common.messages.LedgerAccount) saleContext.getLedgerMap().get(this.agentField.getValue());
                    if (creditLedger != null && creditLedger.getGroupCode().equals("A") && creditLedger.getDefaultFlag() != null && creditLedger.getDefaultFlag().equalsIgnoreCase("Y")) {
                        SaleObj.setDebitLedgerId(creditLedger.getId());
                        SaleObj.setAgentId(saleContext.getLedgerId(this.accountField.getValue()));
                        SaleObj.setBillType("A");
                    } else {
                        SaleObj.setBillType((String) null);
                        SaleObj.setDebitLedgerId(((com.as.common.messages.LedgerAccount) saleContext.getLedgerMap().get(accountField.getValue())).getId());
                        SaleObj.setAgentId(creditLedger == null ? 0L : creditLedger.getId());
                    }
                }
                SaleObj.setItems(itemRows);
                SaleObj.setVoucherType(12);
                SaleObj.setTaxOneAmount(grossAmt);
                SaleObj.setTaxableAmount(vatAmt);
                SaleObj.setTaxTwoAmount(netAmt);

                if (contactField.getSelectedObject() != null) {
                    SaleObj.setContactId(((com.as.common.messages.ContactPerson) contactField.getSelectedObject()).getId());
                } else {
                    SaleObj.setContactId(0L);
                }

                com.as.common.TaxRate2 taxRate1 = (com.as.common.TaxRate2) saleContext.getTaxRateMap().get(currencyCombo.getSelectedItem().toString());
                com.as.common.TaxRate2 taxRate2 = (com.as.common.TaxRate2) saleContext.getTaxRateMap().get(paymentCombo.getSelectedItem().toString());

                // Taxes of type 2 and 7 are treated as one kind. Selecting one of them in each
                // combo is rejected before anything is saved.
                if ((taxRate1.getTaxType() == 7 || taxRate1.getTaxType() == 2) && (taxRate2.getTaxType() == 2 || taxRate2.getTaxType() == 7)) {
                    MessageBox.showError(salesComponent, "Both taxes are of same type.");
                    paymentCombo.requestFocus();
                    return;
                }
                // "NA" in a tax combo sends zero for both the tax id and its ledger id. Otherwise
                // the ids come from fields set earlier, by onTaxOneChanged among others.
                if (!paymentCombo.getSelectedItem().toString().trim().equals("NA")) {
                    SaleObj.setTaxOneId(taxOneId);
                    SaleObj.setTaxOneLedgerId(discountId);
                    setGrossTotal(grossAmt);
                } else {
                    SaleObj.setTaxOneId(0L);
                    SaleObj.setTaxOneLedgerId(0L);
                }
                if (!currencyCombo.getSelectedItem().toString().trim().equals("NA")) {
                    SaleObj.setTaxTwoId(this.discountAmount2);
                    SaleObj.setTaxTwoLedgerId(batchId2);
                    setTotalAmount(netAmt);
                } else {
                    SaleObj.setTaxTwoId(0L);
                    SaleObj.setTaxTwoLedgerId(0L);
                }

                SaleObj.setDate(com.as.common.utils.ModuleSettings.toDate(dateChooser.getDate()));
                if (quantityField2.getText().length() == 0) {
                    SaleObj.setChallanNo((String) null);
                    setRemarks(null);
                } else {
                    SaleObj.setChallanNo(quantityField2.getText());
                    setRemarks(quantityField2.getText());
                }

                // This check runs after most invoice fields are filled. Returning here leaves the
                // clone unsaved and currentSale unchanged.
                if (orderId == 0) {
                    MessageBox.showError(saleContext.getMainFrame(), "Please select any sale ledger");
                    bookField.requestFocus();
                    return;
                }
                SaleObj.setSaleLedgerId(orderId);
                applyLot(orderId);
                if (creditLabel.getValue().length() == 0) {
                    SaleObj.setCreditTerms(null);
                } else {
                    SaleObj.setCreditTerms(creditLabel.getValue());
                }
                try {
                    // Credit days are parsed as an int for the invoice and as a long for the lot
                    // size. Text outside int range or non-numeric text stops the submit with a
                    // message. An empty field means 0.
                    if (creditDaysField.getText().length() == 0L) {
                        SaleObj.setCreditDays(0L);
                        setLotSize(Long.valueOf(0L));
                    } else {
                        SaleObj.setCreditDays(Integer.parseInt(creditDaysField.getText()));
                        setLotSize(Long.valueOf(Long.parseLong(creditDaysField.getText())));
                    }
                } catch (Exception ex) {
                    MessageBox.showError(creditDaysField, "Enter no of days");
                    return;
                }

                if (batchNoteField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setPaymentTerms((String) null);
                    setBatchNote((String) null);
                } else {
                    SaleObj.getDispatchDetails().setPaymentTerms(batchNoteField.getText());
                    setBatchNote(batchNoteField.getText());
                }
                if (addressField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setDispatchMode((String) null);
                    setAddress(null);
                } else {
                    SaleObj.getDispatchDetails().setDispatchMode(addressField.getText());
                    setAddress(addressField.getText());
                }

                if (batchField2.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setDestination(null);
                    setReference(null);
                } else {
                    SaleObj.getDispatchDetails().setDestination(batchField2.getText());
                    setReference(batchField2.getText());
                }
                if (deliveryTermsField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setDeliveryTerms(null);
                    setPhone(null);
                } else {
                    SaleObj.getDispatchDetails().setDeliveryTerms(deliveryTermsField.getText());
                    setPhone(deliveryTermsField.getText());
                }
                if (docNoField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setVehicleNo(null);
                    setDocNo(null);
                } else {
                    SaleObj.getDispatchDetails().setVehicleNo(docNoField.getText());
                    setDocNo(docNoField.getText());
                }
                if (boyField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setNoOfCases(null);
                    setDescription(null);
                } else {
                    SaleObj.getDispatchDetails().setNoOfCases(boyField.getText());
                    setDescription(boyField.getText());
                }
                try {
                    // BigDecimal.equals compares scale as well as value. "0.000" takes the first
                    // branch, but "0" or "0.0" takes the else branch and is stored with its own
                    // scale. Empty or non-numeric text throws and stops the submit.
                    if (new java.math.BigDecimal(cgstField.getText()).equals(new java.math.BigDecimal("0.000"))) {
                        SaleObj.getDispatchDetails().setGrossWeight(new java.math.BigDecimal("0.000"));
                    } else {
                        SaleObj.getDispatchDetails().setGrossWeight(new java.math.BigDecimal(cgstField.getText()));
                    }
                } catch (Exception ex) {
                    String message = "The Gross Weight Can Be Numeric Only";
                    cgstField.requestFocus();
                    cgstField.selectAll();
                    MessageBox.showError(this, message);
                    return;
                }
                try {
                    // Same rule as gross weight: the 0.000 test is scale-sensitive, and text that
                    // cannot be parsed stops the submit.
                    if (new java.math.BigDecimal(closingStockField.getText()).equals(new java.math.BigDecimal("0.000"))) {
                        SaleObj.getDispatchDetails().setNetWeight(new java.math.BigDecimal("0.000"));
                    } else {
                        SaleObj.getDispatchDetails().setNetWeight(new java.math.BigDecimal(closingStockField.getText()));
                    }
                } catch (Exception ex) {
                    String message = "The Net Weight Can Be Numeric Only";
                    this.closingStockField.requestFocus();
                    closingStockField.selectAll();
                    MessageBox.showError(this, message);
                    return;
                }
                SaleObj.setInvoiceTotal(amountFormatter.formatAmountText(itemTotalField.getText()));
                SaleObj.setNetAmount(amountFormatter.formatAmountText(barcodeInput.getText()));
                setNetTotal(amountFormatter.formatAmountText(barcodeInput.getText()));
                SaleObj.setDiscount(amountFormatter.formatAmountText(amountField.getText()));
                SaleObj.setMasterRemarks(FieldValidator.readText(agentNameField));
                SaleObj.setStatusFlag(false);
                setRoundOff(amountFormatter.formatAmountText(amountField.getText().trim()));
                // In modify mode the invoice carries the stored master, product and customer ids,
                // so the update targets the existing voucher. Otherwise the voucher is entered as
                // new.
                if (dirty) {
                    salesComponent.setSalesUpdated(true);
                    SaleObj.setMasterId(masterId);
                    SaleObj.setModifyRequest(true);
                    SaleObj.setProductId(productId);
                    SaleObj.setCustomerId(customerId2);
                } else {
                    salesComponent.setSalesEntered(true);
                }
                // This overrides the flag set earlier. Credit invoices are always sent with the
                // feature disabled.
                if (!invoiceTypeField.getValue().equals("Credit Invoice") && saleContext.getSettings().isFeatureEnabled()) {
                    SaleObj.setFeatureEnabled(true);
                } else {
                    SaleObj.setFeatureEnabled(false);
                }
                if (!salesComponent.checkExecutableOrders(this.itemList)) {
                    return;
                }
                // Save or update runs only if validation passes. currentSale, which printSale
                // uses, changes only in that case.
                if (AccountValidator.validate(SaleObj)) {
                    setPrintEnabled(false);
                    if (!dirty) {
                        saleContext.saveSale(SaleObj);
                    } else {
                        saleContext.updateSale(SaleObj, PriceCalculator.getInstance().prepareUpdate(SaleObj));
                    }
                    currentSale = SaleObj;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageBox.showError(this.itemTable, "Error in data entry");
                return;
            }
        } else {
            MessageBox.showInfo(this, "No transactional data to submit.");
            return;
        }
    }

    /**
     * Only events whose source is the delete button are handled. The row is removed from itemList
     * by the table's selected index, so both must hold the same rows in the same order.
     */
    private void deleteSelectedRow(ActionEvent ev) {
        if (ev.getSource() == cancelButton2) {
            try {
                pendingIndex = -1;
                pendingIndex = itemTable.getSelectedIndex();
                // With no row selected, nothing is removed, but the table is still reset from
                // itemList.
                if (pendingIndex != -1) {
                    if (this.itemList != null && this.itemList.size() > 0) {
                        this.itemList.remove(pendingIndex);
                    }
                    sumItemAmounts();
                }
                // An empty list clears editable2.
                if (this.itemList.size() == 0) {
                    editable2 = false;
                }
                itemTable.setRows(this.itemList);
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageBox.showError(this, "The Delete operation Cannot be performed");
            }
        }
    }
}
