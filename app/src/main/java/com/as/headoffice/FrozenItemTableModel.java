/*
 * Lists frozen inventory per stockist and part as a read-only table, colours each row by its
 * compliance percentage and offers a summary print. onMessage keeps the AnalysisMessage, builds a
 * title naming one branch or all branches, sorts the message's rows by dealer name and copies them
 * into the table. Cells are resolved through the controller's dealer lookup and item map.
 * computeCompliance is shared by the Compliance column and getCellColor. The combo box offers one
 * entry, which onIndexChanged turns into a print of the report's print data.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.ReportRow;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.Item;
import com.as.headofficeprint.SummaryPrinter;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.ToolTipProvider;
import com.as.interfaces.cellRenderer.AddressLinkRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class FrozenItemTableModel implements ReportTableModel, CellColorProvider, ToolTipProvider {

    /**
     * Package-private, and ItemNameComparator reads it to reach the dealer lookup.
     */
    MainApp controller;
    private AsuiReportPanelTopComponent view;
    private ValueFormatter converter;
    private String title;
    private Vector rows;
    /**
     * Last message received. onIndexChanged needs it for printing and refreshTable passes it on;
     * it is null until onMessage has run.
     */
    private AnalysisMessage report;

    public FrozenItemTableModel(MainApp owner, AsuiReportPanelTopComponent view) {
        super();
        this.controller = owner;
        this.view = view;
        converter = MainApp.getClient().getMenuState();

        // Registered both as the data source and as the cell colour provider, so the table can ask
        // getCellColor for colours.
        this.view.getTable().setDataSource((ReportTableModel)this);
        this.view.getTable().setCellColorProvider((CellColorProvider)this);
    }

    @Override
    public void onIndexChanged(int item) {
        // Index 0 is the only entry in getComboBoxModel. It prints the report's print data, so a
        // report must be loaded first.
        if (item == 0 && report != null) {
            // The printer is built around the view's underlying JTable and given the report's
            // print data before print is called.
            SummaryPrinter printer = new SummaryPrinter(this.view.getTable().getJTable());
            printer.setData(report.getPrintData());
            printer.print();            
        }
    }

    @Override
    public void onToggle(Boolean flag) {
        // Do nothing
    }

    @Override
    public void onActivate() {
        // Do nothing
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        // A single option, whose index 0 is what onIndexChanged acts on.
        DefaultComboBoxModel<String> typeModel = new DefaultComboBoxModel<String>(new String[]{"Print Summary"});
        return typeModel;
    }

    @Override
    public void onMessage(Message msg) {
        if (msg instanceof AnalysisMessage) {
            AnalysisMessage analysisReport = (AnalysisMessage) msg;
            report = analysisReport;
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            // The title starts again from the base text on every message, so branch suffixes from
            // earlier messages do not pile up.
            this.title = "Frozen Item Report";
            // One branch id appends that branch's name when its ledger account is found; two or
            // more ids append "All Branches".
            String[] storeIds = analysisReport.getBranchIds().split(",");
            if (storeIds.length == 1) {
                LedgerAccount LedgerAccount = controller.getDealerById(ValueFormatter.toDecimal(storeIds[0]).longValue());
                if (LedgerAccount != null) {
                    this.title += " { Branch- " + LedgerAccount.getName() + " }";
                }
            } else {
                this.title += " { All Branches }";
            }
            // The title reaches the view before the rows are set on the table.
            this.view.setReportTitle(title);
            Vector recordList = report.getRows();
            // Sorts the message's own rows vector in place, by dealer name ignoring case, before
            // copying it into rows.
            Collections.sort(recordList, new ItemNameComparator(this));
            rows.addAll(recordList);
            view.getTable().setRows(rows);

        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Totals cover the serial-number column, the frozen quantity and the stock and order
        // columns; Compliance % and the text columns get none.
        switch (column) {
            /* SNo */case 0:
            /* Frozen Qty */case 4:
            /* OH */case 6:
            /* Orders at Stockist */case 7:
            /* EFFS */case 8:
            /* OP */case 9:
            /* TI */case 10:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Stockist Code", "Part No.", "Desc.", "Frozen Inventory Qty.", "Compliance %", "Available Stock", "Orders at Stockiest", "Eff. Stock", "Order Placed", "In-Transit Material"};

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
        // The array is indexed by column, so any column outside 0 to 10 throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class}[column];

    }

    @Override
    public Object getValueAt(int row, int column) {
        if (rows.size() < 0) {
            return null;
        }
        ReportRow obj = (ReportRow) rows.elementAt(row);
        switch (column) {
            /* SNo */
            case 0:
                return row + 1;
            /* Acc*/
            case 1:
                // The stockist code column shows the name of the dealer with the row's dealer id.
                return this.controller.getDealerById(obj.getDealerId()).getName();
            /* Item*/
            case 2: {
                // Part number and description come from the controller's item map, keyed by the
                // row's item code.
                Item itemRecord = this.controller.getItemMap().get(obj.getItemCode());
                return itemRecord.getItemNo();
            }
            /* Item Desc*/
            case 3: {
                Item itemRecord = this.controller.getItemMap().get(obj.getItemCode());
                return itemRecord.getDescription();
            }
            /* Frozen Qty */
            case 4:
                // The frozen inventory quantity is the row's reorder level, formatted with the
                // constant flag 2 instead of the item's unit flag.
                return converter.formatQuantity(2, obj.getReorderLevel());
            /* Compliance */
            case 5: {
                return computeCompliance(obj);
            }
            /* OH */
            case 6:
                return converter.formatQuantity(MainApp.getItemFlag(this.controller.getItemMap().get(obj.getItemCode()).getUnitId()), obj.getClosingQty());
            /* Orders at Stockist */
            case 7:
                return converter.formatQuantity(MainApp.getItemFlag(this.controller.getItemMap().get(obj.getItemCode()).getUnitId()), obj.getOrderQty());
            /* EFFS */
            case 8:
                // Effective stock is available stock minus orders at the stockist, with nulls
                // counted as zero: 50 on hand and 10 on order give 40.
                return converter.formatQuantity(MainApp.getItemFlag(this.controller.getItemMap().get(obj.getItemCode()).getUnitId()), ValueFormatter.nullToZero(obj.getClosingQty()).subtract(ValueFormatter.nullToZero(obj.getOrderQty())));
            /* OP */
            case 9:
                return converter.formatQuantity(MainApp.getItemFlag(this.controller.getItemMap().get(obj.getItemCode()).getUnitId()), obj.getPurchaseOrderQty());
            /* TI */
            case 10:
                return converter.formatQuantity(MainApp.getItemFlag(this.controller.getItemMap().get(obj.getItemCode()).getUnitId()), obj.getPurchaseQty());
            default:
                return null;
        }
    }

    /**
     * Compliance is a percentage of the frozen quantity, which is the reorder level. It is
     * available stock, minus stockist orders, plus orders placed, plus in-transit, all divided by
     * the reorder level. The quotient is rounded to two decimals before multiplying by 100, so
     * results move in whole percent steps. For example, 50 - 10 + 20 + 0 over 80 gives 0.75, shown
     * as 75.00, and 2 over 3 gives 0.67, that is 67.00. A reorder level that is not above zero
     * gives 100.
     */
    private BigDecimal computeCompliance(ReportRow obj) {
        if (ValueFormatter.compare(obj.getReorderLevel(), BigDecimal.ZERO) == 1) {
            return (ValueFormatter.nullToZero(obj.getClosingQty()).subtract(ValueFormatter.nullToZero(obj.getOrderQty())).add(ValueFormatter.nullToZero(obj.getPurchaseOrderQty())).add(ValueFormatter.nullToZero(obj.getPurchaseQty()))).divide(ValueFormatter.nullToZero(obj.getReorderLevel()), 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100));
        } else {
            return ValueFormatter.toDecimal(100.0 + "");
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent me) {
        // Do nothing
    }

    @Override
    public void setTableAttributes() {
        view.getTable().setColumnWidth(0, 45, 45);
        // Only column 4 gets a header tooltip, which spells out its heading in full.
        view.getTable().setColumnToolTip(4, "Frozen Inventory Quantity");
        // The Compliance % column is drawn by an AddressLinkRenderer that is given this model.
        AddressLinkRenderer alrenderer=new AddressLinkRenderer(this);
        view.getTable().setColumnRenderer(5,alrenderer);
    }

    @Override
    public void refreshTable() {
        controller.initModule(report);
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

   /**
    * The colour depends only on the row's compliance, so every column of a row shares it. Below 90
    * is red, 90 up to below 100 is yellow, and 100 or more is green, so 75 gives red, 95 yellow
    * and 100 green. A reorder level of zero or below gives 100 and so green. The row is read from
    * the table's own row vector, not this model's rows field.
    */
   @Override
    public Color getCellColor(int row, int col) {
        Color colorToReturn = null;
        //Checking Compliance first.
        ReportRow obj =(ReportRow) this.view.getTable().getRows().elementAt(row); 
        if(computeCompliance(obj).doubleValue() <90)
        {
            colorToReturn = Color.red;
        }
        else if(computeCompliance(obj).doubleValue()==90 || computeCompliance(obj).doubleValue()<100)
        {
            colorToReturn = Color.yellow;
        }
        else
        {
            colorToReturn = Color.green;
        }
            
        return colorToReturn;
    }

      /**
       * Legend of two entries, each with code 5: the palette's low colour for rows below
       * compliance and its high colour for rows at or above it.
       */
      @Override
  public Vector getToolTipForColor()
  {
     Vector legend=new Vector();
     ClientUtils.getInstance();
     ClientUtils.getInstance();
     ColorPalette.getInstance();
     legend.add(new ColorLegendEntry(5, ClientUtils.toColorCode(ColorPalette.getLowColor()),"Less Then Compliance"));
     ClientUtils.getInstance();
     ClientUtils.getInstance();
     ColorPalette.getInstance();
     legend.add(new ColorLegendEntry(5, ClientUtils.toColorCode(ColorPalette.getHighColor()),"Equal and more then Compliance"));
     return legend;
  }
}
