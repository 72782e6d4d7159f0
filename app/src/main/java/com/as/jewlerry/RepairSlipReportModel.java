/*
 * Table model for the repair slip report: it feeds RepairSlip rows to the table hosted by an
 * AsuiReportPanelTopComponent. The constructor installs itself as the table's data source and
 * routes popup commands to a RepairSlipActionListener. When an AllocationSummaryRequest arrives,
 * onMessage keeps it, copies its records into the row vector, builds a title from its date range
 * and pushes both to the table. getValueAt maps each of the 11 columns to a slip field, resolving
 * account and item names through the controller, and refreshTable sends the kept request again.
 */
package com.as.jewlerry;

import com.as.interfaces.UiFiles.ReportTableModel;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.RepairSlip;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class RepairSlipReportModel implements ReportTableModel {

    JewelMessageHandler controller;
    /**
     * RepairSlipActionListener reads controller and tableHost directly, so both are
     * package-visible.
     */
    AsuiReportPanelTopComponent tableHost;
    private ValueFormatter formatter;
    /**
     * Stays null until the first AllocationSummaryRequest; after that the same Vector is cleared
     * and refilled on each one.
     */
    private Vector rows;
    private String reportTitle;
    /**
     * The last AllocationSummaryRequest received, which refreshTable sends again, so it has to be
     * set before a refresh.
     */
    private AllocationSummaryRequest slip;
    /**
     * Built in the field initializer, which runs before the constructor body, so it already exists
     * when registerActions receives it.
     */
    private ActionListener actionHandler = new RepairSlipActionListener(this);

    /**
     * Creates a new instance of RepairSlipReportModel
     *
     * @param controller
     * @param tableHost
     */
    public RepairSlipReportModel(JewelMessageHandler controller, AsuiReportPanelTopComponent tableHost) {
        this.controller = controller;
        this.formatter = this.controller.getFormatter();
        this.tableHost = tableHost;
        this.tableHost.getReportTable().setDataSource(this);
        // The model is set on the table first. The popup menu commands registered here for 453
        // then go to RepairSlipActionListener.
        ToolbarRegistry.getInstance().registerActions(453, tableHost.getReportTable().getPopupMenu(), actionHandler);
    }

    /**
     * We are not showing of any combo at this time.
     *
     * @return null
     */
    @Override
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public final void onMessage(Message eventMessage) {
        // Other message types are ignored, leaving the rows and title as they were.
        if (eventMessage instanceof AllocationSummaryRequest) {
            this.slip = (AllocationSummaryRequest) eventMessage;
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            // A null or empty record list leaves the table with zero rows, but the title is still
            // updated.
            if (slip.getRecords() != null && !slip.getRecords().isEmpty()) {
                rows.addAll(slip.getRecords());
            }
            // Both ends of the range are formatted by the controller's formatter into "Repair Slip
            // Report from <from> to <to>".
            this.reportTitle = "Repair Slip Report from " + this.formatter.formatDate(slip.getFromDate()) + " to " + this.formatter.formatDate(slip.getToDate());
            tableHost.setReportTitle(reportTitle);
            tableHost.getReportTable().setRows(rows);
        }
    }

    @Override
    public final void onToggle(Boolean status) {
        // Nothing to do at this time
    }

    @Override
    public final void onIndexChanged(int rowIndex) {
        // Nothing to do at this time
    }

    @Override
    public final boolean showTotalForColumn(int columnIndex) {
        return false;
    }

    @Override
    public final String[] getColumnNames() {
        // A new array is built on each call; its 11 names line up with getVisibleColumnCount and
        // the 11 entries of getcolumnClass.
        String[] colNames = new String[]{
            "S.No",
            "Date",
            "Slip No",
            "Account",
            "Item",
            "Remarks",
            "Qty",
            "Estimate Charges",
            "Worker",
            "Assign Date",
            "Delivery Date"
        };
        return colNames;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        return 11;
    }

    @Override
    public final Class getcolumnClass(int column) {
        // Column 0 reports SerialNumberCellRenderer.class rather than a value type, and columns 1,
        // 9 and 10 are the Date columns given renderers in setTableAttributes.
        Class[] colTypes = new Class[]{
            SerialNumberCellRenderer.class,
            Date.class,
            Long.class,
            String.class,
            String.class,
            String.class,
            BigDecimal.class,
            BigDecimal.class,
            String.class,
            Date.class,
            Date.class
        };

        // An index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
        return colTypes[column];
    }

    @Override
    public final Object getValueAt(int row, int col) {
        final RepairSlip rowData = (RepairSlip) rows.elementAt(row);
        switch (col) {
            case 0: {
                // Serial numbers are one-based: row 0 shows 1 and row 4 shows 5.
                return (Integer) row + 1;
            }
            case 1: {
                return rowData.getSlipDate();
            }
            case 2: {
                return Long.valueOf(rowData.getSlipNo());
            }
            case 3: {
                // An id of 0 or less means no account, so an empty string is shown instead of a
                // lookup; the item and worker columns follow the same rule.
                return rowData.getCustomerId() > 0 ? controller.getPartyById(rowData.getCustomerId()).getAccountName() : "";
            }
            case 4: {
                return rowData.getItemId() > 0 ? controller.getProductById(rowData.getItemId()).getItemName() : "";
            }
            case 5: {
                return rowData.getRemarks();
            }
            case 6: {
                // Quantity is formatted through formatter.formatQuantity, keyed by the row's item
                // id.
                return formatter.formatQuantity(rowData.getItemId(), rowData.getQuantity());
            }
            case 7: {
                BigDecimal number = rowData.getEstimatedCharges();
                // Estimated charges are formatted as an amount by the default AdcNumberFormatter.
                return AdcNumberFormatter.getDefault().setAmount(number);
            }
            case 8: {
                return rowData.getWorkerId() > 0 ? controller.getPartyById(rowData.getWorkerId()).getAccountName() : "";
            }
            case 9: {
                // The Assign Date column shows fy_from_date, the field the submit listeners fill
                // from assignDateField.
                return rowData.getFy_from_date();
            }
            case 10: {
                return rowData.getDeliveryDate();
            }
            default:
                return null;
        }
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public final void setTableAttributes() {
        DateCellRenderer dateRenderer = new DateCellRenderer();
        // One DateCellRenderer is shared by the three Date columns: 1, 9 and 10.
        tableHost.getReportTable().setColumnRenderer(1, dateRenderer);
        tableHost.getReportTable().setColumnRenderer(9, dateRenderer);
        tableHost.getReportTable().setColumnRenderer(10, dateRenderer);
    }

    @Override
    public final void refreshTable() {
        // Sends the last AllocationSummaryRequest kept by onMessage through the controller again.
        controller.sendMessage(slip);
    }

    @Override
    public final void getAddBtnAction() {
    }

    @Override
    public final void onActivate() {
    }

    public final String getReportTitle() {
        return this.reportTitle;
    }

    @Override
    public final void setValueAt(Object value, int row, int column) {
    }

    @Override
    public final String getParentName() {
        // Returns the fully qualified name, com.as.jewlerry.RepairSlipReportModel.
        return this.getClass().getName();
    }
}
