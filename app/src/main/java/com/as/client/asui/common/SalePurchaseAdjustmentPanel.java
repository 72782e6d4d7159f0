/*
 * Lets a user build a list of debit and credit adjustments against an invoice amount held by an
 * AdjustmentHost, and shows them in a DataTablePanel for which this panel is itself the
 * ReportTableModel. The host calls setAdjustmentType first, which loads the host's existing
 * adjustments and binds the table, and then setSaleBookId, which fills the group and ledger
 * lookups from what is linked to that sale book. The Add button turns the ledger, amount, type and
 * tax-mode inputs into an Adjustment, checks a discount ceiling and appends it to the shared
 * adjustments vector, after which updateInvoiceTotal recomputes the displayed total. Saving hands
 * the rows and a key to the host, can remember ledger and tax-mode pairs per company in
 * SettingsStore, and disposes the dialog. The adjustmentType string selects the signs, columns,
 * editable cells and a separate cost-sheet path with its own edit mode.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Adjustment;
import com.as.common.Message;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AdjustmentHost;
import com.as.interfaces.AdjustmentListModel;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Acts both as the form and as the table model: getValueAt reads straight from the adjustments
 * vector, and the methods that add, remove or replace rows follow up with adjustmentTable.setRows.
 */
public class SalePurchaseAdjustmentPanel extends javax.swing.JPanel implements ReportTableModel {

    /**
     * Shared client cache used for ledger, item and group lookups by id, name or code, and for
     * company info, the current user and the access level.
     */
    final ClientDataCache appContext;
    /**
     * Taken from appContext.getMenuState(); supplies percentAmount and formatAmountText for the
     * discount ceiling, for converting a percentage to an amount and for parsing entered text.
     */
    final ValueFormatter amountUtils;
    private final AdjustmentDialog dialog;
    private final AdjustmentHost invoiceContext;
    /**
     * Rows of the table, each an Adjustment. clearForm assigns a new Vector here, and
     * loadAdjustments assigns a clone when the host passes a vector, so another object holding the
     * previous reference does not see later changes.
     */
    Vector adjustments;
    /**
     * Rows removed with the Delete button, each flagged with setDeletionRequest(true); only
     * deleteButtonActionPerformed adds to it.
     */
    Vector removedAdjustments;
    /**
     * Read only in the cost-sheet paths: when it is set, a double click loads the selected
     * adjustment into the inputs, and Add updates that object instead of creating a new one.
     */
    boolean editMode;
    /**
     * Zero means no sale book is chosen; getItemNames and buildLedgerModel then show an error and
     * return null. setAdjustmentType and clearForm reset it to zero.
     */
    private long saleBookId = 0;
    /**
     * Selects the behaviour. The values tested in this class are purchase, sale, SaleAdjust,
     * SaleReturnAdjust, PurchaseReturnAdjust, MOD_SALE_ADJ and CostSheet, and several checks treat
     * null like a sale-side type.
     */
    String adjustmentType;
    /**
     * Invoice total read from the host once, in the constructor. isValidAdjustment bases its
     * discount ceiling on this value, while updateInvoiceTotal reads the host's amount again on
     * every call.
     */
    private BigDecimal invoiceAmount =  BigDecimal.ZERO;
    /**
     * Cost-sheet row being edited. Only editAdjustment sets it; the double-click handler and Add
     * in edit mode read it.
     */
    Adjustment selectedAdjustment;
    
