package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemBatch;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.Shelf;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles.TableDataSource;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

public class SalesEntryPanel2 extends JPanel
        implements TableDataSource, AdjustableVoucher, ByListener, Closeable, Printable
{

    long itemId;
    long balance;
    private long taxOneId;
    private long taxTwoId;
    private long taxOneLedgerId;
    private long taxTwoLedgerId;
    private String lastReference;
    long ledgerId;
    boolean editable2 = false;

    final AppContext saleContext;

    final ValueFormatter amountFormatter;

    SalesTopComponent salesComponent = null;

    private boolean dirty = false;

    private String noteText;
    private long customerId2;
    private Date orderDate;
    private String remarks;
    private long productId;
    String barcode;
    long adjustmentBatchId;
    private long lotSize;
    private String batchNote;
    private String address;
    private String invoiceType;
    private String description;
    private Invoice currentSale;
    private String billNo;
    private String deliveryTerms;
    private BigDecimal exciseAmount;
    private String orderNo;
    private long taxTwoType;
    private long taxOneType;
    String batchReference;
    BigDecimal lineAmount;

    String ledgerKey;

    Vector itemList;

    long batchId;
    private JButton newButton;
    AutoCompleteField accountField;
    AutoCompleteField agentField;
    AutoCompleteField batchField;
    AutoCompleteField batchPicker;
    AutoCompleteField contactField;
    JComboBox paymentCombo;
    AutoCompleteField lineTaxField;
    AutoCompleteField accountSelector;
    AutoCompleteField shelfField;
    JComboBox currencyCombo;
    AutoCompleteField barCodeField;
    JButton addButton;
    private JButton cancelButton2;
    private JButton clearButton;
    private JButton closeButton;
    private JCheckBox discountInclusiveBox;
    JCheckBox backorderBox;
    AutoCompleteField invoiceTypeField;
    JComboBox deliveryModeCombo;
    ItemTable itemTable;
    JTextField percentField;
    private JTextField adjustmentsField;
    JTextField barCodeText;
    JTextField remarksField;
    JTextField narrationField;
    JTextField amountField;
    JTextField amountField2;
    JTextField creditDaysField;
    JTextField addressField;
    private JTextField boyField;
    DateField dateChooser;
    JTextField voucherNoField;
    AutoCompleteField lotField;
    JTextField batchNoteField;
    JTextField quantityField;
    JTextField rateField;
    JTextField aValueField;
    JTextField itemTotalField;
    JTextField deliveryTermsField;
    JTextField netTotalField;
    JTextField cgstField;
    JTextField batchField3;
    JTextField closingStockField;
    JTextField docNoField;
    private JTextField auxiliaryField;
    JTextField lineNoteField;
    private JSpinner bNoSpinner;
    JTextField taxOneAmountField;
    JTextField taxTwoAmountField;
    JTextField referenceField;

    private void onAddButton(ActionEvent evt)
    {
        if (evt.getSource() == addButton)
        {
            try
            {

                if (!FieldValidator.checkRequired(accountSelector, "Item Name"))
                {
                    accountSelector.requestFocus();

                    return;
                }

                recalculateRate();

                addButton.requestFocus();
                setPrintEnabled(true);
                saleContext.getSettings().refresh();
                Item item;

                item = ValueFormatter.findItemByCode(accountSelector.getInput());
                if (item == null)
                {
                    MessageDialogs.showError(this, "Reselect Item");

                    accountSelector.requestFocus();

                    return;
                }
                BigDecimal itemQty = salesComponent.getAdjustedQty(quantityField, item.getId());
                PriceCalculator.getInstance();
                // The item amount looked up with two zero ids serves as the reorder threshold
                // here. The check applies only when that value exists and is above zero.
                if (PriceCalculator.lookupItemAmount(item.getId(), 0L, 0L) != null)
                {
                    PriceCalculator.getInstance();
                    if (PriceCalculator.lookupItemAmount(item.getId(), 0L, 0L).compareTo(new BigDecimal(0)) == 1)
                    {
                        BigDecimal remaining = item.getClosingStock().subtract(itemQty);
                        PriceCalculator.getInstance();
                        // This warns when stock left after this line is at or below the threshold.
                        // For example, closing stock 12 less quantity 5 leaves 7, and a threshold
                        // of 10 triggers the notice. It is informational only and the line is
                        // still added.
                        if (remaining.compareTo(PriceCalculator.lookupItemAmount(item.getId(), 0L, 0L)) != 1)
                        {
                            MessageDialogs.showInfo(this, "Due to this outflow re-oder level has been attained.");

                        }
                    }
                }

                ItemBatch batch;

                // A selection that cannot be cast to ItemBatch is logged and treated as no batch.
                try
                {
                    batch = (ItemBatch) batchField.getSelectedValue();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    batch = null;
                }

                if (bNoSpinner.getValue().equals(0))
                {
                    MessageDialogs.showError(salesComponent, "Bundle No. Could Not Zero");

                    return;
                }

                if (shelfField.getInput().isEmpty())
                {
                    PriceCalculator.getInstance();
                    MessageDialogs.showError(salesComponent, PriceCalculator.getShelfOrBranchPrompt());

                    shelfField.requestFocus();

                    return;
                }

                SaleItem saleItem;
                // The button caption doubles as the mode flag. "Add" builds a new line. Any other
                // caption edits the selected row's object in place, so that row must stay selected
                // until the edit is saved.
                if (addButton.getText().equals("Add"))
                {
                    saleItem = new SaleItem();
                }
                else
                {
                    saleItem = (SaleItem) itemList.elementAt(itemTable.getSelectedRowIndex());
                }

                // Invoice type 12 adds explicit zero checks with a focused field. Rate is checked
                // by absolute value, so a negative rate passes.
                if (saleContext.getSettings().getInvoiceType() == 12)
                {
                    if (amountFormatter.parseAmount(quantityField.getText()).compareTo(new BigDecimal("0.0")) == 0)
                    {
                        MessageDialogs.showError(this, "Quantity Can't be Zero");
                        quantityField.requestFocus();
                        return;
                    }
                    if (amountFormatter.parseAmount(rateField.getText()).abs().compareTo(new BigDecimal("0.0")) == 0)
                    {
                        MessageDialogs.showError(this, "Rate cannot be zero");
                        rateField.requestFocus();
                        return;
                    }
                }

                // The raw text is parsed directly, so non-numeric text throws here and ends in the
                // generic "Error in data entry" message. For example, quantity 2 at rate 150 gives
                // 300.
                BigDecimal amount = new BigDecimal(quantityField.getText()).multiply(new BigDecimal(rateField.getText()));
                if (amount.compareTo(new BigDecimal("0.0")) == 0)
                {
                    MessageDialogs.showError(this, "Amount cannot be zero");
                    amountField2.requestFocus();
                    return;
                }

                int bundleNo = (Integer) bNoSpinner.getValue();
                saleItem.setItemCode(item.getCode().trim());

                saleItem.setDeliveryMode(deliveryModeCombo.getSelectedItem().toString());

                saleItem.setQuantity(itemQty);

                if (!lineTaxField.getInput().isEmpty())
                {
                    TaxRate2 tax1;

                    tax1 = (TaxRate2) saleContext.getDetailsByName().get(lineTaxField.getInput());

                    BigDecimal taxAmount = amountFormatter.parseAmount(batchField3.getText());

                    // The per-unit tax is base × percent/100 × taxRate/100. For example, base 100,
                    // percent 100 and rate 18 give 18. That is then multiplied by the quantity for
                    // the line tax.
                    taxAmount = taxAmount.multiply(ValueFormatter.parseDecimal(percentField.getText()))
                            .multiply(tax1.getRate().divide(new BigDecimal(100)))
                            .divide(new BigDecimal(100));

                    taxAmount = AdcNumberFormatter.getDefault().setAmount(taxAmount);

                    saleItem.setTaxId(tax1.getId());

                    BigDecimal lineTax = taxAmount.multiply(ValueFormatter.parseDecimal(quantityField.getText()));

                    saleItem.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(lineTax));

                    // When the box is checked, the rate is treated as tax-inclusive and the tax is
                    // taken out. For example, rate 118 with unit tax 18 gives net rate 100, and
                    // the amount drops by the line tax.
                    if (discountInclusiveBox.isSelected())
                    {
                        saleItem.setNetRate(amountFormatter.parseAmount(rateField.getText()).subtract(taxAmount));

                        BigDecimal total = amount.subtract(saleItem.getTaxAmount());

                        saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(total));

                        saleItem.setGrossRate(amountFormatter.parseAmount(rateField.getText()).abs());

                        saleItem.setLineTotal(AdcNumberFormatter.getDefault().setAmount(amount));
                    }
                    else
                    {
                        // When the box is not checked, the rate is net and the tax is added on
                        // top. The gross rate becomes rate + unit tax, and the amount becomes
                        // amount + line tax.
                        saleItem.setNetRate(amountFormatter.parseAmount(rateField.getText()).abs());

                        BigDecimal total = amount.add(saleItem.getTaxAmount());

                        saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(total));

                        saleItem.setGrossRate(amountFormatter.parseAmount(rateField.getText()).add(taxAmount));

                        // The line total is only reformatted here, so it keeps whatever value the
                        // SaleItem already held. For a new item that is its initial value.
                        total = saleItem.getLineTotal();
                        saleItem.setLineTotal(AdcNumberFormatter.getDefault().setAmount(total));
                    }
                }
                else
                {
                    // With no line tax, net rate and gross rate are both the absolute rate, and
                    // amount equals line total.
                    saleItem.setNetRate(amountFormatter.parseAmount(rateField.getText()).abs());

                    saleItem.setTaxId(0L);

                    saleItem.setTaxAmount(BigDecimal.ZERO);

                    saleItem.setGrossRate(amountFormatter.parseAmount(rateField.getText()).abs());

                    saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                    saleItem.setLineTotal(AdcNumberFormatter.getDefault().setAmount(amount));
                }

                ItemRate itemRate;

                // A rate id is attached only when the barcode input matches a known barcode rate.
                itemRate = (ItemRate) saleContext.getBarcodeRates().get(barCodeField.getInput());
                if (itemRate != null)
                {
                    saleItem.setRateId(itemRate.getId());
                }

                saleItem.setBundleNo(bundleNo);

                saleItem.setNote(lineNoteField.getText());
                // Cost, discount and extra amount start at zero before setQtyRateAmount runs. Cost
                // is replaced below for batch stock systems, and the extra amount is recalculated
                // further down.
                saleItem.setCostPrice(new BigDecimal(0));
                saleItem.setDiscount(new BigDecimal(0));
                salesComponent.setQtyRateAmount(saleItem);
                saleItem.setExtraAmount(new BigDecimal(0));
                saleItem.setStatus("E");
                itemId = item.getId();
                saleItem.setItemId(itemId);

                balance = item.getBalance();
                saleItem.setBalance(balance);
                if (batch != null)
                {
                    saleItem.setBatchType(batch.getBatchType());
                    saleItem.setBatchId(batch.getBatchId());
                    // Under stock systems 5 and 6, cost, amount and tax id come from the batch and
                    // override the values computed above.
                    if (saleContext.getSettings().getStockSystem() == 5
                            || saleContext.getSettings().getStockSystem() == 6)
                    {
                        saleItem.setCostPrice(ValueFormatter.parseDecimal(batch.getCostText()));
                        saleItem.setAmount(ValueFormatter.parseDecimal(batch.getAmountText()));
                        saleItem.setTaxId(batch.getTaxId());
                    }
                    // Batches of type "R" are tracked by reference, not id, so the id is zeroed.
                    if (batch.getBatchType().equals("R"))
                    {
                        saleItem.setBatchId(0L);
                        saleItem.setBatchReference(batch.getReference());
                    }
                }
                else
                {
                    saleItem.setBatchId(0L);
                    saleItem.setBatchType((String) null);
                }

                // "Store" maps to shelf id 0. Any other input must be a key of the shelf map, or
                // the lookup fails and the outer catch reports a data-entry error.
                if (shelfField.getInput().equals("Store"))
                {
                    saleItem.setShelfId(0L);
                }
                else
                {
                    saleItem.setShelfId(((Shelf) saleContext.getShelvesByName().get(shelfField.getInput())).getId());
                }

                saleItem.setBaseRate(amountFormatter.parseAmount(batchField3.getText()));
                BigDecimal oDouble;

                oDouble = ValueFormatter.parseDecimal(batchField3.getText());

                oDouble = oDouble.multiply(ValueFormatter.parseDecimal(quantityField.getText()));

                // The extra amount is base × quantity × percent/100. For example, 50 × 4 × 10/100
                // gives 20.
                oDouble = oDouble.multiply(ValueFormatter.parseDecimal(percentField.getText()).divide(new BigDecimal(100)));

                saleItem.setExtraAmount(AdcNumberFormatter.getDefault().setAmount(oDouble));

                saleItem.setLinkedBatchId(batchId);
                saleItem.setOrderId(0L);
                saleItem.setOrderLineId(0L);
                // This block decides the final batch id and overrides the batch settings made
                // earlier. A blank batch input clears the batch. A non-"R" batch takes
                // adjustmentBatchId.
                if (batchField.getInput().trim().equals(""))
                {
                    saleItem.setBatchId(0L);
                    saleItem.setBatchType((String) null);
                }
                else
                {
                    if (saleItem.getBatchType() != null && saleItem.getBatchType().equals("R"))
                    {
                        saleItem.setBatchId(0L);
                        saleItem.setBatchReference(batchReference);

                    }
                    else
                    {
                        saleItem.setBatchId(adjustmentBatchId);
                    }
                }

                // If validation fails, the method returns with the item list unchanged. In edit
                // mode, the row object has already been modified by this point.
                if (!ValidationHelper.validateInvoiceLine(saleItem, 12, getPartyId()))
                {
                    return;
                }

                // Add appends the line, creating the list on first use. Edit refreshes the row and
                // switches the button back to Add mode.
                if (addButton.getText().equals("Add"))
                {
                    if (itemList == null)
                    {
                        itemList = new Vector();
                    }
                    itemList.add(saleItem);
                    itemTable.rowAdded();
                }
                else
                {
                    itemTable.rowUpdated();

                    itemTable.setEnabled(true);
                    addButton.setText("Add");
                    cancelButton2.setEnabled(true);

                }
                setSecondaryEnabled(true);
                salesComponent.setDefaultQty(batchPicker.getInput(), quantityField);
                amountField2.setText("0.00");

                if (!backorderBox.isSelected())
                {
                    lineNoteField.setText("");
                }

                // This is reset so the next line does not inherit this line's adjustment batch.
                adjustmentBatchId = 0L;

                if (addButton.getText().equals("Add"))
                {
                    itemTable.setRows(itemList);
                }
                // Recomputing the item total drives the whole total chain: tax one, then tax two,
                // then the net total.
                sumItemAmounts();
            }
            catch (Exception e)
            {
                e.printStackTrace();

                MessageDialogs.showError(this, "Error in data entry");

                return;
            }
        }
        // These lines run even when the event came from another source.
        taxOneType = 0L;
        taxTwoType = 0L;
        closeButton.setEnabled(true);
        // Invoice types 8 and 14 keep focus on quantity for repeated entry of the same item. Other
        // types return to item selection.
        if (saleContext.getSettings().getInvoiceType() == 8 || saleContext.getSettings().getInvoiceType() == 14)
        {
            quantityField.requestFocus();
        }
        else
        {
            accountSelector.requestFocus();
        }
    }

    // Returns the fallback only when no ledger account is known for the id.
    private String resolveLabel(long accountId, String fallback) {
        try {
            LedgerAccount ledgerAccount = (LedgerAccount) saleContext.getSectionsById().get(accountId);
            if (ledgerAccount != null) {
                return null;
            }
            return fallback;
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    // Returns the name of the first row whose item is not known, or null.
    private String firstUnmatchedRow(Vector rows) {
        // A lookup that throws also counts as unmatched. A null or empty list gives null.
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                SaleItem saleItem = (SaleItem) rows.elementAt(i);
                try {
                    Item item = (Item) saleContext.getItemsById().get(saleItem.getItemId());
                    if (item != null) {
                        continue;
                    }
                    return saleItem.getItemName();
                } catch (Exception e) {
                    e.printStackTrace();
                    return saleItem.getItemName();
                }

            }
        }
        return null;
    }

    private void updateTotals(JTextField targetField) {
        // First pass: taxes + item total + adjustments, without the round-off field.
        BigDecimal oDouble = amountFormatter.parseAmount(taxTwoAmountField.getText()).add(amountFormatter.parseAmount(taxOneAmountField.getText())).add(amountFormatter.parseAmount(itemTotalField.getText())).add(amountFormatter.parseAmount(adjustmentsField.getText()));
        oDouble = AdcNumberFormatter.getDefault().setAmount(oDouble);
        // With a positive round-off step, the rounded value is written into amountField. The
        // second pass below then adds amountField into the target total.
        if (saleContext.getSettings().getRoundOffStep() > 0.0) {
            amountField.setText(PriceCalculator.getInstance().roundToDefaultStep(oDouble).toString());
        }
        oDouble = amountFormatter.parseAmount(taxTwoAmountField.getText()).add(amountFormatter.parseAmount(taxOneAmountField.getText())).add(amountFormatter.parseAmount(itemTotalField.getText())).add(amountFormatter.parseAmount(amountField.getText())).add(amountFormatter.parseAmount(adjustmentsField.getText()));
        targetField.setText(AdcNumberFormatter.getDefault().setAmount(oDouble).toString());
        // These fields are normalised by writing back their parsed values.
        taxOneAmountField.setText(amountFormatter.parseAmount(taxOneAmountField.getText()).toString());
        taxTwoAmountField.setText(amountFormatter.parseAmount(taxTwoAmountField.getText()).toString());
        adjustmentsField.setText(amountFormatter.parseAmount(adjustmentsField.getText()).toString());
        amountField.setText(amountFormatter.parseAmount(amountField.getText()).toString());
    }

    private void sumItemAmounts()
    {
        BigDecimal total = new BigDecimal("0.0");
        // The loop counts table rows but reads itemList, so both must hold the same lines in the
        // same order.
        for (int i = 0; i < itemTable.getRows().size(); i++)
        {
            // Each line total is formatted before it is summed.
            BigDecimal itemAmount = ((SaleItem) itemList.elementAt(i)).getLineTotal();
            total = total.add(AdcNumberFormatter.getDefault().setAmount(itemAmount));
        }
        itemTotalField.setText(total.toString());
        aValueField.setText(total.toString());
        onTaxOneChanged();
    }

    final void onTaxTwoChanged()
    {
        // A null selection or "NA" means no second tax. Its ids and type are cleared and the
        // amount field is locked at zero.
        if (currencyCombo.getSelectedItem() == null || currencyCombo.getSelectedItem().toString().trim().equals("NA"))
        {
            taxTwoAmountField.setText("0.00");

            taxTwoId = 0L;
            taxTwoLedgerId = 0L;
            taxTwoType = 0L;
            taxTwoAmountField.setEditable(false);
        }
        else
        {
            TaxRate2 taxRate;

            taxRate = (TaxRate2) saleContext.getDetailsByName().get(currencyCombo.getSelectedItem().toString().trim());

            // Tax types 5 and 6 skip the same-type check. Any other type that clashes with tax one
            // stops the update here.
            if (taxRate.getTaxType() != 5L && taxRate.getTaxType() != 6L)
            {
                if (hasConflictingTax(taxRate.getTaxType(), paymentCombo, currencyCombo))
                {
                    return;
                }
            }

            taxTwoId = taxRate.getId();
            taxTwoLedgerId = taxRate.getLedgerId();
            taxTwoType = taxRate.getTaxType();
            // For types 5 and 6, when compareAmounts(rate, null) returns 0, the amount is typed by
            // the user rather than computed.
            if ((taxTwoType == 5L || taxTwoType == 6L)
                    && ((ValueFormatter.compareAmounts(taxRate.getRate(), null)) == 0))
            {
                taxTwoAmountField.setEditable(true);
            }
            else
            {
                taxTwoAmountField.setEditable(false);

                try
                {
                    // The amount is computed only for rates with a formula. Otherwise the field
                    // keeps its current text. Any failure in the calculation sets it to zero.
                    if (taxRate.getFormula() != null)
                    {
                        taxTwoAmountField.setText(PriceCalculator.getInstance().calculateTaxForCode(ValueFormatter.parseDecimal(aValueField.getText()), ValueFormatter.parseDecimal(taxOneAmountField.getText()), getTaxBase(), currencyCombo.getSelectedItem().toString(), GstUtils.getInstance().getTaxSummary(getPartyId(), false).getCode()).toString());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                    taxTwoAmountField.setText("0.00");
                }
            }
        }

        updateTotals(netTotalField);
    }

    // Rejects a tax whose type is already used by the other tax combo and resets the changed one.
    private boolean hasConflictingTax(long taxType, JComboBox otherCombo, JComboBox changedCombo)
    {
        int j = 0;
        try
        {
            for (j = 0; j < saleContext.getTaxList().size(); j++)
            {
                TaxRate2 tax = (TaxRate2) saleContext.getTaxList().elementAt(j);
                try
                {
                    if (tax.getName().equals("NA"))
                    {

                    }
                    else
                    {
                        if (tax.getName().equals(otherCombo.getSelectedItem().toString()))
                        {

                            if (tax.getTaxType() == taxType)
                            {
                                String message = "Both Taxes cannot be of same type";
                                // When tax one was reset, tax two is recomputed straight away.
                                // When tax two was reset, the caller returns without recomputing.
                                if (changedCombo == paymentCombo)
                                {
                                    taxOneAmountField.setText("0.0");
                                    paymentCombo.setSelectedItem("NA");
                                    onTaxTwoChanged();
                                }
                                else if (changedCombo == currencyCombo)
                                {
                                    taxTwoAmountField.setText("0.0");
                                    currencyCombo.setSelectedItem("NA");
                                }

                                MessageDialogs.showError(this, message);

                                return true;
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    final void onTaxOneChanged()
    {
        // A null selection or "NA" means no first tax. Its ids and type are cleared and the amount
        // field is locked at zero.
        if (paymentCombo.getSelectedItem() == null || paymentCombo.getSelectedItem().toString().trim().equals("NA"))
        {
            taxOneAmountField.setText("0.00");

            taxOneId = 0L;
            taxOneType = 0L;
            taxOneLedgerId = 0L;
            taxOneAmountField.setEditable(false);
        }
        else
        {


            TaxRate2 taxRate;

            taxRate = (TaxRate2) saleContext.getDetailsByName().get(paymentCombo.getSelectedItem().toString().trim());

            // Tax types 5 and 6 are exempt from the same-type check against tax two.
            if (taxRate.getTaxType() != 5L && taxRate.getTaxType() != 6L)
            {
                if (hasConflictingTax(taxRate.getTaxType(), currencyCombo, paymentCombo))
                {
                    return;
                }

            }

            taxOneId = taxRate.getId();
            taxOneType = taxRate.getTaxType();
            taxOneLedgerId = taxRate.getLedgerId();
            BigDecimal taxOneAmount = new BigDecimal(0);

            if ((taxOneType == 5L || taxOneType == 6L)
                    && ((ValueFormatter.compareAmounts(taxRate.getRate(), null)) == 0))
            {
                taxOneAmountField.setEditable(true);
            }
            else
            {

                taxOneAmountField.setEditable(false);

                try
                {
                    // The existing tax-one text is passed in as an input to the calculation.
                    taxOneAmount = PriceCalculator.getInstance().calculateTaxByCode(ValueFormatter.parseDecimal(aValueField.getText()), getTaxBase(), taxRate.getName(), false, ValueFormatter.parseDecimal(taxOneAmountField.getText()));
                    taxOneAmount = AdcNumberFormatter.getDefault().setAmount(taxOneAmount);
                    taxOneAmountField.setText(taxOneAmount.toString());
                }
                catch (Exception e)
                {

                    // On failure the amount becomes zero and tax two is recomputed here as well as
                    // at the end. Tax two therefore runs twice on this path.
                    taxOneAmountField.setText("0.00");
                    onTaxTwoChanged();
                }
            }
        }
        // Tax two depends on the tax-one amount, so it must always be recomputed after tax one.
        onTaxTwoChanged();

    }

    @Override
    public final void clearForm()
    {
        // itemList must be non-null here. It is cleared in place, so the table is given the same
        // emptied list.
        currentSale = new Invoice();
        itemList.clear();
        itemTable.setRows(itemList);
        deliveryModeCombo.setSelectedIndex(-1);
        Long.valueOf(0L);
        lastReference = null;
        barcode = null;
        address = null;
        deliveryTerms = null;
        billNo = null;
        exciseAmount = null;
        description = null;
        batchNote = null;
        invoiceType = null;
        remarks = null;
        itemId = 0L;
        lineAmount = null;
        rateField.setForeground(Color.BLACK);
        customerId2 = 0L;
        ledgerKey = "";
        salesComponent.setDefaultQty(batchPicker.getInput(), quantityField);
        rateField.setText("0.00");
        barCodeField.setInput("");
        amountField2.setText("0.00");
        taxTwoAmountField.setText("0.00");
        taxOneAmountField.setText("0.00");
        aValueField.setText("0.00");
        cgstField.setText("0.000");
        closingStockField.setText("0.000");
        voucherNoField.setText("");
        itemTotalField.setText("");
        remarksField.setText("");
        netTotalField.setText("");
        narrationField.setText("");
        creditDaysField.setText("");
        deliveryTermsField.setText("");
        addressField.setText("");
        boyField.setText("");
        docNoField.setText("");
        referenceField.setText("");
        batchNoteField.setText("");
        amountField.setText("0.00");
        batchField3.setText("0.00");
        barCodeText.setText("");
        barCodeText.setEditable(true);
        accountField.setInput("");
        accountSelector.setInput("");
        batchField.setInput("");
        batchField.setOptions(new ArrayList());
        agentField.setInput("");

        dateChooser.setDateEditable(true);
        addButton.setText("Add");
        itemTable.setEnabled(true);
        newButton.setVisible(true);
        newButton.setEnabled(false);

        cancelButton2.setEnabled(true);
        invoiceTypeField.setInput("Credit Invoice");
        contactField.setInputEnabled(false);
        contactField.setInput("");
        setPrintEnabled(true);

        // The date is reset to today only in add mode. Otherwise the date already loaded stays.
        if (dirty)
        {
            Date date = ValueFormatter.toSqlDate(new java.util.Date());
            orderDate = date;

            dateChooser.setDate(date);
        }

        PriceCalculator.getInstance();
        // If the saved "Sale_Shelf" is accessible, it is used. If not, the field is left blank
        // when any register is accessible. If none is accessible, it falls back to "Store".
        if (PriceCalculator.hasShelfOrBranchSelected())
        {
            shelfField.setInput(DropdownOptions.getInstance().getAccessibleRegisterNames().contains(SettingsStore.getInstance().getValue("Sale_Shelf")) ? SettingsStore.getInstance().getValue("Sale_Shelf") : DropdownOptions.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");
        }
        else
        {
            shelfField.setInput("Store");
        }

        // Passing false does not undo what an earlier true enabled.
        setAddMode(false);
        // Setting both taxes to "NA" keeps their ids and types cleared for the next invoice.
        currencyCombo.setSelectedItem("NA");

        paymentCombo.setSelectedItem("NA");
        agentField.setInput("");
        auxiliaryField.setText("");
        editable2 = false;
        lotField.setInput("");
        lotField.setOptions((ArrayList) null);
        adjustmentBatchId = 0L;
        lineNoteField.setText("");
        salesComponent.setItemList(batchPicker.getInput(), accountSelector);
        // The ledger list is loaded only when the batch picker has input.
        if (batchPicker.getInput() != null)
        {
            salesComponent.setLedgerList(batchPicker.getInput(), accountField);
        }

        dateChooser.textField.requestFocus();

    }

    @Override
    public final void setAddMode(final boolean source)
    {
        this.dirty = source;

        if (dirty)
        {
            itemTable.setEnabled(true);
            newButton.setVisible(false);
        }
    }

    @Override
    public final void applyRateFrom(Notice2 line)
    {
        line.getId();
        line.getName();

        // The rate is applied only when compareAmounts returns 1. In every other case the current
        // rate text is left unchanged.
        if ((ValueFormatter.compareAmounts(line.getRate(), null)) == 1)
        {
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(line.getRate()).toString());
            rateField.setForeground(Color.BLACK);
        }

    }

    private void setRemarks(String remarks) {
        if (remarks != null) {
            this.remarks = remarks;
            remarksField.setText(remarks);
        }
    }

    /**
     * A null argument fails on unboxing, and zero leaves both the field and the stored value
     * untouched.
     */
    private void setLotSize(Long creditDays) {
        if (creditDays.longValue() != 0L) {
            lotSize = creditDays;
            creditDaysField.setText(creditDays.toString());
        }
    }

    @Override
    public final void setReferenceNo(long inputValue) {
        productId = inputValue;
        currentSale.setReferenceNo(inputValue);
        if (dirty) {
            if (orderNo.equals("")) {
                voucherNoField.setText(String.valueOf(productId));
            } else {
                voucherNoField.setText(orderNo + String.valueOf(productId));
            }
        }
    }

    /**
     * Returns 0 when no party is selected.
     */
    final long getPartyId() {
        if (accountField.getSelectedValue() == null) {
            return 0L;
        }
        return ((LedgerAccount) accountField.getSelectedValue()).getId();
    }

    private void setBatchNote(String batchNote) {
        if (batchNote != null) {
            this.batchNote = batchNote;
            batchNoteField.setText(batchNote);
        }

    }

    /**
     * The id is always stored. Only a positive id is looked up, and it must exist in the sections
     * map.
     */
    private void applyLot(long ledgerId) {
        this.ledgerId = ledgerId;
        if (this.ledgerId > 0L) {
            LedgerAccount ledgerAccount = (LedgerAccount) saleContext.getSectionsById().get(ledgerId);
            batchPicker.setInput(ledgerAccount.getLedgerKey());
            ledgerKey = ledgerAccount.getLedgerKey();
        }
    }
}
