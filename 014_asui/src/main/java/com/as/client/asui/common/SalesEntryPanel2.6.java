package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Shelf;
import com.as.common.utils.DateConverter;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles.TableDataSource;
import com.as.interfaces.cellRenderer.CellRendererType;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.util.Exceptions;

public class SalesEntryPanel2 extends JPanel implements TableDataSource, Printable, AdjustableVoucher, ByListener, Closeable {

    long itemId;
    long previousItemId;
    private long firstTaxId;
    private long secondTaxId;
    private long firstTaxAccountId;
    private long secondTaxAccountId;
    private int pendingIndex;
    long bookId;
    final AppContext saleContext;
    final ValueFormatter amountFormatter;
    SalesTopComponent salesComponent = null;
    private boolean modifyMode = false;
    private String prefix;
    private long originalVoucherNo;
    private Date voucherDate;
    private long originalSaleId;
    String barcode;
    long adjustmentBatchId;
    long agentCode;
    private String phone;
    private String address;
    private Invoice invoice;
    private String remarks;
    private String description;
    private BigDecimal grossTotal;
    private BigDecimal netTotal;
    private BigDecimal roundOff;
    private String billNo;
    private long masterId;
    private long secondTaxNature;
    private long firstTaxNature;
    private Vector invoiceItems;
    Vector itemList;
    BigDecimal discountAmount;
    long batchId;
    private BigDecimal lineAmountTotal;
    AutoCompleteField partyField;
    AutoCompleteField accountField;
    AutoCompleteField batchField;
    AutoCompleteField bookField;
    JComboBox firstTaxCombo;
    AutoCompleteField accountSelector;
    AutoCompleteField bookField2;
    JComboBox secondTaxCombo;
    AutoCompleteField barCodeField;
    JButton addButton;
    private JButton cancelButton2;
    private JButton clearButton;
    AutoCompleteField invoiceTypeField;
    JComboBox unitCombo;
    private JLabel creditLabel;
    ItemTable itemTable;
    JTextField referenceNoField;
    JTextField billToField;
    JTextField amountField;
    JTextField amountField2;
    JTextField creditDaysField;
    JTextField transporterField;
    private JTextField deliveryTermsField;
    DateField dateChooser;
    AutoCompleteField narrationSelector;
    JTextField docNoField;
    JTextField quantityField;
    JTextField rateField;
    JTextField otherChargesField;
    JTextField grossField;
    JTextField vehicleNoField;
    JTextField barcodeInput;
    JTextField weightField;
    JTextField batchField3;
    JTextField freightField;
    JTextField destinationField;
    private JTextField bookCodeField;
    JTextField batchQtyField;
    JTextField firstTaxAmountField;
    JTextField secondTaxAmountField;
    JTextField lrNoField;

    @Override
    public String[] getColumnNames() {
        LabelBundle.init();
        return new String[]{"Sr.", "B No.", "Item Name", "Unit", "Quantity", "MRP", "F/C", "Rate", "Amount", "Taxable Amt", "Exc. Amt.", "Taxed Rate", "Remarks", "TotalAmount", "Item Group Name", "Order Tran Id.", "MRP", "Boy", "Expiry Date", "Mfg Date", "Batch", "Item Desc", LabelBundle.label("Shelf")};
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Only quantity (4), rate (7), column 14 and column 1 accept edits. setValueAt handles
        // exactly these four.
        return columnIndex == 4 || columnIndex == 7 || columnIndex == 14 || columnIndex == 1;
    }

    @Override
    public int getVisibleColumnCount() {
        BillCalculator.getInstance();
        // Column 23 is the shelf column and is shown only when a shelf or branch is selected;
        // otherwise only the first 22 columns are visible.
        return BillCalculator.hasShelfOrBranchSelected() ? 23 : 22;
    }