    /**
     * Creates new form SalePurchaseAdjustmentPanel
     * @param dialog
     * @param invoiceContext
     */
    public SalePurchaseAdjustmentPanel(AdjustmentDialog dialog, AdjustmentHost invoiceContext) {

        // amountUtils is obtained from appContext, so the cache is fetched first.
        appContext = ClientDataCache.getInstance();
        amountUtils = appContext.getMenuState();
        this.dialog = dialog;
        this.invoiceContext = invoiceContext;
        // Creates the components; the invoice field, the check box and the buttons used below are
        // all null until this call returns.
        initComponents();
        // Shows the host's invoice amount, normalised through AdcNumberFormatter;
        // updateInvoiceTotal replaces this text later.
        invoiceAmountField.setText(AdcNumberFormatter.getDefault().setAmount(invoiceContext.getInvoiceAmount()).toString());
        this.invoiceAmount = invoiceContext.getInvoiceAmount();

        // No code has assigned adjustments by this point, so this always creates the first vector;
        // setAdjustmentType later replaces it through loadAdjustments.
        if (adjustments == null) {
            adjustments = new Vector();
        }
        this.removedAdjustments = new Vector();
        // Restore the remembered state of the fixed amount check box
        if (BillCalculator.loadFormSetting(this.getClass().getName()) != null) {
            // The saved setting is matched by substring. A value containing true selects the box,
            // one containing false clears it, and a missing setting also clears it, overriding the
            // selected default from initComponents. A value containing neither word leaves that
            // default in place.
            if (BillCalculator.loadFormSetting(this.getClass().getName()).toString().contains("true")) {
                this.fixedAmountCheck.setSelected(true);
            } if (BillCalculator.loadFormSetting(this.getClass().getName()).toString().contains("false")) {
                this.fixedAmountCheck.setSelected(false);
            }
        } else {
            this.fixedAmountCheck.setSelected(false);
        }
        // Ctrl+S anywhere in the window moves focus to Submit and then saves, the same way the
        // Submit button does.
        KeyStroke accKeystroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener accListener = new java.awt.event.ActionListener() { 

            public void actionPerformed(java.awt.event.ActionEvent e) {
                submitButton.requestFocus();
                saveAdjustments();
            }

        };
        submitButton.registerKeyboardAction(accListener, accKeystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Ctrl+W anywhere in the window clears the form and disposes the dialog, the same way the
        // Close button does.
        KeyStroke accKeystroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener accListener2 = new java.awt.event.ActionListener() { 

            public void actionPerformed(java.awt.event.ActionEvent e) {
                clearForm();
            }

        };
        closeButton.registerKeyboardAction(accListener2, accKeystroke2, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     *
     * @param ledgerId
     * @return
     */
    private AdjustmentListModel buildLedgerModel(long ledgerId) {
        // Builds the source for the ledger lookup. A zero saleBookId shows an error and returns
        // null, so setSaleBookId stores the id before it calls this.
        if (saleBookId == 0) {
            MessageDialogs.showError(dialog, "Sale Book Not Defined.");
            return null;
        }
        // Starts from every cached ledger and keeps only those linked to the sale book. An empty
        // list of linked ids lets every ledger through this filter.
        Vector allLedgers = AppCache2.getInstance().getLedgers(false);
        Vector ledgerVector = new Vector();
        ArrayList itemIds = DropdownOptions.getInstance().getLinkedItemIds(saleBookId);

        for (Object ledgerAccount : allLedgers) {
            LedgerAccount ledger = (LedgerAccount) ledgerAccount;
            if (itemIds.isEmpty() == false) {
                if (itemIds.contains(ledger.getId()) == false) {
                    continue;
                }
            }

            // A ledgerId of 0 keeps every ledger that passed the link filter, a positive id keeps
            // only the ledger with that id, and a negative id keeps none. Example: ledgerId 0 with
            // linked ids 5 and 9 yields ledgers 5 and 9; ledgerId 9 yields only ledger 9.
            if (ledgerId == 0 || (ledgerId > 0 && ledger.getId() == ledgerId)) {
                ledgerVector.add(ledger);
            }
        }

        CompletionUiManager dm = CompletionUiManager.getInstance();

        // Hands the filtered ledgers to CompletionUiManager, which builds the model that
        // ledgerCombo displays.
        return dm.getFlaggedSource(ledgerVector, false);
    }

    /**
     *
     * @return
     */
    private ArrayList getItemNames() {
        // Same zero-sale-book guard as buildLedgerModel; setSaleBookId passes the null result on
        // to itemCombo.setItems.
        if (saleBookId == 0) {
            MessageDialogs.showError(dialog, "Sale Book Not Defined.");
            return null;
        }

        // Each reportable name is resolved to an ItemGroup through appContext's name map, then
        // filtered by the sale book's linked ids in the same way as the ledgers.
        ArrayList itemNames = DropdownOptions.getInstance().getReportableAccountNames();
        ArrayList linkedItems = new ArrayList();
        
        ArrayList itemIds = DropdownOptions.getInstance().getLinkedItemIds(saleBookId);

        for (Object itemName : itemNames) {

            ItemGroup item = (ItemGroup) appContext.getGroupsByName().get((String) itemName);
            if (itemIds.isEmpty() == false) {
                if (itemIds.contains(item.getId()) == false) {
                    continue;
                }
            }
            // Groups for which ValueFormatter.hasMatchingCode reports code 33 or code 74 are left
            // out of the list.
            if (ValueFormatter.hasMatchingCode(item.getId(), 33L)) {
                continue;
            }
            if (ValueFormatter.hasMatchingCode(item.getId(), 74L)) {
                continue;
            }

            linkedItems.add(itemName);
        }

        // All is appended after filtering, so it is offered even when no group passes;
        // itemComboItemSelected treats it as no group filter.
        linkedItems.add("All");
        return linkedItems;
    }

    /**
     *
     * @param masterAdjustments
     */
    private void loadAdjustments(Vector masterAdjustments) {
        // Resets the row list, fills it either from the host's vector or from remembered settings,
        // and then refreshes the total display.
        if (adjustments == null) {
            adjustments = new Vector();
        } else {
            adjustments.clear();
        }
        if (masterAdjustments != null) {
            // Vector.clone makes a shallow copy. The Adjustment objects stay shared with the host,
            // so editing a row's debit or credit also changes the host's object, while adding or
            // removing rows here does not change the host's vector.
            this.adjustments = (Vector) masterAdjustments.clone();
        } else {
            Hashtable entries;
            // When the host has no vector, remembered adjustments are used instead. Their keys are
            // a five-character prefix followed by the company id, as written by saveAdjustments.
            if ((entries = SettingsStore.getInstance().loadAdjustments()) != null) {
                Iterator i = entries.entrySet().iterator();
                Map.Entry entry;
                String key;
                while (i.hasNext()) {
                    entry = (Map.Entry) i.next();
                    key = (String) entry.getKey();
                    String companyId = String.valueOf(appContext.getCompanyInfo().getCompanyId());
                    // substring(5) drops the prefix. Example: prefix 12345 with company id 7 gives
                    // the key 123457, which yields 7 and matches company 7. Every stored key must
                    // be at least five characters long for this call.
                    if (companyId.equals(key.substring(5))) {
                        Hashtable paramValues = (Hashtable) entry.getValue();
                        Iterator iter = paramValues.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry pairs1 = (Map.Entry) iter.next();
                            // Each remembered pair becomes an Adjustment that carries only a
                            // ledger id and a tax mode; this code sets no amounts on it.
                            Adjustment adj = new Adjustment();
                            adj.setLedgerId((long) pairs1.getKey());
                            adj.setTaxMode((int) pairs1.getValue());
                            adjustments.add(adj);
                        }
                        // Only the first entry that matches the company is used, and that is the
                        // first one met in Hashtable iteration order.
                        break;
                    }
                }
            }
        }

        // Runs even when no rows were loaded, so the invoice field always shows the host's
        // adjustments backed out, plus these rows when the fixed-amount box is checked.
        updateInvoiceTotal();
    }

    /**
     * Set this before a cost-sheet edit begins; the double-click and Add handlers read the flag at
     * the moment they run.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     *
     * @param type
     */
    public final void setAdjustmentType(String type) {

        // Call this before setSaleBookId. It resets saleBookId to zero, which wipes an id set
        // earlier and makes later ledger lookups report that no sale book is defined.
        adjustmentType = type;
        saleBookId = 0;
        // For a cost sheet, the group lookup becomes an item lookup over getHsnValidItems and is
        // relabelled. The setRows here shows the rows that exist before loadAdjustments replaces
        // them.
        if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
            this.itemLabel.setText("Item");
            this.itemCombo.setItems(CompletionUiManager.getInstance().getItemTableSource(AppCache2.getInstance().getHsnValidItems(),false));
            if (adjustments != null) {
               this.adjustmentTable.setRows(adjustments);
            }
        }
        // Loads the rows, builds the columns for the new type, then binds this panel as the
        // table's data source before passing the rows. Headers, classes and column counts all
        // depend on adjustmentType, so the type is assigned before these calls.
        loadAdjustments(invoiceContext.getAdjustmentVector());
        buildColumnNames();
        this.adjustmentTable.setDataSource(this);
        this.adjustmentTable.setRows(this.adjustments);
        updateInvoiceTotal();
    }

    /**
     * Passes the adjustments to the invoice, optionally remembers them and closes the form.
     */
    final void saveAdjustments() {
        // A cost sheet only sets the host key, MODIFY_ITEM_COST when editMode is set and
        // ADD_ITEM_COST otherwise, and makes no setAdjustmentInfo call.
        if(adjustmentType != null && adjustmentType.equals("CostSheet")){
                if(editMode){
                    this.invoiceContext.setKey("MODIFY_ITEM_COST");
                }
                else{
                this.invoiceContext.setKey("ADD_ITEM_COST");}
            }
            else{
        // Every other type hands the host the vector object itself; because clearForm then assigns
        // a new Vector to the field, the host's reference keeps these rows.
        invoiceContext.setAdjustmentInfo(adjustments);
        // The key is set to the type string itself, except for SaleReturnAdjust and a null type,
        // for which this method sets no key.
        if (adjustmentType != null && adjustmentType.equals("SaleReturnAdjust") == false) {
            invoiceContext.setKey(adjustmentType);
        }}
        try {
            // Remembering stores one ledger id to tax mode pair per row, without amounts. Rows for
            // the same ledger collapse into one pair that keeps the tax mode of the last such row.
            if (rememberCheck.isSelected()) {
                Hashtable values = new Hashtable();
                Iterator i = this.adjustments.iterator();
                while (i.hasNext()) {
                    Adjustment adj = (Adjustment) i.next();
                    values.put(adj.getLedgerId(), adj.getTaxMode());
                }
                Long currentTime = System.currentTimeMillis();
                String tempDate = currentTime.toString();
                String timeStamp = tempDate.substring(0, 5);  // first five digits of the current time in milliseconds
                // The key is those five digits followed by the company id, which is the layout
                // loadAdjustments relies on when it strips the first five characters. Example:
                // digits 12345 and company 7 give 123457.
                timeStamp = timeStamp + appContext.getCompanyInfo().getCompanyId();
                // Any exception thrown in this try block is caught and dropped, and clearForm
                // still runs.
                SettingsStore.getInstance().saveAdjustment(timeStamp, values);
            }
        } catch (Exception e) {
        }
        // The dialog closes in every case, after the host has been given the key and, for
        // non-cost-sheet types, the rows.
        clearForm();
    }

    /**
     *
     * @param adj
     * @return
     */
    private boolean isValidAdjustment(Adjustment adj) {

        // Works on a clone so that a rejected row never enters adjustments. Because the candidate
        // row is added to the clone, the list always holds at least one entry.
        Vector tempAdjs = (Vector) this.adjustments.clone();
        tempAdjs.add(adj);

        if (tempAdjs.size() > 0) {
            // The ceiling applies unless the access level is A or the type is purchase or
            // SaleReturnAdjust; a null type is checked.
            if (!this.appContext.getAccessLevel().equals("A")
                    && (adjustmentType == null
                    || (adjustmentType.equals("purchase") == false && !adjustmentType.equals("SaleReturnAdjust")))) {
                BigDecimal totalAmount = BigDecimal.ZERO;
                // The ceiling is percentAmount of the invoice amount captured in the constructor
                // and the user's discount limit, not of the recomputed total shown in the form.
                BigDecimal maxDiscount = amountUtils.percentAmount(invoiceAmount,appContext.getUser().getDiscountLimit());
                // The check runs only when compareAmounts of the invoice amount against null is
                // positive; otherwise every row is accepted.
                if (ValueFormatter.compareAmounts(this.invoiceAmount, null) > 0) {
                    for (int i = 0; i < tempAdjs.size(); i++) {
                        // Sums debits row by row and rejects at the first running total above the
                        // ceiling. Credits are never counted. Example: with a ceiling of 100,
                        // existing debits of 60 and a new debit of 50, the total reaches 110 on
                        // the second row, so the message is shown and false is returned.
                        totalAmount = totalAmount.add(((Adjustment) tempAdjs.elementAt(i)).getDebit());
                        if (ValueFormatter.compareAmounts(totalAmount, maxDiscount) > 0) {

                            MessageDialogs.showError(
                                    this.dialog,
                                    new StringBuilder()
                                    .append("Discount Amount Exceeds allowed limt of ")
                                    .append(AdcNumberFormatter.getDefault().setAmount(maxDiscount))
                                    .toString());
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     *
     * @return the adjusted invoice total
     */
    public final BigDecimal updateInvoiceTotal() {
        // Rebuilds the shown total from the host's current invoice amount: the host's own
        // adjustments are backed out first, then this form's rows are applied if the fixed-amount
        // box is checked.
        BigDecimal amount = invoiceContext.getInvoiceAmount();
        amount = AdcNumberFormatter.getDefault().setAmount(amount);
        
            //Reverse the adjustments already applied to the invoice.
            if (invoiceContext.getAdjustmentVector() != null && invoiceContext.getAdjustmentVector().isEmpty() == false) {
            for (Adjustment adj : (Vector<Adjustment>) invoiceContext.getAdjustmentVector()) {
                // For purchase, SaleReturnAdjust and MOD_SALE_ADJ, a host debit is subtracted and
                // a host credit added; for any other type, a credit is subtracted and a debit
                // added. Example for a sale: an invoice of 1000 with a host debit of 50 becomes
                // 1050.
                if (adjustmentType != null && (adjustmentType.equals("purchase") || adjustmentType.equals("SaleReturnAdjust")|| adjustmentType.equals("MOD_SALE_ADJ"))) {

                    amount = amount.subtract(AdcNumberFormatter.getDefault().setAmount(adj.getDebit()))
                            .add(AdcNumberFormatter.getDefault().setAmount(adj.getCredit()));
                } else {
                    amount = amount.subtract(AdcNumberFormatter.getDefault().setAmount(adj.getCredit()))
                            .add(AdcNumberFormatter.getDefault().setAmount(adj.getDebit()));
                }
            }
        }
        
        //Apply the adjustments entered in this form.
        if (fixedAmountCheck.isSelected()) {
            // For types other than purchase and SaleReturnAdjust, including null, a row's credit
            // is added and its debit subtracted; for those two types the signs are swapped.
            // Continuing the sale example, the same debit of 50 in this form brings 1050 back to
            // 1000, and with the box cleared the field stays at 1050.
            for (Adjustment adj : (Vector<Adjustment>) this.adjustments) {
                if (adjustmentType == null || (!adjustmentType.equals("purchase") && !adjustmentType.equals("SaleReturnAdjust"))) {
                    amount = amount.add(AdcNumberFormatter.getDefault().setAmount(adj.getCredit()))
                            .subtract(AdcNumberFormatter.getDefault().setAmount(adj.getDebit()));
                } else {
                    amount = amount.add(AdcNumberFormatter.getDefault().setAmount(adj.getDebit()))
                            .subtract(AdcNumberFormatter.getDefault().setAmount(adj.getCredit()));
                }
            }
        }

        // The field text and the return value are both normalised through AdcNumberFormatter.
        this.invoiceAmountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());
        return AdcNumberFormatter.getDefault().setAmount(amount);
    }

    /**
     *
     * @param saleBookId
     */
    public final void setSaleBookId(long saleBookId) {
        // Call this after setAdjustmentType, which resets the id. It stores the id, then refills
        // the group lookup and the unfiltered ledger lookup for that book.
        this.saleBookId = saleBookId;
        ArrayList itemNames = this.getItemNames();

        itemCombo.setItems(itemNames);
        ledgerCombo.setItems(buildLedgerModel(0));
        
        Object selectedGroup;
        // Restores the last group chosen, which is saved under the class name plus _Group. It is
        // restored only if it is All or still appears in this book's list by a case-insensitive
        // match.
        if ((selectedGroup = BillCalculator.loadFormSetting(this.getClass().getName()+"_Group")) != null) {   
            if (selectedGroup.toString().equals("All") || AppHelper.containsIgnoreCase(itemNames,selectedGroup.toString())) {
                itemCombo.setSelectedText(selectedGroup.toString());
            }
        }
    }

    /**
     *
     */
    final void clearForm() {
        // Resets the inputs and rows and disposes the dialog. It does not change
        // removedAdjustments, editMode, selectedAdjustment or the fixed-amount box.
        this.invoiceAmountField.setText("0.00");
        this.percentageField.setText("0.00");
        this.amountField.setText("0.00");
        // Assigns a new Vector rather than calling clear(), so a vector already handed to the host
        // keeps its rows.
        adjustments = new Vector();
        // After this, the group and ledger lookups report that no sale book is defined until
        // setSaleBookId is called again.
        this.saleBookId = 0;
        adjustmentTable.setRows(adjustments);
        dialog.dispose();
    }

    /**
     *
     * @param column
     * @return whether a total is shown for the column
     */
    @Override
    public boolean showTotalForColumn(int column) {
        // A cost sheet shows totals for column 0, debit, credit and its two percentage columns;
        // other types show totals for column 0, debit and credit. The ledger column is never
        // totalled.
        if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
            if (column == 0 || column == 2 || column == 3 || column == 4 || column == 5) {
                return true;
            }
        } else if (column == 0 || column == 2 || column == 3) {
            return true;
        }
        return false;
    }

    /**
     * @return column names
     */
    private String[] buildColumnNames() {
        // CostSheet has six headers; purchase and SaleReturnAdjust have five with debit as
        // expense; the sale-side types have five with debit as discount. Any other type, including
        // null, yields null headers.
        String[] names = null;
        if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
            names = new String[]{"S.No", "Ledger", "Debit(Discount)", "Credit(Expense)", "Dr %age", "Cr %age"};
        } else if (adjustmentType != null && (adjustmentType.equals("purchase") || adjustmentType.equals("SaleReturnAdjust"))) {
            names = new String[]{"S.No", "Ledger", "Debit(Expense)", "Credit(Discount)", "Calulation"};
        } else if (adjustmentType != null && (adjustmentType.equals("SaleAdjust") || adjustmentType.equals("sale") || adjustmentType.equals("MOD_SALE_ADJ") || adjustmentType.equals("PurchaseReturnAdjust"))) {
            names = new String[]{"S.No", "Ledger", "Debit(Discount)", "Credit(Expense)", "Calulation"};
        }
        // The table is asked to refresh its columns every time the names are built, including on
        // each call through getColumnNames.
        adjustmentTable.refreshColumns();
        return names;
    }

    /**
     *
     * @return columnNames
     */
    @Override
    public String[] getColumnNames() {
        // The table reads the headers through this method, so they always follow the current
        // adjustmentType.
        return buildColumnNames();
    }

    /**
     * Only the Debit and Credit columns can be edited, and only for purchase, SaleAdjust,
     * SaleReturnAdjust and PurchaseReturnAdjust; sale, MOD_SALE_ADJ, CostSheet and a null type are
     * read-only.
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if ((adjustmentType != null && (adjustmentType.equals("purchase") || adjustmentType.equals("SaleAdjust") || adjustmentType.equals("SaleReturnAdjust") || adjustmentType.equals("PurchaseReturnAdjust")))
                && (columnIndex == 2 || columnIndex == 3)) {
            return true;
        }
        return false;
    }

    /**
     * Matches the header count from buildColumnNames: six for a cost sheet, five otherwise.
     */
    @Override
    public int getVisibleColumnCount() {
        if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
            return 6;
        }
        return 5;
    }

    /**
     *
     * @param columnIndex
     * @return column class
     */
    @Override
    public Class getcolumnClass(int columnIndex) {
        Class[] columns;
        // Column 0 reports SerialNumberCellRenderer as its class, and columns 2 and 3 report
        // BigDecimal. Outside cost sheets, column 4 is a String because it holds the tax-mode
        // label.
        if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
            columns = new Class[]{SerialNumberCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,BigDecimal.class, BigDecimal.class, BigDecimal.class,BigDecimal.class};
        } else {
            columns = new Class[]{SerialNumberCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, String.class};
        }
        // An index beyond the array throws ArrayIndexOutOfBoundsException.
        return columns[columnIndex];
    }

    /**
     *
     * @param rowIndex
     * @param columnIndex
     * @return value of rowIndex and column index
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Builds each cell from the Adjustment at rowIndex: column 0 is a 1-based serial number,
        // column 1 the ledger name, and columns 2, 3 and 5 are amounts normalised through
        // AdcNumberFormatter.
        Adjustment adj = (Adjustment) adjustments.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return rowIndex + 1;
            case 1:
                // The name is found by ledger id, so rows loaded from remembered settings, which
                // carry only an id, still show a ledger name.
                return appContext.getLedgerAccountsById().get(adj.getLedgerId()).getName();
            case 2:
                BigDecimal deb = adj.getDebit();
                return AdcNumberFormatter.getDefault().setAmount(deb);
            case 3:
                BigDecimal cred = adj.getCredit();
                return AdcNumberFormatter.getDefault().setAmount(cred);
            case 4: {
                // In a cost sheet, column 4 is the rate amount; otherwise it is the tax-mode
                // label.
                if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
                    BigDecimal rate = adj.getRateAmount();
                    return AdcNumberFormatter.getDefault().setAmount(rate);
                }
                // Tax modes are stored as the taxModeCombo index plus one, so 1, 2 and 3 map back
                // to the combo's labels and any other value shows as blank. Example: After Tax-2
                // is index 2 and is stored as 3.
                int s = adj.getTaxMode();
                switch (s) {
                    case 1:
                        return "Before Tax-1";
                    case 2:
                        return "Before Tax-2";
                    case 3:
                        return "After Tax-2";
                    default:
                        return "";
                }
            }
            // Column 5 is the total amount; it is visible only in a cost sheet, which has six
            // columns.
            case 5: {
                BigDecimal total = adj.getTotalAmount();
                return AdcNumberFormatter.getDefault().setAmount(total);
            }
            default:
                return "";
        }
    }

    /**
     *
     * @param evt
     */
    @Override
    public void tableMouseClickedAction(MouseEvent evt) {

        // Acts only on a left-button double click in a cost sheet, and only when an adjustment has
        // been selected and editMode is set. It loads selectedAdjustment, not the clicked row,
        // into the inputs and relabels Add as Modify.
        if (evt.getClickCount() == 2 && evt.getButton() == 1 && adjustmentType != null && adjustmentType.equals("CostSheet")) {
            if(this.selectedAdjustment != null){
                if(editMode){
                    Adjustment selectedAdj;
                    selectedAdj = this.selectedAdjustment;
                    addButton.setText("Modify");
                    // An item or ledger id of zero or less shows empty text instead of a lookup.
                    this.itemCombo.setSelectedText(selectedAdj.getItemId() > 0 ? appContext.getItemsById().get(selectedAdj.getItemId()).getName() : "");
                    this.ledgerCombo.setSelectedText(selectedAdj.getLedgerId() > 0 ? appContext.getLedgerAccountsById().get(selectedAdj.getLedgerId()).getName() : "");
                    // If compareAmounts of the debit against null returns exactly 1, Expense is
                    // chosen and the debit is shown; otherwise Discount is chosen and the credit
                    // is shown.
                    if (ValueFormatter.compareAmounts(selectedAdj.getDebit(), null) == 1) {
                        this.typeCombo.setSelectedIndex(0);
                        this.amountField.setText(AdcNumberFormatter.getDefault().setAmount(selectedAdjustment.getDebit()).toString());

                    } else {
                        this.typeCombo.setSelectedIndex(1);
                        this.amountField.setText(AdcNumberFormatter.getDefault().setAmount(selectedAdjustment.getCredit()).toString());
                    }

                }
            }

        }

    }

    @Override
    public void setTableAttributes() {
        // Keeps the serial-number column fixed at 45.
        this.adjustmentTable.setColumnWidth(0, 45, 45);

    }

    /**
     * No refresh work is done here; the methods that change rows push them with
     * adjustmentTable.setRows.
     */
    @Override
    public void refreshTable() {
    }

    /**
     *
     * @return the report title
     */
    @Override
    public String getReportTitle() {
        return "";
    }

    /**
     *
     * @param value
     * @param rowIndex
     * @param columnIndex
     */
    @Override
    public  void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Writes an edited cell back to its row. Entering a debit zeroes the credit and entering a
        // credit zeroes the debit, so each row carries only one side. A null value leaves the row
        // unchanged, and the invoice total is not recomputed here.
        if (columnIndex == 2) {
            if (value != null) {
                Adjustment adj = (Adjustment) adjustments.elementAt(rowIndex);
                adj.setDebit(ValueFormatter.parseDecimal(value.toString()));
                adj.setCredit(amountUtils.formatAmountText("0.00"));
            }
        } else if (columnIndex == 3) {
            if (value != null) {
                Adjustment adj = (Adjustment) adjustments.elementAt(rowIndex);
                adj.setCredit(amountUtils.formatAmountText(value.toString()));
                adj.setDebit(amountUtils.formatAmountText("0.00"));
            }
        }
    }

    /**
     *@return form name
     */
    @Override
    public String getParentName() {
        // The class name identifies this form, and the same name keys the saved fixed-amount and
        // group settings.
        return this.getClass().getName();
    }

    /**
     * Does nothing; the Add button is wired directly to addButtonActionPerformed.
     */
    @Override
    public void getAddBtnAction() {
    }

    public final void editAdjustment(Message adjustment, String adjAt) {
        // Acts only on an Adjustment when adjAt equals CostSheet; adjAt must not be null because
        // equals is called on it. setAdjustmentType runs first because it reloads rows from the
        // host, and the method then replaces them with the single adjustment being edited.
        if (adjustment instanceof Adjustment && adjAt.equals("CostSheet")) {
            setAdjustmentType(adjAt);
            this.selectedAdjustment = (Adjustment) adjustment;
            if (this.adjustments != null) {
                adjustments.clear();
            }
            // The table then shows only this row; Add in edit mode later clears the list and puts
            // the modified object back.
            adjustments.add(selectedAdjustment);
          this.adjustmentTable.setRows(this.adjustments);
        }
    }
    
    /**
     *
     * @param entry
     * @see EntriesMessage
     */
    public final void onSaleBookChanged(EntriesMessage entry) {
        // Acts only when adjustmentType is MOD_SALE_ADJ, ignoring case; adjustmentType must
        // already be set or this throws NullPointerException. It takes the book id from the
        // message and repeats the load, column and binding steps of setAdjustmentType without
        // resetting the id.
        if(adjustmentType.equalsIgnoreCase("MOD_SALE_ADJ")) {
            saleBookId = entry.getSaleBookId();
            itemCombo.setItems(getItemNames());
            ledgerCombo.setItems(buildLedgerModel(0));
            // Reloads from the host after the book changes, so the rows follow the host's current
            // vector, or the remembered set, rather than rows entered here.
            loadAdjustments(invoiceContext.getAdjustmentVector());
            buildColumnNames();
            adjustmentTable.setDataSource(this);
            adjustmentTable.setRows(adjustments);
            updateInvoiceTotal();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component, sets texts from the resource bundle, connects each listener to
        // the handler methods below and lays everything out with GroupLayout.
        formPanel = new javax.swing.JPanel();
        ledgerLabel = new javax.swing.JLabel();
        percentageLabel = new javax.swing.JLabel();
        ledgerCombo = new LookupField();
        percentageField = new javax.swing.JTextField();
        invoiceLabel = new javax.swing.JLabel();
        invoiceAmountField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        adjustmentTable = new com.as.client.asui.common.DataTablePanel();
        submitButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        itemLabel = new javax.swing.JLabel();
        itemCombo = new LookupField();
        fixedAmountCheck = new javax.swing.JCheckBox();
        typeCombo = new javax.swing.JComboBox<>();
        typeLabel = new javax.swing.JLabel();
        taxModeLabel = new javax.swing.JLabel();
        taxModeCombo = new javax.swing.JComboBox<>();
        rememberCheck = new javax.swing.JCheckBox();

        // Focus order runs from the panel to the percentage field, then to the amount field, then
        // to the type combo, and from Add to Submit.
        setNextFocusableComponent(percentageField);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        ledgerLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.jLabel1.text")); // NOI18N

        percentageLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        percentageLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        percentageLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.jLabel4.text")); // NOI18N

        // Picking a ledger runs ledgerComboItemSelected, which moves focus on to the percentage
        // field or clears a restricted ledger.
        ledgerCombo.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ledgerComboItemSelected(evt);
            }
        });

