/*
 * Builds an adjustment report table from an AttribRelRequest: each invoice entry cached under
 * "SBD_ADJUSTMENT" becomes a row, and the request's line items for that entry are summed per
 * account group into extra "@ <group>" columns placed after 20 fixed columns. onMessage rebuilds
 * the shared rows, extraColumns and amountsByRowAndColumn, and the table view then reads them back
 * through getColumnNames, getcolumnClass, getVisibleColumnCount, showTotalForColumn and
 * getValueAt. Fixed columns are taken from the InvoiceEntry and cached ledger accounts, while
 * extra columns are looked up by header text in the entry's amount map. The button, toggle, click
 * and edit callbacks are empty.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.InvoiceEntry;
import com.as.common.LineItem;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;

public final class AdjustmentReportModel implements ReportTableModel {
   private AsuiReportPanelTopComponent panel = null;
   private ModuleHandler dataService = null;
   private ValueFormatter formatter;
   private String reportTitle;
   /**
    * InvoiceEntry objects in display order. Each entry is added once, either when its first
    * grouped line item creates its map key or directly when it has no matching items.
    */
   private Vector rows;
   private AttribRelRequest adjustmentMessage;
   /**
    * Group column names in first-seen order; the name at list index i is table column 20 + i.
    */
   private ArrayList<String> extraColumns;
   /**
    * Maps entry id to column name to summed amount. An entry whose items had no resolvable account
    * group still gets a key here, holding an empty map.
    */
   private Hashtable<Long,HashMap<String,BigDecimal>> amountsByRowAndColumn=null;

   public AdjustmentReportModel(ModuleHandler dataService, AsuiReportPanelTopComponent panel) {
      this.dataService = dataService;
      this.panel = panel;
      // Used only by getValueAt, for party names.
      this.formatter = ClientDataCache.getInstance().getMenuState();
      // Registers this model as the table view's handler before any message arrives.
      this.panel.getTableView().setHandler(this);
   }

   public final void onToggled(Boolean value) {
   }

   public final void onButtonAction(int action) {
   }

   public final void refreshData() {
   }

   public final ComboBoxModel getComboBoxModel() {
      return null;
   }

   public final void onMessage(Message message) {
      // Other message types are ignored and leave the current table unchanged.
      if (message instanceof AttribRelRequest) {
         this.adjustmentMessage = (AttribRelRequest)message;
         Vector items = this.adjustmentMessage.getItems();
         AdjustmentReportModel model = this;

         // All three structures are recreated for each message, so groups and rows from an earlier
         // message never carry over. extraColumns is first created here, so the column methods
         // need onMessage to have run before they are called.
         this.rows = new Vector();
         model.extraColumns=new ArrayList<String>();
         model.amountsByRowAndColumn=new Hashtable();
         Vector entries = ClientDataCache.getInstance().get("SBD_ADJUSTMENT");

         if (items != null && entries != null) {
            try {
                entries.forEach((Consumer<InvoiceEntry>) (entry)->{
                       List<LineItem> matchingItems;
                                long entryId=entry.getId();
                                // Collects the line items belonging to this entry, matched on
                                // entry id.
                                matchingItems = items != null?(List<LineItem>)items.stream().filter((candidate) -> {
                           	if(((LineItem)candidate).getEntryId()==entryId) {
                           		return true;
                           	}
                               return false;
                            }).collect(Collectors.toList()):null;

                                if(matchingItems!=null && !matchingItems.isEmpty()) {
                                     // each line item adds an "@ <group>" column holding its amount for this entry
                                     matchingItems.forEach((item)->{
                                   	    LineItem lineItem=item;
                                           LedgerAccount account=ClientDataCache.getInstance().getLedgerAccountsById().get(lineItem.getAccountId());
                                           // An item whose ledger account or account group is not
                                           // in the cache adds no column or amount. Its entry
                                           // still gets a row and an empty map, but only once.
                                           if(account==null || ClientDataCache.getInstance().findAccountGroupById(account.getGroupId())==null) {
                                              if(!amountsByRowAndColumn.containsKey(entry.getId())) {
                                                 amountsByRowAndColumn.put(entry.getId(),new HashMap<String,BigDecimal>());
                                                 rows.add(entry);
                                              }
                                              return;
                                           }
                                           String columnName="@ "+ClientDataCache.getInstance().findAccountGroupById(account.getGroupId()).getGroupName();
                                           // Columns are shared by all rows, so a group seen again
                                           // in another entry reuses its column.
                                           if(!extraColumns.contains(columnName)) {
                                              extraColumns.add(columnName);
                                           }
                                           if(amountsByRowAndColumn.containsKey(entry.getId())==true) {
                                                   HashMap<String,BigDecimal> columnAmount=amountsByRowAndColumn.get(entry.getId());
                                                   BigDecimal amount=(BigDecimal)columnAmount.get(columnName);
                                                   // For the first item of this group in the entry,
                                                   // stores amount plus tax, each passed through
                                                   // setAmount. For example, amount 100 and tax 18
                                                   // store 118.
                                                   if(amount==null) {
                                                      amount=lineItem.getAmount();
                                                      amount=AdcNumberFormatter.getDefault().setAmount(amount);
                                                      BigDecimal amount1=lineItem.getTaxAmount();
                                                      amount1=AdcNumberFormatter.getDefault().setAmount(amount1);
                                                      amount=amount.add(amount1);
                                                   }else {
                                                     // Later items of the same group add the item's total
                                                     // amount to the stored sum. For example, 118 plus a
                                                     // total of 50 stores 168.
                                                     amount=ValueFormatter.orZero(lineItem.getTotalAmount()).add(ValueFormatter.orZero(amount));
                                                     amount=AdcNumberFormatter.getDefault().setAmount(amount);
                                                   }
                                                   columnAmount.put(columnName, amount);
                                                   amountsByRowAndColumn.put(entry.getId(),columnAmount);
                                           }else {
                                                   // The first grouped item of this entry creates its
                                                   // map and adds the row; later items find the key and
                                                   // skip this branch.
                                                   HashMap<String,BigDecimal> columnAmount=new HashMap<String,BigDecimal>();
                                                   BigDecimal amount=lineItem.getAmount();
                                                   amount=AdcNumberFormatter.getDefault().setAmount(amount);
                                                   BigDecimal amount1=lineItem.getTaxAmount();
                                                   amount1=AdcNumberFormatter.getDefault().setAmount(amount1);
                                                   columnAmount.put(columnName, amount.add(amount1));
                                                   amountsByRowAndColumn.put(entry.getId(),columnAmount);
                                                   rows.add(entry);
                                           }
                                     });
                                }else {
                          // With no matching line items, the entry is shown without a map key, so
                          // every extra column reads 0.0 for it.
                          rows.add(entry);
                       }
                    });

               // Columns are refreshed before rows are set so the new extra column count and names
               // are in place. An exception while building skips both calls.
               this.panel.getTableView().refreshColumns();
               this.panel.getTableView().setRows(model.rows);
            } catch (Exception ignored) {
            }
         }

         // The title is set even when items or cached entries are missing and no rows were built.
         this.reportTitle = this.adjustmentMessage.getOldName();
         this.panel.setBorder(ClientDataCache.createTitleBorder(this.reportTitle));
      }

   }

   public final boolean showTotalForColumn(int column) {
	   // Totals are shown for the serial, Amount and I/Amount columns, and for every index from 19
	   // through 19 plus the extra column count. For example, two extra columns give 19 to 21.
	   if(column==0 || column==3 || column==9) {
	      return true;
      }else {
    	int columnCount=19;
    	for(int i=columnCount;i<extraColumns.size()+columnCount+1;i++) {
    		if(column==i) {
    			return true;
    		  }
    	   }
    	 }
      return false;
   }

   public final String[] getColumnNames() {
      // Fixed names fill indexes 0 to 19 and extra group names follow from 20. getcolumnClass,
      // getVisibleColumnCount and the getValueAt switch use the same layout and must change
      // together.
      String[] names = new String[20 + extraColumns.size()];
      names[0] = "S.No";
      names[1] = "Date";
      names[2] = "Inv.No.";
      names[3] = "Amount";
      names[4] = Translator.getInstance().getLabel("Tax1");
      names[5] = "After Tax-1";
      names[6] = Translator.getInstance().getLabel("Tax2");
      names[7] = "Discount";
      names[8] = "Adjustment";
      names[9] = "I/Amount";
      names[10] = "Name";
      names[11] = "Dispatch";
      names[12] = "Ch.No.";
      names[13] = "Remarks";
      names[14] = "Book Name";
      names[15] = "Accept";
      names[16] = "City";
      names[17] = "Agent";
      names[18] = "Cases";
      names[19] = "Contact";
      int index=20;
      for(String columnName:extraColumns) {
    	  names[index]=columnName;
    	  index++;
      }

      return names;
   }

   public final boolean isCellEditable(int row, int column) {
      return false;
   }

   public final int getVisibleColumnCount() {
      return 20 + extraColumns.size();
   }

   public final Class getcolumnClass(int column) {
      // Extra group columns are BigDecimal; Accept at 15 is the only Boolean column.
      Class[] columnClasses = new Class[20 + extraColumns.size()];
      columnClasses[0] = SerialNumberCellRenderer.class;
      columnClasses[1] = String.class;
      columnClasses[2] = String.class;
      columnClasses[3] = String.class;
      columnClasses[4] = String.class;
      columnClasses[5] = String.class;
      columnClasses[6] = String.class;
      columnClasses[7] = String.class;
      columnClasses[8] = String.class;
      columnClasses[9] = String.class;
      columnClasses[10] = String.class;
      columnClasses[11] = String.class;
      columnClasses[12] = String.class;
      columnClasses[13] = String.class;
      columnClasses[14] = String.class;
      columnClasses[15] = Boolean.class;
      columnClasses[16] = String.class;
      columnClasses[17] = String.class;
      columnClasses[18] = String.class;
      columnClasses[19] = String.class;
      int index=20;
      for(int i=0;i<extraColumns.size();i++) {
    	  columnClasses[index]=BigDecimal.class;
    	  index++;
      }
      return columnClasses[column];
   }

   public final Object getValueAt(int row, int column) {
      // Rows outside the current list read as an empty string instead of throwing.
      if (row >= 0 && row < this.rows.size()) {
         InvoiceEntry entry = (InvoiceEntry)this.rows.elementAt(row);
         switch(column) {
         case 0:
            // Serial numbers are 1-based display positions, not entry ids.
            return new Integer(row + 1);
         case 1:
            return entry.getDate();
         case 2:
            return ValueFormatter.formatDocumentNo(entry.getBookId(), entry.getInvoiceNo());
         case 3:
            BigDecimal amount=entry.getAmount();
            amount=AdcNumberFormatter.getDefault().setAmount(amount);
            return amount;
         case 4:
        	amount=entry.getTax1();
            amount=AdcNumberFormatter.getDefault().setAmount(amount);
            return amount;
         case 5:
            // Adds Amount and Tax1, each passed through orZero first.
            amount=ValueFormatter.orZero(entry.getAmount()).add(ValueFormatter.orZero(entry.getTax1()));
            amount=AdcNumberFormatter.getDefault().setAmount(amount);
            return amount;
         case 6:
        	 amount=entry.getTax2();
             amount=AdcNumberFormatter.getDefault().setAmount(amount);
             return amount;
         case 7:
        	 amount=entry.getDiscount();
             amount=AdcNumberFormatter.getDefault().setAmount(amount);
             return amount;
         case 8:
            // Adjustment is invoice amount minus amount, discount, Tax1 and Tax2. For example,
            // 1200 - 1000 - 50 - 180 - 0 = -30.
            amount=ValueFormatter.orZero(entry.getInvoiceAmount()).subtract(ValueFormatter.orZero(entry.getAmount())).subtract(ValueFormatter.orZero(entry.getDiscount())).subtract(ValueFormatter.orZero(entry.getTax1())).subtract(ValueFormatter.orZero(entry.getTax2()));
            amount=AdcNumberFormatter.getDefault().setAmount(amount);
            return amount;
         case 9:
             amount=entry.getInvoiceAmount();
                amount=AdcNumberFormatter.getDefault().setAmount(amount);
             return amount;
         case 10:
            // The party's print name is looked up only for a positive party id; otherwise an empty
            // name is passed.
            return this.formatter.formatPartyName(entry.getPartyId(), entry.getPartyId() > 0L?ClientDataCache.getInstance().getLedgerAccountsById().get(entry.getPartyId()).getPrintName():"", entry.getAgentId());
         case 11:
            return ValueFormatter.formatDispatch(entry.getDispatchMode(), entry.getDispatchDate());
         case 12:
            return entry.getChequeNo();
         case 13:
            return entry.getRemarks();
         case 14:
            // The book name is resolved only for a positive book id; otherwise the cell is empty.
            if (entry.getBookId() > 0L) {
               return ClientDataCache.getInstance().getLedgerAccountsById().get(entry.getBookId()).getName();
            }
            return "";
         case 15:
            return entry.isAccepted();
         case 16:
        	// The entry's own city is used when present. Otherwise the party's ledger account city
        	// and state are formatted, and when that gives nothing the entry's city is returned,
        	// which is null on this path.
        	if (entry.getCity() != null) {
               return entry.getCity();
         }else {

               AddressFormatter.getInstance();
               long partyId = entry.getPartyId();
               String city = entry.getCity();

               String resolvedCity = null;
               LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsById().get(partyId);
               if (account != null) {
                  resolvedCity = AddressFormatter.formatCity(account.getCity(), account.getState());
               }

               return resolvedCity != null && !resolvedCity.isEmpty()?resolvedCity:city;
            }
            case 17:
               if (entry.getAgentId() > 0L) {
                  return ClientDataCache.getInstance().getLedgerAccountsById().get(entry.getAgentId()).getName();
               }

               return "";
            case 18:
               return entry.getCases();
            case 19:
               AddressFormatter.getInstance();
               return AddressFormatter.formatContact(entry.getContactId(), "");
            default:
                // Any column from 20 up is an extra group column, read from this entry's amount
                // map.
                return getAmountForColumn(column,entry.getId());
         }
      } else {
         return "";
      }
   }

   /**
    * Takes the header text of the table column at the position returned by
    * convertColumnIndexToView and uses it as the key into the row's amount map. A row with no map,
    * or any exception, gives 0.0.
    */
   private BigDecimal getAmountForColumn(int column,long rowId){
	   try {
		   int columnIndex=panel.getTableView().getTable().convertColumnIndexToView(column);
		   String headerName=panel.getTableView().getTable().getColumnModel().getColumn(columnIndex).getHeaderValue().toString();
		   if(amountsByRowAndColumn.get(rowId)!=null) {
		      BigDecimal amount=amountsByRowAndColumn.get(rowId).get(headerName);
		      return AdcNumberFormatter.getDefault().setAmount(amount);
		   }
	   }catch (Exception e) {
		 return ValueFormatter.toDecimal("0.0");
	   }
	   return ValueFormatter.toDecimal("0.0");
   }

   public final void tableMouseClickedAction(MouseEvent event) {
   }

   /**
    * Sets both width values of the serial column to 40 and renders column 1 with a date renderer.
    */
   public final void setTableAttributes() {
      this.panel.getTableView().setColumnWidth(0, 40, 40);
      this.panel.getTableView().setColumnRenderer(1, new DateCellRenderer());
   }

   public final void refreshTable() {
   }

   public final String getReportTitle() {
      return this.reportTitle;
   }

   public final void setValueAt(Object value, int row, int column) {
   }

   public final String getParentName() {
      return this.getClass().getName();
   }

   public final void getAddBtnAction() {
   }
}
