/*
 * Supplies the table model for a document report shown in an AsuiReportPanelTopComponent: the
 * panel's table calls back into this class for column names, classes and cell values, which come
 * from the rows vector. Rows arrive in onMessage as a DmsReportMessage; refreshTable sends the
 * last report message received back through the DmsManager. Owner, type, account and product
 * columns turn ids into names through lookups. The popup menu is wired to a DocumentMenuListener,
 * which reads view, rows and dataSource directly.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AppCache;
import com.as.common.Message;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.DmsReportMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * this class creates and handles the view events
 * for the document's report
 */
public final class DocumentReportView implements ReportTableModel {
   /**
    * Resolves ids to names for the display columns and sends report requests on refresh.
    */
   DmsManager dataSource = null;
   AsuiReportPanelTopComponent view = null;
   /**
    * Last report message received; it stays null until the first one arrives, and refreshTable
    * sends whatever is stored here.
    */
   private DmsReportMessage report;
   /**
    * Null until the first report arrives; after that the same vector is reused for every report.
    */
   Vector rows;
   private AppCache helper;
   private String reportTitle = "Document Report";
   /**
    * Created during field initialization with this view and registered for the table's popup menu
    * in the constructor.
    */
   private ActionListener menuListener = new DocumentMenuListener(this);

   /**
    * creates a reports view for the document
    * @param dataSource is the data source for this report
    * @param view is the panel that shows this report
    */
   public DocumentReportView(DmsManager dataSource, AsuiReportPanelTopComponent view) {
      this.dataSource = dataSource;
      this.view = view;
      helper = AppCache.getInstance();
      // Makes this object the table's model, then hides the panel's button row.
      this.view.getTable().setTableView(this);
      this.view.getButtonPanel().setVisible(false);

      //adding listeners for right click menu items
      ToolbarRegistry.getInstance().register(432, this.view.getTable().getPopupMenu(), menuListener);
   }

   /**
    * Only column 0 is marked for a total.
    */
   public final boolean showTotalForColumn(int j) {
      if (j == 0) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * The order of these 15 names must match the case numbers in getValueAt and the class array in
    * getcolumnClass.
    */
   public final String[] getColumnNames() {
      String columnNames[] = {
         "S.No.",//0
         "Owner",//1
         "Doc. Type",//2
         "Ac Name",//3
         "Product",//4
         "Remarks",//5
         "Creation Date",//6
         "Expiry Date",//7
         "Reminder Days",//8
         "Attach Picture",//9
         "Per. From Date",//10
         "Per. To Date",//11
         "Operator",//12
         "Machine ID",//13
         "Approval Date"//14
      };
      return columnNames;
   }

   public final boolean isCellEditable(int row, int column) {
      return false;
   }

   public final int getVisibleColumnCount() {
      return 15;
   }

   /**
    * Columns 6, 7, 10 and 11 are dates and 8 and 13 are Long; column 14 is declared Boolean and is
    * filled from isDuplicateRequest.
    */
   public final Class getcolumnClass(int column) {
      Class[] cls = {
         SerialNumberCellRenderer.class,
         String.class,
         String.class,
         String.class,
         String.class,
         String.class,
         Date.class,
         Date.class,
         Long.class,
         String.class,
         Date.class,
         Date.class,
         String.class,
         Long.class,
         Boolean.class
      };
      return cls[column];
   }

   /**
    * The row must be a valid index into rows; this method has no fallback for other rows.
    */
   public final Object getValueAt(int row, int column) {
      DocumentMessage info = (DocumentMessage) rows.elementAt(row);
      switch (column) {
         case 0: {
            // Serial numbers are 1-based: row 0 shows 1.
            return row + 1;
         }
         case 1: {
            // Columns 1 to 4 show an empty (null) cell when the id is 0 or below, and otherwise
            // the name from the matching lookup.
            if (info.getOwnerId() > 0) {
               OwnerMessage owner = (OwnerMessage) this.dataSource.getOwnersById().get(info.getOwnerId());
               return owner.getName();
            } else {
               return null;
            }
         }
         case 2: {
            if (info.getTypeId() > 0) {
               TypeMessage type = (TypeMessage) this.dataSource.getTypesById().get(info.getTypeId());
               return type.getName();
            } else {
               return null;
            }
         }
         case 3: {
            if (info.getAccountId() > 0) {
               return this.dataSource.getTypeById(info.getAccountId()).getName();
            } else {
               return null;
            }
         }
         case 4: {
            if (info.getProductId() > 0) {
               return DmsManager.findMessageById(info.getProductId()).getName();
            } else {
               return null;
            }
         }
         case 5: {
            return info.getRemarks();
         }
         case 6: {
            return info.getCreationDate();
         }
         case 7: {
            return info.getExpiryDate();
         }
         case 8: {
            return info.getReminderDays();

         }
         case 9: {
            return info.getAttachPath();
         }
         case 10: {
            return info.getPerFromDate();
         }

         case 11: {
            return info.getPerToDate();
         }
         case 12: {
            // The operator column shows a user name looked up from the row's user id.
            return ClientDataCache.getUserName2(info.getUserId());
         }
         case 13: {
            return info.getUser_machine();
         }
         case 14: {
            return info.isDuplicateRequest();
         }
         default: {
            return "";
         }
      }
   }

   public final void tableMouseClickedAction(MouseEvent e) {
      // Only a single click of button 1 (the left button) with a row selected sets the tooltip,
      // which is built from that row's account name.
      if (e.getClickCount() == 1 && e.getButton() == 1) {
         if (view.getTable().getSelectedRow() >= 0) {//if a row is selected
            DocumentMessage info = (DocumentMessage) rows.elementAt(view.getTable().getSelectedRow());
            view.getTable().getTable().setToolTipText(info != null
               ? ClientDataCache.getInstance().buildToolTip(this.dataSource.getTypeById(info.getAccountId()).getName())
               : "");
         }
      }
   }

   public final void setTableAttributes() {
      view.getTable().setColumnWidth(0, 45, 45);
   }

   /**
    * Asks the data source again with the stored report message; the reply comes back through
    * onMessage.
    */
   public final void refreshTable() {
      this.dataSource.sendMessage(this.report);
   }

   public final String getReportTitle() {
      return reportTitle;
   }

   public final void onRowSelected(int row) {
   }

   public final ComboBoxModel getComboBoxModel() {
      return null;
   }

   /**
    * Messages of other types are ignored; a report replaces all rows with its documents, keeping
    * the same vector, and setRows makes the table show the new contents.
    */
   public final void onMessage(Message message) {
      if (message instanceof DmsReportMessage) {
         /*
          * load the report data
          */
         this.report = (DmsReportMessage) message;
         if (this.rows == null) {
            this.rows = new Vector();
         } else {
            this.rows.clear();
         }
         rows.addAll(report.getDocuments());
         view.getTable().setRows(rows);
      }
   }

   public final void setSelected(Boolean selected) {
   }

   public final void setValueAt(Object value, int row, int col) {
   }

   public final void onRefresh() {
   }

   public final String getParentName() {
      return this.getClass().getName();
   }

   public final void getAddBtnAction() {
   }   
}
