package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.ItemBatch;
import com.as.common.SaleItem;
import com.as.common.TaxLine;
import com.as.common.TaxRate2;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.JournalVoucher;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Shelf;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

public class SalesEntryPanel extends JPanel implements com.as.interfaces.UiFiles.TableDataSource,
        com.as.interfaces.DataChangeListener, com.as.interfaces.EntryForm, com.as.interfaces.KeyActionHandler,
        com.as.interfaces.Refreshable, com.as.interfaces.FocusHandler, com.as.interfaces.SaveHandler {

    private int itemTypeId = 3;
    private long batchId;
    private long clientId;
    private long duration;
    private long currentItemId;
    String pendingMessage;
    boolean accountInvalid = false;
    final ClientDataCache context;
    final ValueFormatter amountFormatter;
    SalesTopComponent topComponent = null;
    long count;
    private long lastSaleId;
    private long lastReceiptId;
    private Invoice adjustment;
    private BigDecimal excAmount;
    private BigDecimal taxAmount2;
    private String lastBarcode;
    private long fromDate;
    private long secondTaxType;
    private long excSignType;
    private Vector cachedBatchList;
    private boolean autoAdjust;
    private Vector qtyList;

    Vector billRows;
    Vector entries;
    private Vector cachedTaxRows;
    private Vector backOrderLines;
    String currency;
    long invoiceSeq;
    private BigDecimal taxAmount;
    private BigDecimal secondTaxAmount;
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
    LookupField priceListField;
    JButton addButton2;
    private JButton btnDelete;
    private JButton addButton4;
    JCheckBox autoAdjustCheck;
    JCheckBox keepDataCheck;
    JCheckBox contactCheckBox;
    LookupField invoiceTypeCombo;
    private JComboBox unitCombo;
    private JLabel totalLabel;
    private JLabel amountLabel;
    ItemTable itemTable;
    private JTextField adjustmentField;
    JTextField amountField2;
    JTextField amountField3;
    DateField dateField;
    JTextField quantityField;
    JTextField rateField;
    JTextField amountField4;
    JTextField line12Field;
    JTextField discountField;
    JTextField remarksField2;
    private JSpinner quantitySpinner;
    JTextField bundleNoField;
    JTextField grandTotalField;

    // Action methods
    private void handleEntryAction(ActionEvent event) {
        if(event.getSource()== addButton2){
            if(itemCombo.getSelectedText().isEmpty()){
                MessageDialogs.showError(this, "Please select item first");
                itemCombo.requestFocus();
                return;
            }
            updateItemPrice();
            addButton2.requestFocus();
            setAddEnabled(true);
            ItemBatch batchItem = null;
                                        if(invoiceTypeCombo.getSelectedText().isEmpty()){
                                            MessageDialogs.showError(topComponent, "Select valid Invoice Type.");
                                            invoiceTypeCombo.requestFocus();
                                            return;
                                        }
                                        // Credit invoices need a ledger. Other types only need the
                                        // invoice type field filled.
                                        if(invoiceTypeCombo.getSelectedText().equals("Credit Invoice")){
                                            if(!FieldValidator.checkFilled(ledgerCombo, "Ledger"))
                                                return;
                                        }else{
                                            if(!FieldValidator.checkFilled(invoiceTypeCombo, "Ledger"))
                                                return;
                                        }
                                        String currentYear = "Enter Date Between the Current Financial Year ";
                                        // Dates outside the current financial year are refused.
                                        // The focus moves to the date editor.
                                        if(!amountFormatter.isValidTransactionDate(ClientUtils.asSqlDate(dateField.getDate()))){
                                            dateField.dateEditor.requestFocus();
                                            return;
                                        }
                                                 if(shelfCombo.getSelectedText().isEmpty()) {
                                                         MessageDialogs.showError(topComponent, PriceCalculator.getInstance().getShelfOrBranchPrompt());
                                                         shelfCombo.requestFocus();
                                                         return;
                                                 }
                                                 if(this.agentField.getSelectedText().length() != 0) {
                                                         if(!this.context.agentExists(this.agentField.getSelectedText().trim())) {
                                                                 MessageDialogs.showError(topComponent, "Agent does not exist");
                                                                 agentField.requestFocus();
                                                                 this.agentField.textField.selectAll();
                                                                 return;
                                                         }
                                                 }
                                                 // The sale book code must exist among the sections,
                                                 // even when the field is empty.
                                                 if(this.context.getSectionsByCode().get(bookCodeField.getSelectedText()) == null) {
                                                         MessageDialogs.showError(this, "Sale Book "+bookCodeField.getSelectedText()+" not exist.");
                                                         bookCodeField.requestFocus();
                                                         this.bookCodeField.textField.selectAll();
                                                         return;
                                                 }

                                                 // A batch is used only when its text is filled and a
                                                 // value is selected. Otherwise the line is stored
                                                 // without a batch.
                                                 if(!batchCombo.getSelectedText().isEmpty()) {
                                                         if(batchCombo.getSelectedValue() != null){
                                                                 batchItem = (ItemBatch)batchCombo.getSelectedValue();
                                                         }
                                                 }

                                                 Item itemObj = (Item)itemCombo.getSelectedValue();
                                                 if(itemObj == null){
                                                     MessageDialogs.showError(this, "Reselect Item");
                                                     itemCombo.requestFocus();
                                                     return;
                                                 }
                                                 itemTypeId = context.lookupIdByName(itemObj.getCode());
                                                 BigDecimal bigDecimal = topComponent.getAdjustedQty(quantityField, itemObj.getId());
                                                 // Warn when this sale brings the stock down to the reorder level.
                                                 if(PriceCalculator.getInstance().lookupItemAmount(itemObj.getId(), 0L, 0L) != null && PriceCalculator.getInstance().lookupItemAmount(itemObj.getId(), 0L, 0L).compareTo(new BigDecimal(0)) == 1 && itemObj.getStockQty().subtract(bigDecimal).compareTo(PriceCalculator.getInstance().lookupItemAmount(itemObj.getId(), 0L, 0L)) != 1){
                                                        MessageDialogs.showInfo(this, "Due to this outflow re-oder level has been attained.");
                                                        }
                                                 if(addButton2.getText().equals("Add")) {
                            try {
                                                         SaleItem saleLine = new SaleItem();
                                                         // The amount is taken straight from the quantity and
                                                         // rate texts, before any exchange conversion. A
                                                         // non-numeric text throws, and the catch below shows
                                                         // it as a data-entry error.
                                                         BigDecimal amount1 = new BigDecimal(quantityField.getText()).multiply(new BigDecimal(rateField.getText()));
                                                         if(!FieldValidator.checkFilled(itemCombo, "Item Name")){
                                                             itemCombo.requestFocus();
                                                            return;
                                                         }
                                                         if(amount1.compareTo(new BigDecimal("0.0")) == 0) {
                                                                 MessageDialogs.showError(this, "Amount cannot be zero");
                                                                 amountField3.requestFocus();
                                                                 return;
                                                         }
                                                         if(!FieldValidator.checkFilled(typeCombo, "Type"))
                                                             return;
                                                         if(typeCombo.getSelectedText().length() != 0) {
                                                                 if(!this.context.typeExists(typeCombo.getSelectedText().trim())) {
                                                                         MessageDialogs.showError(topComponent, "Type does not exist");
                                                                         typeCombo.requestFocus();
                                                                         this.typeCombo.textField.selectAll();
                                                                         return;
                                                                 }
                                                         }

                                                         if(!FieldValidator.checkFilled(styleCombo, "Style"))
                                                             return;
                                                         if(styleCombo.getSelectedText().length() != 0) {
                                                                 if(!this.context.styleExists(styleCombo.getSelectedText().trim())) {
                                                                         MessageDialogs.showError(topComponent, "Style does not exist");
                                                                         styleCombo.requestFocus();
                                                                         this.styleCombo.textField.selectAll();
                                                                         return;
                                                                 }
                                                         }

                                                         String unit = unitCombo.getSelectedItem().toString();

                                                         BigDecimal amount2 = amountFormatter.formatAmountText(rateField.getText()).abs();
                                                         // Conversion applies only when adding. A zero
                                                         // exchange rate means the entered rate is used as it
                                                         // is. For example, a rate of 10 at an exchange rate
                                                         // of 2 stores 20.
                                                         if(((JButton)event.getSource()).getText().equals("Add")) {
                                                                 if(ValueFormatter.compareAmounts(this.topComponent.getExchangeRate(), BigDecimal.ZERO) != 0) {
                                                                         amount2 = amount2.multiply(this.topComponent.getExchangeRate());
                                                                 }
                                                         }
                                                         int spinnerValue = (Integer)quantitySpinner.getValue();
         
                        saleLine.setLedgerId(itemObj.getLedgerId());
                        saleLine.setUnit(unit);
                        // The quantity comes from getAdjustedQty, not the raw field text. Only the
                        // amount above uses the raw text.
                        saleLine.setQuantity(bigDecimal);
                        saleLine.setDiscount(amountFormatter.scaleText(0, discountField.getText()));
                        saleLine.setRate(amount2);
                        saleLine.setRateAdjustment(BigDecimal.ZERO);
                        saleLine.setNetRate(amount2);
                        saleLine.setTypeId(spinnerValue);
                        saleLine.setShelfId(getPriceLevelId());
                        saleLine.setRemarks(remarksField2.getText());
                        saleLine.setAmount(AdcNumberFormatter.getDefault().setAmount(amount1));
                        saleLine.setNetAmount(AdcNumberFormatter.getDefault().setAmount(amount1));
                        saleLine.setTax1Amount(new BigDecimal("0"));
                        saleLine.setTax2Amount(new BigDecimal("0"));
                        saleLine.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(amount1));
                        topComponent.setQtyRateAmount(saleLine);
                        final ItemRate itemRate = (ItemRate)this.context.getRatesByName().get(priceListField.getSelectedText());
                        if(itemRate != null) {
                                saleLine.setRateListId(itemRate.getRateListId());
                        }
                        saleLine.setEntryStatus("E");
                        saleLine.setProductId(itemObj.getId());
                        saleLine.setTax2Name(itemObj.getCode());
                         if(batchItem != null){
                            saleLine.setBatchType(batchItem.getBatchType());
                            saleLine.setBatchId(batchItem.getBatchId());
                             saleLine.setBatchQty(bigDecimal);
                            // In rate modes 5 and 6, the tax, amount and sequence come from the
                            // chosen batch. The sequence is later overwritten by invoiceSeq.
                            if(context.getSettings().getRateMode()==5 ||
                            context.getSettings().getRateMode()==6 ){
                            saleLine.setTax1Amount(ValueFormatter.parseDecimal(batchItem.getBatchTax()));
                            saleLine.setAmount(ValueFormatter.parseDecimal(batchItem.getBatchAmount()));
                            saleLine.setSequenceNo(batchItem.getSequenceNo());
                            }
                            // A batch of type "R" keeps its type but stores batch id 0, and takes
                            // its amount from the batch.
                            if(batchItem.getBatchType().equals("R")){
                                saleLine.setBatchId(0);
                                saleLine.setAmount(batchItem.getAmount());
                            }
                        }
                        else{
                            saleLine.setBatchId(0);
                            saleLine.setBatchType((String)null);
                        }
                        saleLine.setItemId(itemObj.getId());
                        saleLine.setTypeId(context.lookupIdByName(typeCombo.getSelectedText()));
                        saleLine.setStyleId(context.lookupStyleId(styleCombo.getSelectedText()));
                        applyTaxes(saleLine);
                        // This is set after applyTaxes so every line of the invoice carries the
                        // current invoice sequence.
                        saleLine.setSequenceNo(this.invoiceSeq);
                        if(this.entries == null)
                                this.entries = new Vector();
                        // A line that fails validation is not added, and the form is left as
                        // entered.
                        if(!ValidationHelper.validateInvoiceLine(saleLine, 15, this.findLedgerCode()))
                            return;

                        if(this.addButton2.getText().equals("Add")) {
                                if((this.cachedTaxRows == null) || (this.cachedTaxRows.size() == 0)) {
                                        // With no adjusted quantities, the single line is added as
                                        // built.
                                        this.topComponent.setAutoAdjustOrderData(saleLine, this.entries, this.context.getAccountId(this.agentField.getSelectedText()));
                                }else{
                                  // A non-empty cachedTaxRows holds its adjusted quantities as one
                                  // semicolon-separated string in element 0. Each piece has its
                                  // thousands commas removed before parsing. For example,
                                  // "1,200.50; 300" yields 1200.50 and 300, and each one produces
                                  // its own adjusted entry.
                                  String[] SalesAdjustItems = null;
                                  String testSpanArry = (String)(cachedTaxRows.elementAt(0));

                                  // Splitting the string of Quantity adjested Items, and store into an array
                                  SalesAdjustItems = testSpanArry.split(";");

                                  SaleItem saleItem1 = null;
                                  for (int count = 0; count < SalesAdjustItems.length; count++) {

                                          // Considering each value into the string
                                          String sale = SalesAdjustItems[count];

                                          if (sale == null) {
                                                  continue;
                                          } else {
                                              sale = sale.replace(",", "");
                                              sale = sale.trim();
                                              BigDecimal amount = ValueFormatter.parseDecimal(sale);
                                              // Calculate all qtys and amount
                                              saleItem1 = this.topComponent.SetAllQtysdata(saleLine,
                                              amount, findLedgerCode());
                                              // SetAllQtysdata may return null for a value. That
                                              // value then adds nothing to the entries.
                                              if(saleItem1!=null){
                                                  this.topComponent.setAutoAdjustOrderData(saleItem1, this.entries, this.context.getAccountId(this.agentField.getSelectedText()),quantitySpinner);
                                              }
                                          }
                                      }
                                }
                        }
                        topComponent.setDefaultQty(bookCodeField.getSelectedText(), quantityField);
                        amountField3.setText("0.00");
                        this.count = 0L;
                        this.itemTable.setRows(this.entries);
                        refreshTotals();
                        discountField.setText("1");
                            }catch(Exception e){
                                e.printStackTrace();
                                    MessageDialogs.showError(this, "Error in data entry");
                                return;
                            }
                                this.itemTable.updateView();
                } else if(addButton2.getText().equals("Modify")) {
                    
                                        try{
                        // Modify edits the selected SaleItem in place inside entries, so nothing
                        // is re-added. The table selection must point at a valid entry, or the
                        // catch reports a data-entry error.
                        final SaleItem saleLine = (SaleItem) this.entries.elementAt(this.itemTable.getSelectedEntryIndex());
                        if(!FieldValidator.checkFilled(typeCombo, "Type"))
                            return;
                        if(typeCombo.getSelectedText().length() != 0) {
                                if(!this.context.typeExists(typeCombo.getSelectedText().trim())) {
                                        currency = "Type does not exist";
                                        MessageDialogs.showError(topComponent, currency);
                                        typeCombo.requestFocus();
                                        this.typeCombo.textField.selectAll();
                                        return;
                                }
                        }
                        if(!FieldValidator.checkFilled(styleCombo, "Style"))
                            return;
                        if(styleCombo.getSelectedText().length() != 0) {
                                if(!this.context.styleExists(styleCombo.getSelectedText().trim())) {
                                        currency = "Style does not exist";
                                        MessageDialogs.showError(topComponent, currency);
                                        styleCombo.requestFocus();
                                        this.styleCombo.textField.selectAll();
                                        return;
                                }
                        }
                        BigDecimal rate;
                        try{
                        rate = amountFormatter.formatAmountText(rateField.getText()).abs();
                                if(rate.compareTo(new BigDecimal(0)) == 0){
                                    MessageDialogs.showError(this, "Rate cannot be left Zero");
                                    rateField.requestFocus();
                                    rateField.selectAll();
                                    return;
                                }
                        }catch(Exception e){
                                MessageDialogs.showError(this, "Enter Valid Rate");
                                return;
                        }
                        // Modify recomputes the amount from the adjusted quantity and the typed
                        // rate, rounded and made positive. A zero result is rejected.
                        BigDecimal lineAmount = bigDecimal.multiply(rate);
                        try{
                            lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount).abs();
                            if(lineAmount.compareTo(new BigDecimal(0)) == 0){
                                    MessageDialogs.showError(this, "Amount cannot be left Zero");
                                    amountField3.requestFocus();
                                    amountField3.selectAll();
                                    return;
                            }
                        }catch(Exception e){
                                MessageDialogs.showError(this, "Enter Valid Amount");
                                return;
                        }
                        saleLine.setLedgerId(itemObj.getLedgerId());
                        saleLine.setUnit(itemObj.getUnit());
                        saleLine.setQuantity(bigDecimal);
                        saleLine.setDiscount(amountFormatter.scaleText(0, discountField.getText()));
                        saleLine.setRate(rate);
                        saleLine.setRateAdjustment(BigDecimal.ZERO);
                        saleLine.setNetRate(rate);
                        saleLine.setAmount(lineAmount);
                        saleLine.setNetAmount(lineAmount);
                        saleLine.setTax1Amount(new BigDecimal("0"));
                        saleLine.setTax2Amount(new BigDecimal("0"));
                        saleLine.setProductId(itemObj.getId());
                        saleLine.setItemId(itemObj.getId());
                        saleLine.setTax2Name(itemObj.getCode());
                        final ItemRate itemRate = (ItemRate)this.context.getRatesByName().get(priceListField.getSelectedText());
                        if(itemRate != null) {
                                saleLine.setRateListId(itemRate.getRateListId());
                        }
                        // The shelf is set only when a shelf or branch is selected. That shelf
                        // name must exist in getShelvesByName.
                        if(PriceCalculator.getInstance().hasShelfOrBranchSelected()){
                            saleLine.setShelfId(((Shelf)context.getShelvesByName().get(shelfCombo.getSelectedText())).getId());
                        }
                         if(batchItem != null){
                            saleLine.setBatchType(batchItem.getBatchType());
                            saleLine.setBatchId(batchItem.getBatchId());
                            if(batchItem.getBatchType().equals("R")){
                                saleLine.setBatchId(0);
                                saleLine.setAmount(batchItem.getAmount());
                            }
                        }
                        else{
                            saleLine.setBatchId(0);
                            saleLine.setBatchType((String)null);
                        }
                       saleLine.setRemarks(remarksField2.getText());
                        applyTaxes(saleLine);
                        // Type and style are set after applyTaxes. The tax step does not touch
                        // them.
                        saleLine.setTypeId(context.lookupIdByName(typeCombo.getSelectedText()));
                        saleLine.setStyleId(context.lookupStyleId(styleCombo.getSelectedText()));
                        itemCombo.setSelectable(true);
                        itemTable.resetSelection();
                        itemTable.setEnabled(true);
                        topComponent.setDefaultQty(bookCodeField.getSelectedText(), quantityField);
                        amountField3.setText("0.00");
                        discountField.setText("1");
                        this.count = 0L;
                        addButton2.setText("Add");
                        refreshTotals();
                        btnDelete.setEnabled(true);

                }catch(Exception e){
                    MessageDialogs.showError(this, "Error in data entry");
                    return;
                }
               }
                 }
                // Tax type markers are cleared after every add or modify, so the next line starts
                // unsigned.
                excSignType=0L;
                secondTaxType=0L;
                // Unless keep-data is checked, remarks, type and style go back to their defaults
                // for the next line.
                if(keepDataCheck.isSelected() == false){
                    this.remarksField2.setText("");
                    this.typeCombo.setSelectedText("General");
                    this.styleCombo.setSelectedText("General");
                }
                addButton4.setEnabled(true);
                cachedTaxRows.clear();
                quantityField.setToolTipText(null);
                // The focus mode setting decides which field the cursor returns to for the next
                // line. Any unlisted mode goes back to the item.
                switch(context.getSettings().getFocusMode()){
                    case 20:
                        quantityField.requestFocus();break;
                    case 13:
                        typeCombo.requestFocus();break;
                    case 14:
                        quantityField.requestFocus();break;
                    case 23:
                    case 9:
                        typeCombo.requestFocus();break;
                    case 8:
                        quantityField.requestFocus();break;
                    default:
                        itemCombo.requestFocus();
                        break;
                }
    }

    // Helper methods
    private void applyTaxes(SaleItem saleLine) {
        // calculateTax writes taxAmount, batchId, excSignType and duration as fields, not as a
        // return value. Everything below reads those fields, so this call must come first. Calling
        // it again for another line before this method finishes would replace the first tax's id,
        // ledger and sign.
        calculateTax(saleLine.getAmount(), saleLine.getExciseAmount(), saleLine.getQuantity());
        BigDecimal taxAmount = this.taxAmount;
        taxAmount = AdcNumberFormatter.getDefault().setAmount(taxAmount).abs();
        BigDecimal lineAmount = saleLine.getAmount();
        lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount).abs();
        // A first tax of type 5 is subtracted from the line instead of added.
        if(excSignType == 5L)
            taxAmount = taxAmount.negate();
        // The second tax is computed on the amount plus the first tax. For example, amount 100
        // with a first tax of 18 gives 118 as the second tax's base.
        BigDecimal tax2NetTotal = taxAmount.add(saleLine.getAmount());
        BigDecimal excAmount = saleLine.getExciseAmount();
        BigDecimal baseTax2 = BigDecimal.ZERO;
        if((this.locationField.getSelectedText() != null) && (!this.locationField.getSelectedText().trim().isEmpty()) && (!this.locationField.getSelectedText().trim().equals("NA"))) {
            final TaxRate2 tax2 = (TaxRate2)this.context.getDetailsByName().get(this.locationField.getSelectedText());
            // A tax of type 5 or 6 is always applied here. Any other type is skipped when
            // clearDuplicateTax reports the two tax fields as duplicates, and the second tax
            // becomes zero.
            if((tax2.getTaxType() == 5L || tax2.getTaxType() == 6L) || !PriceCalculator.clearDuplicateTax(this.amountField, this.locationField)) {
                this.clientId = tax2.getId();
                this.currentItemId = tax2.getLedgerId();
                this.secondTaxType = tax2.getTaxType();
                // For types 5 and 6, the amount is computed only when the rate does not compare
                // equal to null under compareAmounts. In that case, secondTaxAmount keeps whatever
                // value it held before.
                if((this.secondTaxType != 5L && this.secondTaxType != 6L) || ValueFormatter.compareAmounts(tax2.getRateValue(), null) != 0) {
                    try {
                        // With no formula, secondTaxAmount is not recalculated here and keeps its
                        // earlier value.
                        if(tax2.getFormula() != null) {
                                this.secondTaxAmount = PriceCalculator.getInstance().calculateTaxForCode(AdcNumberFormatter.getDefault().setAmount(tax2NetTotal), AdcNumberFormatter.getDefault().setAmount(baseTax2), excAmount, this.locationField.getSelectedText(), GstUtils.getInstance().getTaxSummary(this.findLedgerCode(), false).getTaxCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed second-tax calculation counts as zero tax rather than blocking
                        // the line.
                        this.secondTaxAmount = BigDecimal.ZERO;
                    }
                }
            } else {
                this.secondTaxAmount = BigDecimal.ZERO;
            }
        } else {
            this.secondTaxAmount = BigDecimal.ZERO;
            this.clientId = 0L;
            this.currentItemId = 0;
            this.secondTaxType = 0L;
        }
        // The second tax is rounded and made positive, then negated only for type 5, the same way
        // as the first tax.
        tax2NetTotal = this.secondTaxAmount;
        tax2NetTotal = AdcNumberFormatter.getDefault().setAmount(tax2NetTotal).abs();
        if(this.secondTaxType == 5L)
            tax2NetTotal = tax2NetTotal.negate();
        BigDecimal lineTotal = BigDecimal.ZERO;
        // Net amount is amount plus both signed taxes. For example, 100 + 18 + 5 = 123. With a
        // type-5 first tax it is 100 - 18 + 5 = 87.
        lineTotal = taxAmount.add(tax2NetTotal).add(saleLine.getAmount());
        // Both tax fields must name entries in getDetailsByName, "NA" included, because t1 and t2
        // are used without a null check.
        TaxRate2 t1 = (TaxRate2)context.getDetailsByName().get(locationField.getSelectedText().toString());
        TaxRate2 t2 = (TaxRate2)context.getDetailsByName().get(amountField.getSelectedText().toString());
        // Two taxes that are each type 2 or 7 cannot be combined. Returning here leaves the net,
        // tax and gross amounts as they were before this call.
        if(((t1.getTaxType()==7L || t1.getTaxType()==2L) && (t2.getTaxType()==2L || t2.getTaxType()==7L))){
            MessageDialogs.showError(topComponent, "Both taxes are of same type.");
            amountField.requestFocus();
            return;
        }

        String taxOne = amountField.getSelectedText().toString();
        String taxTwo = locationField.getSelectedText().toString();
        saleLine.setNetAmount(AdcNumberFormatter.getDefault().setAmount(lineTotal));
        saleLine.setTax2Amount(tax2NetTotal);
        saleLine.setTax1Amount(taxAmount);
        // Tax ids and ledgers come from the fields set by this call and by calculateTax. "NA"
        // stores zeros instead.
        if(!locationField.getSelectedText().toString().trim().equals("NA")) {
                saleLine.setTax2Id(clientId);
                saleLine.setTax2LedgerId(currentItemId);
                saleLine.setTax2Name(taxTwo);
        } else {
                saleLine.setTax2Id(0);
                saleLine.setTax2LedgerId(0);
                saleLine.setTax2Name("NA");
        }
        if(!amountField.getSelectedText().toString().trim().equals("NA")) {
                // The line's ledger id is replaced by the first tax's ledger. This overwrites the
                // item ledger set by the caller.
                saleLine.setTax1Id(batchId);
                saleLine.setLedgerId(duration);
                saleLine.setTax1Name(taxOne);
        } else {
                saleLine.setTax1Id(0);
                saleLine.setLedgerId(0);
                saleLine.setTax1Name("NA");
        }
        // Gross amount is the rounded absolute amount before any tax.
        saleLine.setGrossAmount(lineAmount);
    }

    /**
     * The result is empty when there are no back-order lines. Otherwise it holds exactly one
     * journal voucher.
     */
    private Vector buildTaxEntries() {
        Vector taxEntries = new Vector();
        if(this.backOrderLines != null) {
                if(this.backOrderLines.size() > 0) {
                        taxEntries.add(buildTaxVoucher());
                }
        }
        return taxEntries;
    }

    private JournalVoucher buildTaxVoucher() {
        LedgerAccount sectionDefn = (LedgerAccount)this.context.getSectionsByCode().get(this.ledgerCombo.getSelectedText());
        JournalVoucher journalVoucher = new JournalVoucher();
        Vector taxLines = new Vector();
        boolean invertDrCr = false;
        BigDecimal totalAmount = BigDecimal.ZERO;
        // Each line is copied with its absolute amount, and the amounts are summed for the
        // balancing line. For example, lines of 40 and 60 give a balancing amount of 100.
        for(int index = 0; index < this.backOrderLines.size(); ++index) {
                TaxLine taxLine = (TaxLine)this.backOrderLines.elementAt(index);
                // Only the last line's side decides the balancing side. If it is credit, the
                // balance line is debit, and otherwise credit.
                invertDrCr = taxLine.getSide().equals("C");
                totalAmount = totalAmount.add(taxLine.getAmount().abs());
                final TaxLine line1 = new TaxLine();
                line1.setSide(taxLine.getSide());
                line1.setAmount(taxLine.getAmount().abs());
                line1.setNarration(taxLine.getNarration());
                line1.setAccountId(taxLine.getAccountId());
                // Accounts in group 11 get type "D", and accounts in group 7 or 82 get "C". Every
                // other account gets no type. Each account id must exist in getSectionsById.
                if(ValueFormatter.hasMatchingCode(((LedgerAccount)this.context.getSectionsById().get(Long.valueOf(taxLine.getAccountId()))).getGroupCodes(), 11L)) {
                        line1.setAccountType("D");
                } else if(!ValueFormatter.hasMatchingCode(((LedgerAccount)this.context.getSectionsById().get(Long.valueOf(taxLine.getAccountId()))).getGroupCodes(), 7L) && !ValueFormatter.hasMatchingCode(((LedgerAccount)this.context.getSectionsById().get(Long.valueOf(taxLine.getAccountId()))).getGroupCodes(), 82L)) {
                        line1.setAccountType((String)null);
                } else {
                        line1.setAccountType("C");
                }
                taxLines.add(line1);
        }
        // Balancing line against the selected ledger
        final TaxLine line2 = new TaxLine();
        if(invertDrCr) {
                line2.setSide("D");
        } else {
                line2.setSide("C");
        }
        line2.setAmount(totalAmount.abs());
        line2.setNarration("");
        // The balancing line posts against the ledger selected in ledgerCombo, which must name a
        // known section.
        line2.setAccountId(sectionDefn.getId());
        if(ValueFormatter.hasMatchingCode(sectionDefn.getGroupCodes(), 11L)) {
                line2.setAccountType("D");
        } else {
                line2.setAccountType("C");
        }
        taxLines.add(line2);
        journalVoucher.setDate(ClientUtils.asSqlDate(dateField.getDate()));
        journalVoucher.setLines(taxLines);
        journalVoucher.setVoucherType("J");
        return journalVoucher;
    }

    /**
     * This returns the name of the first line whose item is not in the item cache, or whose lookup
     * throws. It returns null when all items are found or the list is null or empty.
     */
    private String findMissingItemCode(Vector vector) {
        if((vector != null) && (vector.size() > 0)) {
                for(int index = 0; index < vector.size(); ++index) {
                        SaleItem saleLine = (SaleItem)vector.elementAt(index);
                        try {
                                Item item = (Item)this.context.getItemsById().get(saleLine.getItemKey());
                                if(item == null) {
                                        return saleLine.getItemName();
                                }
                        } catch (Exception e) {
                                e.printStackTrace();
                                return saleLine.getItemName();
                        }
                }
        }
        return null;
    }

    private void updateGrandTotal(JTextField txtField) {
        BigDecimal itemRateBD = BigDecimal.ZERO;
        BigDecimal qtyBD = BigDecimal.ZERO;
        // The grand total adds each line total to its tax total. The bundle field gets the summed
        // quantities. For example, lines of 100+18 and 50+9 with quantities 2 and 3 give 177 and
        // 5.
        if(entries != null && entries.size() > 0){
            for(int i = 0; i < entries.size(); i++){
                SaleItem item = ((SaleItem)entries.elementAt(i));
                BigDecimal amt = item.getLineTotal();
                amt = AdcNumberFormatter.getDefault().setAmount(amt);
                BigDecimal taxes = item.getTaxTotal();
                itemRateBD = itemRateBD.add(amt.add(AdcNumberFormatter.getDefault().setAmount(taxes)));
                BigDecimal qty = item.getQuantity();
                qty = AdcNumberFormatter.getDefault().setAmount(qty);
                qtyBD = qty.add(qtyBD);
            }
        }
        bundleNoField.setText(qtyBD.toString());
        grandTotalField.setText(itemRateBD.toString());
        // The adjustment's round-off is passed only when an adjustment exists.
        topComponent.GrandTotal(txtField, null, null, bundleNoField, grandTotalField, null, null, adjustmentField, amountField2, null, this.entries, ((this.adjustment!=null)?this.adjustment.getRoundOff():null));
    }

    /**
     * The line amounts are summed first, then the grand total is computed, then the taxes are
     * recalculated.
     */
    private void refreshTotals() {
        amountField4.setText(sumLineAmounts().toString());
        updateGrandTotal(line12Field);
        recalcTaxes();
    }

    private BigDecimal sumLineAmounts() {
        BigDecimal totalAmount = new BigDecimal("0.0");
        // The loop runs over the table's row count but reads entries. The two must hold the same
        // number of lines.
        for(int index = 0; index < this.itemTable.getRows().size(); ++index) {
                BigDecimal lineAmount = ((SaleItem)this.entries.elementAt(index)).getAmount();
                lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount);
                totalAmount = totalAmount.add(lineAmount);
        }
        totalAmount = AdcNumberFormatter.getDefault().setAmount(totalAmount);
        return totalAmount;
    }

    /**
     * calculateTax runs for every line on its base amount. The tax fields end up holding the last
     * line's result.
     */
    final void recalcTaxes() {
        if((this.entries != null) && (this.entries.size() > 0)) {
                for(int index = 0; index < this.entries.size(); ++index) {
                        SaleItem saleLine = (SaleItem)this.entries.elementAt(index);
                        calculateTax(saleLine.getBaseAmount(), saleLine.getExciseAmount(), saleLine.getQuantity());
                }
        }
    }

    // Computes the first tax of a line into taxAmount.
    private void calculateTax(BigDecimal beforeTax, BigDecimal excAmount, BigDecimal quantity) {
        // An empty, null or "NA" first tax gives zero tax and clears its id, sign and ledger.
        if((amountField.getSelectedText() != null) && (!amountField.getSelectedText().trim().isEmpty()) && (!amountField.getSelectedText().trim().equals("NA"))) {
            final TaxRate2 tax = (TaxRate2)context.getDetailsByName().get(amountField.getSelectedText());
                // A first tax other than type 5 or 6 that duplicates the second tax zeroes both
                // taxes and returns, keeping the previous id, sign and ledger.
                if((tax.getTaxType() != 5L && tax.getTaxType() != 6L) && PriceCalculator.clearDuplicateTax(amountField, locationField)) {
                        taxAmount = BigDecimal.ZERO ;
                        this.secondTaxAmount = BigDecimal.ZERO;
                        return;
                }
                batchId = tax.getId();
                excSignType = tax.getTaxType();
                duration = tax.getLedgerId();
                boolean nothingTaxFlag = excSignType == 5L || excSignType == 6L;
                // For types 5 and 6, the tax is computed only when the rate does not compare equal
                // to null. Otherwise taxAmount keeps its prior value.
                if(!nothingTaxFlag || ValueFormatter.compareAmounts(tax.getRateValue(), null) != 0) {
                    try {
                        excAmount =  PriceCalculator.getInstance().calculateTaxByCode(AdcNumberFormatter.getDefault().setAmount(beforeTax),(excAmount), tax.getRateCode(), false, AdcNumberFormatter.getDefault().setAmount(quantity));
                        taxAmount = excAmount;
                    } catch (Exception ee) {
                        // A failed calculation counts as zero first tax.
                        taxAmount = BigDecimal.ZERO;
                    }
                }
        } else {
            taxAmount = BigDecimal.ZERO;
            this.batchId = 0;
            this.excSignType = 0L;
            this.duration = 0;
        }
    }

    
}