        percentageField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        percentageField.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.txtPercentage.text")); // NOI18N
        percentageField.setNextFocusableComponent(amountField);
        // Gaining focus selects the whole text; losing focus may derive the amount from the
        // percentage.
        percentageField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                percentageFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                percentageFieldFocusLost(evt);
            }
        });
        percentageField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                percentageFieldKeyTyped(evt);
            }
        });

        invoiceLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.jLabel6.text")); // NOI18N

        // Read-only for the user; only the constructor, updateInvoiceTotal and clearForm write it,
        // and the amount and percentage handlers read it back as the base for percentages.
        invoiceAmountField.setEditable(false);
        invoiceAmountField.setBackground(new java.awt.Color(255, 255, 204));
        invoiceAmountField.setFont(new java.awt.Font("Tahoma", 1, 12));
        invoiceAmountField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        invoiceAmountField.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.txtInvoiceAmount.text")); // NOI18N

        amountLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        amountLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.jLabel7.text")); // NOI18N

        amountField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        amountField.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.txtAmount.text")); // NOI18N
        amountField.setNextFocusableComponent(typeCombo);
        amountField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                amountFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                amountFieldFocusLost(evt);
            }
        });
        amountField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                amountFieldKeyTyped(evt);
            }
        });

        addButton.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.btnAdd.text")); // NOI18N
        addButton.setNextFocusableComponent(submitButton);
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        deleteButton.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        submitButton.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        closeButton.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.btnClose.text")); // NOI18N
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        itemLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.jLabel2.text")); // NOI18N

        itemCombo.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                itemComboItemSelected(evt);
            }
        });

        // Selected by default, but the constructor then overrides this from the saved setting or
        // clears it.
        fixedAmountCheck.setSelected(true);
        fixedAmountCheck.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.chkFixedInvAmount.text")); // NOI18N
        fixedAmountCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fixedAmountCheckActionPerformed(evt);
            }
        });

        // The item order matters: index 0 is Expense and index 1 is Discount, and the add,
        // double-click and focus-lost code all test these indexes.
        typeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Expense", "Discount" }));
        typeCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typeComboActionPerformed(evt);
            }
        });

        typeLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.jLabel8.text")); // NOI18N

        taxModeLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.jLabel9.text")); // NOI18N

        // Index plus one is stored as the tax mode and mapped back by getValueAt; After Tax-2, at
        // index 2, is preselected.
        taxModeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Before Tax-1", "Before Tax-2", "After Tax-2" }));
        taxModeCombo.setSelectedIndex(2);
        taxModeCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                taxModeComboActionPerformed(evt);
            }
        });

        rememberCheck.setText(org.openide.util.NbBundle.getMessage(SalePurchaseAdjustmentPanel.class, "SalePurchaseAdjustmentPanel.chkRemember.text")); // NOI18N

        // The inner panel is laid out in rows: invoice amount with the fixed-amount and tax-mode
        // controls, then item and ledger, then percentage, amount, type and the Add and Delete
        // buttons, then the table, then the save row.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(adjustmentTable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(rememberCheck)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(invoiceLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(invoiceAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(fixedAmountCheck))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(amountLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(itemLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(percentageField, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(percentageLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(itemCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 196, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 47, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(typeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(addButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(deleteButton))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(taxModeLabel)
                                    .addComponent(ledgerLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(ledgerCombo, javax.swing.GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                                    .addComponent(taxModeCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))))
                .addContainerGap())
        );
        // The table has a fixed preferred height of 187, and the top gap can grow while the other
        // gaps stay at their preferred sizes.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap(13, Short.MAX_VALUE)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(invoiceLabel)
                    .addComponent(invoiceAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fixedAmountCheck)
                    .addComponent(taxModeLabel)
                    .addComponent(taxModeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(itemLabel)
                    .addComponent(itemCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ledgerLabel)
                    .addComponent(ledgerCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteButton)
                    .addComponent(percentageField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountLabel)
                    .addComponent(percentageLabel)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeLabel)
                    .addComponent(addButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(adjustmentTable, javax.swing.GroupLayout.PREFERRED_SIZE, 187, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(submitButton)
                    .addComponent(rememberCheck)))
        );

        // The outer layout stretches the titled inner panel across the full width and keeps it at
        // its preferred height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents

