/*
 * Shows stock items from an AttribRelRequest in a six-column table where only the "#" check box
 * can be edited, and acts on them from onButtonAction. Action 0 validates the checked rows' group
 * names. It then either sends the invalid groups in a type 815 request or sends new stock items
 * built from the checked rows as a type 814 request. After a send, Submit stays disabled until
 * itemUpdateList fires, which re-sends the stored request through refreshTable. Action 1 prints a
 * rate list sorted by group with PartItemComparator.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ImportValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.StockItemFactory;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.StockItem;
import com.as.common.utils.Amounts;
import com.lanriza.ItemListPrinter;
import com.as.interfaces.ItemListListener;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class PartImportDialog implements ReportTableModel, ItemListListener {
   private AppContext dataService;
   private AsuiReportPanelTopComponent panel;
   /**
    * Package-private so PartItemComparator can compare group names with it.
    */
   ValueFormatter formatter;
   private Vector rows;
   private AttribRelRequest request;
   private String title;
   /**
    * Holds the new items built by the last import; null until action 0 passes validation.
    */
   private Vector<StockItem> duplicateRequests = null;
   /**
    * Maps item name to item from the latest message; a later item with the same name replaces an
    * earlier one.
    */
   private Hashtable<String, StockItem> itemsByName = new Hashtable();

   public PartImportDialog(AppContext dataService, AsuiReportPanelTopComponent panel) {
      this.dataService = dataService;
      this.panel = panel;
      this.formatter = ClientDataCache.getInstance().getMenuState();
      this.panel.getTableView().setHandler(this);
      this.panel.getTableView().getPasteButton().setIcon(IconFactory.scaleIcon(IconFactory.getPasteIcon(), 20, 20));
      this.panel.getTableView().getPasteButton().setToolTipText("Paste");
      this.panel.getSubmitButton().setText("Submit");
      this.title = "Part Import Dialog";
   }

   public final void onToggled(Boolean value) {
   }

   public final void refreshData() {
   }

   public final ComboBoxModel getComboBoxModel() {
      return new DefaultComboBoxModel(new String[]{"Import Parts", "Print Brightfield Rate List"});
   }

   public final void onMessage(Message message) {
      if (message instanceof AttribRelRequest) {
         AttribRelRequest relRequest = (AttribRelRequest)message;
         PartImportDialog dialog = this;
         dialog.request = relRequest;
         // The Vector is created once, then cleared and refilled on each message.
         if (dialog.rows == null) {
            dialog.rows = new Vector();
         } else {
            dialog.rows.clear();
         }

         dialog.rows.addAll(relRequest.getItems());
         dialog.panel.getTableView().setRows(dialog.rows);

         // Filled after setRows, from every item of the message.
         for(int index = 0; index < dialog.rows.size(); ++index) {
            StockItem item = (StockItem)dialog.rows.elementAt(index);
            dialog.itemsByName.put(item.getItemName(), item);
         }

      }
   }

   public final String[] getColumnNames() {
      String[] names;
      return names = new String[]{"S.No", "Group", "Item", "Desc.", "Rate", "#"};
   }

   public final boolean isCellEditable(int row, int column) {
      // Only the "#" column is editable, and setValueAt stores the check there.
      if (column == 5) {
         return true;
      } else {
         return false;
      }
   }

   public final Class getcolumnClass(int column) {
      Class[] columnClasses;
      return (columnClasses = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, Boolean.class})[column];
   }

   public final int getVisibleColumnCount() {
      return 6;
   }

   public final void refreshTable() {
      // Re-sends the last stored request, so onMessage must have run first.
      this.dataService.sendRequest(this.request);
   }

   public final Object getValueAt(int row, int column) {
	  if (row >= 0 && row < this.rows.size()) {
         StockItem item = (StockItem)this.rows.elementAt(row);
         switch(column) {
         case 0:
        	return row + 1;
         case 1:
            return item.getGroupName();
         case 2:
            return item.getItemName();
         case 3:
            return item.getDescription();
         case 4:
        	BigDecimal rate=item.getRate();
        	rate=AdcNumberFormatter.getDefault().setAmount(rate);
            return rate;
         case 5:
        	return item.isDuplicateRequest();
         default:
        	return "";
         }
      } else {
         return "";
      }
   }

   public final boolean showTotalForColumn(int column) {
	   if(column==0) {
		   return true;
	   }else {
		   return false;
	   }
   }

   public final void tableMouseClickedAction(MouseEvent event) {
   }

   public final void setTableAttributes() {
      this.panel.getTableView().setColumnWidth(0, 45, 45);
   }

   public final String getReportTitle() {
      return this.title;
   }

   public final void setValueAt(Object value, int row, int column) {
      StockItem item = (StockItem)this.rows.elementAt(row);
      // Only Boolean values change an item; anything else is ignored.
      if (value instanceof Boolean) {
         item.setDuplicateRequest((Boolean)value);
      }

   }

   public final String getParentName() {
      return this.getClass().getName();
   }

   public final void getAddBtnAction() {
      // Checks every row, then hands the rows back to the table to redraw.
      for(int index = 0; index < this.rows.size(); ++index) {
         StockItem item = (StockItem)this.rows.elementAt(index);
         item.setDuplicateRequest(true);
      }

      this.panel.getTableView().setRows(this.rows);
   }

   public final void onButtonAction(int action) {
    // Submit is re-enabled at the start of every action and may be disabled again at the end of a
    // successful import.
    this.panel.getSubmitButton().setEnabled(true);
	if(action==0){
		String message = "";
		// Collects group names of checked rows only; unchecked rows are not validated.
		Vector groupNames = new Vector();
        for(StockItem item:(Vector<StockItem>)this.rows){
        	StockItem checkedItem=item;
            if(checkedItem.isDuplicateRequest()) {
                groupNames.add(checkedItem.getGroupName());
           }
        }
        // Validation uses the name of the parent of the balance referenced by the request, so two
        // lookups are chained.
        ItemBalance balance = this.dataService.getItemBalance(this.dataService.getItemBalance(this.request.getReferenceId()).getParentId());
        Vector invalidGroups;
        // Any invalid group stops the import. Only the invalid names are sent and no items are
        // created.
        if((invalidGroups = ImportValidator.getInstance().findInvalid(groupNames, balance.getName(), "I")).size() > 0) {
           MultiFlagRequest flagRequest;
           (flagRequest = new MultiFlagRequest()).setRequestType(815L);
           flagRequest.setData(invalidGroups);
           this.dataService.sendRequest(flagRequest);
        } else {
           this.duplicateRequests = new Vector();
           // Reads rows back from the table view rather than from the rows field.
           Vector tableRows = this.panel.getTableView().getRows();

           for(int index = 0; index < tableRows.size(); ++index) {
              StockItem selected;
              if((selected = (StockItem)tableRows.elementAt(index)).isDuplicateRequest()) {
                 StockItemFactory.getInstance();
                 StockItem newItem = StockItemFactory.createItem();
                 ItemBalance group;
                 // A group name missing from the cache aborts the whole import before anything is
                 // sent. For example, the third row gives "row 3", followed by the item's fail
                 // message when it has one.
                 if((group = (ItemBalance)ClientDataCache.getInstance().getItemBalances().get(selected.getGroupName())) == null) {
                	 message = message + "Please check column for Group Name at row " + (index + 1) + "\n";
                     message = message + (selected.getFailMessage() != null?selected.getFailMessage():"");
                     MessageDialogs.showError(panel, message);
                     return;
                  }

                  newItem.setGroupId(group.getId());
                  StockItem codedItem = newItem;
                  long groupId = group.getId();
                  // The new item gets a code built from its group id and the cached code settings.
                  codedItem.setCode(Amounts.buildCode(groupId, ClientDataCache.getInstance().getCodeSettings()));
                  newItem.setItemName(selected.getItemName());
                  newItem.setRate(selected.getRate());
                  newItem.setDescription(selected.getDescription());
                  newItem.setPartCode(selected.getPartCode());
                  this.duplicateRequests.add(newItem);
               }
            }

            // Sent only when at least one row was checked and built.
            if(!this.duplicateRequests.isEmpty()) {
               MultiFlagRequest flagRequest;
               (flagRequest = new MultiFlagRequest()).setData(this.duplicateRequests);
               flagRequest.setRequestType(814L);
               this.dataService.sendRequest(flagRequest);
            }

            // Submit stays disabled until itemUpdateList fires; when nothing was sent it stays enabled.
            this.dataService.addListener("PartImportDialog", this);
            this.panel.getSubmitButton().setEnabled(this.duplicateRequests.isEmpty());
         }
      } else if(action == 1) {
         Vector printItems = ClientUtils.cloneVector(this.rows);

         for(int i=0;i<printItems.size();i++) {
        	 StockItem item=(StockItem)printItems.elementAt(i);
        	 // Rows for which Amounts.compare(rate, ZERO) returns 1 are dropped; i-- re-checks the
        	 // element shifted into the removed slot.
        	 if(Amounts.compare(item.getRate(), BigDecimal.ZERO) == 1) {
        		 printItems.remove(i);
        		 i--;
        	 }
         }

         Vector stockItems;
         // Adds cached stock items with a positive record id whose rate compares as 1 against
         // zero.
         for(Iterator iterator = (stockItems = ClientDataCache.getInstance().getStockItems()).iterator(); iterator.hasNext();) {
        		 StockItem stockItem = (StockItem)iterator.next();
                 if (stockItem.getRecordId() > 0L && Amounts.compare(stockItem.getRate(), BigDecimal.ZERO) == 1) {
                	if(stockItem.getGroupName() == null) {
                    	// A missing group name is filled from the item balance and written onto
                    	// the cached item itself.
                    	stockItem.setGroupName(dataService.getItemBalance(stockItem.getGroupId()).getName());
                    }
                    printItems.add(stockItem);
                 }
            }
         // Sorts by group name only; nothing is printed for an empty list.
         Collections.sort(printItems, new PartItemComparator(this));
         if(!printItems.isEmpty()) {
            new ItemListPrinter(true, printItems);
         }
      }
   }

   @Override
   public final void itemUpdateList(StockItem item){
	   // Drops the "PartImportDialog" listener from ClientDataCache, re-enables Submit and reloads
	   // through refreshTable.
	   ClientDataCache.getInstance().removeListener("PartImportDialog");
	   this.panel.getSubmitButton().setEnabled(true);
	   refreshTable();
   }
}
