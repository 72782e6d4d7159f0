package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.SaleItem;
import com.as.common.TaxSlab;
import com.as.common.messages.Breakdown;
import com.as.common.messages.Fee;
import com.as.common.messages.Grade;
import com.as.common.messages.GradeRate;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Shelf;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles.TableDataSource;
import com.as.interfaces.utilities.FieldHighlighter;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import org.openide.util.Exceptions;

public class SalesEntryPanel2 extends javax.swing.JPanel implements TableDataSource, AdjustableVoucher, ByListener, Closeable, Printable {

    //<editor-fold defaultstate="collapsed" desc="Declare variables">
    long itemId;
    long orderId;
    private long customerId;
    private long agentId;
    private long productId;
    long discountId;
    long gradeId;
    final AppContext saleContext;
    final NumberUtil amountFormatter;
    SalesTopComponent salesComponent = null;
    private long batchId;
    private Date orderDate;
    private String invoiceType;
    private long schemeId;
    private long voucherId;
    private String billNo;
    private String batchNote;
    private String address;
    private Invoice currentSale;
    private String descriptionText;
    private String deliveryAddress;
    BigDecimal gradeRate;
    private boolean editable;
    Vector itemList;
    BigDecimal discountAmount;
    BigDecimal discountPercent;
    Vector history;
    AutoCompleteField accountField;
    AutoCompleteField agentField;
    AutoCompleteField bookField;
    javax.swing.JComboBox taxCombo;
    AutoCompleteField bookField2;
    AutoCompleteField shelfField;
    javax.swing.JComboBox taxSlabCombo;
    javax.swing.JButton okButton;
    private javax.swing.JButton clearButton;
    private javax.swing.JButton addButton;
    javax.swing.JCheckBox backorderBox;
    private javax.swing.JLabel amountLabel2;
    private javax.swing.JLabel descriptionLabel;
    ItemTable itemTable;
    private javax.swing.JTextField adjustmentsField;
    javax.swing.JTextField quantityField2;
    javax.swing.JTextField narrationField;
    javax.swing.JTextField amountField;
    javax.swing.JTextField amountField2;
    javax.swing.JTextField addressField2;
    javax.swing.JTextField creditDaysField;
    private javax.swing.JTextField addressField;
    DateField dateChooser;
    javax.swing.JTextField batchField2;
    javax.swing.JTextField deliveryTermsField;
    javax.swing.JTextField quantityField;
    javax.swing.JTextField rateField;
    javax.swing.JTextField itemTotalField;
    javax.swing.JTextField batchNoteField;
    javax.swing.JTextField barcodeInput;
    javax.swing.JTextField grossField;
    javax.swing.JTextField netField;
    javax.swing.JTextField keyField;
    private javax.swing.JSpinner bNoSpinner;
    javax.swing.JTextField cgstField;
    javax.swing.JTextField docNoField;
    javax.swing.JTextField closingStockField;

    // </editor-fold>
    /**
     * Process added items from different sources
     */
    @Override
    public final void handleAddedItems(java.util.Vector addedItems, java.util.Vector extraItems, String source) {
        // Dispatch is by source string: "ModifyBundleNo" only refreshes the view, "BARCODE" and
        // "MannualDataEntry" run each item through auto-adjust, and "ExeBackOrders" appends items
        // unchanged. A null or unknown source only re-enables the add button.
        if (source != null && source.equals("ModifyBundleNo")) {
            itemTable.refresh();
            refreshTotals();
            focusField(barcodeInput);
        } else if (source != null && ((source.equals("BARCODE") || source.equals("MannualDataEntry")))) {
            if (itemList == null) {
                itemList = new Vector<>();
            }
            // Every added item takes the current bundle number from the spinner; the spinner value
            // is assumed to be an Integer.
            for (SaleItem saleItem : (Vector<SaleItem>) addedItems) {
                saleItem.setBundleNo(((Integer)bNoSpinner.getValue()).intValue());
                // A shelf is applied only to manual entries with a shelf name; that name must
                // exist in getShelvesByName(), otherwise getId() is called on null.
                if(source.equals("MannualDataEntry") && shelfField.getEnteredText().length()>0){
                    saleItem.setShelfId(((Shelf)saleContext.getShelvesByName().get(shelfField.getEnteredText())).getId());
                }
                // Items are passed to setAutoAdjustOrderData together with itemList instead of
                // being added here, so any merging into the list happens there.
                salesComponent.setAutoAdjustOrderData(saleItem, itemList, saleContext.getAccountId(agentField.getEnteredText()));
            }
            // For barcode entries the table is reset to itemList and the last row is selected, so
            // the newest scan is visible.
            if (source.equals("BARCODE")) {
                itemTable.setItems(itemList);
                itemTable.selectLastRow();
            } else {
                itemTable.refresh();
            }
            refreshTotals();
        } else if (source != null && source.equals("ExeBackOrders")) {
            if (itemList == null) {
                itemList = new Vector<>();
            }
            for (SaleItem saleItem : (Vector<SaleItem>) addedItems) {
                itemList.add(saleItem);
            }
            itemTable.refresh();
        }
        // Runs for every source, so the add button is enabled again after any batch.
        addButton.setEnabled(true);
    }


