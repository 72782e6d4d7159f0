package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.SaleItem;
import com.gst.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SalesBoy;
import com.as.common.messages.Shelf;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Editable;
import com.as.interfaces.EntryFormListener;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SalesEntryPanel extends JPanel
implements ReportTableModel, AdjustableVoucher, ByListener,Closeable,Printable,Editable,EntryFormListener {

    private int columnCount = 3;
    private long batchId;
    private long clientId;
    private long duration;
    private long currentItemId;
    boolean accountInvalid = false;

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Totals are shown for serial, quantity, amount, both taxes and pieces.
        if (columnIndex == 0 || columnIndex == 6 || columnIndex == 9|| columnIndex == 15|| columnIndex == 16|| columnIndex == 18) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        String cols[] =  new String[]{"Sr.", "B No.", "Item Name",LabelBundle.getInstance().getLabel("Type"),LabelBundle.getInstance().getLabel("Style"), "Unit", "Quantity", "F/C", "Rate", "Amount", "MRP", "Remarks", "Track Id", "Item Group Name", "Order Tran Id.", LabelBundle.getInstance().getLabel("Tax-1"), LabelBundle.getInstance().getLabel("Tax-2"), "T/Amount", "Pcs", "HSN","MRP", "Boy","Expiry Date","Mfg Date","Batch","Item Desc",LabelBundle.getInstance().lookupLabel("Shelf")};
        return cols;

    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Rate (column 8) is editable only for admin users or access level "A"; bundle no.,
        // quantity, remarks and pcs are always editable.
        if (col == 8 && (ClientDataCache.getInstance().getUser().isAdmin() || ClientDataCache.getInstance().getAccessLevel().trim().equals("A"))) {
            return true;
        }else if (col == 1 || col == 6 || col == 11 || col==18) {
            return true;
        }
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // The 27th column (Shelf) is shown only when a shelf or branch is selected; otherwise 26
        // columns are visible.
        if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
            return 27;
        }
        return 26;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // Order must match getColumnNames and the cases in getValueAt; index 26 is the Shelf
        // column.
        Class  c[]=new Class[]{SerialNumberCellRenderer.class, Integer.class, String.class, String.class, String.class, String.class,BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
             BigDecimal.class, String.class,Long.class,String.class,Long.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,String.class,BigDecimal.class,String.class,String.class,String.class,String.class,String.class,String.class};
        return c[columnIndex];
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Out-of-range rows yield an empty string instead of throwing.
        if (row >= 0 && row < entries.size()) {
            SaleItem obj = (SaleItem) entries.elementAt(row);
            switch (col) {
                case 0:
                    return row + 1;
                case 1:
                    return obj.getBundleNo();
                case 2:
                    return AddressFormatter.getInstance().getItemName(obj.getItemId(), null);
                case 3:
                    return ValueFormatter.typeLabel(obj.getTypeId(), true);
                case 4:
                    return ValueFormatter.styleLabel(obj.getStyleId(), true);
                case 5:
                    return obj.getUnit();
                case 6:
                    return amountFormatter.formatQuantity(obj.getItemId(), obj.getQuantity());
                case 7:
                    return AdcNumberFormatter.getDefault().setAmount(topComponent.getExchangeRate());
                case 8:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getRate());
                case 9:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getAmount());
                case 10:
                    return AdcNumberFormatter.getDefault().setAmount(BillCalculator.getInstance().computeUnitAmount(obj.getItemId(), obj.getTypeId(), obj.getStyleId(), true));
                case 11:
                    return obj.getRemarks();
                case 12:
                    return obj.getTrackId();
                case 13:
                    return ItemGroupService.getInstance().getGroupName(obj.getItemId());
                case 14:
                    return obj.getOrderTranId();
                case 15:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getTax1());
                case 16:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getTax2());
                case 17:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getTotalAmount());
                case 18:
                    return obj.getPcs();
                case 19:
                    return AddressFormatter.getInstance().getHsnCode(obj.getHsnId(), null);
                case 20:
                    return AdcNumberFormatter.getDefault().setAmount(BillCalculator.getInstance().computeUnitAmount(obj.getItemId(), obj.getTypeId(), obj.getStyleId(), true));
                case 21:
                    if( obj.getBoyId() > 0L){
                        // A boy id above 0 is assumed to be present in the map; a missing entry
                        // throws here.
                        return ((SalesBoy) context.getSalesBoysById().get(obj.getBoyId())).getName();
                    }else{
                        return "";
                    }
                case 22:
                    return amountFormatter.formatDate(obj.getExpiryDate());
                case 23:
                    return amountFormatter.formatDate(obj.getMfgDate());
                case 24:
                       return obj.getBatch();
                case 25:
                    return  BillCalculator.getInstance().getItemDescription(obj.getItemId());
                    case 26:
                    if( obj.getShelfId() > 0L){
                        return ((Shelf) context.getShelvesById().get(obj.getShelfId())).getName();
                    }else{
                        // Shelf id 0 or less is shown as "Store".
                        return "Store";
                    }
                default:
                    return "";
            }

        } else {
            return "";
        }

    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
        String tooltip = " No Order specified.";
        // Double left-click loads the row for editing; a single click only updates the tooltip.
        if (itemTable.getSelectedRowIndex() >= 0 && event.getClickCount() == 2 && event.getButton() == 1) {
            SaleItem obj = (SaleItem) entries.elementAt(itemTable.getSelectedRowIndex());
            // Column and row are converted to model indexes so sorting or moving columns does not
            // change which field is meant.
            selectedColumn = itemTable.getTable().convertColumnIndexToModel(itemTable.getTable().columnAtPoint(event.getPoint()));
            selectedRow = itemTable.getTable().convertRowIndexToModel(itemTable.getTable().rowAtPoint(event.getPoint()));
            if (selectedColumn == 13) {
                topComponent.showOrderTranDialog();
                return;
            }
            // Alternate part is offered only when feature 10 is on, and never for rows with a
            // track id above 0.
            if (selectedColumn == 2 && FeatureAccess.isEnabled(10)) {
                if (obj.getTrackId() > 0L) {
                    MessageDialogs.showWarning(topComponent, "Specified stock cannot be sold against Alternate Part.");
                    return;
                }
                topComponent.showAlternatePartDialog(obj);
                return;
            }
            // load the clicked row into the entry fields for editing
            itemCombo.setSelectedText(((Item) context.getItemsById().get(Long.valueOf(obj.getItemId()))).getName());
            typeCombo.setSelectedText(((ItemType) context.getTypesById().get(Long.valueOf(obj.getTypeId()))).getName());
            styleCombo.setSelectedText(((ItemStyle) context.getStylesById().get(Long.valueOf(obj.getStyleId()))).getName());
            unitCombo.setSelectedItem(obj.getUnit());
            quantityField.setText(amountFormatter.formatQuantity(obj.getItemId(), obj.getQuantity()).toString());
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getRate()).toString());
            amountField3.setText(AdcNumberFormatter.getDefault().setAmount(obj.getAmount()).toString());
            remarksField2.setText(obj.getRemarks());
            pcsField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getPcs()).toString());
            if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
                shelfCombo.setSelectedText(((Shelf) context.getShelvesById().get(Long.valueOf(obj.getShelfId()))).getName());
            }
            boyCombo.setSelectedText(obj.getBoyId() > 0L ? ((SalesBoy) context.getSalesBoysById().get(Long.valueOf(obj.getBoyId()))).getName() : "");
            // Switching to "Modify" is also what buildSaleMessage reads as the modify state;
            // delete and the table stay disabled until the edit ends.
            addButton2.setText("Modify");
            btnDelete.setEnabled(false);
            itemTable.setEnabled(false);
        } else if (itemTable.getSelectedRowIndex() != -1) {
            SaleItem obj = (SaleItem) itemTable.getRows().elementAt(itemTable.getSelectedRowIndex());
            tooltip = "<html>Order Specified - " + obj.getOrderTranId()
                    + "<br> Sale id " + obj.getSaleId()
                    + "<br> ag batch " + obj.getTrackId()
                    + "</html>";
        }
        itemTable.setToolTipText(tooltip);
    }
    
    final ClientDataCache context;
    final ValueFormatter amountFormatter;
    SalesTopComponent topComponent = null;
    boolean modifyMode = false;
    private long modifyRefId;
    private long modifyRevision;
    private String cachedText;
    long count;
    private long lastSaleId;
    private long lastReceiptId;
    private Invoice adjustment;
    private BigDecimal excAmount;
    private BigDecimal discountAmount;
    private String lastBarcode;
    private long fromDate;
    private long secondTaxType;
    private long excSignType;
    private Vector cachedBatchList;
    private boolean autoAdjust;
    Vector entries;
    private Vector cachedTaxRows;
    private final FieldValidator formState;

    private BigDecimal grandTotal;
    private int selectedColumn;
    private int selectedRow;
    private BigDecimal discount;

    @Override
    public void setTableAttributes() {

         itemTable.setColumnRenderer(6, new AmountCellRenderer(this));
         itemTable.setColumnRenderer(8, new AmountCellRenderer(this));
        // The return value is not used.
        activeCheckBox.isSelected();
      }

    LookupField billTableField;
    LookupField agentField;
    LookupField bookCodeField;
    LookupField locationField;
    LookupField itemCombo;
    LookupField shelfCombo;
    LookupField styleCombo;
    LookupField typeCombo;
    LookupField barcodeField2;
    LookupField boyCombo;
    JButton addButton2;
    private JButton addButton3;
    private JButton btnDelete;
    private JButton btnClear;
    JCheckBox accountCheckBox;
    JCheckBox activeCheckBox;
    LookupField ledgerCombo;
    private JComboBox unitCombo;
    private JLabel totalLabel;
    private JLabel grandTotalLabel;
    
    ItemTable itemTable;
     
    JTextField chequeNoField;
    JTextField creditDateField;
    JTextField amountField2;
    JTextField amountField3;
    JTextField creditDaysField;
    DateField dateField;
    LookupField referenceField;
    JTextField quantityField;
    JTextField rateField;
    JTextField amountField4;
    JTextField line12Field;
    JTextField pcsField;
    JTextField remarksField;
    JTextField remarksField2;
    JTextField bundleNoField;
    JTextField grandTotalField;


    private void updateQuantity(BigDecimal quantity, int row) {
            if (quantity != null) {

                // Zero or null-equivalent quantity is refused and the row is left unchanged; a
                // null quantity is ignored silently.
                if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(quantity), null) == 0) {
                    MessageDialogs.showError(context.getFrame(), "Quantity entered cannot be Entered as Zero");
                    return;
                }
                final SaleItem objjj = (SaleItem) entries.elementAt(row);
                
                // A zero or null balance order quantity means the row is not tied to an order, so
                // no cap applies.
                if (ValueFormatter.compareAmounts(objjj.getBalanceOrderQty(), null) != 0){
                        if(ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(quantity),ValueFormatter.nonNullAmount(objjj.getBalanceOrderQty())) > 0 && !context.getSettings().allowExcessOrderQty()){
                                // Over-ordered quantity is clamped to the balance, scaled with
                                // columnCount (3) decimals; the amount and base amount are
                                // recomputed from it before the error is shown.
                                objjj.setQuantity(amountFormatter.scaleHalfUp(columnCount, objjj.getBalanceOrderQty()));
                                objjj.setAmount(objjj.getQuantity().multiply(objjj.getRate()));
                                objjj.setBaseAmount(objjj.getAmount());
                                MessageDialogs.showError(context.getFrame(), "Entered Quantity Greater than Balance Ordered Quantity.");
                                return;
                        }
                }
                
                // Scale comes from the item's own status here, unlike the clamp above, which
                // always uses columnCount.
                objjj.setQuantity(amountFormatter.scaleHalfUp(context.getItemStatus(objjj.getItemId()), quantity));
                   objjj.setAmount(AdcNumberFormatter.getDefault().setAmount(objjj.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(objjj.getRate())));
                   refreshTotals();

            }
        }

    private void updateAmount(BigDecimal qntity, int row) {
            if(qntity!=null){

                // A zero rate is refused; otherwise the rate is set and amount = quantity x rate,
                // e.g. 2.000 x 15.00 = 30.00, and base amount follows.
                if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(qntity), null) == 0) {
                    MessageDialogs.showError(context.getFrame(), "Entered value cannot be Zero");
                    return;
                }
                final SaleItem objjj = (SaleItem) entries.elementAt(row);
                objjj.setRate(AdcNumberFormatter.getDefault().setAmount(qntity));
                objjj.setAmount(AdcNumberFormatter.getDefault().setAmount(objjj.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(objjj.getRate())));
                objjj.setBaseAmount(objjj.getAmount());
                refreshTotals();
            }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        try {
            if (col ==1 ) {

                // Column 1 is declared Integer in getcolumnClass, so the cast holds for values
                // coming from the table editor.
                Integer charge = (Integer) value;
                if (charge != null) {
                    if (charge.equals(0)) {
                        MessageDialogs.showError(context.getFrame(), "Entered value cannot be Zero");
                    } else {
                        final SaleItem objjj = (SaleItem) entries.elementAt(row);
                        objjj.setBundleNo(charge);
                        objjj.setAmount(AdcNumberFormatter.getDefault().setAmount(objjj.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(objjj.getRate())));
                        refreshTotals();
                    }
                }
                }
            

            if (col == 6) {
                final BigDecimal quantity = (BigDecimal) value;
                updateQuantity(quantity, row);
            }
            if (col == 8) {
                final BigDecimal qntity = (BigDecimal) value;
                updateAmount( qntity,  row);
            }
            if (col == 11) {
                if (value != null) {
                final String rems = (String) value;
                final SaleItem objjj = (SaleItem) entries.elementAt(row);
                objjj.setRemarks(rems);
                }

            }

            if (col == 18) {
                if (value != null) {
                    final SaleItem objjj = (SaleItem) entries.elementAt(row);
                    final Item item = (Item) context.getItemsById().get(objjj.getItemId());
                    objjj.setPcs((BigDecimal) value);
                    // Changing pieces recomputes quantity through updateQuantity, so the zero
                    // check and order-balance cap apply to it too.
                    updateQuantity(BillCalculator.getInstance().calculateTaxAmount(objjj.getQuantity(), objjj.getPcs(), item, amountFormatter),row);
                }
            }
            // Order reference arrives in column 14 when shelves are shown and in column 13
            // otherwise; the value must be a SaleItem, and its rate is copied onto the row.
            if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
                if (col == 14) {
                    if (value != null) {
                        final SaleItem objPurchase = (SaleItem) value;
                        final SaleItem obj_Main = (SaleItem) entries.elementAt(row);
                        obj_Main.setOrderRef(objPurchase.getOrderRef());
                        obj_Main.setOrderTranId(objPurchase.getOrderTranId());
                        obj_Main.setOrderDetail(objPurchase.getOrderDetail());
                        updateAmount(objPurchase.getRate(), row);
                   }
                }
            } else {
                if (col == 13) {
                    if (value != null) {
                        final SaleItem objPurchase = (SaleItem) value;
                        final SaleItem obj_Main = (SaleItem) entries.elementAt(row);
                        obj_Main.setOrderRef(objPurchase.getOrderRef());
                        obj_Main.setOrderTranId(objPurchase.getOrderTranId());
                        obj_Main.setOrderDetail(objPurchase.getOrderDetail());
                        updateAmount(objPurchase.getRate(), row);
                    }
                }
            }
            // Runs after every edit, even when a zero value was rejected above.
            refreshEntries();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public String getParentName() {
        return "com.as.client.asui.common.Single_Tax_GST_SaleUi";
    }

    @Override
    public final Invoice buildSaleMessage(boolean fetchItemDoNotModify) {
        // Labelled block so a refused credit limit can jump straight to the shared tail below,
        // skipping the rebuild; the tail then always runs, whatever the flag.
        build:
        if (fetchItemDoNotModify) {
            recalcTaxes();
            Boolean isWithBill = false;
            if (!ledgerCombo.getSelectedText().isEmpty()) {
                isWithBill = (ledgerCombo.getSelectedText().equals("Credit Invoice")) ? true : false;
            }
            boolean sameState = true;
            // True only when the agent field has text.
            sameState = (agentField.getSelectedText().length() > 0);
            boolean modify = addButton2.getText().trim().equals("Modify");
            final LedgerAccount batch = (LedgerAccount) context.getSectionsByCode().get(bookCodeField.getSelectedText());
            final Vector preExisting=itemTable.getRows();
            new SaleItem();
            // Runs on the table rows before any totals are summed.
            findMissingItemCode(preExisting);
            BigDecimal total = null;
            try {
                // If summing fails, the total falls back to 0.00.
                total = sumLineAmounts();
            } catch (Exception ex) {
                total = new BigDecimal("0.00");
                
            }

            BigDecimal sumAmount = amountFormatter.formatAmountText(bundleNoField.getText());
            sumAmount = sumAmount.abs();
            BigDecimal grandTotl = amountFormatter.formatAmountText(grandTotalField.getText());
            grandTotl = grandTotl.abs();
            BigDecimal totalQty = amountFormatter.formatAmountText(amountField4.getText());
            totalQty = totalQty.abs();
            // Type 5 on either tax line stores its amount as negative; the text fields are made
            // absolute first so the sign comes only from the type, e.g. "12.50" or "-12.50" both
            // become -12.50.
            if (this.excSignType == 5L) {
                sumAmount = sumAmount.negate();
               
            }
            if (this.secondTaxType == 5L) {
                grandTotl = grandTotl.negate();
            }
            cachedBatchList = new Vector<Object>();
            if (this.entries != null && this.entries.size() > 0) {
                final Vector rows = new Vector();
                // grandTotal is reset and summed here only when there are rows; with no rows it
                // keeps its earlier value and cachedBatchList stays empty.
                grandTotal = BigDecimal.ZERO;
                for (int i = 0; i < this.entries.size(); i++) {
                    SaleItem obj = (SaleItem) this.entries.elementAt(i);
                    // Each row is sent with a blank entry flag and sale id 0; the same SaleItem
                    // objects are reused, so the table rows are changed too.
                    obj.setEntryFlag("");
                    obj.setSaleId(0L);
                    rows.add(obj);
                    grandTotal = grandTotal.add(obj.getAmount());
                }
                cachedBatchList = rows;

            }
            try  {
                BigDecimal amount2;
                // Recursive call with false skips this block and returns the current adjustment
                // (or a new empty Invoice), which is then cloned and filled in; nothing is rebuilt
                // twice.
                Invoice adjustmentMessage = (Invoice) this.buildSaleMessage(false).clone();
                if (ledgerCombo.getSelectedText().equals("Credit Invoice")) {
                    LedgerAccount acc1 = null;
                    if ((acc1 = (LedgerAccount) context.getSectionsByCode().get(agentField.getSelectedText())) != null && acc1.getAccountType().equals("A") && acc1.getCreditFlag() != null && acc1.getCreditFlag().equalsIgnoreCase("Y")) {
                        adjustmentMessage.setAccountId(acc1.getId());
                        adjustmentMessage.setCounterAccountId(context.getAccountId(billTableField.getSelectedText()));
                        adjustmentMessage.setBillFlag("A");
                    } else {
                        adjustmentMessage.setBillFlag((String) null);
                        adjustmentMessage.setAccountId(((LedgerAccount) context.getSectionsByCode().get(billTableField.getSelectedText())).getId());
                        adjustmentMessage.setCounterAccountId(acc1 == null ? 0L : acc1.getId());
                    }

                    // The limit check is skipped in modify mode; on refusal the adjustment keeps
                    // its earlier state and no sales-entered or updated flag is set.
                    if (!modifyMode && !BillCalculator.checkCreditLimit(adjustmentMessage.getAccountId(), ValueFormatter.parseDecimal(line12Field.getText()), false).isAllowed()) {
                        // credit limit refused: keep the previously built message
                        break build;
                    }
                } else {
                    
                    adjustmentMessage.setBillFlag("Y");
                    if (billTableField.getSelectedText().length() > 0 && (creditDateField.getText() == null || creditDateField.getText().trim().length() == 0)) {

                        adjustmentMessage.setPartyDetails(new StringBuilder("<html><b><font size=4>").append(billTableField.getSelectedText())
                                .append("</font></b><br> ")
                                .append(context.getLedgerDetailHtml(
                                        ((LedgerAccount) context.getSectionsByCode().get(billTableField.getSelectedText())).getId(),
                                        context.findOrder(bookCodeField.getSelectedText()).getBillType() == 6)).append("</html>").toString());
                    } else {
                        adjustmentMessage.setPartyDetails(creditDateField.getText());
                    }
                    adjustmentMessage.setAccountId(((LedgerAccount) context.getSectionsByCode().get(ledgerCombo.getSelectedText())).getId());
                    adjustmentMessage.setCounterAccountId(context.getAccountId(agentField.getSelectedText()));
                    if (context.getSettings().isPriceInclusive()) {
                        adjustmentMessage.setPriceInclusive(true);
                    } else {
                        adjustmentMessage.setPriceInclusive(false);
                    }
                    if (billTableField.getSelectedText().length() > 0) {
                        adjustmentMessage.setBillPartyId(((LedgerAccount) context.getSectionsByCode().get(billTableField.getSelectedText())).getId());
                    } else {
                        adjustmentMessage.setBillPartyId(0L);
                    }
                }
                context.getSectionsById().get(adjustmentMessage.getAccountId());
                // this.adjustment must be non-null here; if it is null, the exception is swallowed
                // and the tail creates an empty Invoice instead.
                adjustmentMessage.setEntryTime(this.adjustment.getEntryTime());
                amount2 = this.adjustment.getAdvanceAmount();
                adjustmentMessage.setAdvanceAmount(AdcNumberFormatter.getDefault().setAmount(amount2));
                adjustmentMessage.setItems(cachedBatchList);
                adjustmentMessage.setVoucherType(15);
                adjustmentMessage.setFirstTaxAmount(sumAmount);
                adjustmentMessage.setTotalQuantity(totalQty);
                adjustmentMessage.setSecondTaxAmount(grandTotl);
                // "NA" in the location field means no first tax ledger, so its ids are sent as 0.
                if (!locationField.getSelectedText().toString().trim().equals("NA")) {
                    adjustmentMessage.setFirstLedgerId(batchId);
                    adjustmentMessage.setFirstLedgerRefId(duration);
                    updateFirstTaxAmount(sumAmount);
                } else {
                    adjustmentMessage.setFirstLedgerId(0L);
                    adjustmentMessage.setFirstLedgerRefId(0L);
                }
                

                // "NA" in the barcode field means no second tax ledger, so its ids are sent as 0.
                if (!barcodeField2.getSelectedText().toString().trim().equals("NA")) {
                    adjustmentMessage.setSecondLedgerId(this.clientId);
                    adjustmentMessage.setSecondLedgerRefId(this.currentItemId);
                    updateSecondTaxAmount(grandTotl);
                } else {
                    adjustmentMessage.setSecondLedgerId(0L);
                    adjustmentMessage.setSecondLedgerRefId(0L);
                }

                adjustmentMessage.setDate(ClientUtils.asSqlDate(dateField.getDate()));
                adjustmentMessage.setChequeNo(chequeNoField.getText()); 
                if(context.getSectionsByCode().get(bookCodeField.getSelectedText()) != null){
                    adjustmentMessage.setBookAccountId(((LedgerAccount) context.getSectionsByCode().get(bookCodeField.getSelectedText())).getId());
                    updateBookAccountId(((LedgerAccount) context.getSectionsByCode().get(bookCodeField.getSelectedText())).getId());
                }

                // An empty reference is sent as null, not as an empty string.
                if (referenceField.getSelectedText().length() == 0) {
                    adjustmentMessage.setReference(null);
                } else {
                    adjustmentMessage.setReference(referenceField.getSelectedText());
                }
                // A non-numeric credit-days value throws and is ignored, so the rest of the
                // message is still built; only the credit days stay unset.
                try {
                    if (creditDaysField.getText().length() == 0) {
                        adjustmentMessage.setCreditDays(0L);
                        updateCreditDays(Long.valueOf(0L));
                    } else {
                        adjustmentMessage.setCreditDays(Integer.parseInt(creditDaysField.getText()));
                        updateCreditDays(Long.valueOf(Long.parseLong(creditDaysField.getText())));
                    }
                } catch (Exception ex) {
                }
                BigDecimal grand = sumLineAmounts();
                adjustmentMessage.setGrandTotal(AdcNumberFormatter.getDefault().setAmount(grand));
                final BigDecimal amount3 = amountFormatter.formatAmountText(line12Field.getText());
                adjustmentMessage.setNetAmount(amount3);
                updateNetAmount(amount3);
                adjustmentMessage.setReceivedAmount(amountFormatter.formatAmountText(amountField2.getText()));
                final String text = FieldValidator.readText(remarksField);
                adjustmentMessage.setRemarks(text);
                adjustmentMessage.setDraft(false);
                updateReceivedAmount(amountFormatter.formatAmountText(amountField2.getText().trim()));
                // Modify requests carry the original reference id, revision and from-date so the
                // existing sale is updated rather than a new one entered.
                if (modifyMode) {
                    topComponent.setSalesUpdated(true);
                    adjustmentMessage.setFromDate(fromDate);
                    adjustmentMessage.setModifyRequest(true);
                    adjustmentMessage.setModifyRevision(modifyRevision);
                    adjustmentMessage.setModifyRefId(this.modifyRefId);
                } else {
                    topComponent.setSalesEntered(true);
                }
                adjustmentMessage.setTaxEntries(buildTaxEntries());
                adjustment = adjustmentMessage;

            } catch (Exception updateMaster) {
            }

        }
        if (this.adjustment == null) {
            adjustment = new Invoice();
        }
        if (!bookCodeField.getSelectedText().isEmpty()) {
            adjustment.setBookAccountId(((LedgerAccount) context.getSectionsByCode().get(bookCodeField.getSelectedText())).getId());
        }
        // A counter account of 0 means none was set, so it is filled from the agent field.
        if (adjustment.getCounterAccountId() == 0L) {
            adjustment.setCounterAccountId(context.getAccountId(agentField.getSelectedText()));
        }
        adjustment.setNetAmount(amountFormatter.formatAmountText(line12Field.getText()));
        topComponent.setLocalCreateSale(adjustment);
        return adjustment;
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

}
