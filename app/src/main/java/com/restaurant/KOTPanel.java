/*
 * Builds a KOT or lab-test order as a list of OrderLine rows, works out each row's charges and up
 * to two taxes, and sends the whole list as one ServiceAllocMessage. The panel is its own table
 * model: the constructor binds itemTable to this object and to the items vector, so getValueAt and
 * getColumnNames read the same list that addItem, addLine and removeSelectedItem change. Every
 * lookup goes through the RestaurantMessageHandler context, including table, steward, item,
 * item-group and tax-definition lookups. The usual sequence runs from the constructor to item
 * selection, which fills qty and rate, then to addItem for each row and finally to submitOrder.
 * submitOrder disables Submit, and only enableSubmit or resetForm turn it back on.
 */
package com.restaurant;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.OrderFactory;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.Translator;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.TaxDefinition;
import com.as.common.messages.CommandEvent;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LabTestMessage;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.StockItem;
import com.as.interfaces.DataChangeListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.KotView;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

/**
 * Acts as the row source for itemTable and as the KotView that the top component and message
 * handler call into. The order state is the items vector plus the adjustedLines map. resetForm
 * clears both together, so a fresh order never inherits a line already marked as adjusted.
 */
public class KOTPanel extends JPanel implements ReportTableModel,DataChangeListener,KotView{

    /**
     * The owning window. It is the dialog parent for several messages, closeForm closes it, and
     * barcode text is handed to it.
     */
    final KOTTopComponent topComponent;
    /**
     * Order rows in display order, where row index equals list index. The same Vector is given to
     * itemTable and set on the outgoing message in submitOrder.
     */
    private Vector<OrderLine> items;
    // Lines whose cess adjustment has already been applied by submitOrder.
    private final Map<OrderLine,Boolean> adjustedLines=new IdentityHashMap<OrderLine,Boolean>();
    /**
     * Source of every name-to-id and id-to-record lookup used below, and the channel that sends
     * the order.
     */
    final RestaurantMessageHandler context;
    /**
     * Client settings, used to parse numbers, scale the quantity text and check whether the order
     * date is allowed.
     */
    private final ValueFormatter numberOps;

    /**
     * Tax kind of the last definition read by calculateCompoundTax. It is written and tested only
     * inside that method.
     */
    private long taxType;
    /**
     * Id of the selected item group, where 0 stands for "All". filterComboActionPerformed writes
     * it, and refreshItemList and onTableChanged read it.
     */
    long filterId=0;
    LookupField filterCombo;
    private LookupField stewardCombo;
    LookupField itemCombo;
    private LookupField tableCombo;
    private JButton btnAdd;
    private JButton btnCancel;
    private JButton btnDelete;
    private JButton btnSubmit;
    private JLabel lblItem;
    private JLabel lblBarcode;
    private JLabel lblNote;
    private JLabel lblTable;
    private JLabel lblSteward;
    private JLabel lblFilter;
    private JLabel lblItemCode;
    private JLabel lblQty;
    private JLabel lblRate;
    private JLabel lblCharges;
    private JLabel lblRemarks;
    private JPanel contentPanel;
    private JTextField screenNoteField;
    private DataTablePanel itemTable;
    JTextField barcodeField;
    private JTextField chargesField;
    private DateField dateChooser;
    JTextField qtyField;
    JTextField rateField;
    JTextField remarksField;
  

    public KOTPanel(final RestaurantMessageHandler context, final KOTTopComponent topComponent)
    {
        this.topComponent=topComponent;
        this.context=context;
        numberOps=this.context.getClientSettings();
        // Creates every widget field. It must run before any field is touched below, or the calls
        // that follow would hit null fields.
        initComponents();

        // The rate can be typed only by users with admin rights or by the login name "A". Everyone
        // else gets the item's stored rate, which is filled in on item selection.
        if(ClientDataCache.getInstance().getUserRights().isAdmin()||context.getLoginName().trim().equals("A"))
            rateField.setEditable(true);
        else
            rateField.setEditable(false);
        // The list is bound to the table before refreshSources and any row is added, so the table
        // always views this same instance.
        items=new Vector<OrderLine>();
        itemTable.setDataSource(this);
        itemTable.setRows(items);
        refreshSources();
        // The four shortcuts use WHEN_IN_FOCUSED_WINDOW, so they fire from any focused child of
        // the window: Ctrl+S submits, Ctrl+W closes, Alt+A adds and Ctrl+Y deletes.
        KeyStroke submitKey=KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);