/**
 * Same save path as Ctrl+S.
 */
private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
    saveAdjustments();
}//GEN-LAST:event_submitButtonActionPerformed

/**
 * Discards the form the same way as Ctrl+W, without passing anything to the host.
 */
private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
    clearForm();
}//GEN-LAST:event_closeButtonActionPerformed

/**
 * Saves the check box state under the class name so the next panel starts the same way, then
 * recomputes the total. A failed save is printed and the total still updates.
 */
private void fixedAmountCheckActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fixedAmountCheckActionPerformed
    try {
        BillCalculator.getInstance().saveFormSetting(this.getClass().getName(), Boolean.valueOf(fixedAmountCheck.isSelected()));
    } catch (Exception e) {
        e.printStackTrace();
    }
    this.updateInvoiceTotal();
}//GEN-LAST:event_fixedAmountCheckActionPerformed

/**
 * No action on a type change; the type is read when Add is pressed and when amounts are shown.
 */
private void typeComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_typeComboActionPerformed
}//GEN-LAST:event_typeComboActionPerformed

/**
 * No action on a tax-mode change; the index is read when Add is pressed.
 */
private void taxModeComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_taxModeComboActionPerformed
}//GEN-LAST:event_taxModeComboActionPerformed

/**
 * In a cost sheet, typing an amount zeroes the percentage, so the new amount is not paired with an
 * old percentage.
 */
