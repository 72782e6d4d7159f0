/*
 * Serves as the table model for a report of pending sale invoices and fills the report view's
 * table. The constructor installs this object as the model of the view's table. Each
 * PendingInvoiceList message replaces the rows and is kept so that refreshTable can send it again
 * as a request. getValueAt turns each SaleInvoice into eight display columns using client caches
 * and the settings formatter. A double click on a selected row opens the shared sale invoice
 * dialog for that invoice.
 */
package com.restaurant;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.commonUI.SaleInvoiceDialog;
import com.as.common.messages.SaleInvoice;
import com.as.common.Message;
import com.as.common.messages.PendingInvoiceList;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class PendingInvoiceReport implements ReportTableModel {
    private RestaurantMessageHandler owner;
    private AsuiReportPanelTopComponent view;
    /**
     * Settings formatter taken from the owner; column 6 uses it to look up ledger names.
     */
    private ValueFormatter stockCache;
    private Vector rows;
    /**
     * Most recent list received; refreshTable sends this same object back through the owner to ask
     * for fresh data.
     */
    private PendingInvoiceList lastReport;
    private String title;

    public PendingInvoiceReport(RestaurantMessageHandler owner, AsuiReportPanelTopComponent view) {
        this.owner = owner;
        this.view = view;
        stockCache = this.owner.getClientSettings();
        // From here on the table reads its columns, classes and cell values through this object.
        this.view.getTable().setModel(this);
        title = "Pending Invoice Dialog";
    }

    @Override
    public final void onIndexChanged(int limit) {
    }

    @Override
    public final void onToggle(Boolean editMode) {
    }

    @Override
    public final void onActivate() {
    }

    @Override
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public final void onMessage(Message notification) {
        // Other message types reach this model too and are ignored without touching the rows.
        if (!(notification instanceof PendingInvoiceList)) {
            return;
        }
        PendingInvoiceList report = (PendingInvoiceList) notification;
        lastReport = report;
        // One Vector is created on the first list and reused afterwards; clearing it before addAll
        // makes each list replace the rows rather than add to them.
        if (this.rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }
        this.rows.addAll(report.getInvoices());
        this.view.getTable().setRows(this.rows);
    }

    @Override
    public final boolean showTotalForColumn(int column) {
        // Totals are shown only for the serial column (0) and the amount column (3).
        if (column != 0 && column != 3) {
            return false;
        }
        return true;
    }

    @Override
    public final String[] getColumnNames() {
        String[] names;
        return names = new String[]{"S/no", "Date", "Inv.No", "I/Amount", "G.Name", "Particulars", "Ledger", "Remarks"};
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        // Eight, matching the eight names and the eight column classes below.
        return 8;
    }

    @Override
    public final Class getcolumnClass(int index) {
        Class[] columnClasses;
        // Column 0 reports SerialNumberCellRenderer as its class. An index outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        return (columnClasses = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class, BigDecimal.class,
            String.class, String.class, String.class, String.class})[index];
    }

    @Override
    public final Object getValueAt(int row, int column) {
        // A row outside the current list shows as an empty string instead of failing.
        if (row < 0 || row >= this.rows.size()) {
            return "";
        }
        SaleInvoice record = (SaleInvoice) this.rows.elementAt(row);
        switch (column) {
            case 0:
                // Serial numbers start at one, so row 0 shows 1.
                return row + 1;
            case 1:
                return record.getDate();
            case 2:
                // Series prefix, a space, then the number; prefix "INV" and invoice number 42
                // display as "INV 42".
                return com.as.client.asui.common.ClientDataCache.getInstance().getPrefix(record.getSeriesId()) + " " + record.getInvoiceNo();
            case 3: {
                BigDecimal decimal = record.getAmount();
                return AdcNumberFormatter.getDefault().setAmount(decimal);
            }
            case 4:
                // invoices without a guest ledger are cash sales
                if (record.getGuestId() > 0L) {
                    // A positive guest id is looked up in the cached ledger accounts by id and
                    // shown by its name.
                    return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(record.getGuestId())).getName();
                }
                return "Cash";
            case 5:
                return ValueFormatter.joinNonNull(record.getParticularType(), record.getParticularId());
            case 6: {
                ValueFormatter ledger = this.stockCache;
                long ledgerId = record.getLedgerId();
                ValueFormatter sc = ledger;
                // Ledger name is resolved from the invoice's ledger id through the settings
                // formatter, with null as its second argument.
                return sc.getLedgerName(ledgerId, null);
            }
            case 7:
                return record.getRemarks();
            default:
                return "";
        }
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent event) {
        // Any click with no row selected only shows a prompt, even a single click.
        if (this.view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(null, "Please Select a row First.");
            return;
        }
        // Only a double click opens the invoice. The first selected row is shown in the shared
        // dialog, centred on screen.
        if (event.getClickCount() == 2) {
            SaleInvoiceDialog panel;
            (panel = SaleInvoiceDialog.getInstance(this.owner.getClientManager())).setPanelKey("Rest_Sale_Panel");
            panel.setInvoice((SaleInvoice) this.view.getTable().getSelectedRows().elementAt(0));
            panel.setLocation(ClientUtils.centerInScreen(panel.getSize()));
            panel.setVisible(true);
        }
    }

    @Override
    public final void setTableAttributes() {
    }

    @Override
    public final void refreshTable() {
        // The reply comes back through onMessage, which replaces the rows.
        this.owner.sendRequest(this.lastReport);
    }

    @Override
    public final String getReportTitle() {
        return this.title;
    }

    @Override
    public final void setValueAt(Object value, int row, int column) {
    }

    @Override
    public final String getParentName() {
        // The fully qualified class name of this model.
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
    }
}
