/*
 * Shows pending invoice rows with formatted amounts, and colours the invoice number and sale
 * quantity cells by how far each invoice has been matched against sales. refreshTable sends a
 * PENDING_INVOICES request and disables the refresh button. onMessage re-enables the button and,
 * for a ReportMessage, stores the reply and runs filterRows, which onToggle also reruns.
 * filterRows rewrites quantity and closing balance in place and, when the check box is ticked,
 * drops rows that already have sales. getCellColor and getToolTipForColor follow the same colour
 * rules, applied through the AmountCellRenderer installed in setTableAttributes.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.InvoiceRow;
import com.as.common.Message;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.ReportMessage;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.UiFiles.BaseTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

public final class PendingReport implements ReportTableModel, CellColorProvider{

  CoordinatorMessageHandler	sender;

  AsuiReportPanelTopComponent									panel;

  private ValueFormatter					dateFormatter	= null;

  private String								title;

  /**
   * Visible rows after filtering. The vector is reused across filters so the table keeps the same
   * reference.
   */
  private Vector rows;

  /**
   * Latest reply, kept so that toggling the check box can refilter without a new request.
   */
  private ReportMessage response;
  /**
   * Handles the table's popup menu; it is registered with ToolbarRegistry in the constructor.
   */
  private ActionListener menuListener = new PendingInvoicesMenuListener(this);
  public PendingReport(CoordinatorMessageHandler sender, AsuiReportPanelTopComponent panel) {
    this.sender = sender;
    this.panel = panel;
    this.dateFormatter = ClientDataCache.getInstance().getDateFormatter();
    this.panel.getTable().setModel(this);
    this.title = "Pending Report";
    this.panel.getCheckBox().setVisible(true);
    // Ticking the check box makes filterRows hide rows that already have sales.
    this.panel.getCheckBox().setText("Show Not Invoiced");
    ToolbarRegistry.getInstance().register(462, panel.getTable().getPopupMenu(),this.menuListener);
  }

  @Override
  public void onIndexChanged(int currentRowIndex) {}

  @Override
  public void onToggle(Boolean toggleStatus) {
    // Re-filters the last reply locally. Nothing is filtered until a reply has arrived.
    if (this.response != null) {
      this.filterRows();
    }
  }

  @Override
  public void onActivate() {}

  @Override
  public ComboBoxModel getComboBoxModel() {
    return null;
  }

  @Override
  public void onMessage(Message msg) {
    if (msg instanceof ReportMessage) {
      this.response = (ReportMessage) msg;
      this.filterRows();
    }
    // Runs for every message, undoing the disable done in refreshTable even when the message is
    // not a report.
    this.panel.getTable().getRefreshButton().setEnabled(true);
  }

  @Override
  public boolean showTotalForColumn(int col) {
    switch (col) {
    case 0: // s.no.
    case 5: // amountS
    case 6: // amountM
    case 7: // amount
    case 8: // st
    case 9: // total
    case 16:// quantity
      return true;
    }
    return false;
  }

  @Override
  public String[] getColumnNames() {
    String[] cols = { "Sr No", "Id", "Company", "Date", "Type", "Amount(S)",
        "Amount(M)", "Amount", "Service Tax", "Total", "User", "Boy",
        "Collector", "Status", "Invoice No.", "Rate", "Qty", "Time", "C/Bal",
        "sale Inv", "Sale Qty" };
    return cols;
  }

  @Override
  public boolean isCellEditable(int row, int col) {
    return false;
  }

  @Override
  public int getVisibleColumnCount() {
    return this.getColumnNames().length;
  }

  @Override
  public Class getcolumnClass(int columnIndex) {
    Class classes[] = { SerialNumberCellRenderer.class, Long.class, Long.class,
        Date.class, String.class, BigDecimal.class, BigDecimal.class,
        BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class,
        String.class, String.class, String.class, String.class,
        BigDecimal.class, BigDecimal.class, Timestamp.class, BigDecimal.class,
        Long.class, BigDecimal.class };
    return classes[columnIndex];
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // Out-of-range indexes give an empty string.
    if (rowIndex >= 0 && rowIndex < this.rows.size()) {
    	InvoiceRow row = (InvoiceRow) this.rows.elementAt(rowIndex);
      switch (columnIndex) {
      case 0:
        return rowIndex + 1;
      case 1:
        return row.getId();
      case 2:
        return row.getCompanyName();
      case 3:
        return row.getDate();
      case 4:
        return row.getType();
      case 5:
        // Each BigDecimal column goes through AdcNumberFormatter.setAmount before display.
        BigDecimal amountS = row.getAmountS();
        return AdcNumberFormatter.getDefault().setAmount(amountS);
      case 6:
        BigDecimal amountM = row.getAmountM();
        return AdcNumberFormatter.getDefault().setAmount(amountM);
      case 7:
        BigDecimal amount = row.getAmount();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      case 8:
        BigDecimal serviceTax = row.getServiceTax();
        return AdcNumberFormatter.getDefault().setAmount(serviceTax);
      case 9:
        BigDecimal total = row.getTotal();
        return AdcNumberFormatter.getDefault().setAmount(total);
      case 10:
        // In demo mode, columns 10 and 11 return fixed text instead of the row's user and boy
        // names.
        if(ClientUtils.isDemo()){
          return "smpl";
        }
        return row.getUserName();
      case 11:
        if(ClientUtils.isDemo()){
          return "Kiran";
        }
        return row.getBoy();
      case 12:
        return row.getCollector();
      case 13:
        return row.getStatus();
      case 14:
        return row.getInvoiceNo();
      case 15:
        BigDecimal rate = row.getRate();
        return AdcNumberFormatter.getDefault().setAmount(rate);
      case 16:
        BigDecimal qty = row.getQty();
        // The quantity was already passed through setAmount in filterRows and is formatted again
        // here.
        return AdcNumberFormatter.getDefault().setAmount(qty);
      case 17:
        return row.getTime();
      case 18:
        BigDecimal cBal = row.getCBal();
        return AdcNumberFormatter.getDefault().setAmount(cBal);
      case 19:
        return row.getSaleInv();
      case 20:
        BigDecimal saleQty = row.getSaleQty();
        return AdcNumberFormatter.getDefault().setAmount(saleQty);
      }
    }
    return "";
  }

  @Override
  public void tableMouseClickedAction(MouseEvent e) {}


  @Override
  public void setTableAttributes() {
    panel.getTable().setColumnWidths(0, 45, 45);
    // AmountCellRenderer gets this object as its CellColorProvider, so getCellColor paints columns
    // 14 and 20.
    panel.getTable().setColumnRenderer(14, new AmountCellRenderer(this));
    panel.getTable().setColumnRenderer(20, new AmountCellRenderer(this));
  }

  @Override
  public void refreshTable() {
    ReportMessage report = new ReportMessage();
    report.setMessageKey("PENDING_INVOICES");
    report.setModuleName("CORD");
    this.sender.sendMessage(report);
    // The button stays disabled until onMessage receives the next message.
    this.panel.getTable().getRefreshButton().setEnabled(false);
  }

  @Override
  public void getAddBtnAction() {}

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

  @Override
  public String getReportTitle() {
    return this.title;
  }

  @Override
