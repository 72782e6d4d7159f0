package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Adjustment;
import com.as.common.BatchEntry;
import com.as.common.Currency;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.ChargeRecord;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.VoucherRequest;
import com.as.common.utils.ModuleSettings;
import com.as.common.utils.SettingsStore;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Sales voucher entry form. It keeps the header fields, the line rows in entries and the derived
 * totals in step, and reacts to invoice, order, price and batch events.
 */
public class SalesEntryPanel extends JPanel implements com.as.interfaces.UiFiles.TableDataSource,
        com.as.interfaces.AdjustableVoucher, com.as.interfaces.InvoiceListener, com.as.interfaces.Closeable,
        com.as.interfaces.Printable, com.as.interfaces.Editable, com.as.interfaces.EntryFormListener {

    private int columnCount = 3;
    private long batchId, clientId, duration, currentItemId;
    boolean accountInvalid = false;
    final ClientDataCache context;
    final ValueFormatter amountFormatter;
    SalesTopComponent topComponent = null;
    boolean modifyMode = false;
    private long modifyRefId, modifyRevision;
    private String status, cachedText;
    long count;
    private long lastSaleId;
    private long lastReceiptId;
    private Invoice adjustment;
    private BigDecimal baseAmount, excAmount, discount2, discountAmount;
    private String lastBarcode;
    private long fromDate;
    private long excSignType;
    private Vector cachedBatchList;
    private boolean autoAdjust;
    private Vector qtyList;
    Vector billRows, entries;
    private Vector backOrderLines;
    private BigDecimal grandTotal;
    long invoiceSeq;
    private String customerName;
    private int selectedColumn, selectedRow;
    private BigDecimal discount;
    LookupField ledgerCombo, agentField, batchCombo, bookCodeField, contactField,
            amountField, itemCombo, shelfCombo, styleCombo, typeCombo,
            locationField, barcodeField2;
    JButton addButton2;
    private JButton addButton3, cancelButton, btnDelete, addButton4, btnClear;
    JCheckBox agentCheckBox, activeCheckBox, contactCheckBox;
    LookupField invoiceTypeCombo;
    private JComboBox unitCombo;
    private JLabel totalLabel, amountLabel, assessableLabel, descriptionLabel;
    JPanel contentPanel;
    ItemTable itemTable;
    private JTextField adjustmentField;
    JTextField barcodeField, chequeNoField, creditDateField, amountField2,
            amountField3, creditDaysField;
    DateField dateField;
    JTextField invNoField;
    LookupField billTableField;
    JTextField quantityField, rateField, amountField4, line12Field,
            discountField, remarksField, remarksField2;
    JTextPane detailPane;
    private JSpinner quantitySpinner;
    JTextField bundleNoField, grandTotalField;

    @Override
    public final void clearForm() {
        adjustment = new Invoice();
        entries.clear();
        backOrderLines.clear();
        itemTable.setRows(entries);
        unitCombo.setSelectedIndex(-1);
        Long.valueOf(0L);
        cachedText = null;
        discountAmount = null;
        invoiceSeq = 0L;
        rateField.setForeground(Color.BLACK);
        modifyRefId = 0L;

        topComponent.setDefaultQty(bookCodeField.getValue(), quantityField);
        rateField.setText("0.00");
        amountField3.setText("0.00");
        grandTotalField.setText("0.00");
        descriptionLabel.setText("Description");
        bundleNoField.setText("0.00");
        amountField4.setText("0.00");
        invNoField.setText("");
        chequeNoField.setText("");
        creditDateField.setText("");
        creditDaysField.setText("");
        adjustmentField.setText("");
        line12Field.setText("");
        barcodeField2.setValue("");
        amountField2.setText("0.00");
        // App mode 15 keeps the ledger, tax and invoice type fields, and focus goes to the item
        // instead of the date.
        if (context.getSettings().getAppMode() != 15) {
            ledgerCombo.setValue("");
            locationField.setValue("NA");
            amountField.setValue("NA");
        }
        itemCombo.setValue("");

        batchCombo.setValue("");
        batchCombo.setList(new ArrayList());
        agentField.setValue("");
        dateField.setDateEditable(true);

        addButton2.setText("Add");
        itemTable.setEnabled(true);
        btnDelete.setEnabled(true);
        contactField.setLocked(false);
        contactField.setValue("");
        discountField.setText("1");
        setAddEnabled(true);
        // The date resets to today only when leaving modify mode, so this must run before
        // setEditMode(false).
        if (modifyMode) {
            dateField.setDate(new Date());
        }
        setEditMode(false);
        typeCombo.setValue("General");
        styleCombo.setValue("General");
        agentField.setValue("");
        remarksField.setText("");
        barcodeField.setText("");
        barcodeField.setEditable(true);
        accountInvalid = false;
        billTableField.setValue("");
        billTableField.setList((ArrayList) null);
        count = 0L;
        detailPane.setText("");
        remarksField2.setText("");
        addButton3.setEnabled(true);
        topComponent.setItemList(bookCodeField.getValue(), itemCombo);
        creditDateField.setEditable(false);
        if (context.getSettings().getAppMode() != 15) {
            invoiceTypeCombo.setValue("Credit Invoice");
            topComponent.setLedgerList(bookCodeField.getValue(), ledgerCombo);
        }
        contentPanel.setBorder(ClientDataCache.createTitledBorder(topComponent.getLastInvoiceAmount()));
        if (context.getSettings().getAppMode() == 15) {
            itemCombo.editor.requestFocus();
        } else {
            dateField.editor.requestFocus();
        }
        // Uses the saved "Sale_Shelf" if it is still accessible. Otherwise it is empty when any
        // register is accessible, else "Store".
        if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
            shelfCombo.setValue(DropdownOptions.getInstance().getAccessibleRegisterNames().contains(SettingsStore.getInstance().getValue("Sale_Shelf"))
                    ? SettingsStore.getInstance().getValue("Sale_Shelf")
                    : DropdownOptions.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");
        } else {
            shelfCombo.setValue("Store");

        }
    }

    @Override
    public final void setEditMode(boolean editMode) {
        modifyMode = editMode;
        // Turning edit mode off does not disable the table.
        if (modifyMode) {
            itemTable.setEnabled(true);
        }
    }

    @Override
    public final void applyPriceSummary(Notice2 notice) {

        // A positive price group wins over a plain rate, and invoiceSeq records that group.
        if (notice.getPriceGroupId() > 0L) {
            invoiceSeq = notice.getPriceGroupId();
            Vector priceConditions = (Vector) context.getChargesByGroup().get(notice.getPriceGroupId());
            BigDecimal baseAmount = ValueFormatter.parseDecimal(rateField.getText());
            BigDecimal additionalTotal = BigDecimal.ZERO;
            // Charge type 1 is a fixed amount, any other type a percentage of the rate.
            for (ChargeRecord chargeRecord : (Vector<ChargeRecord>) priceConditions) {
                if (chargeRecord.isExcluded()) {
                    continue;
                }
                if (ValueFormatter.compareAmounts(chargeRecord.getFirstCharge(), BigDecimal.ZERO) != 0) {
                    if (chargeRecord.getFirstChargeType() == 1L) {
                        additionalTotal = additionalTotal.add(chargeRecord.getFirstCharge());
                    } else {
                        // Percentage charge on the rate field. For example, rate 200 and charge 5
                        // gives 200*5/100 = 10. Division by 100 always terminates, so the exact
                        // divide cannot throw.
                        additionalTotal = additionalTotal.add((baseAmount.multiply(chargeRecord.getFirstCharge())).divide(new BigDecimal(100)));
                    }
                }
                if (ValueFormatter.compareAmounts(chargeRecord.getSecondCharge(), BigDecimal.ZERO) != 0) {
                    if (chargeRecord.getSecondChargeType() == 1L) {
                        additionalTotal = additionalTotal.add(chargeRecord.getSecondCharge());
                    } else {
                        additionalTotal = additionalTotal.add((baseAmount.multiply(chargeRecord.getSecondCharge())).divide(new BigDecimal(100)));
                    }
                }
            }
            // The charges are folded into the rate field itself, so the rate shown becomes base
            // plus charges.
            BigDecimal total = baseAmount.add(additionalTotal);
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(total).toString());
        } else if (ValueFormatter.compareAmounts(notice.getRate(), null) == 1) {
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(notice.getRate()).toString());
            rateField.setForeground(Color.BLACK);
        }
        // Tax ids of 0 or less show as "NA".
        amountField.setValue(notice.getFirstTaxId() > 0L ? context.getDetailById(notice.getFirstTaxId()).getName() : "NA");
        locationField.setValue(notice.getSecondTaxId() > 0L ? context.getDetailById(notice.getSecondTaxId()).getName() : "NA");

    }

    private void setReference(Long reference) {
        // Zero leaves the current reference and text untouched.
        if (reference != 0L) {
            lastReceiptId = reference;
            creditDaysField.setText(reference.toString());
        }
    }

    @Override
    public final void setInvoiceNumber(long invoiceNumber) {
        modifyRevision = invoiceNumber;
        adjustment.setInvoiceNumber(invoiceNumber);
        if (modifyMode) {
            // setPrefix must have run first, because lastBarcode is dereferenced here. The prefix
            // is prepended, so prefix "S" with revision 42 shows "S42". The field is updated only
            // in modify mode.
            if (lastBarcode.equals("")) {
                invNoField.setText(String.valueOf(modifyRevision));
            } else {
                invNoField.setText(lastBarcode + String.valueOf(modifyRevision));
            }
        }
    }

    /**
     * Returns 0 when the shown ledger name is not in the code map.
     */
    private long findLedgerCode() {
        LedgerAccount ledgerAccount = (LedgerAccount) context.getSectionsByCode().get(ledgerCombo.getValue());
        if (ledgerAccount == null) {
            return 0L;
        }
        return ledgerAccount.getCode();
    }

    /**
     * Ids of 0 or less leave the book field unchanged.
     */
    private void selectBook(long ledgerId) {
        if (ledgerId > 0L) {
            LedgerAccount ledgerAccount = (LedgerAccount) context.getSectionsById().get(ledgerId);
            bookCodeField.setValue(ledgerAccount.getName());
        }
    }

    @Override
    public final void loadInvoice(Invoice invoice) {
        // Response id 998 skips clearForm, so the current header fields and rows stay and the
        // incoming invoice is laid over them.
        if (invoice.getResponse_id() != 998) {
            clearForm();
        }
        adjustment = invoice;
        customerName = invoice.getSourceType();
        if (invoice.getPaymentMode() != null && invoice.getPaymentMode().trim().equals("Y")) {
            creditDateField.setEditable(true);
        } else {
            creditDateField.setEditable(false);
            invoiceTypeCombo.setValue("Credit Invoice");
        }
        dateField.setValue(invoice.getInvoiceDate());
        chequeNoField.setText(invoice.getChequeNo());
        detailPane.setText(invoice.getDetails());
        lastReceiptId = invoice.getCreditDays();
        discountAmount = invoice.getDiscountAmount();
        discount2 = invoice.getSecondDiscount();
        baseAmount = invoice.getBaseAmount();
        excAmount = invoice.getExcAmount();
        status = invoice.getStatus();
        // && binds tighter than ||: the invoice's modify reference is taken when the source type
        // is null, or when it is not a challan conversion and a modify reference is already set. A
        // challan conversion keeps the reference already on the form.
        if (invoice.getSourceType() == null || invoice.getSourceType() != null && !invoice.getSourceType().equals("CHALLAN_ISSUE_TO_SALE") && modifyRefId != 0L) {
            modifyRefId = invoice.getModifyRefId();
        }
        duration = invoice.getDuration();
        currentItemId = invoice.getCurrentItemId();
        amountField4.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getNetAmount()).toString());
        if (contactCheckBox.isSelected()) {
            contactField.setList(CompletionUiManager.getInstance().getDesignationList());
            if (invoice.getContactId() > 0L) {
                ContactPerson contactPerson = (ContactPerson) AppCache2.getInstance().getContactCollection().findById(invoice.getContactId());
                contactField.setContact(contactPerson);
            }
        } else {
            topComponent.setContactDetails(contactField, (LedgerAccount) context.getSectionsById().get(invoice.getLedgerId()), invoice.getContactId(), contactCheckBox.isSelected());
        }
        BigDecimal taxAdjustment = BigDecimal.ZERO;
        // Adjustments sum adds minus lesses, with null treated through nonNullAmount. For example,
        // add 10 and less 3 gives 7.
        if (invoice.getAdjustments() != null && !invoice.getAdjustments().isEmpty()) {
            for (Adjustment adj : (Vector<Adjustment>) invoice.getAdjustments()) {
                taxAdjustment = taxAdjustment.add(ValueFormatter.nonNullAmount(adj.getAddAmount()))
                        .subtract(ValueFormatter.nonNullAmount(adj.getLessAmount()));
            }
        }
        adjustmentField.setText(AdcNumberFormatter.getDefault().setAmount(taxAdjustment).toString());
        amountField.setValue(BillCalculator.getInstance().getTaxName(invoice.getFirstTaxId()));
        locationField.setValue(BillCalculator.getInstance().getTaxName(invoice.getSecondTaxId()));
        addButton3.setEnabled(true);
        if (invoice.getBookId() > 0L) {
            bookCodeField.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getBookId())).getName());
        }
        // A challan conversion needs a book. If it names a ledger other than the one shown, the
        // user must confirm (answer 0) before the ledger is swapped and the existing rows are
        // dropped. Either early return leaves the fields set above in place and loads no lines.
        if (customerName != null && customerName.equals("CHALLAN_ISSUE_TO_SALE")) {
            if (bookCodeField.getValue().trim().isEmpty()) {
                MessageDialogs.showError(topComponent, "Please Select a Book First");
                return;
            }
            if (!ledgerCombo.getValue().trim().isEmpty()) {
                if (!ledgerCombo.getValue().equals(((LedgerAccount) context.getSectionsById().get(invoice.getLedgerId())).getName())) {
                    int ans = MessageDialogs.confirmWithStyle((Component) topComponent, "Data Again " + ledgerCombo.getValue() + " is Clear \n Do You Want To continue", ledgerCombo.getValue());
                    if (ans != 0) {
                        return;
                    }
                    ledgerCombo.clear();
                    ledgerCombo.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getLedgerId())).getName());
                    entries.clear();
                }
            } else {
                ledgerCombo.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getLedgerId())).getName());
            }
        }
        topComponent.setLedgerList(bookCodeField.getValue(), ledgerCombo);
        // Mode "Y": the invoice ledger goes into the invoice type combo and the party ledger into
        // the ledger combo, with 0 or less giving an empty party. The credit date is editable only
        // in this mode.
        if (invoice.getPaymentMode() != null && invoice.getPaymentMode().trim().equals("Y")) {
            invoiceTypeCombo.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getLedgerId())).getName());
            ledgerCombo.setValue(invoice.getPartyLedgerId() > 0L ? ((LedgerAccount) context.getSectionsById().get(invoice.getPartyLedgerId())).getName() : "");
            creditDateField.setText(invoice.getCreditDate());
            if (invoice.getAgentId() > 0L) {
                agentField.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getAgentId())).getName().trim());
            }
        } else if (invoice.getPaymentMode() != null && invoice.getPaymentMode().trim().equals("A")) {
            invoiceTypeCombo.setValue("Credit Invoice");
            agentField.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getLedgerId())).getName());
            ledgerCombo.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getAgentId())).getName());
        } else {
            invoiceTypeCombo.setValue("Credit Invoice");
            // Ledger and agent are filled only when the book name resolves to a known book.
            if (context.findBook(bookCodeField.getValue()) != null) {
                ledgerCombo.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getLedgerId())).getName());
                if (invoice.getAgentId() > 0L) {
                    agentField.setValue(((LedgerAccount) context.getSectionsById().get(invoice.getAgentId())).getName().trim());
                }
            }
        }
        // The book-for-ledger check is skipped for mode "Y", where the ledger combo holds the
        // party ledger.
        if (invoice.getPaymentMode() == null || !invoice.getPaymentMode().trim().equals("Y")) {
            topComponent.isBookForLedger(invoice.getBookId(), findLedgerCode());
        }
        grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(excAmount).toString());
        bundleNoField.setText(AdcNumberFormatter.getDefault().setAmount(baseAmount).toString());
        line12Field.setText(AdcNumberFormatter.getDefault().setAmount(discount2).toString());
        amountField2.setText(AdcNumberFormatter.getDefault().setAmount(discountAmount).toString());
        creditDaysField.setText(String.valueOf(lastReceiptId));
        remarksField.setText(adjustment.getRemarks());
        billTableField.setValue(status);
        // Lines are loaded last, so the totals they trigger run after the header fields above are
        // set.
        loadOrderItems(invoice.getItems());
    }

    private void loadOrderItems(Vector transactions) {
        if (entries != null) {
            // A challan conversion appends its lines to the rows already on the form. Any other
            // load replaces them.
            if ((customerName == null || !customerName.equals("CHALLAN_ISSUE_TO_SALE"))
                    && !entries.isEmpty()) {
                entries.clear();
            }
        }
        if (transactions != null) {
            for (SaleItem transaction : (Vector<SaleItem>) transactions) {
                Item item = (Item) context.getItemsById().get(transaction.getItemId());
                SaleItem entry = new SaleItem();
                if (transaction.getOrderId() > 0L) {
                    // Any line tied to an order marks the form, which later clears the bill list
                    // and re-derives agent and delivery mode.
                    accountInvalid = true;
                }
                entry.setItemName(item.getName());
                entry.setBatchNo(transaction.getBatchNo());
                entry.setHsnCode(item.getHsnCode());
                // columnCount is overwritten per line with the item's currency scale, and
                // quantities are rounded half-up to it. For example, with scale 2, 1.235 becomes
                // 1.24.
                columnCount = ((Currency) context.entriesById().get(item.getCurrencyId())).getScale();
                entry.setQuantity(amountFormatter.scaleHalfUp(columnCount, transaction.getQuantity()));
                entry.setSerialNo(transaction.getSerialNo());
                entry.setOrderId(transaction.getOrderId());
                entry.setRate(AdcNumberFormatter.getDefault().setAmount(transaction.getRate()));
                entry.setFreeQuantity(amountFormatter.scaleHalfUp(columnCount, transaction.getFreeQuantity()));
                entry.setDiscountPercent(AdcNumberFormatter.getDefault().setAmount(transaction.getDiscountPercent()));
                entry.setDiscountAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getDiscountAmount()));
                entry.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getTaxableAmount()));
                entry.setFirstTaxAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getFirstTaxAmount()));
                entry.setSecondTaxAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getSecondTaxAmount()));
                // The row net amount includes the round-off.
                entry.setNetAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getNetAmount()).add(AdcNumberFormatter.getDefault().setAmount(transaction.getRoundOff())));
                entry.setEntryStatus(transaction.getEntryStatus());
                entry.setItemId(transaction.getItemId());
                entry.setCurrencyId(transaction.getCurrencyId());
                entry.setCurrencyName(((Currency) context.entriesById().get(transaction.getCurrencyId())).getName());
                entry.setMrp(AdcNumberFormatter.getDefault().setAmount(transaction.getMrp()));
                entry.setOriginalItemId(transaction.getOriginalItemId());
                entry.setExpiryDate(transaction.getExpiryDate());
                entry.setNarration(transaction.getNarration());
                entry.setPackingType(transaction.getPackingType());
                entry.setLineRemarks(transaction.getLineRemarks());
                entry.setLotNo(transaction.getLotNo());
                entry.setBarcode(transaction.getBarcode());
                entry.setPriceLevelId(transaction.getPriceLevelId());
                TaxRate2 taxRate1 = ClientDataCache.getInstance().getDetailById(transaction.getFirstTaxId());
                entry.setFirstTaxId(transaction.getFirstTaxId());
                entry.setFirstTaxName(taxRate1.getName());
                entry.setSecondTaxId(transaction.getSecondTaxId());
                // clientId and batchId end up holding the tax ids of the last line loaded.
                clientId = transaction.getSecondTaxId();
                batchId = transaction.getFirstTaxId();
                TaxRate2 taxRate2 = (TaxRate2) ClientDataCache.getInstance().getDetailsById().get(transaction.getSecondTaxId());
                entry.setSecondTaxName(taxRate2.getName());
                entry.setFirstTaxMode(taxRate1.getMode());
                entry.setSecondTaxMode(taxRate2.getMode());
                entry.setCessAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getCessAmount()));
                entry.setOfferCode(transaction.getOfferCode());
                entry.setOfferText(transaction.getOfferText());
                entry.setStockType(transaction.getStockType());
                entry.setPriceType(transaction.getPriceType());
                topComponent.setAutoAdjustOrderData(entry, entries,
                        context.getAccountId(agentField.getValue()), quantitySpinner);
            }
            // Table and totals refresh only when transactions were given.
            itemTable.setRows(entries);
            refreshTotals();
            updateGrandTotal(this.line12Field);
            refreshEntries();
        }
        // Runs even with a null list if an earlier load had already set the flag, since clearForm
        // is the only reset shown.
        if (accountInvalid) {
            billTableField.setList((ArrayList) null);
            topComponent.setAgentDeliveryModeForLedger(ledgerCombo, agentField,
                    ValueFormatter.copyAsSqlDate(dateField.getValue()), activeCheckBox.isSelected(),
                    contactField, contactCheckBox.isSelected(), agentCheckBox.isSelected());
        }
    }

    /**
     * These setters keep the stored amount and its displayed text in step.
     */
    private void setWeightAmount(BigDecimal weightAmount) {
        discountAmount = weightAmount;
        amountField2.setText(AdcNumberFormatter.getDefault().setAmount(weightAmount).toString());
    }

    private void setNetAmount(BigDecimal netAmount) {
        discount2 = netAmount;
        line12Field.setText(AdcNumberFormatter.getDefault().setAmount(netAmount).toString());
    }

    private void setTotalAmount(BigDecimal totalAmount) {
        baseAmount = totalAmount;
        bundleNoField.setText(AdcNumberFormatter.getDefault().setAmount(totalAmount).toString());
    }

    private void setGrandAmount(BigDecimal grandAmount) {
        excAmount = grandAmount;
        grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(grandAmount).toString());
    }

    @Override
    public final void setPrefix(String prefix) {
        lastBarcode = prefix;
    }

    @Override
    public final void setAddEnabled(boolean enabled) {
        addButton4.setEnabled(enabled);
    }

    @Override
    public final void setTotalTax(long total) {
        fromDate = total;
    }

    @Override
    public final void flushPendingEdits() {
        try {
            // Fields are committed in this order. The first one that throws skips all later
            // commits, with no notice.
            ledgerCombo.commitEdit();
            bookCodeField.commitEdit();
            itemCombo.commitEdit();
            agentField.commitEdit();
            typeCombo.commitEdit();
            styleCombo.commitEdit();
            batchCombo.commitEdit();
        } catch (Exception e) {
            // failures while committing are ignored
        }
    }

    @Override
    public final void applyAlternatePart(BatchEvent batchEvent) {
        if (itemCombo.getSelected() != null) {
            if (batchEvent.getType() != null && batchEvent.getType().equals("Alternate_Part")) {
                // Only the first item of an alternate-part event is used.
                Item item = (Item) batchEvent.getItems().elementAt(0);
                if (item != null) {
                    itemCombo.setValue(item.getName());
                    rateField.setText(item.getRate() + "");
                    selectItem();
                }
            } else {
                // Other events fill the batch list for the selected item. Nothing happens when no
                // item is selected.
                BillCalculator.buildStockEntries(batchEvent, 0L, null, batchCombo, ((Item) itemCombo.getSelected()).getItemId());
            }
        }
    }

    @Override
    public final void setFlagged(boolean on) {
        autoAdjust = on;
    }

    @Override
    public final void setOriginalId(long id) {
        modifyRefId = id;
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final void applyOrderSelection(VoucherRequest orderSearch) {
        if (orderSearch.getLedgerId() > 0) {
            LedgerAccount ledgerAccount = (LedgerAccount) context.getSectionsById().get(orderSearch.getLedgerId());
            ledgerCombo.setValue(ledgerAccount.getName());
            // Credit days and credit date come from the chosen ledger.
            creditDaysField.setText(new Long(ledgerAccount.getCreditDays()).toString());
            creditDateField.setText(ledgerAccount.getCreditDate());
            if (orderSearch.getType() != null && orderSearch.getType().equals("Convert_Invoice") && orderSearch.getAgentId() > 0) {
                agentField.setValue(amountFormatter.partyLabelWithText(orderSearch.getAgentId(), null));
            }
        }
        // "ODS_LED_ID" selections are handed to the top component whole and are not added to rows
        // here.
        if (orderSearch.getEntries().size() > 0) {
            if (orderSearch.getType() != null && orderSearch.getType().equals("ODS_LED_ID")) {
                topComponent.setOrderTrans(orderSearch.getEntries());
            } else {
                // A negative price level stops the whole selection before any line is added.
                if (getPriceLevelId() < 0) {
                    MessageDialogs.showError(topComponent, "Please select Shelf First");
                    return;
                }
                for (int i = 0; i < orderSearch.getEntries().size(); i++) {
                    SaleItem er = (SaleItem) orderSearch.getEntries().elementAt(i);
                    // Order-linked lines mark the form, except for "ODS_LED" and "Convert_Invoice"
                    // selections.
                    if (er.getOrderId() > 0 && (orderSearch.getType() == null || (!orderSearch.getType().equals("ODS_LED") && !orderSearch.getType().equals("Convert_Invoice")))) {
                        accountInvalid = true;
                    }
                    Item item = (Item) context.getItemsById().get(er.getItemId());
                    er.setItemName(item.getName());
                    er.setCurrencyId(item.getCurrencyId());
                    er.setPriceLevelId(getPriceLevelId());
                    er.setCurrencyName(((Currency) context.entriesById().get(er.getCurrencyId())).getName());
                    er.setFreeQuantity(BigDecimal.ZERO);
                    er.setEntryStatus("E");
                    er.setDiscountAmount(AdcNumberFormatter.getDefault().setAmount(er.getDiscountAmount()));
                    er.setOriginalItemId(er.getItemId());
                    er.setLineRemarks(topComponent.getRemarks(er.getLineRemarks(), er.getCategoryId(), er.getBrandId()));
                    // Lines without either tax id get taxes from the ledger, item, sale type,
                    // style and book. Otherwise the taxes are named from the line's ids. Either
                    // way, the tax fields end up showing the last line's taxes.
                    if (er.getFirstTaxId() <= 0 && er.getSecondTaxId() <= 0) {
                        BillCalculator.getInstance().showAmounts((LedgerAccount) ledgerCombo.getSelected(), item, amountField,
                                locationField, context.findSaleType(typeCombo.getValue()), context.findSaleStyle(styleCombo.getValue()),
                                (LedgerAccount) bookCodeField.getSelected(), er.getRate(), 1);
                    } else {
                        amountField.setValue(BillCalculator.getInstance().getTaxName(er.getFirstTaxId()));
                        locationField.setValue(BillCalculator.getInstance().getTaxName(er.getSecondTaxId()));
                    }
                    entries.add(er);
                    if (orderSearch.getType() != null && orderSearch.getType().equals("Convert_Invoice")) {
                        if (er.getNarration() != null || er.getAdditionalNarration() != null) {
                            // Narration and additional narration are joined with a space. "A" and
                            // "B" give "A B", and only "B" gives " B".
                            String tempRemarks = (er.getNarration() == null ? "" : er.getNarration())
                                    + (er.getAdditionalNarration() == null ? "" : " " + er.getAdditionalNarration());
                            if (!tempRemarks.isEmpty()) {
                                buildSaleMessage(false).getAdditionalInfo().setNarration(tempRemarks);
                            }
                        }
                        if (er.getDeliveryNote() != null) {
                            buildSaleMessage(false).getAdditionalInfo().setDeliveryNote(er.getDeliveryNote());
                        }
                        // Tax names and narration are cleared after copying, once the narration
                        // has moved to the sale message.
                        er.setFirstTaxName(null);
                        er.setSecondTaxName(null);
                        er.setNarration(null);
                    }

                }
                topComponent.setOrderData(orderSearch.getEntries(), buildSaleMessage(false), remarksField);
                refreshTotals();
                itemTable.setRows(entries);
            }
        }
        // Runs for every selection, including an empty one, to redraw and recompute.
        itemTable.setRows(entries);
        recalcTaxes();
        updateGrandTotal(this.line12Field);
        refreshEntries();
    }

    @Override
    public final void loadAccountList(VoucherRequest voucherRequest) {
        ArrayList bookEntries = new ArrayList();
        // billRows is rebuilt with the same order as the names list, so a list index maps to its
        // BatchEntry.
        billRows = new Vector();
        for (int i = 0; i < voucherRequest.getEntries().size(); i++) {
            BatchEntry be = (BatchEntry) voucherRequest.getEntries().elementAt(i);
            bookEntries.add(be.getName());
            billRows.add(be);
        }
        billTableField.setList(bookEntries);
    }

    @Override
    public final void activate() {
        setupFocusOrder();
        topComponent.requestActive();
        dateField.requestFocus();
    }

    @Override
    public final void clearSelections() {
        ledgerCombo.clear();
        itemCombo.clear();
        ledgerCombo.setDefaultValue("");
        itemCombo.setDefaultValue("");
        bookCodeField.clear();
        rateField.setText("0.00");
        rateField.setToolTipText("");
    }

    @Override
    public final void onNoop() {
    }

    @Override
    public final void applyShelfInfo() {
        BillCalculator.getInstance().populateLedgerListFiltered(amountField, true, false);
        BillCalculator.getInstance().populateLedgerListFiltered(locationField, false, false);
        topComponent.setShelfInfo(shelfCombo);
        amountField.setDefaultValue(ModuleSettings.getFirstTaxDefault());
        locationField.setDefaultValue(ModuleSettings.getSecondTaxDefault());
    }
}
