/*
 * Supplies the rows, 23 columns and popup actions of the agency register report, following the
 * same cycle as the detail table. The constructor makes this object the table's handler and hooks
 * its popup menu. onMessage accepts only LedgerReportResponse messages and copies their rows into
 * its own vector, and the table reads each cell through getValueAt. refreshTable re-sends the date
 * range and filter of the last response, so it needs a prior onMessage. Several cells are computed
 * rather than stored: each round-off column subtracts the amount and two tax amounts from a total.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ActionDialogController;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BillCalculator;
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

final class AgencyRegisterTable implements ReportTableModel {

    /**
     * @uml.property  name="owner"
     * @uml.associationEnd  
     */
    private final AgencyModule owner;

    /**
     * @uml.property  name="view"
     * @uml.associationEnd  
     */
    private AsuiReportPanelTopComponent view;

    /**
     * @uml.property  name="formatter"
     * @uml.associationEnd  
     */
    private final ValueFormatter formatter;

    /**
     * @uml.property  name="rows"
     */
    private Vector rows;

    /**
     * @uml.property  name="report"
     * @uml.associationEnd  
     */
    private LedgerReportResponse report;

    public AgencyRegisterTable(AgencyModule aModule, AsuiReportPanelTopComponent aView) {
        this.owner = aModule;
        this.formatter = ClientDataCache.getInstance().getMenuState();
        this.view = aView;
        this.view.getTable().setHandler(this);
        // With sorting off, rows stay in the order the response delivered them, which matches the
        // index-based serial numbers in column 0.
        this.view.getTable().setSortingEnabled(false);

        // hooks the popup menu actions of this report to the table
        ToolbarRegistry.getInstance().register(
                602,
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
    public void onToggle(Boolean isSelected) {

    }

    @Override
    public void onActivate() {

    }

    @Override
    public void setTableAttributes() {
        // Narrow serial column. Columns 1, 4 and 22 are the purchase, sale and entry dates, all
        // drawn with the date renderer.
        this.view.getTable().setColumnWidth(0, 45, 45);
        this.view.getTable().setColumnRenderer(1, new DateCellRenderer());
        this.view.getTable().setColumnRenderer(4, new DateCellRenderer());
        this.view.getTable().setColumnRenderer(22, new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Only the filter and date range are copied from the last response, so report must have
        // been set by an earlier onMessage.
        ReportRequest m = new ReportRequest();
        m.setFilter(this.report.getFilter());
        m.setFromDate(this.report.getFromDate());
        m.setToDate(this.report.getToDate());
        m.setModuleName("AGENCY");
        this.owner.sendMessage(m);

    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the 23 entries of the name and class arrays, columns 0 through 22.
        return 23;
    }

    @Override
    public Class getcolumnClass(int colIndex) {
        // Indexed by column, so positions outside 0–22 throw ArrayIndexOutOfBoundsException.
        final Class classes[]
                = new Class[]{
            SerialNumberCellRenderer.class,
            java.util.Date.class,
            String.class,
            String.class,
            java.util.Date.class,
            String.class,
            String.class,
            String.class,
            String.class,
            BigDecimal.class,
            BigDecimal.class,
            BigDecimal.class,
            BigDecimal.class,
            BigDecimal.class,
            String.class,
            String.class,
            BigDecimal.class,
            BigDecimal.class,
            BigDecimal.class,
            BigDecimal.class,
            String.class,
            String.class,
            java.util.Date.class

        };
        return classes[colIndex];
    }

    @Override
    public boolean showTotalForColumn(int col) {
        // Totals cover the serial column and the purchase amount columns 9–13 and sale amount
        // columns 16–19. Tax name columns and text columns are excluded.
        switch (col) {
            case 0:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 16:
            case 17:
            case 18:
            case 19:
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
        final String colNames[] = {
            "S.No",
            "P Date",
            "P Inv",
            "P Account",
            "S Date",
            "S Inv",
            "S Account",
            "Delivery Mode",
            "Gr No",
            "Amount",
            "P T1 Amt",
            "P T2 Amt",
            "P Round-off",
            "P Total",
            "P Tax-1",
            "P Tax-2",
            "S T1 Amt",
            "S T2 Amt",
            "S Round-off",
            "S Total",
            "S Tax-1",
            "S Tax-2",
            "Entry Date"
        };
        return colNames;
    }

    @Override
    public void onMessage(Message m) {
        // Any other message type is ignored, leaving rows, table and border unchanged.
        if (m instanceof LedgerReportResponse) {
            final LedgerReportResponse r = (LedgerReportResponse) m;
            this.report = r;
            // The same vector is reused across responses: it is emptied and refilled with the
            // response's rows, so the field never points at the response's own list.
            if (this.rows != null) {
                this.rows.clear();
            } else {
                this.rows = new Vector();
            }
            this.rows.addAll(r.getRows());
            this.view.getTable().setRows(this.rows);
            // The border title states the date range of the response just received.
            this.view.setBorder(
                    AgencyModule
                    .createTitledBorder(
                            "Agency Register for "
                            + this.formatter.formatDate(this.report.getFromDate())
                            + " to "
                            + this.formatter.formatDate(this.report.getToDate())
                    )
            );
        }

    }

    @Override
    public Object getValueAt(int rRowIndex, int cColIndex) {
        if (rRowIndex < 0 && rRowIndex < this.rows.size()) {
            return "";
        }
        final AgencyEntry row = (AgencyEntry) this.rows.elementAt(rRowIndex);
        switch (cColIndex) {
            case 0:
                // Serial numbers start at one: row 0 shows 1.
                return rRowIndex + 1;
            case 1:
                return row.getPurchaseDate();
            case 2:
                // The purchase invoice goes through formatInvoice, while the sale invoice in
                // column 5 is built from series and number.
                return this.formatter.formatInvoice(row.getPurchaseInvoice(), null, false);
            case 3:
                return ValueFormatter.getAccountName(row.getPurchaseAccountId(), null);
            case 4:
                return row.getSaleDate();
            case 5:
                return ValueFormatter.formatDocumentNo(row.getSaleSeries(), row.getSaleNumber());
            case 6:
                return ValueFormatter.getAccountName(row.getSaleAccountId(), null);
            case 7:
                return row.getDeliveryMode();
            case 8:
                return row.getGrNo();
            case 9:
                // Amounts pass through the default number formatter before display; the round-off
                // columns call subtract and add on its results.
                return AdcNumberFormatter.getDefault().setAmount(row.getAmount());
            case 10:
                return AdcNumberFormatter.getDefault().setAmount(row.getDetails().getFirstAmount());
            case 11:
                return AdcNumberFormatter.getDefault().setAmount(row.getDetails().getSecondAmount());
            case 12:
                // Purchase round-off is the purchase total minus (amount + first tax amount +
                // second tax amount). Example: total 1180, amount 1000 and tax amounts 90 and 90
                // give 0, while a total of 1180.40 gives 0.40. The amount itself is added without
                // the formatter.
                return AdcNumberFormatter.getDefault().setAmount(row.getPurchaseTotal())
                        .subtract(
                                row.getAmount()
                                .add(
                                        AdcNumberFormatter.getDefault().setAmount(row.getDetails().getFirstAmount())
                                )
                                .add(
                                        AdcNumberFormatter.getDefault().setAmount(row.getDetails().getSecondAmount())
                                )
                        );
            case 13:
                return AdcNumberFormatter.getDefault().setAmount(row.getPurchaseTotal());
            case 14:
                // Tax columns show names resolved by BillCalculator from the tax references in the
                // details object.
                return BillCalculator.getTaxName(row.getDetails().getFirstTax());
            case 15:
                return BillCalculator.getTaxName(row.getDetails().getSecondTax());
            case 16:
                // The sale-side tax amounts are the details' third and fourth amounts.
                return AdcNumberFormatter.getDefault().setAmount(row.getDetails().getThirdAmount());
            case 17:
                return AdcNumberFormatter.getDefault().setAmount(row.getDetails().getFourthAmount());
            case 18:
                // Sale round-off treats the details' old name field, converted to a decimal, as
                // the sale total (the value shown in column 19). It subtracts the amount plus the
                // third and fourth amounts. Example: sale total 2360, amount 2000 and tax amounts
                // 180 and 180 give 0.
                return AdcNumberFormatter.getDefault().setAmount(this.formatter.toDecimal(row.getDetails().getOldName()))
                        .subtract(
                                row.getAmount()
                                .add(
                                        AdcNumberFormatter.getDefault().setAmount(row.getDetails().getThirdAmount())
                                )
                                .add(
                                        AdcNumberFormatter.getDefault().setAmount(row.getDetails().getFourthAmount())
                                )
                        );

            case 19:
                return AdcNumberFormatter.getDefault().setAmount(this.formatter.toDecimal(row.getDetails().getOldName()));

            case 20:
                return BillCalculator.getTaxName(row.getDetails().getThirdTax());
            case 21:
                return BillCalculator.getTaxName(row.getDetails().getFourthTax());

            case 22:
                // The entry date column reads the fy_from_date field.
                return row.getFy_from_date();
        }

        // Columns outside 0–22 yield null here, whereas the detail table returns an empty string.
        return null;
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
    public void getAddBtnAction() {

    }

    /**
     * Popup handler, matched on the command text without regard to case.
     */
    private final ActionListener actionListener = e -> {
        if (e.getActionCommand() != null) {
            // Delivery mode editing passes all selected entries to the shared delivery mode
            // dialog, with no selection check first.
            if (e.getActionCommand().equalsIgnoreCase("Modify Delivery Mode")) {
                final Vector payments = this.view.getTable().getSelectedValues();
                final DeliveryModeDialog diag = DeliveryModeDialog.getInstance();
                diag.setAction("DMode_Agency");
                diag.open(payments);
            } else if (e.getActionCommand().equalsIgnoreCase("Modify Remarks")) {
                // Remarks editing requires a selected row and hands the selected entries
                // themselves, not their ids, to the action dialog.
                if (this.view.getTable().getSelectedRowIndex() < 0) {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    return;
                }
                final Vector payments = this.view.getTable().getSelectedValues();
                // An empty selection list leaves the dialog closed and shows no message.
                if (!payments.isEmpty()) {
                    final ActionDialogController dialog = ActionDialogController.getInstance();
                    dialog.setItems(payments);
                    dialog.setupForAction("ChangeMastRemarks_Agency");
                }

            }
        }

    };
}