private void amountFieldKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_amountFieldKeyTyped
    if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
        this.percentageField.setText("0.00");
    }
}//GEN-LAST:event_amountFieldKeyTyped

private void amountFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_amountFieldFocusGained
    this.amountField.selectAll();
}//GEN-LAST:event_amountFieldFocusGained

/**
 * Outside cost sheets, derives the percentage from the amount and sets the type from the amount's
 * sign.
 */
private void amountFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_amountFieldFocusLost
    if (adjustmentType == null || !adjustmentType.equals("CostSheet")) {
        // Derive the percentage from the entered amount
        if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(this.invoiceAmountField.getText()), null) == 1) {
            // Percentage is the amount times 100 divided by the invoice field's amount, rounded
            // half up to two places. Example: an amount of 50 against 2000 gives 5000 divided by
            // 2000, which is 2.50.
            this.percentageField.setText(ValueFormatter.parseDecimal(this.amountField.getText()).multiply(new BigDecimal(100))
                    .divide(ValueFormatter.parseDecimal(this.invoiceAmountField.getText()), 2, RoundingMode.HALF_UP).toString());
        }
        // When compareAmounts of the amount against null returns -1, Discount is chosen and the
        // method returns; every other result chooses Expense.
        if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(this.amountField.getText()), null) == -1) {
            this.typeCombo.setSelectedIndex(1);
            return;
        }
        this.typeCombo.setSelectedIndex(0);
    }
}//GEN-LAST:event_amountFieldFocusLost