public String getParentName() {
	return this.getClass().getName();

}
  
  private void filterRows() {
    // Reusing the vector keeps the reference the table holds.
    if (this.rows == null) {
      this.rows = new Vector();
    } else {
      this.rows.clear();
    }

    // A null or empty reply shows an empty table.
    if (this.response.getData() == null || this.response.getData().isEmpty()) {
      this.panel.getTable().setRows(rows);
      return;
    }

    // This local shadows the field and holds the reply's vector, not the filtered one.
    Vector rows=this.response.getData();
    for (Object o:rows) {
    	InvoiceRow row=(InvoiceRow)o;
      // Quantity and closing balance are rewritten in the reply's own objects, so each refilter
      // applies setAmount again to values that were already formatted.
      BigDecimal qty = row.getQty();
      row.setQty(AdcNumberFormatter.getDefault().setAmount(qty));
      qty = row.getCBal();
      row.setCBal(AdcNumberFormatter.getDefault().setAmount(qty));
      // with the check box selected, rows that already have sales are skipped
      if (this.panel.getCheckBox().isSelected() && row.getSaleCount() != 0) {
        continue;
      }
      this.rows.add(row);
    }
    this.panel.getTable().setRows(this.rows);
  }

  @Override
  public Color getCellColor(int row, int col) {
    // row is a view index, so the object is taken from the table's visible rows rather than from
    // rows.
    InvoiceRow rowObject = (InvoiceRow) this.panel.getTable()
        .getVisibleRows().elementAt(row);
    // The column is converted to model order, so the checks for 14 and 20 still hold when columns
    // are reordered.
    col = this.panel.getTable().getJTable().convertColumnIndexToModel(col);
    // The invoice number cell takes the success colour once any sale exists.
    if (col == 14 && rowObject.getSaleCount() > 0) {
      ClientUtils.getInstance();
      ColorPalette.initialize();
      return ColorPalette.successColor();
    } else if (col == 20 && rowObject.getSaleCount() > 0) {
      // In the sale quantity column, one sale gives the approved colour; more than one compares
      // the quantities.
      if (rowObject.getSaleCount() == 1) {
        ClientUtils.getInstance();
        ColorPalette.initialize();
        return ColorPalette.approvedColor();
      } else {
        // Comparing doubles ignores scale: a sale quantity of 10.00 against a quantity of 10
        // counts as matched, which BigDecimal.equals would reject.
        if (rowObject.getSaleQty().doubleValue() == rowObject.getQty()
            .doubleValue()) {
          ClientUtils.getInstance();
          ColorPalette.initialize();
          return ColorPalette.successColor();
        } else {
          ClientUtils.getInstance();
          ColorPalette.initialize();
          return ColorPalette.mismatchColor();
        }
      }
    }
    // Other columns, and rows with no sales, stay white.
    return Color.white;
  }

  @Override
  public Vector getToolTipForColor() {
    // Each legend entry pairs a column with the hex form of a colour getCellColor uses and a
    // caption, so any change to the colour rules must be made in both methods.
    Vector colors = new Vector();
    // ColorPalette.initialize runs before every colour read, as it does in getCellColor.
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    ColorPalette.initialize();
    colors.add(new ColorLegendEntry(14, ClientUtils
        .toHex(ColorPalette.successColor()),
        "Invoice Data Generated"));
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    ColorPalette.initialize();
    colors.add(new ColorLegendEntry(20, ClientUtils
        .toHex(ColorPalette.mismatchColor()),
        "Invoiced Qty Mismatched"));
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    ColorPalette.initialize();
    colors.add(new ColorLegendEntry(20, ClientUtils
        .toHex(ColorPalette.successColor()),
        "Invoiced Qty Matched"));
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    ColorPalette.initialize();
    colors.add(new ColorLegendEntry(20, ClientUtils
        .toHex(ColorPalette.approvedColor()),
        "Demo Qty Approved"));
    return colors;
  }
}
