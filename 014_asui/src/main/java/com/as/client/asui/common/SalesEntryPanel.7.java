package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Adjustment;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.QuantityUnit;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.Grade;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PriceRule;
import com.as.common.messages.Shelf;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Editable;
import com.as.interfaces.EntryFormListener;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.utilities.FieldHighlighter;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

public class SalesEntryPanel extends JPanel
        implements ReportTableModel, AdjustableVoucher, ByListener, Closeable, Printable, Editable, EntryFormListener {

    private int columnCount = 3;
    private long batchId;
    private long clientId;
    private long customerId;

    final ClientDataCache context;
    final ValueFormatter amountFormatter;
    SalesTopComponent topComponent = null;

    private String cachedText;
    private long lastReceiptId;

    private com.as.common.messages.Invoice adjustment;
    private BigDecimal baseAmount, excAmount, discount2;
    private long excSignType;
    private boolean autoAdjust;
    Vector billRows, entries;

    private Vector cachedTaxRows;

    private Vector backOrderLines;
    Vector lines;
    long invoiceSeq;
    private int selectedColumn;
    private int selectedRow;

    JButton addButton;
    LookupField ledgerCombo;
    LookupField agentField;
    LookupField batchCombo;
    LookupField bookCodeField;
    LookupField amountField;
    LookupField itemCombo;
    LookupField shelfCombo;
    LookupField styleCombo;
    LookupField typeCombo;
    LookupField locationField;
    LookupField barcodeField2;
    JButton addButton2;
    private JButton btnDelete;
    private JButton addButton4;
    JCheckBox autoAdjustCheck;
    JCheckBox keepDataCheck;
    private JComboBox unitCombo;
    private JLabel totalLabel, amountLabel, descriptionLabel;
    ItemTable itemTable;
    private JTextField adjustmentField;
    JTextField barcodeField;
    JTextField chequeNoField;
    JTextField creditDateField;
    JTextField amountField2;
    JTextField amountField3;
    JTextField creditDaysField;
    DateField dateField;
    JTextField invNoField;
    JTextField quantityField;
    JTextField rateField;
    JTextField amountField4;
    JTextField line12Field;
    JTextField remarksField;
    private JSpinner quantitySpinner;
    JTextField bundleNoField;
    JTextField grandTotalField;

    @Override
    public final void handleMessage(Vector items, Vector extra, String action) {
        // Created lazily so every branch below can append to or pass the list without checking for
        // null.
        if (entries == null) {
            entries = new Vector();
        }

        // Bundle numbers changed elsewhere. Only the table, totals and grand total need redrawing,
        // so the method returns before any row handling.
        if (action != null && action.equals("ModifyBundleNo")) {
            itemTable.refresh();
            refreshTotals();
            updateGrandTotal(line12Field);
            return;
        }
        // Only the first element is used. Its agent name is shown only when an agent id is set
        // (above zero), and the item is then written into the cell that was last selected.
        if (action != null && action.equals("SET_ORDER_TRAN_ID")) {
            SaleItem item;
            if (items != null && !items.isEmpty()) {
                item = (SaleItem) items.firstElement();
                if (item.getAgentId() > 0) {
                    agentField.setSelectedText(
                            ((LedgerAccount) context.getSectionsById().get(item.getAgentId())).getName()
                                    .trim());
                }
                setValueAt(item, selectedRow, selectedColumn);
            }
            return;
        }

        // Scanned and manually entered items go through the same per-line pricing. They differ
        // only in the shelf lookup and in how the table is redrawn.
        if (action != null
                && (action.equals("BARCODE") || action.equals("MannualDataEntry"))) {

            Iterator it = items.iterator();
            SaleItem sc;
            while (it.hasNext()) {
                sc = (SaleItem) it.next();
                // Each line takes the spinner's current value as its quantity factor, so changing
                // the spinner between scans affects only later lines.
                sc.setQuantityFactor(((Integer) quantitySpinner.getValue()).intValue());
                // The shelf id is taken from the shelf combo only for manual entry, and only when
                // a shelf name has been typed.
                if (action.equals("MannualDataEntry") && shelfCombo.getSelectedText().length() > 0) {
                    sc.setShelfId(
                            ((Shelf) context.getShelvesByName().get(
                                    shelfCombo.getSelectedText())).getId());
                }

                topComponent.setAutoAdjustOrderData(sc, entries,
                        context.getAccountId(agentField.getSelectedText()));

                // Base recalculation of all lines runs only when a ledger is chosen and auto
                // adjust is off. It also needs the book code field to name a known ledger.
                if (ledgerCombo.getSelectedText() != null && !ledgerCombo.getSelectedText().isEmpty() && !autoAdjustCheck.isSelected()) {
                    BillCalculator.getInstance().calculateLineItemsWithBase(entries,
                            ((LedgerAccount) context.getLedgersByName().get(ledgerCombo.getSelectedText())).getId(), 1,
                            ((LedgerAccount) context.getLedgersByName().get(bookCodeField.getSelectedText())).getId());
                }
                // Any exception from recalculating this line is swallowed. The line keeps its
                // current values and the loop goes on to the next item.
                try {
                    BillCalculator.getInstance().recalculateLine(sc,
                            ((LedgerAccount) context.getLedgersByName().get(ledgerCombo.getSelectedText())).getId());
                } catch (Exception ex) {
                }
                // Totals are refreshed once per item, so they stay current even if a later item
                // fails.
                refreshTotals();
                // A barcode scan resets the table rows and selects the last row, so the newest
                // scan is visible. Manual entry only repaints the existing rows.
                if (action.equals("BARCODE")) {
                    itemTable.setRows(entries);
                    itemTable.selectLastRow();
                } else {
                    itemTable.refresh();
                }
            }
            return;
        }
        // The action is trimmed here, unlike in the other branches, so padded "AdjustmentInfo"
        // strings still match.
        if (action != null && action.trim().equals("AdjustmentInfo")) {
            adjustment.setAdjustments(items);
            // Net adjustment is credits minus debits, with null amounts counted as zero. For
            // example, credits 100 and 20 with a debit of 30 give 90.
            BigDecimal total = BigDecimal.ZERO;
            if (items != null && !items.isEmpty()) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    Adjustment entry = (Adjustment) it.next();
                    total = total.add(ValueFormatter.nonNullAmount(entry.getCreditAmount()))
                            .subtract(ValueFormatter.nonNullAmount(entry.getDebitAmount()));
                }
            }
            adjustment.setAdjustmentAmount(AdcNumberFormatter.getDefault().setAmount(total));
            adjustmentField.setText(AdcNumberFormatter.getDefault().setAmount(total)
                    .toString());
            updateGrandTotal(line12Field);
        } else if (action != null && action.equals("DISTRIBUTED")) {
            if (entries == null) {
                entries = new Vector();
            }
            SaleItem item;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                item = (SaleItem) it.next();
                item.setQuantityFactor(((Integer) quantitySpinner.getValue()).intValue());
                entries.add(item);
            }
            refreshTotals();

            itemTable.refresh();
        } else if (action != null && action.equals("ExeBackOrders")) {
            if (entries == null) {
                entries = new Vector();
            }
            SaleItem item;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                item = (SaleItem) it.next();
                entries.add(item);
            }
            itemTable.refresh();
        }
    }

    /**
     * Recomputes quantity, rate and amount from the selected item's group. It does nothing when no
     * item code is entered.
     */
    final void updateItemPrice() {
        if (itemCombo.getSelectedText() != null && !itemCombo.getSelectedText().isEmpty()) {
            context.getSettings().getRateMode();
            BillCalculator.recalculateRowWithMode(quantityField, rateField, amountField3,
                    ValueFormatter.findItemByCode(itemCombo.getSelectedText()).getGroupId(),
                    1);
        }
    }

    @Override
    public final String getItemCode() {
        return ledgerCombo.getSelectedText();
    }

    @Override
    public void getAddBtnAction() {

    }

    @Override
    public final void setItemInfo(com.as.common.messages.Invoice invoice) {
        // The add button's tooltip carries the invoice's delivery terms as HTML.
        addButton.setToolTipText(BillCalculator.getInstance().deliveryTermsHtml(invoice));
        remarksField.setText(invoice.getRemarks());
    }

    @Override
    public final Vector getSaleLines() {
        return lines;
    }

    /**
     * Type and style are reset to "General". The remarks check follows the stored
     * "Remember_Remarks" setting, and only then is the form cleared.
     */
    @Override
    public final void loadPreferences() {
        typeCombo.setSelectedText("General");
        styleCombo.setSelectedText("General");

        if (SettingsStore.getInstance().isRememberRemarks("Remember_Remarks")) {
            keepDataCheck.setSelected(true);
        } else {
            keepDataCheck.setSelected(false);
        }
        clearForm();
    }

    /**
     * The view column is converted to a model column so that reordered columns still select the
     * right colour rule. Model column 6 has its own rule.
     */
    public Color getCellColor(int row, int col) {
        int modelColumn = itemTable.getTable().convertColumnIndexToModel(col);
        SaleItem entry = (SaleItem) itemTable.getRows().elementAt(row);
        if (modelColumn == 6) {
            return topComponent.getCellColor(entry, 6);
        }
        return topComponent
                .getCellColor(entry);
    }

    @Override
    public Vector getToolTipForColor() {
        return null;
    }

    @Override
    public final void onSelectionChanged(long selectionId
    ) {

    }

    /**
     * Validates the chosen item, then fills decimals, unit, batch, rate, tax and discount fields
     * for it. Each step reads fields that earlier steps set.
     */
    final void selectItem() {
        com.as.common.messages.Item item = (com.as.common.messages.Item) itemCombo.getSelectedText();
        // An item is rejected when its stock is not above zero, its status is "A", its category is
        // not 21 and it has no opening stock. The item field is then cleared.
        if (ValueFormatter.compareAmounts(item.getStockQuantity(), BigDecimal.ZERO) != 1 && item.getStatus().equals("A")
                && item.getCategoryId() != 21L && !ValidationHelper.hasOpeningStock(item.getId())) {
            MessageDialogs.showInfo(topComponent, "This item has no stock.");
            itemCombo.setSelectedText("");
            return;
        }

        Vector adjustments;

        // The quantity's decimal places come from the item's unit category, and the text already
        // typed is rescaled to match.
        columnCount = ((QuantityUnit) context.entriesById().get(item.getCategoryId())).getDecimalPlaces();
        itemCombo.setFilter(context.getVouchersForGroup(item.getGroupId()));

        quantityField.setText(amountFormatter.scaleText(columnCount,
                quantityField.getText().trim()).toString());

        unitCombo.addItem(item.getUnitName());
        unitCombo.setSelectedItem(item.getUnitName());

        // Only company types 3, 19 and 16 rebuild the type list from the ledger and item.
        if (context.getSettings().getCompanyType() == 3
                || context.getSettings().getCompanyType() == 19 || (context.getSettings().getCompanyType() == 16)) {

            topComponent.setTypeList(typeCombo, ledgerCombo, itemCombo);

        }

        // Batch lookup needs the item, type and style codes to resolve in the context maps, so the
        // type and style fields must hold known codes.
        topComponent.batchRequest(
                ((com.as.common.messages.Item) context.getItemsByCode().get(itemCombo.getSelectedText())).getId(),
                ((ItemType) context.getLinesByCode().get(typeCombo.getSelectedText())).getId(),
                ((ItemStyle) context.getGroupsByCode().get(styleCombo.getSelectedText())).getId(),
                "PurInfo_Sale", batchCombo, 0L, null,
                ClientUtils.asSqlDate(dateField.getDate()),
                true);

        // For each sale rule that matches the item's master id or the selected ledger,
        // account-group rules with the same item and group set the tax name. When both ids are
        // set, the secondary id overrides the primary.
        PriceRule saleRule, groupRule;
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                saleRule = (PriceRule) lines.elementAt(i);
                if (item.getMasterId() == saleRule.getItemId()
                        || ((LedgerAccount) ledgerCombo.getSelectedText()).getId() == saleRule.getPrimaryId()) {
                    for (int j = 0; j < context.getAccountItemGroups().size(); j++) {
                        groupRule = (PriceRule) context.getAccountItemGroups().elementAt(j);
                        if (item.getId() == groupRule.getItemId()
                                && saleRule.getGroupId() == groupRule.getGroupId()) {
                            if (groupRule.getPrimaryId() > 0) {
                                amountField.setSelectedText(((TaxRate2) context.getDetailsById().get(groupRule.getPrimaryId())).getName());
                            }
                            if (groupRule.getSecondaryId() > 0) {
                                amountField.setSelectedText(((TaxRate2) context.getDetailsById().get(groupRule.getSecondaryId())).getName());
                            }
                        }
                    }
                }
            }
        }

        // For company type 13 the rate is the ledger's amount with tax, less the first rule whose
        // group equals the item's master id.
        if (context.getSettings().getCompanyType() == 13) {
            if (ledgerCombo.getSelectedText().trim().length() > 0 && item != null) {
                BigDecimal amount = BillCalculator.getInstance().getAmountWithTax(
                        (LedgerAccount) context.getLedgersByName().get(
                                ledgerCombo.getSelectedText()),
                        item);
                rateField.setText(AdcNumberFormatter.getDefault().setAmount(amount)
                        .toString());
                adjustments = context
                        .getComponent(AddressFormatter.getInstance().format(ledgerCombo.getSelectedText()));
                Iterator it = adjustments.iterator();
                while (it.hasNext()) {
                    PriceRule rule = (PriceRule) it.next();
                    if (rule.getGroupId() == item.getMasterId()) {
                        // A fixed discount amount takes precedence over a percentage. The
                        // percentage is used only when no amount is set.
                        if (ValueFormatter.compareAmounts(rule.getDiscountAmount(),
                                null) != 0) {
                            rateField
                                    .setText(AdcNumberFormatter.getDefault().setAmount(
                                            amount.subtract(rule.getDiscountAmount()))
                                            .toString());
                        } else {
                            if (ValueFormatter.compareAmounts(rule.getDiscountPercent(),
                                    null) != 0) {

                                // The percentage is divided by 100 to 6 places, rounding half up.
                                // For example, an amount of 200 at 12.5% becomes 200 - 200 × 0.125
                                // = 175.
                                rateField
                                        .setText(AdcNumberFormatter.getDefault().setAmount(
                                                amount.subtract(
                                                        amount.multiply(
                                                                rule.getDiscountPercent().divide(new BigDecimal(100), 6,
                                                                        RoundingMode.HALF_UP)))).toString());

                            }

                        }
                        // Only the first matching rule applies.
                        break;

                    }
                }
            }

        } else {
            // For other company types the sequence is reset and the rate is looked up from the
            // book code, ledger, item, type and style.
            invoiceSeq = 0;
            topComponent
                    .getRate_Tax(bookCodeField.getSelectedText(), ledgerCombo.getSelectedText(), itemCombo.getSelectedText(),
                            typeCombo.getSelectedText(), styleCombo.getSelectedText(), rateField, null);
        }
        // Tax amounts are shown from whatever rate the field holds after the branches above, so
        // this call must stay last.
        BillCalculator.getInstance().showAmounts(
                (LedgerAccount) ledgerCombo.getSelectedText(),
                item, amountField, locationField,
                context.lookupIdByName(typeCombo.getSelectedText()), context
                .lookupStyleIdByName(styleCombo.getSelectedText()),
                (LedgerAccount) bookCodeField.getSelectedText(),
                ValueFormatter.parseDecimal(rateField.getText()), 1);

    }

    @Override
    public final void setPriceLevelFromDefault() {
        shelfCombo
                .setItems(DropdownOptions.getInstance().getAccessibleRegisterNames());
    }

    @Override
    public final long getPriceLevelId() {
        // The instance is obtained before the static name lookup is used.
        CacheStore.getInstance();
        return CacheStore.findIdByName(shelfCombo.getSelectedText());
    }

    @Override
    public final boolean isAutoAdjust() {
        return autoAdjustCheck.isSelected();
    }

    @Override
    public final Vector createEmptyList() {
        Vector vector = new Vector();
        return vector;
    }

    @Override
    public final void setManualEntries(Vector rows) {
        topComponent.setMannualDataEntry(rows);
    }

    @Override
    public void setItemLines(Vector rows, String source) {
        // The rows are kept, and their sum is shown in the quantity field.
        cachedTaxRows = rows;
        BillCalculator.showSumInField(rows, quantityField);
    }

    @Override
    public final String getTooltipHtml() {
        return "<html> <table border=1><tr><td>Item</td><td>-->"
                + "</td><td>Type</td><td>-->"
                + "</td><td>Style</td><td>-->"
                + "</td></tr><tr><td>Qty</td><td>-->"
                + "</td><td>Amount</td><td>-->"
                + "</td><td>Shelf</td><td>-->"
                + "</td></tr><tr><td>Remarks</td></tr></table></html>";
    }

    @Override
    public final void updateCurrencyLabel() {
        if (topComponent.getExportCurrency() != null) {
            descriptionLabel.setText("Currency");
            creditDateField.setText(topComponent.getExportCurrency() + " @ "
                    + topComponent.getExchangeRate());
        } else {
            descriptionLabel.setText("Description");
            creditDateField.setText("");
        }
    }

    private void focusBarcodeField(ActionEvent event) {
        barcodeField.requestFocus();
    }

    private void focusRemarksField(ActionEvent event) {
        remarksField.requestFocus();
    }

    private void onCloseRequested(ActionEvent event) {
        closeForm();
    }

    private void onDeleteRequested(ActionEvent event) {
        // Focus moves off the edited field before deleting, so its focus-lost handler runs first.
        btnDelete.requestFocus();
        deleteSelectedEntry(event);
    }

    private void onEntryRequested(ActionEvent event) {
        handleEntryAction(event);
    }

    private void onSubmitRequested(ActionEvent event) {
        // Focus moves to the submit button first, so pending focus-lost handlers on edited fields
        // run before the entries are submitted.
        addButton4.requestFocusInWindow();
        submitEntries();
    }

    static void onDateFieldShown(SalesEntryPanel panel, ComponentEvent event) {
        panel.dateField.editor.requestFocus();
    }

    static void onDateFieldFocusGained(SalesEntryPanel panel, FocusEvent event) {
        panel.dateField.editor.requestFocus();
    }

    static void onInvNoFocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.invNoField, false);
        panel.invNoField.selectAll();
    }

    static void onInvNoFocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.invNoField, false);
    }

    static void onChequeNoFocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.chequeNoField, false);
        panel.chequeNoField.selectAll();
    }

    static void onChequeNoFocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.chequeNoField, false);
    }

    static void onCreditDaysFocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.creditDaysField, false);
        panel.creditDaysField.selectAll();
    }

    static void onCreditDaysFocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.creditDaysField, false);
    }

    // A quantity ending in ';' opens the quantity dialog with the entered text.
    static void onQuantityAction(SalesEntryPanel panel, ActionEvent event) {
        if (!panel.quantityField.getText().isEmpty() && panel.quantityField.getText().endsWith(";")) {
            panel.quantityField.setText(panel.quantityField.getText().replace(";", ""));
            QuantityDialog dialog = new QuantityDialog(ClientDataCache.getMainFrame(), panel);
            dialog.setInput(panel.quantityField.getText() + ";");
            dialog.setVisible(true);
        }
    }

    static void onQuantityFocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.quantityField, false);
        panel.quantityField.selectAll();
    }

    static void onQuantityFocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.quantityField, false);
        // The price is updated only when the quantity field itself lost focus.
        if (event.getSource() == panel.quantityField) {
            panel.updateItemPrice();
        }
    }

    // Shows the applicable rates and discounts of the selected item as the rate field's tooltip.
    static void onRateFocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.rateField, false);
        panel.rateField.selectAll();
        // The tooltip is built only for an enabled item field with text. Text that is not a valid
        // selection gets a warning tooltip instead.
        if (panel.itemCombo.isEnabled() && !panel.itemCombo.getValue().isEmpty()) {
            if (panel.itemCombo.isValidSelection()) {
                panel.context.getSettings().getRateMode();
                long itemId = ValueFormatter.findItemByCode(panel.itemCombo.getValue()).getId();
                long gradeId = 0L;
                BigDecimal discount = null;
                String tooltip;
                // The grade id is fixed at 0, so the grade name is never added and only rules with
                // group 0 match the item.
                if (gradeId > 0L) {
                    tooltip = "<html><b>Grade:</b>"
                            + ((Grade) panel.context.getGradesById().get(Long.valueOf(gradeId))).getName();
                } else {
                    tooltip = "<html>";
                }
                BigDecimal transactionRate = BigDecimal.ZERO;
                if (panel.context.getAccountItemGroups() != null) {
                    for (int i = 0; i < panel.context.getAccountItemGroups().size(); i++) {
                        PriceRule rule = (PriceRule) panel.context.getAccountItemGroups().elementAt(i);
                        if (gradeId == rule.getGroupId() && itemId == rule.getItemId()) {
                            // A rule with a non-zero rate shows its own rate. Otherwise the item's
                            // transaction rate is shown.
                            if (rule.getRate().compareTo(BigDecimal.ZERO) != 0) {
                                if (discount.compareTo(BigDecimal.ZERO) == 0) {
                                    tooltip = tooltip + "<br><b> Rate:</b>" + rule.getRate() + "<br><b> Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discount);
                                } else {
                                    tooltip = tooltip + "<br><b>Rate:</b>" + rule.getRate() + "<br><b> Disc(%):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discount);
                                }
                            } else {
                                com.as.common.messages.Item item = (com.as.common.messages.Item) panel.itemCombo.getSelectedValue();
                                if (discount.compareTo(BigDecimal.ZERO) == 0) {
                                    tooltip = tooltip + "<br><b> Tran rate:</b>" + item.getTransactionRate() + "<br><b>Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discount);
                                } else {
                                    tooltip = tooltip + "<br><b> Tran rate:</b>" + item.getTransactionRate()
                                            + "<br><b> Disc(%):</b>" + discount;
                                }
                            }
                        }
                    }
                } else {
                    tooltip = tooltip + "<br><b> Tran rate:</b>" + transactionRate + "<br><b>Disc(Amt):</b>"
                            + AdcNumberFormatter.getDefault().setAmount(discount);
                }
                panel.rateField.setToolTipText(tooltip + "</html>");
                return;
            }
            panel.rateField.setToolTipText("Item Name is not valid.");
        }
    }

    static void onRateFocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.rateField, false);
        if (event.getSource() == panel.rateField) {
            panel.updateItemPrice();
        }
        // After a rate edit the tax is recomputed from the new rate, and then the line amount is
        // recomputed.
        panel.topComponent.setTaxAsperRate(panel.amountField, panel.locationField,
                ValueFormatter.parseDecimal(panel.rateField.getText()), panel.itemCombo.getValue(),
                panel.ledgerCombo.getValue(), panel.context.lookupIdByName(panel.typeCombo.getValue()),
                panel.context.lookupStyleIdByName(panel.styleCombo.getValue()));
        panel.updateLineAmount();
    }

    static void onRateKeyEvent(SalesEntryPanel panel, KeyEvent event) {
        // Any key press in the rate field clears the tooltip, so stale rate details are not shown
        // while typing.
        panel.rateField.setToolTipText(null);
    }

    static void onAmountField3FocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.amountField3, false);
        panel.amountField3.selectAll();
    }

    static void onAmountField3FocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.amountField3, false);
        panel.updateItemPrice();
        // In entry modes 12 and 13 focus jumps to the second add button after the amount is
        // entered.
        if (panel.context.getSettings().getEntryMode() == 12 || panel.context.getSettings().getEntryMode() == 13) {
            panel.addButton2.requestFocus();
        }
    }

    static void onBundleNoFocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.bundleNoField, false);
        panel.bundleNoField.selectAll();
    }

    static void onBundleNoFocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.bundleNoField, false);
        panel.updateGrandTotal(panel.line12Field);
    }

    static void onGrandTotalFocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.grandTotalField, false);
        panel.grandTotalField.selectAll();
    }

    static void onGrandTotalFocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.grandTotalField, false);
        panel.updateGrandTotal(panel.line12Field);
    }

    static void onEntryAction(SalesEntryPanel panel, ActionEvent event) {
        panel.handleEntryAction(event);
    }

    static void onDeleteAction(SalesEntryPanel panel, ActionEvent event) {
        panel.deleteSelectedEntry(event);
    }

    static void onAmountField2FocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.amountField2, false);
        panel.amountField2.selectAll();
    }

    static void onAmountField2FocusLost(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusLost(panel.amountField2, false);
        // The amount is reformatted before the grand total is recomputed, so the total reads the
        // formatted value.
        panel.amountField2.setText(panel.amountFormatter.formatAmount(panel.amountField2.getText()).toString());
        panel.updateGrandTotal(panel.line12Field);
    }

    static void onOtherDetailsAction(SalesEntryPanel panel, ActionEvent event) {
        // The invoice is built with false and passed to the details dialog together with the
        // fields that dialog updates.
        panel.topComponent.openOtherDetailsDialog(panel.addButton, panel.remarksField, panel.ledgerCombo,
                panel.buildInvoice(false));
    }

    static void onSubmitAction(SalesEntryPanel panel, ActionEvent event) {
        panel.submitEntries();
    }

    static void onCloseAction(SalesEntryPanel panel, ActionEvent event) {
        panel.closeForm();
    }

    static void onAmountField4FocusGained(SalesEntryPanel panel, FocusEvent event) {
        FieldHighlighter.focusGained(panel.amountField4, false);
        panel.amountField4.selectAll();
    }
}
