/*
 * Supplies the rows, column layout and popup actions of an agency detail report table. The
 * constructor makes this object the handler of the view's table and registers a listener on its
 * popup menu. onMessage stores each LedgerReportResponse and hands its rows to the table, which
 * then pulls each cell through getValueAt. refreshTable re-sends a ReportRequest built from the
 * last stored response, so it depends on onMessage having run first. getColumnNames,
 * getcolumnClass, showTotalForColumn, setTableAttributes and getValueAt all use the same column
 * positions, so adding or moving a column means changing all of them together with
 * getVisibleColumnCount.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ActionDialogController;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.AgencyEntry;
import com.as.common.messages.LedgerReportResponse;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class AgencyDetailTable implements ReportTableModel {

    /**
     * Module that sends outgoing report requests; in this class only refreshTable uses it.
     */
    private final AgencyModule owner;
    private AsuiReportPanelTopComponent view;
    /**
     * Shared formatter taken from the client data cache, used for the dates in the border title
     * and for item names.
     */
    private final ValueFormatter formatter;
    /**
     * Row list backing getValueAt; it stays null until the first response arrives.
     */
    private Vector rows = null;
    /**
     * Last response received; its dates, filter, account id and item id seed the next refresh.
     */
    private LedgerReportResponse report = null;

    public AgencyDetailTable(AgencyModule owner, AsuiReportPanelTopComponent view) {
        this.owner = owner;
        this.formatter = ClientDataCache.getInstance().getMenuState();
        this.view = view;
        // Registering as handler lets the table call back into this ReportTableModel for cell
        // values, column setup and events.
        this.view.getTable().setHandler(this);
        // hooks the popup menu actions of this report to the table
        ToolbarRegistry.getInstance().register(
                314,
                this.view.getTable().getPopupMenu(),
                actionListener
        );

    }

    @Override
    public void tableMouseClickedAction(MouseEvent me) {
    }

    @Override
    public void onIndexChanged(int rowID) {

    }

    @Override
    public void setTableAttributes() {
        // Column 0, the serial number, gets a fixed width of 45. Columns 1, 2 and 6 are the three
        // date columns and get a date renderer.
        view.getTable().setColumnWidth(0, 45, 45);
        view.getTable().setColumnRenderer(1, new DateCellRenderer());
        view.getTable().setColumnRenderer(2, new DateCellRenderer());
        view.getTable().setColumnRenderer(6, new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Repeats the last query by copying every parameter from the stored response, so report
        // must already have been set by onMessage.
        ReportRequest sm = new ReportRequest();
        sm.setFromDate(report.getFromDate());
        sm.setToDate(report.getToDate());
        sm.setFilter(report.getFilter());
        sm.setAccountId(report.getAccountId());
        sm.setItemId(report.getItemId());
        sm.setModuleName("AGENCY");
        owner.sendMessage(sm);
    }

    @Override
    public int getVisibleColumnCount() {
        // Must equal the length of the name and class arrays; 15 covers columns 0 through 14.
        return 15;
    }

    @Override
    public Class getcolumnClass(int colIndex) {
        // Indexed by column position, so a colIndex outside 0–14 throws
        // ArrayIndexOutOfBoundsException. Column 0 gives the serial number renderer class rather
        // than a value type.
        final Class classes[]
                = new Class[]{
                    SerialNumberCellRenderer.class,
                    java.util.Date.class,
                    java.util.Date.class,
                    String.class,
                    String.class,
                    String.class,
                    java.util.Date.class,
                    String.class,
                    String.class,
                    BigDecimal.class,
                    String.class,
                    BigDecimal.class,
                    String.class,
                    BigDecimal.class,
                    String.class
                };
        return classes[colIndex];
    }

    @Override
    public boolean showTotalForColumn(int col) {
        // Totals appear for the serial column and for the three numeric columns: quantity (9),
        // purchase commission balance (11) and sale commission balance (13).
        switch (col) {
            case 0:
            case 9:
            case 11:
            case 13:
                return true;
        }
        return false;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public String[] getColumnNames() {
        final String colNames[]
                = {
                    "S.No.",
                    "E Date",
                    "P Date",
                    "P Inv",
                    "Supplier",
                    "Customer",
                    "S Date",
                    "S Inv.",
                    "Item",
                    "Quantity",
                    "P SalePerson",
                    "P Com Bal.",
                    "S Sale Person",
                    "S Com Bal",
                    "Remarks"
                };
        return colNames;
    }

    /**
     * The cast fails for any message that is not a LedgerReportResponse.
     */
    @Override
    public void onMessage(Message m) {
        // Empties the existing vector, or creates one on the first response. When the response
        // carries rows, the field is then pointed at the response's own vector instead.
        if (this.rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }
        this.report = (LedgerReportResponse) m;
        // If the response has no rows, the table is not given a new row list and rows stays as the
        // emptied vector.
        if (this.report != null && this.report.getRows() != null) {
            this.rows = this.report.getRows();
            this.view.getTable().setRows(this.rows);
        }

        // The title depends on the view component's name. Exactly "Agency Customer Detail" gives
        // the customer title and any other name gives the supplier title; both state the report's
        // date range.
        this.view
                .setBorder(
                        AgencyModule
                        .createTitledBorder(
                                view.getComponent().getName().equals("Agency Customer Detail")
                                ? "Agency Customer Detail Report From " + this.formatter.formatDate(this.report.getFromDate()) + " to " + this.formatter.formatDate(this.report.getToDate())
                                : "Agency Supplier Detail Report From " + this.formatter.formatDate(this.report.getFromDate()) + " to " + this.formatter.formatDate(this.report.getToDate())
                        )
                );
    }

    @Override
    public Object getValueAt(int rRowIndex, int cColIndex) {
        // An index outside 0..size-1 yields an empty string instead of an exception.
        if (rRowIndex < 0 || rRowIndex >= this.rows.size()) {
            return "";
        }
        final AgencyEntry row = (AgencyEntry) this.rows.elementAt(rRowIndex);
        switch (cColIndex) {
            case 0:
                // Serial numbers start at one: row 0 shows 1 and row 4 shows 5.
                return rRowIndex + 1;
            case 1:
                return row.getFy_from_date();
            case 2:
                return row.getPurchaseDate();
            case 3:
                return row.getPurchaseInvoice();
            case 4:
                // Supplier and customer names are looked up from the purchase and sale account
                // ids.
                return ValueFormatter.getAccountName(row.getPurchaseAccountId(), null);
            case 5:
                return ValueFormatter.getAccountName(row.getSaleAccountId(), null);
            case 6:
                return row.getSaleDate();
            case 7:
                return ValueFormatter.formatDocumentNo(row.getSaleAccountId(), row.getSaleNumber());
            case 8:
                return this.formatter.getItemName(row.getItemId(), 0L, 0L);
            case 9:
                return row.getQuantity();
            case 10:
                // Columns 10 to 14 come from the entry's details object. The purchase and sale
                // salesperson columns read its fail message and old name fields. The two
                // commission balances read its first and second amounts through the default number
                // formatter.
                return row.getDetails().getFailMessage();
            case 11:
                return AdcNumberFormatter.getDefault().setAmount(row.getDetails().getFirstAmount());
            case 12:
                return row.getDetails().getOldName();
            case 13:
                return AdcNumberFormatter.getDefault().setAmount(row.getDetails().getSecondAmount());
            case 14:
                return row.getDetails().getRemarks();
        }
        // Any column outside 0–14 shows an empty string.
        return "";
    }

    @Override
    public void setValueAt(Object aValue, int rRowIndex, int cColIndex) {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public String getReportTitle() {
        return null;
    }

    @Override
    public void onToggle(Boolean isSelected) {
    }

    @Override
    public void onActivate() {

    }

    @Override
    public void getAddBtnAction() {

    }

    /**
     * Popup menu handler, matched on the command text without regard to case. The in-commission
     * command works on purchase ids; the out-commission command works on sale ids through
     * modifyCommissionBalance.
     */
    private final ActionListener actionListener = e -> {
        if (e.getActionCommand() != null) {
            if (e.getActionCommand().equalsIgnoreCase("Update In Commission")) {
                // A negative selected index means no row is selected, so a message is shown and no
                // dialog opens.
                if (this.view.getTable().getSelectedRowIndex() < 0) {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    return;
                }
                // Collects the purchase id of every selected entry; the action dialog receives
                // these ids as its items.
                final Vector<Long> payments = new Vector();
                final Vector<AgencyEntry> rows = this.view.getTable().getSelectedValues();
                for (int r = 0; r < rows.size(); r++) {
                    payments.add(rows.elementAt(r).getPurchaseId());
                }

                // Opens the shared action dialog for the purchase-side commission balance action
                // named by the string below.
                if (!payments.isEmpty()) {
                    final ActionDialogController dialog = ActionDialogController.getInstance();
                    dialog.setItems(payments);
                    dialog.setupForAction("ModifyCommisionBalance_Pur");
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
                    return;
                }
            } else if (e.getActionCommand().equalsIgnoreCase("Update Out Commission")) {
                this.modifyCommissionBalance();
            }

        }

    };

    /**
     * Sale-side counterpart of the in-commission branch. It uses the same selection check and
     * empty-list message, but collects sale ids and sets the dialog up with its own action name.
     */
    private void modifyCommissionBalance() {

        if (view.getTable().getSelectedRowIndex() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        final Vector<Long> payments = new Vector();
        final Vector<AgencyEntry> rows = view.getTable().getSelectedValues();
        for (int r = 0; r < rows.size(); r++) {
            payments.add(rows.elementAt(r).getSaleId());
        }

        if (!payments.isEmpty()) {
            final ActionDialogController dialog = ActionDialogController.getInstance();
            dialog.setItems(payments);
            dialog.setupForAction("ModifyCammisionBalanve");
        } else {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
        }
    }
}