private void percentageFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_percentageFieldFocusGained
    this.percentageField.selectAll();
}//GEN-LAST:event_percentageFieldFocusGained

/**
 * Outside cost sheets, fills the amount with percentAmount of the invoice field and the
 * percentage, but only when compareAmounts of the current amount against null is not 1, so an
 * amount the user has already entered is kept.
 */
private void percentageFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_percentageFieldFocusLost
    // Derive the amount from the percentage unless an amount was entered
    if ((adjustmentType == null || !adjustmentType.equals("CostSheet"))
            && ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(this.amountField.getText()), null) != 1) {
        BigDecimal amount = amountUtils.percentAmount(ValueFormatter.parseDecimal(this.invoiceAmountField.getText()), ValueFormatter.parseDecimal(this.percentageField.getText()));
        this.amountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());
    }
}//GEN-LAST:event_percentageFieldFocusLost

/**
 * Any key typed here zeroes the amount, so the focus-lost step always derives the amount again
 * from the new percentage.
 */
private void percentageFieldKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_percentageFieldKeyTyped
    this.amountField.setText("0.00");
}//GEN-LAST:event_percentageFieldKeyTyped

/**
 * Does nothing when no table row is selected.
 */
private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
    if (this.adjustmentTable.getSelectedRow() >= 0) {
        // The removed row is flagged with setDeletionRequest(true) and kept in removedAdjustments,
        // then the table and the total are refreshed.
        Adjustment adj = (Adjustment) adjustments.remove(this.adjustmentTable.getSelectedRow());
        adj.setDeletionRequest(true);
        removedAdjustments.add(adj);
        this.adjustmentTable.setRows(adjustments);
        this.updateInvoiceTotal();
    }
}//GEN-LAST:event_deleteButtonActionPerformed

