/*
 * Supplies an 8-column table of service call records for one account, built from CrmEvent
 * responses. The constructor makes this object the table's handler and gives the table an empty
 * Vector, so it has rows before any response. Each CrmEvent response becomes the stored request,
 * replaces rows with the response's own data list and sets a title built from the account name.
 * refreshTable resends the stored response unchanged through the owning CrmMessageHandler.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.TicketStatusData;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.crm.ServiceCallRecord;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ServiceCallHistoryReport implements ReportTableModel {

   /**
    * Used only by refreshTable to resend reportData.
    */
   private final CrmMessageHandler owner;
   private AsuiReportPanelTopComponent table = null;
   private final ValueFormatter timeFormatter;
   /**
    * Rebuilt on each CrmEvent from the response's account id.
    */
   private String reportTitle;
   /**
    * refreshTable passes this field as it stands, so before the first response it passes null.
    */
   private CrmEvent reportData = null;
   /**
    * Raw Vector whose elements getValueAt casts to ServiceCallRecord.
    */
   private Vector rows;

   public ServiceCallHistoryReport(CrmMessageHandler inOwner, AsuiReportPanelTopComponent inTable) {
      this.owner = inOwner;
      this.timeFormatter = ClientDataCache.getInstance().getValueParser();
      table = inTable;
      table.getTable().setTableHandler(this);

      // Starts empty so the table has a list before any response.
      rows = new Vector();
      table.getTable().setRows(rows);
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

   /**
    * Only CrmEvent responses are used. Others leave the rows and title unchanged. The table
    * is given the Vector returned by getRows.
    */
   @Override
   public void onMessage(Message response) {
      if (response instanceof CrmEvent) {
         reportData = (CrmEvent) response;
         // For example, an account named "Acme" gives "Service Call History Report for Acme".
         reportTitle = "Service Call History Report for " + CrmMessageHandler.getInstance().getAccountName(reportData.getAccountId());
         Vector newRows = reportData.getDataList();
         if (rows == null) {
            rows = new Vector();
         } else {
            rows.clear();
         }
         // rows now refers to the response's own list, so the table and reportData share one
         // Vector and the cleared old one is dropped.
         rows = newRows;
         table.getTable().setRows(rows);
         table.setReportTitle(reportTitle);
      }
   }

   @Override
   public boolean showTotalForColumn(int col) {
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
      // Matches the eight column names.
      return 8;
   }

   @Override
   public Class getcolumnClass(int columnIndex) {
      Class objArr[] = {SerialNumberCellRenderer.class,
         String.class,
         Date.class,
         String.class,
         String.class,
         String.class,
         String.class,
         String.class,
         String.class,};
      return objArr[columnIndex];
   }

   @Override
   public String[] getColumnNames() {
      String[] colNames = {"S/No.",
         "Caller Name",
         "Entry date",
         "Entry Time",
         "Solution",
         "Mobile No.",
         "Resolved by",
         "Status"
      };
      return colNames;
   }

   @Override
   public Object getValueAt(int row, int col) {

      // Each element must be a ServiceCallRecord, or the cast throws ClassCastException.
      ServiceCallRecord rs = (ServiceCallRecord) rows.elementAt(row);

      switch (col) {
         case 0:
            // 1-based serial number: row 0 shows 1.
            return row + 1;
         case 1:
            return rs.getCallerName();

         case 2:
            return rs.getEntryDate();

         case 3:
            return timeFormatter.formatTime(Long.valueOf(rs.getEntryTime()));

         case 4:
            return rs.getSolution();
         case 5:
            return rs.getMobileNo();

         case 6:
            // The result of this call is not kept; the resolver's user name, not getName as in the
            // collection report, is shown.
            ClientDataCache.getInstance();
            return CrmMessageHandler.findUserById(rs.getResolvedById()).getUserName();

         case 7:
            // The numeric status is turned into its display name by TicketStatusData.
            return TicketStatusData.getInstance().getStatusName(rs.getStatus());

         default:
            // Unlike the collection report, an unknown column yields null here.
            return null;
      }

   }

   @Override
   public void tableMouseClickedAction(MouseEvent evt) {
   }

   @Override
   public void setTableAttributes() {
      // Only column 2, the entry date, gets DateCellRenderer.
      table.getTable().setColumnRenderer(2, new DateCellRenderer());
   }

   @Override
   public void refreshTable() {
      // Sends the stored response as it stands; its data list is not cleared first, unlike in the
      // collection report.
      owner.sendMessage(reportData);
   }


   @Override
   public String getReportTitle() {
      // Null until the first CrmEvent response.
      return reportTitle;
   }

   @Override
   public void setValueAt(Object inValue, int row, int col) {
   }

   @Override
   public String getParentName() {
      // Returns the fully qualified name, com.as.crm.ServiceCallHistoryReport.
      return this.getClass().getName();
   }

   @Override
   public void getAddBtnAction() {
   }
}
