/*
 * Feeds a report table with bill lines for apartments. Each ReportResponse replaces the rows,
 * rebuilds a "GENERATED_BILL" request for the same dates and filter, and sets the title.
 * refreshTable resends that request, so the next response repaints the table through onMessage.
 * getValueAt maps every BillLine to ten columns and looks up apartment and charge names through
 * the session. The constructor binds the model to the view's table and attaches
 * BillMenuActionListener to the popup menu; that listener reads the bills, view and session fields
 * directly, which is why they are package-private.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.BillLine;
import com.as.common.Message;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.ReportResponse;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class ApartmentBillTableModel
        implements ReportTableModel {
    ValueFormatter service;
    /**
     * Rows in table order, so a selected row index from the view picks the matching BillLine here;
     * null until the first ReportResponse.
     */
    Vector bills;
    SocietyMessageHandler session;
    AsuiReportPanelTopComponent view;
    private ActionListener menuListener;
    /**
     * Stays null until the first ReportResponse arrives, so refreshTable before then sends null.
     */
    private ReportRequest report;
    private String reportTitle;

    public ApartmentBillTableModel(SocietyMessageHandler session, AsuiReportPanelTopComponent view) {
        this.menuListener = new BillMenuActionListener(this);
        this.session = session;
        this.service = ClientDataCache.getInstance().getMenuState();
        this.view = view;
        this.view.getTable().setDataSource(this);
        // Registering the table's popup menu with the listener under id 399 is what routes the
        // menu items to BillMenuActionListener.
        ToolbarRegistry.getInstance().register(399, this.view.getTable().getPopupMenu(), this.menuListener);
    }

    public final void onIndexChanged(int index) {
    }

    public final void onToggle(Boolean enabled) {
    }

    public final void onActivate() {
    }

    public final ComboBoxModel getComboBoxModel() {
        return new DefaultComboBoxModel<String>(new String[]{"Print Detail"});
    }

    public final void onMessage(Message event) {
        if (event instanceof ReportResponse) {
            ReportResponse reply = (ReportResponse) event;
            // The vector is cleared and refilled rather than replaced, so anything already holding
            // this reference sees the new rows.
            if (this.bills == null) {
                this.bills = new Vector();
            } else {
                this.bills.clear();
            }
            // The request is rebuilt from the reply so that refreshTable asks again for the same
            // date range and filter.
            this.report = new ReportRequest();
            this.report.setFromDate(reply.getFromDate());
            this.report.setToDate(reply.getToDate());
            this.report.setReportName("GENERATED_BILL");
            this.report.setFilterId(reply.getFilterId());
            this.report.setModuleName("SOC");
            this.reportTitle = "Appartmentwise Bill Generated Report Form " + this.report.getFromDate() + " to " + this.report.getToDate();
            this.bills.addAll(reply.getRows());
            this.view.getTable().setData(this.bills);
            this.view.setReportTitle(this.reportTitle);
        }
    }

    public final boolean showTotalForColumn(int col) {
        // Totals go under the serial, amount and tax amount columns only.
        return col == 0 || col == 7 || col == 8;
    }

    public final String[] getColumnNames() {
        String[] columnNames = new String[]{"S.No", "Bill date", "Due Date", "Appartment", "Bill No.", "Charge", "Period", "Amount", "Tax Amount", "Tax"};
        return columnNames;
    }

    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 10;
    }

    /**
     * Index 0 yields the renderer class rather than a value type; any index outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Class getcolumnClass(int index) {
        Class[] classArray = new Class[]{SerialNumberCellRenderer.class, Date.class, Date.class, String.class, Long.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class};
        return classArray[index];
    }

    public final Object getValueAt(int row, int col) {
        String str = "";
        // A row outside the loaded range yields an empty string, and a column above 9 falls
        // through to null.
        if (row >= 0 && row < this.bills.size()) {
            BillLine bill = (BillLine) this.bills.elementAt(row);
            switch (col) {
                case 0: {
                    // The serial is one-based: row 0 shows 1.
                    return row + 1;
                }
                case 1: {
                    return bill.getBillDate();
                }
                case 2: {
                    return bill.getDueDate();
                }
                case 3: {
                    // Ids of zero or below leave the cell empty; apartment and charge names are
                    // both resolved through getBillById.
                    if (bill.getApartmentId() > 0L) {
                        str = this.session.getBillById(bill.getApartmentId()).getName();
                    }
                    return str;
                }
                case 4: {
                    return bill.getBillNo();
                }
                case 5: {
                    if (bill.getChargeId() > 0L) {
                        str = this.session.getBillById(bill.getChargeId()).getName();
                    }
                    return str;
                }
                case 6: {
                    return bill.getPeriod();
                }
                case 7: {
                    BigDecimal amount = bill.getAmount();
                    // The cell holds whatever setAmount on the default formatter returns for the
                    // amount, not the BigDecimal itself.
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
                case 8: {
                    BigDecimal amount = bill.getTaxAmount();
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
                case 9: {
                    return bill.getTax();
                }
            }
        } else {
            return str;
        }
        return null;
    }

    public final void tableMouseClickedAction(MouseEvent e) {
    }

    public final void getAddBtnAction() {
    }

    public final void setValueAt(Object obj, int row, int col) {
    }

    public final void setTableAttributes() {
        // Serial column gets 45 for both width arguments, and both date columns get a
        // DateCellRenderer.
        this.view.getTable().setColumnWidth(0, 45, 45);
        this.view.getTable().setColumnRenderer(1, new DateCellRenderer());
        this.view.getTable().setColumnRenderer(2, new DateCellRenderer());
    }

    public final void refreshTable() {
        // The reply comes back through onMessage, which reloads the rows and the title.
        ClientDataCache.getInstance().sendRequest(this.report);
    }

    public final String getReportTitle() {
        // The title reaches the view through setReportTitle in onMessage instead.
        return null;
    }

    public final String getParentName() {
        // The runtime class name serves as the parent name.
        return this.getClass().getName();
    }
}
