/*
 * Supplies column names, column classes and cell values for a 13-column table of collection
 * records, and holds the rows from the latest CrmEvent response. The constructor makes this object
 * the table's handler, hides the add button and hooks actionHandler to the table's popup menu. A
 * popup command takes the first selected record and hands it either to TimeChangeDialog, for the
 * time, or to CrmReportController, for date, boy, UTR or amount, together with a message key.
 * onMessage copies each response's data list into rows and passes rows to the table. refreshTable
 * resends the stored CrmEvent through the CrmMessageHandler given to the constructor.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.CollectionRecord;
import com.as.common.messages.CrmEvent;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.ComboBoxModel;

/**
 * Table handler for the collection allocation report. Rows come from CrmEvent responses, and
 * commands on the message bus open single-row edit dialogs.
 */
public final class CollectionAllocationReport implements ReportTableModel {

   /**
    * Used only by refreshTable to send the stored request; getValueAt looks up names through
    * CrmMessageHandler.getInstance() instead.
    */
   private final CrmMessageHandler instance;
   private AsuiReportPanelTopComponent table = null;
   /**
    * Taken from ClientDataCache; it turns the collection time into text for column 3.
    */
   private ValueFormatter timeFormatter;
   /**
    * The same Vector object is cleared and refilled on each response, so the table is always
    * handed this one reference.
    */
   private Vector<CollectionRecord> rows = new Vector<>();
   /**
    * Null until the first CrmEvent arrives; refreshTable dereferences it.
    */
   private CrmEvent reportData;

   /**
    * Maps the trimmed command text to a message key. A null command returns early, and text
    * matching no case falls to the default branch and does nothing.
    */
   private final ActionListener actionHandler = event -> {
      if (event.getActionCommand() == null) {
         return;
      }

      switch (event.getActionCommand().trim()) {
         case "Modify Date":
            this.openModifyDialog("MODIFY_COLL_DATE");
            break;
         case "Modify Time":
            // Time edits go to TimeChangeDialog rather than CrmReportController; hasSelectedRow
            // shows an info message and returns false when nothing is selected.
            if (this.hasSelectedRow()) {

               // Only the first selected record is used, even when several rows are selected.
               CollectionRecord selectedRow = (CollectionRecord) table.getTable().getSelectedRecords().elementAt(0);

               // getInstance builds and shows the dialog on its first call and returns the same
               // one until it closes; setRecord then replaces the field's default time with this
               // record's time.
               TimeChangeDialog dialog = TimeChangeDialog.getInstance();
               dialog.setRecord(selectedRow);
               dialog.setMessageKey("MODIFY_COLL_TIME");
            }
            break;
         case "Modify Boy":
            this.openModifyDialog("MODIFY_COLL_BOY");
            break;
         case "Modify UTR":
            this.openModifyDialog("MODIFY_COLL_UTR");
            break;
         case "Modify Amount":
            this.openModifyDialog("MODIFY_COLL_AMOUNT");
            break;
         default:
            break;

      }


   };

   public CollectionAllocationReport(CrmMessageHandler instance, AsuiReportPanelTopComponent inTable) {
      this.instance = instance;
      this.timeFormatter = ClientDataCache.getInstance().getValueParser();
      table = inTable;
      this.table.getTable().setTableHandler(this);
      table.getTable().getAddButton().setVisible(false);

      // The command strings delivered through the popup menu must match the case labels in
      // actionHandler after trimming.
      ToolbarRegistry.getInstance().registerActions(731, this.table.getTable().getPopupMenu(), this.actionHandler);

   }

   /**
    * Wraps the first selected record in a one-element Vector for the shared CrmReportController;
    * setRecords runs before configureView receives the key.
    */
   private void openModifyDialog(String messageKey) {
      if (!hasSelectedRow()) {
         return;
      }
      CollectionRecord selectedRow = (CollectionRecord) this.table.getTable().getSelectedRecords().elementAt(0);

      CrmReportController dialog = CrmReportController.getInstance();
      // Collects the single record into a new Vector.
      dialog.setRecords(Stream.of(selectedRow).collect(Collectors.toCollection(Vector::new)));
      dialog.configureView(messageKey);
   }

   /**
    * A selected-row index of -1 means no selection; any index of 0 or more counts as selected.
    */
   private boolean hasSelectedRow() {
      if (this.table.getTable().getSelectedRow() >= 0) {
         return true;
      }
      MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
      return false;
   }

   @Override
   public void onIndexChanged(int newPage) {
   }

   @Override
   public void onToggle(Boolean dataNeedsRefresh) {
   }

   @Override
   public void onActivate() {

   }

   @Override
   public ComboBoxModel getComboBoxModel() {
      return null;
   }