    /**
     * Recalculates the line from quantity and rate only when an item code is entered;
     * refreshLineAmounts runs either way.
     */
    final void recalculateRate() {
        if (bookField2.getEnteredText() != null && !bookField2.getEnteredText().isEmpty()) {
            saleContext.getPreferences().ensureLoaded();
            PriceCalculator.recalculateRowWithMode(quantityField, rateField,
                    amountField2,
                    NumberUtil.findItemByCode(bookField2.getEnteredText()).getRateBasis(),
                    1);
        }
        refreshLineAmounts();
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public final void showSelectedDetail(Invoice selectedSale) {
        addressField.setText(selectedSale.getParty().getAddress());
    }

    @Override
    public final Vector getItems() {
        return history;
    }

    @Override
    public final void applyRememberRemarksSetting() {
        if (SettingsStore.getInstance().getBoolean("Remember_Remarks")) {
            backorderBox.setSelected(true);
        } else {
            backorderBox.setSelected(false);
        }
        refreshForm();
    }

    @Override
    public final void onItemSelected(long itemId) {
    }

    /**
     * Items imported from Excel are repriced only when an account is selected and a cached fee
     * exists; otherwise they are added with their imported values. itemList must be non-null here,
     * since, unlike handleAddedItems, this method does not create it.
     */
    @Override
    public final void importExcelItems() {
        Vector excelDataCopy = salesComponent.SaleDetailExciseFromExcelDataCopy();
        for (int i = 0; i < excelDataCopy.size(); i++) {
            SaleItem importedItem = (SaleItem) excelDataCopy.elementAt(i);

            if (accountField.getSelectedRecord() != null) {
                PriceCalculator.getInstance();
                Fee feeEntry = PriceCalculator.findCachedMessage(
                        (LedgerAccount) accountField.getSelectedRecord(),
                        (Item) saleContext.getItemsById().get(
                                Long.valueOf(importedItem.getItemId())), importedItem.getQuantity(), importedItem.getRate(), 1);
                if (feeEntry != null) {
                    Breakdown taxEntry = PriceCalculator.getInstance().buildTaxEntry(feeEntry, importedItem.getAmount());
                    PriceCalculator.applyTaxDetails(importedItem, taxEntry.getTaxPercent(), taxEntry.getTaxAmount());
                    // A failure to set qty/rate/amount is only logged, and the item is still
                    // added.
                    try {
                        salesComponent.setQtyRateAmount(importedItem);
                    } catch (Exception ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            }
            itemList.add(importedItem);
        }
        itemTable.setItems(itemList);
        refreshTotals();
        focusField(barcodeInput);
    }

    @Override
    public final void applyDefaultItemType() {
        shelfField.setEnteredText(UiDefaults.getInstance().getDefaultShelf());
    }

    /**
     * Returns -1 when no shelf is entered; otherwise the id is resolved from the shelf text by
     * code lookup.
     */
    @Override
    public final long getSelectedItemId() {
        if (shelfField.getEnteredText().trim().isEmpty()) {
            return -1L;
        }
        MasterLookup.getInstance();
        long shelfId = MasterLookup.findIdByCode(shelfField.getEnteredText());
        return shelfId;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final Vector createEmptyItemList() {
        return new Vector<>();
    }

    @Override
    public final void pushManualEntries(Vector rowData) {
        salesComponent.setMannualDataEntry(rowData);
    }

    @Override
    public final String getTableHeaderHtml() {
        String header = "<html> <table border=1><tr><td>Item</td><td>--></td><td>Qty</td><td>MRP</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>Shelf</td><td>--></td><td>Remarks</td></tr></table></html>";
        return header;
    }

    @Override
    public final void updateCurrencyLabel() {
        // A non-null export currency turns the description row into a read-only-style display of
        // "currency @ rate"; otherwise the label and text revert.
        if (salesComponent.getExportCurrency() != null) {
            descriptionLabel.setText("Currency");
            narrationField.setText(
                    salesComponent.getExportCurrency()
                    + " @ " + salesComponent.getExchangeRate());
            return;
        }
        descriptionLabel.setText("Description");
        narrationField.setText("");
    }

    private void formComponentShown(ComponentEvent evt) {
        dateChooser.editor.requestFocus();
    }

    private void dateChooserFocusGained(FocusEvent evt) {
        dateChooser.editor.requestFocus();
    }

    private void batchField2FocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(batchField2, false);
        batchField2.selectAll();
    }

    private void batchField2FocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(batchField2, false);
    }

    private void quantityField2FocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(quantityField2, false);
        quantityField2.selectAll();
    }

    private void quantityField2FocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(quantityField2, false);
    }