        ActionListener actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent actionEvent) {

                // Focus moves to the matching button first, so the screen shows the same state as
                // a mouse click would.
                btnSubmit.requestFocus();
                submitOrder();
            }
        };
        btnSubmit.registerKeyboardAction(actionListener,submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The submitKey variable is reused for each shortcut, so each registerKeyboardAction call
        // must come before the next reassignment.
        submitKey=KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent actionEvent) {

                btnCancel.requestFocus();
                closeForm();

            }
        };
         btnCancel.registerKeyboardAction(actionListener,submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
         submitKey=KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.ALT_MASK);

        actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent actionEvent) {

                // addItem runs recalculateAmounts itself, so the add shortcut does not depend on
                // the qty or rate focus-lost handler having run first.
                btnAdd.requestFocus();
                addItem();
            }
        };
        btnAdd.registerKeyboardAction(actionListener,submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
         submitKey=KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK);

        actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent actionEvent) {

               
                btnDelete.requestFocus();
                removeSelectedItem();
                

            }
        };
         btnDelete.registerKeyboardAction(actionListener,submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The screen-note field and its label start hidden; only clinic mode shows the field
        // again.
        dateChooser.setInputEnabled(true);
        screenNoteField.setVisible(false);
        lblNote.setVisible(false);
        lblTable.setText(Translator.getInstance().translate("Table"));
        
        // filterId is still 0 here, so refreshItemList loads items from every group to match the
        // "All" text.
        filterCombo.setSelectedText("All");
        refreshItemList();
        // In clinic mode the panel is named "Lab Test" and the note field is shown. Otherwise it
        // gets a translated "KOT" header border.
        if(ClientDataCache.getInstance().getCompanyInfo().isClinicMode())
        {
            screenNoteField.setVisible(true);
            lblNote.setVisible(false);
            setName("Lab Test");
        }
        else
        {
             setBorder(RestaurantMessageHandler.createHeaderBorder(Translator.getInstance().translate("KOT")));
        }
    }

    /**
     * Clears and refills the table, steward and item-group lists. The table list is every booking
     * name plus one extra entry from getOrderTypes. Only clinic mode also reloads the full item
     * list. In the other mode itemCombo keeps whatever it already holds.
     */
    @Override
    public final void refreshSources()
    {
        tableCombo.clear();
        stewardCombo.clear();
        filterCombo.clear();
        if(ClientDataCache.getInstance().getCompanyInfo().isClinicMode())
        {
            tableCombo.setItems(getOrderTypes());
            stewardCombo.setItems(context.getItemList());
            filterCombo.setItems(com.as.client.asui.common.CompletionUiManager.getInstance().getItemGroups(true));
            itemCombo.setItems(AccountListProvider.getInstance().getItemNames(0L));
        }
        else
        {
            tableCombo.setItems(getOrderTypes());
            stewardCombo.setItems(context.getItemList());
            filterCombo.setItems(com.as.client.asui.common.CompletionUiManager.getInstance().getItemGroups(true));
        }
        
    }

    /**
     * Called when the current table changes. It resets the date to now and selects the booking's
     * table name when the id is positive. It then reselects the group text that matches filterId
     * and reloads the item list for that group.
     */
    @Override
    public final void onTableChanged(long bookingId)
    {
       
        dateChooser.setDate(new java.util.Date());
        if(bookingId>0)
            tableCombo.setSelectedText(context.getBookingById(bookingId).getTableName());
        if(filterId>0)
        {
            // Item groups are looked up through getTaxGroupById. The same record type supplies the
            // group name here and the tax ids in addItem.
            ItemRecord item=context.getTaxGroupById(filterId);
            filterCombo.setSelectedText(item.getName());
        }
        else
        {
            filterCombo.setSelectedText("All");
        }
       refreshItemList();
    }
 
   /**
    * Reloads itemCombo for the current group. With filterId 0, items from every group are listed.
    */
   final void refreshItemList()
    {
        if(filterId==0)
        {
            itemCombo.setItems(AccountListProvider.getInstance().getItemNames(0L));

        }
        else
        {
            itemCombo.setItems(AccountListProvider.getInstance().getItemNames(filterId));

        }
    }

   
    /**
     * The selected table row index is used directly as the list index, which holds because
     * getValueAt maps row n to items element n. With no selection nothing changes and an info
     * message appears.
     */
    final void removeSelectedItem()
    {
    
       if(itemTable.getSelectedRow()>=0)
       {
           items.remove(itemTable.getSelectedRow());
           itemTable.setRows(items);
           itemTable.refresh();
       }
       else
       {
           MessageDialogs.showInfo(getParent(), "Please Select a Row First");
       }
    }

    /**
     * Validates the inputs, builds one OrderLine with its taxes and total, and appends it to
     * items. Checks run in order for table, steward, item and then non-zero charges. Each failure
     * shows an error, moves focus to the field where one applies, and leaves the list unchanged.
     */
    @SuppressWarnings("empty-statement")
    final void addItem()
    {
        try{

            if(tableCombo.getSelectedText().length() == 0)
            {
                    MessageDialogs.showError(getParent(), "Please select Table");
                    tableCombo.requestFocus();
                    return;
            }
           if(stewardCombo.getSelectedText().length() == 0)
            {
                    MessageDialogs.showError(getParent(), "Please select Steward");
                    stewardCombo.requestFocus();
                    return;
            }
            if(itemCombo.getSelectedText().length() == 0)
            {
                    MessageDialogs.showError(getParent(), "Please select a food Item");
                    itemCombo.requestFocus();
                    return;
            }
            // Rebuilds the charges text from qty and rate before the zero check, so a stale
            // charges value is never validated. For example, qty 2 and rate 150 give charges
            // 300.00.
            recalculateAmounts();
            if(ValueFormatter.compare(ValueFormatter.toBigDecimal(chargesField.getText()), BigDecimal.ZERO)==0)
            {
               MessageDialogs.showError(getParent(), "Amount cannot be zero");
                    return;
            }
            // The selected item's group record. Its tax1 and tax2 ids decide which taxes this line
            // carries.
            ItemRecord filter=context.getTaxGroupById(context.getVisitorByName(itemCombo.getSelectedText()).getGroupId());
           OrderLine item = null;
            if(items==null)
                items=new Vector<OrderLine>();
            if(btnAdd.getText().trim().equals("Add"))
            {
                item=new OrderLine();
            }
             item.setTableName(tableCombo.getSelectedText());
             item.setStewardName(stewardCombo.getSelectedText());
             item.setItemId(context.getVisitorByName(itemCombo.getSelectedText()).getId());
             item.setQty(ValueFormatter.toBigDecimal(qtyField.getText()));
             item.setRate(ValueFormatter.toBigDecimal(rateField.getText()));
             // Charges go through numberOps.parse, while qty and rate use
             // ValueFormatter.toBigDecimal. The taxable amount is the full charges value.
             item.setCharges(numberOps.parse(chargesField.getText()));
             item.setTaxableAmount(item.getCharges());
             item.setRemarks(remarksField.getText());
             // The first tax is applied only when the group has a positive tax1 id, and it is
             // computed on the charges alone.
             if(filter.getTax1Id()>0)
             {
                 item.setTax1Id(filter.getTax1Id());
                 item.setTax1Amount(calculateTax(item.getCharges(), item.getTax1Id()));
             }
             // The second tax is given the first tax amount so it can be computed on charges plus
             // tax1 when its definition is not base-only. The result is rounded here with
             // setAmount.
             if(filter.getTax2Id()>0)
             {
                 item.setTax2Id(filter.getTax2Id());
                 BigDecimal vatTax=calculateCompoundTax(item.getCharges(), item.getTax2Id(), item.getTax1Amount());
                 item.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(vatTax));
                 // For a cess tax, adjustment = rounded tax2 minus the assessable value that
                 // TaxCalculator derives from charges plus tax1, qty and the cess basis. The
                 // adjustment is only stored here; submitOrder subtracts it from tax2 when the
                 // order is sent.
                 if(TaxCalculator.getInstance().isCessItem(item.getTax2Id()))
                 {
                     TaxDefinition cessTaxDefinition=context.getTaxDefinitionById(filter.getTax2Id());
                     item.setCessTaxId(TaxCalculator.getInstance().getCessLedger().getId());
                     BigDecimal noTaxRateDerivedAcAmount=TaxCalculator.getInstance().computeAssessableValue(ValueFormatter.nullToZero(ValueFormatter.nullToZero(item.getCharges()).add(ValueFormatter.nullToZero(item.getTax1Amount()))),item.getQty(),cessTaxDefinition.getBasis(), false, ValueFormatter.nullToZero(item.getCharges()), true);
                     BigDecimal previousACAmount=item.getTax2Amount();
                     BigDecimal adjustmentNeeded=AdcNumberFormatter.getDefault().setAmount(previousACAmount).subtract(noTaxRateDerivedAcAmount);
                     // A zero adjustment stops the add with "Assesable Value Error." and returns
                     // before items.add, so the line is dropped.
                     if(ValueFormatter.compare(adjustmentNeeded,BigDecimal.ZERO)==0)
                     {
                         MessageDialogs.showError(null, "Assesable Value Error.");
                         return;
                     }
                     // The adjustment is written, rounded, only when it differs from the value
                     // already on the line.
                     if(ValueFormatter.compare(adjustmentNeeded,item.getAdjustment())!=0)
                     {
                         item.setAdjustment(AdcNumberFormatter.getDefault().setAmount(adjustmentNeeded));
                     }
                 }
                 else
                 {
                     // A non-cess second tax clears the cess ledger id and sets the adjustment to
                     // zero, so submitOrder leaves the line alone.
                     item.setCessTaxId(0l);
                     item.setAdjustment(BigDecimal.ZERO);
                 }
                 
             }

             // Total = rounded charges + tax1 + tax2, without the cess adjustment. For example,
             // 300.00 + 15.00 + 15.75 gives 330.75.
             item.setTotal(AdcNumberFormatter.getDefault().setAmount(item.getCharges()).add(AdcNumberFormatter.getDefault().setAmount(item.getTax1Amount())).add(AdcNumberFormatter.getDefault().setAmount(item.getTax2Amount())));
            
            items.add(item);
             
        }
        catch(Exception ex)
        {
            // Any exception in the steps above, including a failed lookup, shows one generic
            // error. The method then returns before the table is refreshed.
            ex.printStackTrace();
            MessageDialogs.showError(topComponent, "Error in data added.");
            return;
        }
        // On success the table is redrawn, qty is set back to 1 and focus returns to the item
        // field for the next line.
        itemTable.setRows(items);
         itemTable.refresh();
        qtyField.setText("1");
        itemCombo.requestFocus();
    }

    // Tax kind 5 is a deduction; kind 8 is moved to an even hundredth when the company region code is 99.
    private BigDecimal calculateTax(BigDecimal amount, long taxId)
    {
        // Only calculation mode "A", a percentage of the amount, is computed. Any other mode shows
        // an error and returns zero.
        TaxDefinition taxDefinition=context.getTaxDefinitionById(taxId);
        BigDecimal zero=new BigDecimal(0);
        BigDecimal tax;
        if(taxDefinition.getCalcMode().equals("A"))
        {
            // The absolute amount is used, so a negative charge still yields a positive tax before
            // the kind-5 sign flip. For example, 200.00 at rate 5 gives 200 × 5 / 100 = 10.00.
            BigDecimal positiveAmount=amount.abs();
            BigDecimal computed=AdcNumberFormatter.getDefault().setAmount(positiveAmount).multiply(taxDefinition.getRate()).divide(new BigDecimal(100));
            if(taxDefinition.getTaxKind()==5)
                computed=computed.negate();
            // The check scales the tax to hundredths and tests for a remainder modulo 2. For
            // example, 10.05 becomes 1005, the remainder is 1, and 0.01 is added to give 10.06.
            if(taxDefinition.getTaxKind()==8 && ClientDataCache.getInstance().getCompanyInfo().getRegionCode()==99
                    && numberOps.parseDecimal(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(computed).doubleValue()*100.0)).remainder(numberOps.parse("2")).doubleValue()>0.0)
                computed=AdcNumberFormatter.getDefault().setAmount(computed).add(numberOps.parse("0.01"));
            // The result is rounded once more with setAmount, so callers get a value at amount
            // precision.
            tax=AdcNumberFormatter.getDefault().setAmount(computed);
        }
        else
        {
            MessageDialogs.showError(this, "Specified tax not handled");
            tax=zero;
        }
        return tax;
    }

    // Second tax, taken on the charges alone or on the charges plus the first tax.
    private BigDecimal calculateCompoundTax(BigDecimal amount, long taxId, BigDecimal tax1Amount)
    {
        TaxDefinition taxDefinition=context.getTaxDefinitionById(taxId);
        taxDefinition.getTaxName();
        // The rate is read once and reused in both formulas below.
        BigDecimal rate=taxDefinition.getRate();
        taxDefinition.getTaxCode();
        // Caches the tax kind in the field so the sign check below can use it.
        taxType=taxDefinition.getTaxKind();
        BigDecimal tax=BigDecimal.ZERO;
        // A null calculation mode leaves the tax at zero. The kind-8 step further down still runs,
        // but it cannot change a zero value.
        if(taxDefinition.getCalcMode()!=null)
        {
            if(taxDefinition.getCalcMode().equals("A"))
            {
                // Example with charges 300, tax1 15 and rate 5. Base-only gives 300 × 5 / 100 =
                // 15.00; otherwise (300 + 15) × 5 / 100 = 15.75. Dividing by 100 always ends in a
                // finite decimal, so the unscaled BigDecimal.divide does not throw.
                if(taxDefinition.isOnBaseOnly())
                    tax=AdcNumberFormatter.getDefault().setAmount(amount).multiply(rate).divide(new BigDecimal(100));
                else
                    tax=AdcNumberFormatter.getDefault().setAmount(amount).add(AdcNumberFormatter.getDefault().setAmount(tax1Amount)).multiply(rate).divide(new BigDecimal(100));
            }
            // Kind 5 turns the tax into a deduction by negating it, as in calculateTax.
            if(taxType==5)
                tax=tax.negate();
        }
        // This even-hundredth step sits outside the calculation-mode check, so it applies whatever
        // the mode is. The returned value is not rounded here; addItem rounds it.
        if(taxDefinition.getTaxKind()==8 && ClientDataCache.getInstance().getCompanyInfo().getRegionCode()==99
                && numberOps.parseDecimal(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(tax).doubleValue()*100.0)).remainder(numberOps.parse("2")).doubleValue()>0.0)
            tax=AdcNumberFormatter.getDefault().setAmount(tax).add(numberOps.parse("0.01"));
        return tax;
    }

   final void closeForm()
    {
   
        // The form closes only when the confirm dialog returns 0. Any other answer keeps the order
        // in place.
        int selected=MessageDialogs.confirm(this, "Do You want to close this Form ", "cancel");
        if(selected==0)
            topComponent.close();
    }

   final void submitOrder() {
      // An order date that the settings reject ends the submit before anything is changed or sent.
      if (!(numberOps.isDateAllowed(dateChooser.getDate())))
      {
          return;
      }
      // An empty list is never sent; the user is told to add rows first.
      if (items.isEmpty()) {
         MessageDialogs.showInfo(topComponent, "Please First Add Data in Table");
         return;
      }
      // Applies the cess adjustment stored by addItem to every cess line just before sending, once
      // per line, and updates the line total. The lines are changed in place in the shared list.
      for (int i=0; i<items.size(); i++ )
      {
          OrderLine order=items.elementAt(i);
          if (order.getTax2Id()>0) {
              // Without the identity-map check, a second submit of the same lines would subtract
              // the adjustment again. For example, tax2 15.75 with adjustment 0.75 becomes 15.00
              // once, and the total is rebuilt as charges + tax1 + 15.00.
              if (TaxCalculator.getInstance().isCessItem(order.getTax2Id()) && !adjustedLines.containsKey(order)) {
                  BigDecimal cessAmount=order.getTax2Amount().subtract(ValueFormatter.nullToZero(order.getAdjustment()));
                  order.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(cessAmount));
                  order.setTotal(AdcNumberFormatter.getDefault().setAmount(order.getCharges()).add(AdcNumberFormatter.getDefault().setAmount(order.getTax1Amount())).add(AdcNumberFormatter.getDefault().setAmount(order.getTax2Amount())));
                  adjustedLines.put(order, Boolean.TRUE);
              }
          }
      }
      ServiceAllocMessage table=new ServiceAllocMessage();
      // The command and module strings route the request on the receiving side; all lines travel
      // together in one message.
      table.setCommand("SERVICE_ALLOC_REST");
      table.setModuleName("REST");
      // The two fixed entries added by getOrderTypes have no booking, so they are sent with table
      // id 0 and a direct-print request. Any other name is resolved through getBookingByName.
      if (tableCombo.getSelectedText().equals("Takeaway") || tableCombo.getSelectedText().equals("OPD")) {
         table.setTableId(0L);
         table.setDirectPrintRequest(true);
      }
      else {
         table.setTableId(context.getBookingByName(tableCombo.getSelectedText()).getId());
      }
      // The steward id is also resolved through getBookingByName, using the steward's display
      // name.
      table.setStewardId(context.getBookingByName(stewardCombo.getSelectedText()).getId());
      // The chosen date is sent as a SQL date.
      table.setOrderDate(ClientUtils.asSqlDate(dateChooser.getDate()));

      table.setLines(items);
      context.sendRequest(table);
      // Submit stays disabled after sending, which blocks a double send until enableSubmit or
      // resetForm turns it back on.
      btnSubmit.setEnabled(false);
   }

    /**
     * Totals are shown for Sr No., Qty, Charges, Tax-1 and Tax-2, which are indices 0, 4, 6, 7 and
     * 8 in getColumnNames.
     */
    public boolean showTotalForColumn(int columnIndex) {
        if (columnIndex==4 || columnIndex==0 || columnIndex==6 || columnIndex==7 || columnIndex==8)
            return true;
       return false;
     }

    /**
     * The eleven headers match getVisibleColumnCount and getcolumnClass index for index. The
     * second column is headed "Room No." but holds the line's table name.
     */
    public String[] getColumnNames() {
        return new String[]{"Sr No.", "Room No.", "Steward", "Item", "Qty", "Rate", "Charges", Translator.getInstance().getCaption("Tax-1"), Translator.getInstance().getCaption("Tax-2"),"Remarks","Item Group"};
    }

    /**
     * Cells are read-only, so setValueAt is never needed to write back.
     */
    public boolean isCellEditable(int i, int i1) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 11;
    }

    /**
     * Column 0 reports the serial-number renderer class rather than a value type. The other
     * columns are text or BigDecimal in header order.
     */
    public Class getcolumnClass(int col) {
       Class[] types = new Class [] {
                SerialNumberCellRenderer.class, String.class, String.class,String.class,
                BigDecimal.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,String.class,String.class
            };
       return types[col];
       }

    public Object getValueAt(int row, int col) {
       if (row<0 && row<items.size())
          return "";
       OrderLine order=items.elementAt(row);
       switch (col)
       {
          // The serial number is 1-based, so row 0 shows 1. It is rebuilt on each paint, so it
          // stays in sequence after a delete.
          case 0:return row+1;
          case 1:return order.getTableName();
          case 2:return order.getStewardName();
          // The item name is looked up from the item id on every call, so a renamed item shows its
          // new name.
          case 3:return context.getVisitorById(order.getItemId()).getName();
          case 4:return order.getQty();
          case 5:return order.getRate();
          // Amounts are rounded with setAmount for display only; the stored values are not
          // changed.
          case 6:return AdcNumberFormatter.getDefault().setAmount(order.getCharges());
          case 7:return AdcNumberFormatter.getDefault().setAmount(order.getTax1Amount());
          case 8:return AdcNumberFormatter.getDefault().setAmount(order.getTax2Amount());
          case 9:return order.getRemarks();
          // The group name is shown only when both the item id and its group id are positive.
          // Otherwise the cell is an empty string.
          case 10:
              if (order.getItemId()>0) {
                  long id=context.getVisitorById(order.getItemId()).getGroupId();
                  if (id>0) {
                      return context.getTaxGroupById(context.getVisitorById(order.getItemId()).getGroupId()).getName();
                  }
              }
              return "";
       }
       return "";
     }

    public void tableMouseClickedAction(MouseEvent evt) {}
    
     public void setTableAttributes() {
        // Only the serial column gets a fixed width of 40; the other columns keep their default
        // widths.
        itemTable.setColumnWidth(0,40,40) ;
     }

    /**
     * Not supported: calling it throws, so callers must refresh through itemTable.refresh instead.
     */
    public void refreshTable() {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getReportTitle() {
        return"";
    }

    public void setValueAt(Object amount, int row, int col) {
      
     }

    public String getParentName() {
        // A fixed identifier string returned to the table framework, separate from the Java
        // package of this class.
        return "com.as.restaurant.KOTPanel";
    }

    /**
     * Normalises the qty and rate texts and rebuilds charges as rate × qty. The qty scale is the
     * value that context.getTaxRate returns for the selected item, and 0 when no item is selected.
     * Both texts are made non-negative, so "-2" becomes "2".
     */
    final void recalculateAmounts()
    {
        int qtyPrecision=0;
        if (!itemCombo.getSelectedText().isEmpty()) {
            qtyPrecision=context.getTaxRate(context.getVisitorByName(itemCombo.getSelectedText()).getId());
        }
        qtyField.setText(numberOps.scaleText(qtyPrecision, qtyField.getText()).abs().toString());
        rateField.setText(numberOps.parse(rateField.getText()).abs().toString());
        // Charges are rounded with setAmount. For example, rate 150.00 × qty 2 gives 300.00.
        // addItem then parses this text as the line's charges.
        chargesField.setText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toBigDecimal(rateField.getText()).multiply(ValueFormatter.toBigDecimal(qtyField.getText()))).toString());
    }
    
    /**
     * Creates the widgets, loads their texts from the NbBundle resources, wires each listener to a
     * handler method below and builds the GroupLayout. It must finish before the constructor
     * touches any field.
     */
    private void initComponents()
    {
        contentPanel = new JPanel();
        lblItem = new JLabel();
        lblTable = new JLabel();
        tableCombo = new LookupField();
        lblSteward = new JLabel();
        stewardCombo = new LookupField();
        lblFilter = new JLabel();
        filterCombo = new LookupField();
        lblItemCode = new JLabel();
        itemCombo = new LookupField();
        lblQty = new JLabel();
        qtyField = new JTextField();
        lblRate = new JLabel();
        rateField = new JTextField();
        lblCharges = new JLabel();
        chargesField = new JTextField();
        lblRemarks = new JLabel();
        remarksField = new JTextField();
        itemTable = new DataTablePanel();
        btnAdd = new JButton();
        btnDelete = new JButton();
        btnCancel = new JButton();
        btnSubmit = new JButton();
        dateChooser = new DateField();
        barcodeField = new JTextField();
        lblBarcode = new JLabel();
        screenNoteField = new JTextField();
        lblNote = new JLabel();

        lblItem.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel1.text")); // NOI18N

        lblTable.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel2.text")); // NOI18N
        // Selections in the four lookup fields are sent to the matching handler. Only the filter
        // and item handlers do any work.
        tableCombo.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.tableComboActionPerformed(evt);
            }
        });

        lblSteward.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel3.text")); // NOI18N
        stewardCombo.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.stewardComboActionPerformed(evt);
            }
        });

        lblFilter.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel4.text")); // NOI18N
        filterCombo.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.filterComboActionPerformed(evt);
            }
        });

        lblItemCode.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel5.text")); // NOI18N
        itemCombo.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.itemComboActionPerformed(evt);
            }
        });

        lblQty.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel6.text")); // NOI18N

        qtyField.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.txtQty.text")); // NOI18N
        qtyField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.qtyFieldActionPerformed(evt);
            }
        });
        // Gaining focus selects the whole qty text for overtyping. Losing it recalculates charges
        // and moves focus to remarks.
        qtyField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                KOTPanel.this.qtyFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                KOTPanel.this.qtyFieldFocusLost(evt);
            }
        });

        lblRate.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel7.text")); // NOI18N

        rateField.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.txtRate.text")); // NOI18N
        rateField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.rateFieldActionPerformed(evt);
            }
        });
        // The rate field also selects all on focus and recalculates charges when focus leaves, so
        // the charges field follows manual rate edits.
        rateField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                KOTPanel.this.rateFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                KOTPanel.this.rateFieldFocusLost(evt);
            }
        });

        lblCharges.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel8.text")); // NOI18N

        chargesField.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.txtCharges.text")); // NOI18N
        chargesField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.chargesFieldActionPerformed(evt);
            }
        });
        chargesField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                KOTPanel.this.chargesFieldFocusLost(evt);
            }
        });

        lblRemarks.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel9.text")); // NOI18N

        remarksField.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.txtRemarks.text")); // NOI18N
        remarksField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                KOTPanel.this.remarksFieldFocusLost(evt);
            }
        });

        btnAdd.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.btnAdd.text")); // NOI18N
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.btnAddActionPerformed(evt);
            }
        });

        btnDelete.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.btnDelete.text")); // NOI18N
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.btnDeleteActionPerformed(evt);
            }
        });

        btnCancel.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.btnCancel.text")); // NOI18N
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.btnCancelActionPerformed(evt);
            }
        });

        btnSubmit.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.btnSubmit.text")); // NOI18N
        btnSubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.btnSubmitActionPerformed(evt);
            }
        });

        barcodeField.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.txtBarcode.text")); // NOI18N
        barcodeField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.barcodeFieldActionPerformed(evt);
            }
        });

        lblBarcode.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel10.text")); // NOI18N

        screenNoteField.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jtxtScreenNote.text")); // NOI18N
        screenNoteField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                KOTPanel.this.screenNoteFieldActionPerformed(evt);
            }
        });

        lblNote.setFont(new Font("Tahoma", 1, 13));
        lblNote.setText(NbBundle.getMessage(KOTPanel.class, "KOTPanel.jLabel11.text")); // NOI18N

        // The inner panel holds five rows: date and barcode, table and steward, group and item,
        // qty with rate and charges, and remarks with Add and Delete. The item table sits below
        // them, followed by the note, Submit and Cancel.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lblFilter)
                                .addComponent(lblTable)
                                .addComponent(lblItem)
                                .addComponent(lblQty))
                            .addComponent(lblRemarks))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(filterCombo, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addComponent(qtyField, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(lblRate)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addComponent(btnAdd, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(btnDelete))
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addGroup(contentPanelLayout.createSequentialGroup()
                                                .addComponent(lblCharges)
                                                .addGap(39, 39, 39))
                                            .addGroup(GroupLayout.Alignment.LEADING, contentPanelLayout.createSequentialGroup()
                                                .addComponent(lblItemCode)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(chargesField, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE)))))
                            .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, 334, GroupLayout.PREFERRED_SIZE)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(dateChooser, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(tableCombo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lblSteward)
                                    .addComponent(lblBarcode))
                                .addGap(18, 18, 18)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(stewardCombo, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(barcodeField, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(itemTable, GroupLayout.PREFERRED_SIZE, 544, GroupLayout.PREFERRED_SIZE)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(lblNote, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(screenNoteField, GroupLayout.PREFERRED_SIZE, 269, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(btnSubmit)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnCancel)))))
                .addContainerGap(25, Short.MAX_VALUE))
        );
        
        // Ties the widths of the table and steward fields, and of the group and item fields, so
        // each pair lines up.
        contentPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {stewardCombo, tableCombo});

        contentPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {filterCombo, itemCombo});

        contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblItem)
                    .addComponent(dateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(barcodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblBarcode))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblTable)
                    .addComponent(tableCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblSteward)
                    .addComponent(stewardCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblFilter)
                    .addComponent(filterCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblItemCode)
                    .addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblQty)
                    .addComponent(qtyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblRate)
                    .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chargesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblCharges))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblRemarks)
                    .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnAdd)
                    .addComponent(btnDelete))
                .addGap(18, 18, 18)
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(btnCancel)
                        .addComponent(btnSubmit))
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(lblNote, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(screenNoteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(19, 19, 19))
        );

        // The outer layout holds the inner panel at its preferred width and lets it stretch
        // vertically.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 12, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    private void btnAddActionPerformed(ActionEvent evt)
    {
       // The Add button and the Alt+A shortcut both end in addItem, so validation and tax logic
       // live in one place.
       addItem();
}

    private void qtyFieldActionPerformed(ActionEvent evt)
    {
}

    private void rateFieldActionPerformed(ActionEvent evt)
    {
}

    private void itemComboActionPerformed(ActionEvent evt)
    {
        // A restricted item code clears the selection and stops before qty or rate is filled.
        StockItem stockItem=context.getVisitorByName(itemCombo.getSelectedText());
        if(TaxCalculator.isRestricted(stockItem.getCode(), true))
        {
            itemCombo.clear();
            return;
        }
        // compare(...) != 1 means stock is zero or less. For an item with status "A" this only
        // shows a notice; the item can still be added.
        if(ValueFormatter.compare(stockItem.getStockQty(), BigDecimal.ZERO)!=1 && stockItem.getStatus().equals("A"))
        {
            MessageDialogs.showInfo(topComponent, "This item has no stock.");
        }
        // Qty is set to 1.00 and the rate comes from the item's stored rate. Charges are then
        // rebuilt from those two values.
        qtyField.setText("1.00");
        rateField.setText(AdcNumberFormatter.getDefault().setAmount(context.getVisitorByName(itemCombo.getSelectedText()).getRate()).toString());
        recalculateAmounts();
}

    private void chargesFieldActionPerformed(ActionEvent evt)
    {
}

    private void btnDeleteActionPerformed(ActionEvent evt)
    {
         removeSelectedItem();
    }

    private void btnCancelActionPerformed(ActionEvent evt)
    {
    closeForm();}

    private void btnSubmitActionPerformed(ActionEvent evt)
    {
      submitOrder();
}

    private void qtyFieldFocusGained(FocusEvent evt)
    {
        qtyField.selectAll();
    }

    private void qtyFieldFocusLost(FocusEvent evt)
    {
        // Recalculates charges, then moves focus to remarks so keyboard entry goes straight on.
        recalculateAmounts();
        remarksField.requestFocus();
    }

    private void rateFieldFocusGained(FocusEvent evt)
    {
        rateField.selectAll();
    }

    private void rateFieldFocusLost(FocusEvent evt)
    {
        recalculateAmounts();
    }

    private void chargesFieldFocusLost(FocusEvent evt)
    {
    }

    @Override
    public final void focusDate()
    {
        // Focuses the date editor itself rather than the DateField wrapper.
        dateChooser.editor.requestFocus();
    }
    /**
     * Clears the list and the adjusted-line map together, restores the default field texts,
     * reloads every item and re-enables Submit for the next order.
     */
    @Override
    public final void resetForm()
    {

        items.clear();
        adjustedLines.clear();
        itemTable.setRows(items);
        chargesField.setText("0.00");
        qtyField.setText("1.00");
        rateField.setText("0.00");
        remarksField.setText("");
        tableCombo.setSelectedText("");
        stewardCombo.setSelectedText("");
        itemCombo.setSelectedText("");
        itemCombo.setSource(AccountListProvider.getInstance().getItemNames(0L));
        btnSubmit.setEnabled(true);
        dateChooser.editor.requestFocus();
        
        tableCombo.refresh();
        stewardCombo.refresh();
        itemCombo.refresh();
       
    }
    @Override
    public final void enableSubmit()
    {
        btnSubmit.setEnabled(true);

    }
    @Override
    public final void refreshStewards()
    {
        // Reloads only the steward list; the selected text is not restored here.
        stewardCombo.setItems(context.getItemList());

    }


    private void barcodeFieldActionPerformed(ActionEvent evt)
    {
        // The scanned text is passed to the top component, and the field is then cleared and
        // refocused for the next scan.
        topComponent.getBarCodeAction(barcodeField.getText());
        barcodeField.setText("");
        barcodeField.requestFocus();
    }

    @Override
    public void updateLedgerList(LedgerUpdate ledgerMessage) {
        // A ledger update rebuilds only the table list, so new bookings appear.
        tableCombo.setItems(getOrderTypes());
    }

    private void filterComboActionPerformed(ActionEvent evt)
    {
        // "All" maps to filterId 0. Any other text is resolved to a group id by name, and the item
        // list is then reloaded for that id.
        if(filterCombo.getSelectedText().equals("All"))
            filterId=0L;
        else
            filterId=context.getTaxGroupByName(filterCombo.getSelectedText()).getId();
        refreshItemList();
    }

    private void remarksFieldFocusLost(FocusEvent evt)
    {
       
    }

    private void screenNoteFieldActionPerformed(ActionEvent evt)
    {
    }

    private void stewardComboActionPerformed(ActionEvent evt)
    {
       
    }

    private void tableComboActionPerformed(ActionEvent evt)
    {
    }
    @Override
    public final JPanel getPanel()
    {
        return this;
    }
    /**
     * The list is the booking names plus one fixed entry: "OPD" in clinic mode and "Takeaway"
     * otherwise. submitOrder checks for these same two strings to send table id 0.
     */
    private static ArrayList getOrderTypes()
    {
        ArrayList orders=AccountListProvider.getInstance().toNames(AppCache2.getInstance().getBookingList());
        if(ClientDataCache.getInstance().getCompanyInfo().isClinicMode() && ClientDataCache.getInstance().getCompanyInfo().isClinicMode())
            orders.add("OPD");
        else
            orders.add("Takeaway");
        return orders;
    }
    

    @Override
    public final void addLine(long visitorId,long stewardId,long orderId)
    {
        // The line comes ready-made from OrderFactory. No tax is computed here, so taxable amount
        // and total both equal the charges.
        OrderLine line=OrderFactory.createLine(visitorId, stewardId, orderId);
        line.setTaxableAmount(line.getCharges());
        line.setTotal(AdcNumberFormatter.getDefault().setAmount(line.getCharges()));
        if(items==null)
            items=new Vector<OrderLine>();
         items.add(line);
         itemTable.setRows(items);
        itemTable.refresh();

    }

    @Override
    public final void onCommandEvent(CommandEvent message)
    {
     // Event types 46, 50 and 52 reload items, tables with stewards, and item groups respectively.
     // Any other type is ignored.
     switch (message.getEventType())
      {             
                case 46:
                 itemCombo.setSource(AccountListProvider.getInstance().getItemNames(0L));
                   break;
                
                case 50:
                    tableCombo.setItems(getOrderTypes());
                    stewardCombo.setItems(context.getItemList());
                     break;
                case 52:
                refreshFilterList();
                break;
                  
      }
    }

    @Override
    public final void refreshFilterList() {
      filterCombo.setItems(com.as.client.asui.common.CompletionUiManager.getInstance().getItemGroups(true));
    }

    public final void reloadData() {
        // Not supported: calling it throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void getAddBtnAction() {
    }

    @Override
    public final void onStockItemChanged(StockItem stockItemRecord)
    {
         // Reloads the item list for every group, whatever the current filter is.
         itemCombo.setSource(AccountListProvider.getInstance().getItemNames(0L));

    }

    public final void onNotification(Message message)
    {
         // Only a LabTestMessage with a positive party id renames the panel, as "Lab Test For name
         // { code }". The name and code are read from the cached ledger accounts by that id.
         if(message instanceof LabTestMessage)
         {
             LabTestMessage m=(LabTestMessage)message;
             if(m.getPartyId()>0)
             {
                 setName("Lab Test For "+ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(m.getPartyId())).getName()+" { "+ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(m.getPartyId())).getCode()+" }");
             }
         }
    }

    @Override
    public final void resetFilterList() {
        // Does the same reload as refreshFilterList; the selected text is not restored.
        filterCombo.setItems(com.as.client.asui.common.CompletionUiManager.getInstance().getItemGroups(true));
    }

    public final void setHeading(String title) {
        // Not supported: any caller gets an UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final void refreshView() {
        // Not supported: calling it throws, so the view must be refreshed through other methods.
        throw new UnsupportedOperationException("Not supported yet.");
    }

   
  
}