   @Override
   public void onMessage(Message response) {
      // A response that is not a CrmEvent leaves rows and reportData unchanged, but the table is
      // still handed the current rows.
      if (response instanceof CrmEvent) {
         CrmEvent message = (CrmEvent) response;
         this.reportData = message;
         // addAll copies the elements, so when refreshTable later clears the response's own list,
         // the table keeps showing these rows.
         if (this.rows == null) {
            this.rows = new Vector<>();
         } else {
            this.rows.clear();
         }
         this.rows.addAll(message.getDataList());
      }
      table.getTable().setRows(this.rows);
   }


   @Override
   public boolean showTotalForColumn(int col) {
      // Only column 0, the serial number, gets a total.
      if (col == 0)
         return true;
      return false;
   }

   @Override
   public boolean isCellEditable(int row, int col) {
      return false;
   }

   @Override
   public int getVisibleColumnCount() {
      // 13 matches the lengths of the name array and the class array below.
      return 13;
   }

   @Override
   public Class getcolumnClass(int columnIndex) {
      // Column 0 declares SerialNumberCellRenderer.class as its class; an index outside 0 to 12
      // throws ArrayIndexOutOfBoundsException.
      Class objArr[] = {SerialNumberCellRenderer.class,
         Date.class, Date.class,
         Long.class, String.class,
         String.class, String.class,
         String.class, String.class,
         String.class, String.class,
         String.class, BigDecimal.class};
      return objArr[columnIndex];
   }

   @Override
   public String[] getColumnNames() {
      String[] colNames = {"S/No.",
         "Collection Date", "Act Collection Date",
         "Collection Time", "Company Name",
         "Customer Name", "Boy Name",
         "Mode", "Remarks",
         "OTP", "UTR No.",
         "Mobile No.", "Amount"
      };
      return colNames;
   }

   @Override
   public void setValueAt(Object inValue, int row, int col) {
   }

   @Override
   public Object getValueAt(int row, int col) {

      // The row must be a valid index into rows, or elementAt throws.
      CollectionRecord rs = rows.elementAt(row);

      switch (col) {
         case 0:
            // The serial number is 1-based: row 0 shows 1.
            return row + 1;

         case 1:
            return rs.getCollectionDate();

         case 2:
            return rs.getActualCollectionDate();

         case 3:
            return timeFormatter.formatTime(Long.valueOf(rs.getCollectionTime()));

         case 4:
            // The first call's result is not kept; the second looks up the account name for the
            // record's company id.
            CrmMessageHandler.getInstance();
            return CrmMessageHandler.getInstance().getAccountName(rs.getCompanyId());

         case 5:
            return rs.getCustomerName();

         case 6:
            // A boy id of 0 or below shows an empty cell; otherwise the looked-up user's name is
            // shown.
            if (rs.getBoyId() > 0) {
               return CrmMessageHandler.findUserById(rs.getBoyId()).getName();
            }
            return "";

         case 7:
            // Mode 0 shows "Cash"; any other value, for example 1 or 2, shows "Cheque".
            if (rs.getMode() == 0) {
               return "Cash";
            }

            return "Cheque";

         case 8:
            return rs.getRemarks();

         case 9:
            return rs.getOtp();

         case 10:
            return rs.getUtrNo();

         case 11:
            return rs.getMobileNo();

         case 12:
            BigDecimal amt = rs.getAmount();
            // The cell holds the value that setAmount returns on the default AdcNumberFormatter.
            return AdcNumberFormatter.getDefault().setAmount(amt);

         default:
            // Any column past 12 yields an empty string.
            return "";
      }

   }

   @Override
   public void setTableAttributes() {

      // Column 0 is held at 45 by both width arguments; the two date columns, 1 and 2, get
      // DateCellRenderer.
      table.getTable().setColumnWidth(0, 45, 45);
      table.getTable().setColumnRenderer(1, new DateCellRenderer());
      table.getTable().setColumnRenderer(2, new DateCellRenderer());

   }


   /**
    * Empties the rows of the last request and resends it, so the server returns fresh rows.
    * reportData is null until the first CrmEvent response.
    */
   @Override
   public void refreshTable() {
      // Clearing changes the stored request itself; rows holds a separate copy, so the table stays
      // filled while the request is resent.
      reportData.getDataList().clear();
      instance.sendMessage(reportData);
   }


   @Override
   public String getReportTitle() {
      return "Collection Allocation Report";
   }

   @Override
   public void tableMouseClickedAction(MouseEvent evt) {
   }

   @Override
   public void getAddBtnAction() {
   }

   @Override
   public String getParentName() {
      // Returns the fully qualified name, com.as.crm.CollectionAllocationReport.
      return this.getClass().getName();
   }
}