    private void addressField2FocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(addressField2, false);
        addressField2.selectAll();
    }

    private void addressField2FocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(addressField2, false);
    }

    private void quantityFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(quantityField, false);
        quantityField.selectAll();
    }

    private void quantityFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(quantityField, false);
        // Only a real focus loss on quantityField triggers a rate recalculation.
        if (evt.getSource() == quantityField) {
            recalculateRate();
        }
    }

    /**
     * Shows the grade, rate and discount that apply to the selected item as the rate field's tooltip.
     */
    private void rateFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(rateField, false);
        rateField.selectAll();
        // No tooltip is set while the item field is disabled or empty; an entered but invalid code
        // gets the "not valid" tooltip.
        if (bookField2.isEnabled() && !bookField2.getEnteredText().isEmpty()) {
            if (bookField2.hasValidEntry()) {
                saleContext.getPreferences().ensureLoaded();
                long selectedItemId = NumberUtil.findItemByCode(bookField2.getEnteredText()).getId();
                String tooltip = new String();
                if (gradeId > 0L) {
                    tooltip = "<html><b>Grade:</b>"
                            + ((Grade) saleContext.getGradesById().get(Long.valueOf(gradeId))).getName();
                } else {
                    tooltip = "<html>";
                }
                // gradeRate is reset on every focus so a rate left over from an earlier item
                // cannot persist; it stays zero unless a matching nonzero GradeRate is found.
                gradeRate = BigDecimal.ZERO;
                BigDecimal tranRate = BigDecimal.ZERO;
                if (saleContext.getGradeRates() != null) {
                    for (int i = 0; i < saleContext.getGradeRates().size(); i++) {
                        GradeRate rateEntry = (GradeRate) saleContext.getGradeRates().elementAt(i);
                        if (gradeId == rateEntry.getGradeId() && selectedItemId == rateEntry.getItemId()) {
                            // A zero grade rate counts as "no grade rate" and falls back to the
                            // item's tran rate.
                            if (rateEntry.getRate().compareTo(BigDecimal.ZERO) != 0) {
                                gradeRate = rateEntry.getRate();
                                // A zero percentage means the discount is a fixed amount, so the
                                // amount is shown; otherwise the percentage is shown.
                                if (discountPercent.compareTo(BigDecimal.ZERO) == 0) {
                                    tooltip = tooltip + "<br><b> Rate:</b>" + rateEntry.getRate() + "<br><b> Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discountAmount);
                                } else {
                                    tooltip = tooltip + "<br><b>Rate:</b>" + rateEntry.getRate() + "<br><b> Disc(%):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discountPercent);
                                }
                            } else {
                                // This looks up the field itemId, not selectedItemId from the code
                                // field, so the tran rate comes from whatever itemId last held.
                                Item item = (Item) saleContext.getItemsById().get(itemId);
                                item.getTranRate();
                                if (discountPercent.compareTo(BigDecimal.ZERO) == 0) {
                                    tooltip = tooltip + "<br><b> Tran rate:</b>" + item.getTranRate() + "<br><b>Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discountAmount);
                                } else {
                                    tooltip = tooltip + "<br><b> Tran rate:</b>" + item.getTranRate() + "<br><b> Disc(%):</b>" + discountPercent;
                                }
                            }
                        }
                    }
                } else {
                    tooltip = tooltip + "<br><b> Tran rate:</b>" + tranRate + "<br><b>Disc(Amt):</b>"
                            + AdcNumberFormatter.getDefault().setAmount(discountAmount);
                }
                rateField.setToolTipText(tooltip + "</html>");
                return;
            }
            rateField.setToolTipText("Item Name is not valid.");
        }
    }

    /**
     * On leaving the rate field, quantity and rate are normalised to absolute values and amount =
     * rate × quantity. For example, quantity "-2" and rate "12.50" give quantity 2, rate 12.50 and
     * amount 25.00. Quantity is parsed first, so an invalid quantity resets the quantity and
     * returns before the rate is touched.
     */
    private void rateFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(rateField, false);
        if (evt.getSource() == rateField) {
            BigDecimal quantity;
            try {
                saleContext.getPreferences().ensureLoaded();
                // The quantity scale is taken per item, so findItemByCode must resolve the entered
                // code; an unknown code ends up in the catch as an invalid quantity.
                quantity = amountFormatter.toScaled(
                        saleContext.getQuantityScale(NumberUtil.findItemByCode(bookField2.getEnteredText()).getId()),
                        quantityField.getText()).abs();
                quantityField.setText(quantity.toString());
            } catch (Exception e) {
                MessageDialogs.showWarning(this, "Enter the valid Quantity");
                // The default quantity is looked up from bookField, while the scale above comes
                // from bookField2.
                salesComponent.setDefaultQty(bookField.getEnteredText(), quantityField);
                return;
            }
            amountFormatter.toAmount("0.0");
            BigDecimal rate;
            try {
                rate = amountFormatter.toAmount(rateField.getText()).abs();
                rateField.setText(rate.toString());
            } catch (Exception e) {
                MessageDialogs.showWarning(this, "Enter the valid Rate");
                rateField.setText("0.00");
                return;
            }
            BigDecimal amount = amountFormatter.toAmount(rate.multiply(quantity).toString());
            amountField2.setText(amount.toString());
            rateField.setToolTipText(null);
        }
        // Tax is re-derived from the rate even when the event came from another source, so that
        // taxCombo and taxSlabCombo follow the current rate.
        salesComponent.setTaxAsperRate(taxCombo, taxSlabCombo, NumberUtil.parseAmount(rateField.getText()),
                bookField2.getEnteredText(), accountField.getEnteredText(), 0L, 0L);
        refreshLineAmounts();
    }

    private void rateFieldKeyPressed(KeyEvent evt) {
        rateField.setToolTipText(null);
    }

    private void amountField2FocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(amountField2, false);
        amountField2.selectAll();
    }

    /**
     * Entry mode 12 sends focus straight to OK after the amount is entered.
     */
    private void amountField2FocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(amountField2, false);
        recalculateRate();
        if (saleContext.getPreferences().getEntryMode() == 12) {
            okButton.requestFocus();
        }
    }

    private void taxComboActionPerformed(ActionEvent evt) {
        if (evt.getSource() == taxCombo) {
            if (taxCombo.getSelectedItem() != null) {
                PriceCalculator.getInstance();
                // An invalid selection is cleared and focus is kept on the combo, so the user must
                // choose again before the slab is recomputed.
                if (PriceCalculator.isInvalidSelection(taxCombo.getSelectedItem().toString())) {
                    taxCombo.setSelectedItem("");
                    taxCombo.requestFocus();
                    return;
                }
            }
            long taxSlabId = PriceCalculator.getInstance().findTaxSlabId(accountField.getEnteredText(),
                    bookField2.getEnteredText(), null, null, amountFormatter.toAmount(rateField.getText()),
                    taxCombo.getSelectedItem() == null ? null : taxCombo.getSelectedItem().toString(),
                    taxSlabCombo.getSelectedItem() == null ? null : taxSlabCombo.getSelectedItem().toString());
            // A negative slab id means no slab was found, and the slab combo is left as it was.
            if (taxSlabId >= 0L) {
                taxSlabCombo.setSelectedItem(((TaxSlab) saleContext.getTaxSlabsById().get(taxSlabId)).getName());
            }
            refreshLineAmounts();
        }
    }

    private void cgstFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(cgstField, false);
        cgstField.selectAll();
    }

    private void cgstFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(cgstField, false);
    }

    private void taxSlabComboActionPerformed(ActionEvent evt) {
        if (evt.getSource() == taxSlabCombo) {
            if (taxSlabCombo.getSelectedItem() != null) {
                PriceCalculator.getInstance();
                if (PriceCalculator.isInvalidSelection(taxSlabCombo.getSelectedItem().toString())) {
                    taxSlabCombo.setSelectedItem("");
                    taxSlabCombo.requestFocus();
                    return;
                }
            }
            applyTaxSlab();
        }
    }

    private void docNoFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(docNoField, false);
        docNoField.selectAll();
    }

    private void docNoFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(docNoField, false);
    }

    private void closingStockFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(closingStockField, false);
        closingStockField.selectAll();
    }

    private void closingStockFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(closingStockField, false);
    }

    private void creditDaysFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(creditDaysField, false);
        creditDaysField.selectAll();
    }

    private void creditDaysFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(creditDaysField, false);
    }

    private void batchNoteFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(batchNoteField, false);
        batchNoteField.selectAll();
    }

    private void batchNoteFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(batchNoteField, false);
    }

    private void deliveryTermsFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(deliveryTermsField, false);
        deliveryTermsField.selectAll();
    }

    private void deliveryTermsFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(deliveryTermsField, false);
    }

    private void keyFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(keyField, false);
        keyField.selectAll();
    }

    private void keyFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(keyField, false);
    }

    private void grossFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(grossField, false);
        grossField.selectAll();
    }

    /**
     * Gross is normalised to 3 decimal places. An empty field is left empty, and invalid text only
     * warns and keeps the text.
     */
    private void grossFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(grossField, false);
        amountFormatter.toScaled(3, "0.0");
        try {
            if (grossField.getText().length() == 0) {
                amountFormatter.toScaled(3, "0.0");
                return;
            }
            BigDecimal value = amountFormatter.toScaled(3, grossField.getText());
            grossField.setText(value.toString());
        } catch (Exception e) {
            MessageDialogs.showWarning(this, "Enter the valid data");
        }
    }

    private void netFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(netField, false);
        netField.selectAll();
    }

    /**
     * Net follows the same 3-decimal rule as gross: an empty field stays empty, and invalid text
     * only warns.
     */
    private void netFieldFocusLost(FocusEvent evt) {
        FieldHighlighter.unhighlight(netField, false);
        amountFormatter.toScaled(3, "0.0");
        try {
            if (netField.getText().length() == 0) {
                amountFormatter.toScaled(3, "0.0");
                return;
            }
            BigDecimal value = amountFormatter.toScaled(3, netField.getText());
            netField.setText(value.toString());
        } catch (Exception e) {
            MessageDialogs.showWarning(this, "Enter Valid data");
        }
    }

    private void itemTotalFieldMouseEntered(MouseEvent evt) {
        itemTotalField.setToolTipText("Total Qty:" + getTotalQuantity());
    }

    private void amountFieldFocusGained(FocusEvent evt) {
        FieldHighlighter.highlight(amountField, false);
        amountField.selectAll();
    }

}