    @Override
    public Class getcolumnClass(int colIndex) {
        // This array has one class per name in getColumnNames, 23 entries; a column index outside
        // 0..22 throws.
        return new Class[]{CellRendererType.class, Integer.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class, String.class, Long.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, String.class}[colIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Rows outside the item list show as an empty string instead of failing.
        if (rowIndex < 0 || rowIndex >= itemList.size()) {
            return "";
        }
        SaleItem itemRow = (SaleItem) itemList.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                // The serial number column is one-based.
                return rowIndex + 1;
            case 1:
                return itemRow.getBatchNo();
            case 2:
                return amountFormatter.itemDescription(itemRow.getItemId(), 0L, 0L);
            case 3:
                return itemRow.getUnit();
            case 4:
                return itemRow.getQuantity();
            case 5:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getMrp());
            case 6:
                return AdcNumberFormatter.getDefault().setAmount(salesComponent.getExchangeRate());
            case 7:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getRate());
            case 8:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getRate().multiply(itemRow.getQuantity()));
            case 9:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getTaxableAmount());
            case 10:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getExciseAmount());
            case 11:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getTaxedRate());
            case 12:
                return itemRow.getRemarks();
            case 13:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getTotalAmount());
            case 14:
                ItemGroupService.init();
                return ItemGroupService.groupName(itemRow.getItemId());
            case 15:
                return itemRow.getOrderTransId();
            case 16:
                BillCalculator.getInstance();
                BigDecimal mrp = BillCalculator.computeUnitAmount(itemRow.getItemId(), itemRow.getTaxCodeA(), itemRow.getTaxCodeB(), true);
                return AdcNumberFormatter.getDefault().setAmount(mrp);
            case 17:
                // Boy id 0 or less shows blank, so no rate lookup happens.
                return (itemRow.getBoyId() > 0) ? ((ItemRate) saleContext.getItemRatesById().get(itemRow.getBoyId())).getName() : "";
            case 18:
                return amountFormatter.formatDate(itemRow.getExpiryDate());
            case 19:
                return amountFormatter.formatDate(itemRow.getMfgDate());
            case 20:
                return itemRow.getBatch();
            case 21:
                BillCalculator.getInstance();
                return BillCalculator.getItemDescriptionById(itemRow.getItemId());
            case 22:
                // Shelf id 0 or less is shown as "Store".
                return (itemRow.getShelfId() > 0) ? ((Shelf) saleContext.getShelvesById().get(itemRow.getShelfId())).getName() : "Store";
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
        String tooltipText = " No Order specified.";
        // A left double-click on a selected row loads that row into the entry fields for editing.
        // Any other click only shows the row's order, sale id and batch in the tooltip.
        if (itemTable.getSelectedRow() >= 0 && evt.getClickCount() == 2 && evt.getButton() == java.awt.event.MouseEvent.BUTTON1) {
            batchField.setItems(new ArrayList());
            SaleItem itemRow = (SaleItem) itemTable.getRows().elementAt(itemTable.getSelectedRow());
            if (itemTable.getTable().getRowCount() > 0) {
                // The load stops here when isBookForItem returns true for the current book and
                // this row's item.
                if (salesComponent.isBookForItem(bookId, amountFormatter.ownerMobileNumbers(itemRow.getLookupKey()))) {
                    return;
                }
                itemId = itemRow.getItemId();
                batchId = itemRow.getBatchId();
                adjustmentBatchId = itemRow.getAgBatch();
                agentCode = itemRow.getAgBatch();
                barcode = itemRow.getBarcode();
                bookField2.setValue(amountFormatter.ownerMobileNumbers(itemRow.getLookupKey()));
                this.unitCombo.setSelectedItem(itemRow.getUnit());
                this.quantityField.setText(ValueFormatter.nonNullAmount(itemRow.getQuantity()).toString());
                this.rateField.setText(AdcNumberFormatter.getDefault().setAmount(itemRow.getRate()).toString());
                this.amountField2.setText(AdcNumberFormatter.getDefault().setAmount(itemRow.getLineAmount()).toString());
                this.batchQtyField.setText(itemRow.getRemarks());
                accountSelector.setValue(((TaxRate2) saleContext.getDetailsById().get(Long.valueOf(itemRow.getTaxRateId()))).getName());
                this.batchField3.setText(ValueFormatter.nonNullAmount(itemRow.getMrp()).toString());
                // While a row is loaded, the add button reads "Modify" and both the cancel button
                // and the table are disabled, so no other row can be picked mid-edit.
                this.addButton.setText("Modify");
                this.cancelButton2.setEnabled(false);
                itemTable.setEnabled(false);
                this.barCodeField.setValue((itemRow.getBoyId() > 0) ? ((ItemRate) saleContext.getItemRatesById().get(Long.valueOf(itemRow.getBoyId()))).getName() : "");
                // A row tied to an order line has its secondary fields disabled and the order
                // number shown in the tooltip.
                if (itemRow.getOrderTransId() > 0) {
                    setSecondaryEnabled(false);
                    tooltipText = "Order Specified - " + itemRow.getOrderTransId();
                } else {
                    setSecondaryEnabled(true);
                }
                // The batch list cleared above is filled by this request for the loaded item, on
                // the date in the date field.
                salesComponent.batchRequest(((Item) saleContext.getItemsByCode().get(bookField2.getValue())).getItemCode(), 0L, 0L, "ModPurInfo", batchField, agentCode, barcode, ClientUtils.asSqlDate(dateChooser.getDate()), true);
            }
        } else {
            pendingIndex = itemTable.getSelectedRow();
            if (pendingIndex != -1) {
                SaleItem saleItem = (SaleItem) itemTable.getRows().elementAt(pendingIndex);
                tooltipText = "<html>Order Specified - " + saleItem.getOrderTransId();
                tooltipText += "<br> Sale id " + saleItem.getSaleId();
                tooltipText += "<br> ag batch " + saleItem.getAgBatch();
                tooltipText += "</html>";
            }
        }
        itemTable.setToolTipText(tooltipText);
    }

    @Override
    public void setTableAttributes() {
        itemTable.setColumnWidths(0, 30, 30);
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Quantity and rate edits are accepted only on rows whose excise amount is zero. On other
        // rows the edit is ignored.
        if (columnIndex == 4 && value != null) {
            SaleItem ir = (SaleItem) itemList.elementAt(rowIndex);
            if (ValueFormatter.compareAmounts(ir.getExciseAmount(), BigDecimal.ZERO) == 0) {
                ir.setQuantity(ValueFormatter.parseDecimal(value.toString()));
                try {
                    // The row's amounts are recomputed first, then the item sum, then the totals,
                    // since each step reads the one before it.
                    salesComponent.setQtyRateAmount(ir);
                    sumItemAmounts();
                    updateTotals(barcodeInput);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
        if (columnIndex == 7 && value != null) {
            SaleItem ir = (SaleItem) itemList.elementAt(rowIndex);
            if (ValueFormatter.compareAmounts(ir.getExciseAmount(), BigDecimal.ZERO) == 0) {
                ir.setRate(amountFormatter.formatAmountText(value.toString()));
                try {
                    salesComponent.setQtyRateAmount(ir);
                    sumItemAmounts();
                    updateTotals(barcodeInput);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
        if (columnIndex == 14) {
            // For column 14 the value is an index into the order lines; a negative index makes no
            // change. The chosen line's quantity and rate are copied into this row.
            if (value != null && ((Integer) value).intValue() >= 0) {
                // Links the row to the chosen order line and takes over its quantity and rate
                SaleItem parent = (SaleItem) salesComponent.getOrderTrans().elementAt((Integer) value);
                SaleItem row = (SaleItem) itemList.elementAt(rowIndex);
                row.setOrderItemId(parent.getOrderItemId());
                row.setOrderTransId(parent.getOrderTransId());
                row.setSourceId(parent.getSourceId());
                BigDecimal editedQty = parent.getQuantity();
                if (editedQty != null) {
                    if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(editedQty), null) == 0) {
                        MessageDialogs.showError(saleContext.getFrame(), "Quantity entered cannot be Entered as Zero");
                    } else if (ValueFormatter.compareAmounts(row.getBalanceQty(), null) != 0 && ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(editedQty), ValueFormatter.nonNullAmount(row.getBalanceQty())) > 0 && !saleContext.getSettings().isNegativeStockAllowed()) {
                        row.setQuantity(amountFormatter.amountForItem(saleContext.getItemStatus(row.getItemId()), row.getBalanceQty()));
                        row.setTaxableAmount(row.getQuantity().multiply(row.getTaxedRate()));
                        MessageDialogs.showError(saleContext.getFrame(), "Entered Quantity Greater than Balance Ordered Quantity.");
                    } else {
                        row.setQuantity(amountFormatter.amountForItem(saleContext.getItemStatus(row.getItemId()), editedQty));
                        row.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(row.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(row.getTaxedRate())));
                        this.sumItemAmounts();
                    }
                }
                BigDecimal editedRate = parent.getTaxedRate();
                if (editedRate != null) {
                    if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(editedRate), null) == 0) {
                        MessageDialogs.showError(saleContext.getFrame(), "Entered value cannot be Zero");
                    } else {
                        row.setRate(AdcNumberFormatter.getDefault().setAmount(editedRate));
                        row.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(row.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(row.getTaxedRate())));
                        this.sumItemAmounts();
                    }
                }
                recalculateRate();
                return;
            }
        } else if (columnIndex == 1 && value != null && ((Integer) value).intValue() >= 0) {
            SaleItem ir = (SaleItem) itemList.elementAt(rowIndex);
            ir.setGroupIndex(((Integer) value).intValue());
            itemTable.setRows(itemList);
            recalculateRate();
        }
    }

    @Override
    public String getParentName() {
        return "com.as.client.asui.common.Single_Tax_SaleUi_Excise_Manual";
    }

    /**
     * Returns the invoice of this panel; when {@code z} is set it is first rebuilt from the form fields.
     */
    @Override
    public final Invoice getInvoice(boolean z) {
        if (z) {
            accountField.getValue().length();
            addButton.getText().trim().equals("Modify");
            amountFormatter.formatAmountText(grossField.getText());
            BigDecimal firstTaxAmount = amountFormatter.formatAmountText(firstTaxAmountField.getText()).abs();
            BigDecimal secondTaxAmount = amountFormatter.formatAmountText(secondTaxAmountField.getText()).abs();
            BigDecimal otherCharges = amountFormatter.formatAmountText(otherChargesField.getText()).abs();
            // A tax of nature 5 is entered as a positive figure but saved as negative. The abs()
            // above makes sure only the sign flip applies, so an entry of "-12.50" still ends up
            // as -12.50.
            if (firstTaxNature == 5L) {
                firstTaxAmount = firstTaxAmount.negate();
            }
            if (secondTaxNature == 5L) {
                secondTaxAmount = secondTaxAmount.negate();
            }
            invoiceItems = new Vector<>();
            // With no rows, the invoice gets the empty vector created above, never null.
            if (itemList != null && itemList.size() > 0) {
                Vector items = new Vector<>();
                lineAmountTotal = BigDecimal.ZERO;
                // Each row has its remarks cleared and sale id reset to 0 before it is attached.
                // lineAmountTotal is the sum of the row line amounts, e.g. rows of 100.00 and
                // 45.50 give 145.50.
                for (int i = 0; i < itemList.size(); i++) {
                    SaleItem item = (SaleItem) itemList.elementAt(i);
                    item.setRemarks("");
                    item.setSaleId(0L);
                    items.add(item);
                    lineAmountTotal = lineAmountTotal.add(item.getLineAmount());
                }
                invoiceItems = items;
            }
            try {
                // The new invoice starts as a clone of the stored one, so fields not set below
                // keep their values. If any step below throws, the stored invoice is left
                // untouched.
                Invoice newInvoice = (Invoice) getInvoice(false).clone();
                // Any type other than "Credit Invoice" is saved with payment mode "Y". The party
                // then comes from the invoice type field's account, and the bill-to party from the
                // party field.
                if (!invoiceTypeField.getValue().equals("Credit Invoice")) {
                    newInvoice.setPaymentMode("Y");
                    // When a party is chosen but the bill-to box is blank, the billing text is
                    // built as HTML from the party name and its address text. The address lookup
                    // uses a different form when the selected book's ledger has group type 6.
                    if (partyField.getValue().length() > 0
                            && (billToField.getText() == null || billToField.getText().trim().length() == 0)) {
                        newInvoice.setBillingText("<html><b><font size=4>" + partyField.getValue() + "</font></b><br> "
                                + saleContext.getAddressText(((LedgerAccount) saleContext.getAccountsByName().get(partyField.getValue())).getId(),
                                        saleContext.getLedger(bookField.getValue()).getGroupType() == 6)
                                + "</html>");
                    } else {
                        newInvoice.setBillingText(billToField.getText());
                    }
                    newInvoice.setPartyId(((LedgerAccount) saleContext.getAccountsByName().get(invoiceTypeField.getValue())).getId());
                    if (accountField.getValue().length() != 0) {
                        newInvoice.setAccountId(((LedgerAccount) saleContext.getAccountsByName().get(accountField.getValue())).getId());
                    }
                    if (saleContext.getSettings().isOptionFlagEnabled()) {
                        newInvoice.setOptionFlag(true);
                    } else {
                        newInvoice.setOptionFlag(false);
                    }
                    if (partyField.getValue().length() > 0) {
                        newInvoice.setBillToPartyId(((LedgerAccount) saleContext.getAccountsByName().get(partyField.getValue())).getId());
                    }
                } else {
                    LedgerAccount creditAccount = (LedgerAccount) saleContext.getAccountsByName().get(accountField.getValue());
                    // For a credit invoice whose account has type "A" and link flag "Y", the roles
                    // are swapped: that account becomes the party, the party field becomes the
                    // account, and the payment mode is "A".
                    if (creditAccount != null && creditAccount.getAccountType().equals("A")
                            && creditAccount.getLinkFlag() != null && creditAccount.getLinkFlag().equalsIgnoreCase("Y")) {
                        newInvoice.setPartyId(creditAccount.getId());
                        newInvoice.setAccountId(((LedgerAccount) saleContext.getAccountsByName().get(partyField.getValue())).getId());
                        newInvoice.setPaymentMode("A");
                    } else {
                        // For any other credit invoice the payment mode is null and the account id
                        // falls back to 0 when the account name is not found.
                        newInvoice.setPaymentMode(null);
                        newInvoice.setPartyId(((LedgerAccount) saleContext.getAccountsByName().get(partyField.getValue())).getId());
                        newInvoice.setAccountId(creditAccount == null ? 0L : creditAccount.getId());
                    }
                }
                saleContext.getAccountsById().get(newInvoice.getPartyId());
                newInvoice.setItems(invoiceItems);
                newInvoice.setVoucherType(12);
                newInvoice.setFirstTaxAmount(firstTaxAmount);
                newInvoice.setOtherCharges(otherCharges);
                newInvoice.setSecondTaxAmount(secondTaxAmount);
                TaxRate2 secondTax = (TaxRate2) saleContext.getDetailsByName().get(secondTaxCombo.getSelectedItem().toString());
                TaxRate2 firstTax = (TaxRate2) saleContext.getDetailsByName().get(firstTaxCombo.getSelectedItem().toString());
                if ((secondTax.getTypeId() == 7L || secondTax.getTypeId() == 2L) && firstTax.getTypeId() != 2L) {
                    firstTax.getTypeId();
                }
                // A tax combo showing "NA" saves tax id and tax account id as 0. Otherwise the ids
                // held in this panel are used and the amount is remembered through the save call.
                if (!firstTaxCombo.getSelectedItem().toString().trim().equals("NA")) {
                    newInvoice.setFirstTaxId(firstTaxId);
                    newInvoice.setFirstTaxAccountId(firstTaxAccountId);
                    saveFirstTaxAmount(firstTaxAmount);
                } else {
                    newInvoice.setFirstTaxId(0L);
                    newInvoice.setFirstTaxAccountId(0L);
                }
                if (!secondTaxCombo.getSelectedItem().toString().trim().equals("NA")) {
                    newInvoice.setSecondTaxId(secondTaxId);
                    newInvoice.setSecondTaxAccountId(secondTaxAccountId);
                    saveSecondTaxAmount(secondTaxAmount);
                } else {
                    newInvoice.setSecondTaxId(0L);
                    newInvoice.setSecondTaxAccountId(0L);
                }
                newInvoice.setVoucherDate(DateConverter.convert(dateChooser.getDate()));
                if (referenceNoField.getText().length() == 0) {
                    newInvoice.setReferenceNo(null);
                    saveReferenceNo(null);
                } else {
                    newInvoice.setReferenceNo(referenceNoField.getText());
                    saveReferenceNo(referenceNoField.getText());
                }
                if (bookId != 0L) {
                    newInvoice.setBookId(bookId);
                    saveBookId(bookId);
                }
                if (narrationSelector.getValue().length() == 0) {
                    newInvoice.setNarration(null);
                } else {
                    newInvoice.setNarration(narrationSelector.getValue());
                }
                try {
                    // A blank credit-days box is saved as 0. Text that is not a whole number stops
                    // the credit days and everything after it in this block from being set.
                    if (creditDaysField.getText().length() == 0) {
                        newInvoice.setCreditDays(0L);
                        saveCreditDays(Long.valueOf(0L));
                    } else {
                        newInvoice.setCreditDays(Integer.parseInt(creditDaysField.getText()));
                        saveCreditDays(Long.valueOf(Long.parseLong(creditDaysField.getText())));
                    }
                } catch (Exception e) {
                }
                if (docNoField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setDocNo(null);
                    saveDocNo(null);
                } else {
                    newInvoice.getDispatchDetails().setDocNo(docNoField.getText());
                    saveDocNo(docNoField.getText());
                }
                if (deliveryTermsField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setDeliveryTerms(null);
                    saveDeliveryTerms(null);
                } else {
                    newInvoice.getDispatchDetails().setDeliveryTerms(deliveryTermsField.getText());
                    saveDeliveryTerms(deliveryTermsField.getText());
                }
                if (transporterField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setTransporter(null);
                    saveTransporter(null);
                } else {
                    newInvoice.getDispatchDetails().setTransporter(transporterField.getText());
                    saveTransporter(transporterField.getText());
                }
                if (vehicleNoField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setVehicleNo(null);
                    saveVehicleNo(null);
                } else {
                    newInvoice.getDispatchDetails().setVehicleNo(vehicleNoField.getText());
                    saveVehicleNo(vehicleNoField.getText());
                }
                if (lrNoField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setLrNo(null);
                    saveLrNo(null);
                } else {
                    newInvoice.getDispatchDetails().setLrNo(lrNoField.getText());
                    saveLrNo(lrNoField.getText());
                }
                if (destinationField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setDestination(null);
                    saveDestination(null);
                } else {
                    newInvoice.getDispatchDetails().setDestination(destinationField.getText());
                    saveDestination(destinationField.getText());
                }
                try {
                    // BigDecimal.equals compares scale as well as value. Only the exact text
                    // "0.000" takes the first branch; "0" or "0.00" is stored through the second
                    // branch as typed. Text that is not a number leaves the weight unchanged.
                    if (new BigDecimal(weightField.getText()).equals(new BigDecimal("0.000"))) {
                        newInvoice.getDispatchDetails().setWeight(new BigDecimal("0.000"));
                    } else {
                        newInvoice.getDispatchDetails().setWeight(new BigDecimal(weightField.getText()));
                    }
                } catch (Exception e) {
                }
                try {
                    // Freight follows the same rule as weight: only "0.000" matches exactly, and
                    // text that is not a number leaves the freight unchanged.
                    if (new BigDecimal(freightField.getText()).equals(new BigDecimal("0.000"))) {
                        newInvoice.getDispatchDetails().setFreight(new BigDecimal("0.000"));
                    } else {
                        newInvoice.getDispatchDetails().setFreight(new BigDecimal(freightField.getText()));
                    }
                } catch (Exception e) {
                }
                newInvoice.setGrossAmount(amountFormatter.formatAmountText(grossField.getText()));
                newInvoice.setDiscountAmount(amountFormatter.formatAmountText(barcodeInput.getText()));
                saveDiscountAmount(amountFormatter.formatAmountText(barcodeInput.getText()));
                newInvoice.setNetAmount(amountFormatter.formatAmountText(amountField.getText()));
                // This overwrites the book id set from bookId above with the value in the book
                // code field. The book field check after the rebuild can overwrite it again, so
                // the order of these three settings decides the final book id.
                newInvoice.setBookId(FieldReader.readLong(bookCodeField));
                newInvoice.setCancelled(false);
                saveNetAmount(amountFormatter.formatAmountText(amountField.getText().trim()));
                // In modify mode the invoice carries the master id, original sale id and voucher
                // number, and is flagged as a modify request. Otherwise the component is marked as
                // having a new sale entered.
                if (modifyMode) {
                    salesComponent.setSalesUpdated(true);
                    newInvoice.setMasterId(masterId);
                    newInvoice.setModifyRequest(true);
                    newInvoice.setOriginalSaleId(originalSaleId);
                    newInvoice.setOriginalVoucherNo(originalVoucherNo);
                } else {
                    salesComponent.setSalesEntered(true);
                }
                LedgerAccount selectedAccount;
                // The account found by the trimmed account name wins over the id set earlier in
                // either invoice-type branch. A name that is not found leaves the earlier id in
                // place.
                if (accountField.getValue().length() != 0
                        && (selectedAccount = (LedgerAccount) saleContext.getAccountsByName().get(accountField.getValue().trim())) != null) {
                    newInvoice.setAccountId(selectedAccount.getId());
                }
                // The option flag is set again here from the same rule as earlier, so this is the
                // value that gets stored.
                if (!invoiceTypeField.getValue().equals("Credit Invoice") && saleContext.getSettings().isOptionFlagEnabled()) {
                    newInvoice.setOptionFlag(true);
                } else {
                    newInvoice.setOptionFlag(false);
                }
                invoice = newInvoice;
            } catch (Exception e) {
            }
        }
        if (invoice == null) {
            invoice = new Invoice();
        }
        // This runs on every call. A non-empty book field sets the book id, and account and party
        // ids still at 0 are filled from the field names.
        if (!bookField.getValue().isEmpty()) {
            invoice.setBookId(((LedgerAccount) saleContext.getAccountsByName().get(bookField.getValue())).getId());
        }
        if (invoice.getAccountId() == 0L) {
            invoice.setAccountId(saleContext.getAccountId(accountField.getValue()));
        }
        if (invoice.getPartyId() == 0L) {
            invoice.setPartyId(saleContext.getAccountId(partyField.getValue()));
        }
        return invoice;
    }
}
