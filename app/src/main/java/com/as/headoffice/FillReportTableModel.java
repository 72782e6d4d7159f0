/*
 * Shows a fill report of order records as a read-only eleven-column table. The constructor
 * registers the model as the table's data source. onMessage copies the rows of each
 * AnalysisMessage into a reused Vector, builds a title from the message's from and to dates, and
 * pushes both to the view; the table then reads each cell through getValueAt. The last message is
 * kept so refreshTable can hand it back to the owner to reload the module. Messages of any other
 * type are ignored.
 */
package com.as.headoffice;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.OrderRecord;
import com.as.common.messages.AnalysisMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class FillReportTableModel implements ReportTableModel {
    
    private MainApp owner;
    private AsuiReportPanelTopComponent view;
    private ValueFormatter converter;
    private String title;
    /**
     * Holds OrderRecord rows in display order. It is null until the first AnalysisMessage arrives,
     * then is cleared and refilled in place on each later one.
     */
    private Vector rows;
    /**
     * Last report received, which refreshTable hands back to the owner; it is null until onMessage
     * has run.
     */
    private AnalysisMessage report;

    public FillReportTableModel(MainApp owner,AsuiReportPanelTopComponent view) {
        super();
        this.owner = owner;
        this.view = view;
        // Formatter taken from the client at construction; in this class it is used only to format
        // the report's date range in the title.
        converter = MainApp.getClient().getMenuState();
        // Registers this model with the view's table, so the table reads column names, classes and
        // values from it.
        this.view.getTable().setDataSource(this);
    }

    @Override
    public void onIndexChanged(int action)
    {
        // Do nothing
    }

    @Override
    public void onToggle(Boolean flag)
    {
        // Do nothing
    }

    @Override
    public void onActivate()
    {
        // Do nothing
    }

    @Override
    public ComboBoxModel getComboBoxModel()
    {
        // not required
        return null;
    }

    @Override
    public void onMessage(Message msg) {
        if(msg instanceof AnalysisMessage)
        {
            AnalysisMessage analysisReport = (AnalysisMessage) msg;
            report=analysisReport;
            // The title is rebuilt on every message from the report's two dates, for example "Fill
            // Report from A to B" when the dates format as A and B.
            title = "Fill Report"+" from "+converter.formatDate(report.getFromDate()) +" to "+converter.formatDate(report.getToDate());
            // The same Vector is reused across messages: it is cleared when it exists, and created
            // only on the first message.
            if (rows != null)
            {
                rows.clear();
            }
            else
            {
                rows = new Vector();
            }
             OrderRecord order = null;
            // Each element of the message's rows is cast to OrderRecord, so any other element type
            // throws ClassCastException.
            for (int i = 0; i < analysisReport.getRows().size(); i++)
            {
                 order =(OrderRecord)analysisReport.getRows().elementAt(i);
                 rows.add(order);
             }
            // Rows are handed to the table before the title is set on the view.
            view.getTable().setRows(rows);
            this.view.setReportTitle(title);
        }
    }

    @Override
    public boolean showTotalForColumn(int column)
    {
          // Totals are shown for the serial-number column and the two balance columns, Bal. Qty
          // and Clear Bal.
          switch (column)
         {
            /* SNo */case 0:
            /* Bal. Qty */case 6:
            /* Clear Bal. */case 7:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String[] getColumnNames() {
      // Eleven headings, whose order must match getcolumnClass, the cases in getValueAt and
      // getVisibleColumnCount.
      return new String[]{"S.No","Order Date","Ledger","Order Qty.","Executed Qty","Order No.","Bal. Qty","Clear Bal.","Desc","Order Lines.","Pending Lines"};
        
    }

    @Override
    public boolean isCellEditable(int row, int col) {
      return false;
    }

    @Override
    public int getVisibleColumnCount() {
      return 11;
    }

    @Override
    public Class getcolumnClass(int column) {
         // The array is indexed by column, so a column outside 0 to 10 throws
         // ArrayIndexOutOfBoundsException. Column 0 reports the serial-number renderer class
         // rather than a data type.
         return new Class[]{SerialNumberCellRenderer.class, Date.class, String.class, BigDecimal.class,BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class , Long.class, Long.class }[column];
    
    }

    @Override
    public Object getValueAt(int row, int column) {
        // row indexes the Vector filled by onMessage, so at least one message must have been
        // handled first.
        OrderRecord order=(OrderRecord)rows.elementAt(row);
        switch (column)
        {
            /* SNo */
            case 0:
                // Serial numbers are one-based, so row 0 shows 1.
                return row + 1;
             /* Date */
            case 1:{
                return order.getOrderDate();
                 }
             /* Ledger */
            case 2:{
                return order.getLedger();
            }
            /* Quantity */
            case 3:
            {
                BigDecimal qty=order.getOrderQty();
                // Every quantity column goes through setAmount on the shared default
                // AdcNumberFormatter before display.
                return AdcNumberFormatter.getDefault().setAmount(qty);
            }
            /* Executed Qty */
            case 4:
            {
                BigDecimal qty=order.getExecutedQty();
                return AdcNumberFormatter.getDefault().setAmount(qty);
            }
            /* orderNo */
            case 5:{
                return order.getOrderNo();
                 }
             /* Bal Qty */
            case 6:{
                BigDecimal qty=order.getBalanceQty();
                return AdcNumberFormatter.getDefault().setAmount(qty);
                 }
             /* Clear Bal Qty */
            case 7:{
                BigDecimal qty=order.getClearBalance();
                return AdcNumberFormatter.getDefault().setAmount(qty);
                 }
              /* Desc */
            case 8:{
              return order.getDescription();
                 }
            /* Line */
            case 9:
                 return order.getOrderLines();
            /* Pending Line */
            case 10:
                return order.getPendingLines();
            default:
                // Columns past 10 give an empty string rather than null.
                return "";
        }
    }
    @Override
    public void tableMouseClickedAction(MouseEvent me) {
        // Do nothing
    }
    @Override
    public void setTableAttributes() {
          // Column 0, the serial number, gets 45 for both size arguments.
          view.getTable().setColumnWidth(0, 45, 45);
    }

    @Override
    public void refreshTable() {
        // Passes the last received report back to the owner; before any message this is null.
        owner.initModule(report);
    }

    @Override
    public String getReportTitle() {
      return title;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Do nothing
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
     // do nothing
    }
    
}