/**
 * Checks the inputs, builds a new Adjustment or updates the selected one, checks it against the
 * discount ceiling and appends it. Any exception is printed and reported with an error dialog.
 */
private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
    try {
        if (adjustments == null) {
            adjustments = new Vector();
        }
        LedgerAccount ledger;
        // The ledger text must match a cached ledger name; otherwise an error is shown and focus
        // returns to the ledger lookup.
        if ((ledger = appContext.getLedgerAccountsByName().get(this.ledgerCombo.getText())) == null) {
            MessageDialogs.showError(getParent(), "Please Select Expense A/C \n");
            this.ledgerCombo.requestFocus();
            return;
        }
        // The item is looked up by code from the item combo, and only a cost sheet requires a
        // match.
        Item item = appContext.getItemsByCode().get(this.itemCombo.getText());
        if (adjustmentType != null && adjustmentType.equals("CostSheet") && item == null) {
            MessageDialogs.showError(getParent(), "Please Select Item \n");
            this.itemCombo.requestFocus();
            return;
        }
        // The entered text is parsed, then rounded through BillCalculator.roundAmount using
        // appContext.getRoundingConfig(0L).
        BigDecimal amount = BillCalculator.getInstance().roundAmount(ValueFormatter.parseDecimal(this.amountField.getText()), true, appContext.getRoundingConfig(0L));
        // Outside cost sheets, an amount for which compareAmounts against null returns 0 is
        // refused, and the field is reset and selected; cost sheets skip this check.
        if ((adjustmentType == null || !adjustmentType.equals("CostSheet")) && ValueFormatter.compareAmounts(amount, null) == 0) {
            MessageDialogs.showError(getParent(), "Please Enter Valid Amount");
            this.amountField.setText("0.00");
            this.amountField.requestFocus();
            this.amountField.selectAll();
            return;
        }
        Adjustment adj;
        // In cost sheet edit mode the selected adjustment is updated in place
        if (editMode && adjustmentType != null && adjustmentType.equals("CostSheet")) {
            // In a cost-sheet edit the list is emptied, and the selected object is updated in
            // place and added back, so the sheet ends with only the modified row. The button label
            // changes from Modify to Submit.
            adjustments.clear();
            addButton.setText("Submit");
            adj = selectedAdjustment;
        } else {
            adj = new Adjustment();
        }
        adj.setLedgerName(this.ledgerCombo.getText());
        adj.setAmount(amount);
        // The tax mode is stored as the combo index plus one, giving 1 to 3.
        adj.setTaxMode(taxModeCombo.getSelectedIndex() + 1);
        // For purchase and SaleReturnAdjust, Discount puts the absolute amount into credit with
        // flag C, and Expense puts it into debit with flag D. Example: Discount with -40 stores a
        // credit of 40.
        if (adjustmentType != null && (adjustmentType.equals("purchase") || adjustmentType.equals("SaleReturnAdjust"))) {
            if (this.typeCombo.getSelectedIndex() == 1) {
                adj.setDebit(BigDecimal.ZERO);
                adj.setCredit(amount.abs());
                adj.setAdjFlag("C");
            } else {
                adj.setDebit(amount.abs());
                adj.setCredit(BigDecimal.ZERO);
                adj.setAdjFlag("D");
            }
        } else if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
            // Cost sheets split amounts the same way and also record the percentage field on the
            // matching side, with zero on the other side.
            if (this.typeCombo.getSelectedIndex() == 1) {
                adj.setDebit(BigDecimal.ZERO);
                adj.setCredit(amount.abs());
                adj.setDebitPercentage(BigDecimal.ZERO);
                adj.setCreditPercentage(amountUtils.formatAmountText(this.percentageField.getText()));
                adj.setAdjFlag("C");
            } else {
                adj.setDebit(amount.abs());
                adj.setCredit(BigDecimal.ZERO);
                adj.setDebitPercentage(amountUtils.formatAmountText(this.percentageField.getText()));
                adj.setCreditPercentage(BigDecimal.ZERO);
                adj.setAdjFlag("D");
            }
        } else if (this.typeCombo.getSelectedIndex() == 1) {
            // For sale-side and null types, Discount becomes a debit of the absolute amount with
            // flag D, which matches the Debit(Discount) header.
            adj.setDebit(amount.abs());
            adj.setCredit(BigDecimal.ZERO);
            adj.setAdjFlag("D");
        } else {
            // Expense becomes a credit with flag C, which matches the Credit(Expense) header.
            adj.setDebit(BigDecimal.ZERO);
            adj.setCredit(amount);
            adj.setAdjFlag("C");
        }
        // getValueAt later passes this id to getLedgerAccountsById to show the ledger name.
        adj.setLedgerId(ledger.getAccountId());
        if (adjustmentType != null && adjustmentType.equals("CostSheet")) {
            adj.setItemId(item.getId());
        }
        // Validation runs after every field is set, because the ceiling check sums the candidate's
        // debit.
        if (!this.isValidAdjustment(adj)) {
            return;
        }
        // After a successful add, the amount is reset and focus returns to the ledger lookup for
        // the next row.
        adjustments.add(adj);
        this.adjustmentTable.setRows(adjustments);
        this.amountField.setText("0.00");
        this.updateInvoiceTotal();
        this.ledgerCombo.requestFocus();
    } catch (Exception e) {
        e.printStackTrace();
        MessageDialogs.showError(this, "Error in data added.");
        return;
    }
    // Reached only after a successful add; every other path returns before this line.
    this.adjustmentTable.setRows(adjustments);
}//GEN-LAST:event_addButtonActionPerformed

    /**
     * Outside cost sheets, choosing a group narrows the ledger lookup and saves the choice under
     * the class name plus _Group for setSaleBookId to restore.
     */
    private void itemComboItemSelected(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_itemComboItemSelected
        if (adjustmentType == null || !adjustmentType.equals("CostSheet")) {
            if (itemCombo.getText().equals("All")) {
                ledgerCombo.setItems(buildLedgerModel(0));
            } else {
                // All offers every linked ledger. For any other group, the group's id is passed to
                // buildLedgerModel as the ledger id, so only a linked ledger whose id equals that
                // group id is offered.
                ledgerCombo.setItems(buildLedgerModel(((ItemGroup) appContext.getGroupsByName().get(itemCombo.getText())).getId()));
            }
            try {
                BillCalculator.getInstance().saveFormSetting(this.getClass().getName() + "_Group", itemCombo.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }//GEN-LAST:event_itemComboItemSelected

    /**
     * Moves focus on to the percentage field, but a ledger that BillCalculator.isRestrictedLedger
     * reports is cleared and focus goes back to the ledger lookup.
     */
    private void ledgerComboItemSelected(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ledgerComboItemSelected
        percentageField.requestFocus();
        LedgerAccount ledger;
        if ((ledger = appContext.getLedgerAccountsByName().get(ledgerCombo.getText())) != null
                && BillCalculator.isRestrictedLedger(ledger.getAccountId())) {
            ledgerCombo.setSelectedText("");
            ledgerCombo.requestFocus();
        }
    }//GEN-LAST:event_ledgerComboItemSelected

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JButton addButton;
    /**
     * Amount of the row being entered; it is zeroed after each add and whenever a percentage is
     * typed.
     */
    javax.swing.JTextField amountField;
    private javax.swing.JLabel amountLabel;
    com.as.client.asui.common.DataTablePanel adjustmentTable;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JPanel formPanel;
    /**
     * When checked, updateInvoiceTotal applies this form's rows to the shown total.
     */
    javax.swing.JCheckBox fixedAmountCheck;
    javax.swing.JTextField invoiceAmountField;
    private javax.swing.JLabel invoiceLabel;
    /**
     * Holds group names outside cost sheets and items in a cost sheet; All is offered as the
     * no-filter choice outside cost sheets.
     */
    LookupField itemCombo;
    private javax.swing.JLabel itemLabel;
    LookupField ledgerCombo;
    private javax.swing.JLabel ledgerLabel;
    /**
     * Percentage of the row being entered; cost sheets store it on the adjustment, while other
     * types use it only to derive the amount.
     */
    javax.swing.JTextField percentageField;
    private javax.swing.JLabel percentageLabel;
    private javax.swing.JCheckBox rememberCheck;
    private javax.swing.JButton submitButton;
    /**
     * Its selected index plus one becomes the row's tax mode.
     */
    javax.swing.JComboBox<String> taxModeCombo;
    private javax.swing.JLabel taxModeLabel;
    /**
     * Expense at index 0 and Discount at index 1 decide which side, debit or credit, receives the
     * amount.
     */
    javax.swing.JComboBox<String> typeCombo;
    private javax.swing.JLabel typeLabel;
    // End of variables declaration//GEN-END:variables
        
}
