/*
 * Builds a read-only, six-column table of ledger accounts that have a gold limit or a credit limit
 * above zero, and passes limit updates to the handler. The constructor binds this object as the
 * model of the view's report table, hides the button panel and fills the rows from the handler's
 * account list. refreshTable runs the same filter again. Each cell is read from the row's
 * LedgerAccount and its limit, and the account name is looked up by id through the handler.
 * getAddBtnAction opens a ledger window with this report as its parent. sendLimitUpdate stamps a
 * request with a key and a module and then sends it through the handler.
 */
package com.as.jewlerry;

import com.as.interfaces.UiFiles.ReportTableModel;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.LedgerWindow;
import com.as.common.Message;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerLimitRequest;
import com.as.interfaces.ReportActions;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class GoldLimitReport implements ReportTableModel, ReportActions {

    private ValueFormatter calc;
    /**
     * This Vector is shared with the report table: both the constructor and loadRows hand this
     * same object to setRows, and getValueAt indexes into it.
     */
    private Vector rows;
    private String title;
    private JewelMessageHandler context = null;
    private AsuiReportPanelTopComponent view = null;

    public GoldLimitReport(JewelMessageHandler context, AsuiReportPanelTopComponent view) {

        new LedgerAccount();
        this.context = context;
        this.view = view;
        calc = context.getFormatter();

        rows = new Vector();
        // The model and the rows are attached while rows is still empty; loadRows, called last,
        // fills the same Vector and sets it on the table again.
        this.view.getReportTable().setModel(this);
        this.view.getButtonPanel().setVisible(false);
        this.view.getReportTable().setRows(rows);
        this.title = "Account Gold Limit Report ";
        loadRows();
    }

    @Override
    public void setRowIndex(int index) {
    }

    @Override
    public void onToggle(Boolean flag) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void onSelectionChanged(Message message) {
    }

    /**
     * Refills rows in place instead of replacing it. An account is kept when
     * ValueFormatter.compare returns 1 for either limit against zero. For example, gold 0 with
     * credit 500 is kept, while gold 0 with credit 0 is dropped. Matches are collected in a
     * separate Vector first and then appended to the cleared rows.
     */
    private void loadRows() {

        Vector items = new Vector();

        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        for (int i = 0; i < context.getAccountList().size(); i++) {

            LedgerAccount account = (LedgerAccount) context.getAccountList().elementAt(i);

            if ((ValueFormatter.compare(account.getLimit().getGoldLimit(), BigDecimal.ZERO) == 1) || (ValueFormatter.compare(account.getLimit().getCreditLimit(), BigDecimal.ZERO) == 1)) {
                items.add(account);
            }
        }

        rows.addAll(items);
        this.view.getReportTable().setRows(rows);
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Only the serial-number column is flagged for a total.
        return (columnIndex == 0) ? true : false;
    }

    @Override
    public String[] getColumnNames() {
        String[] columns = {"S.No", "Account Name", "Gold Limit", "Credit Limit", "Gold Strict", "Credit Strict"};
        return columns;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 6;
    }

    @Override
    public Class getcolumnClass(int column) {

        // The array is indexed by column. Column 0 reports SerialNumberCellRenderer rather than a
        // value type, and columns 4 and 5 are Boolean. An index outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        Class[] types = {SerialNumberCellRenderer.class, String.class, java.math.BigDecimal.class, BigDecimal.class, Boolean.class, Boolean.class};

        return types[column];

    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 && rowIndex < rows.size()) {
            return "";
        }

        LedgerAccount account = (LedgerAccount) rows.elementAt(rowIndex);

        switch (columnIndex) {

            case 0:
                // Serial numbers are one-based, so row index 0 shows 1.
                return rowIndex + 1;

            case 1:
                // An id of zero or less yields an empty name and skips the party lookup.
                if (account.getId() > 0) {
                    return context.getPartyById(account.getId()).getName();
                }
                return "";
            case 2:

                BigDecimal goldLimit = account.getLimit().getGoldLimit();
                // Limits are passed through the default AdcNumberFormatter's setAmount before they
                // are returned for display.
                return AdcNumberFormatter.getDefault().setAmount(goldLimit);

            case 3:

                BigDecimal creditLimit = account.getLimit().getCreditLimit();
                return AdcNumberFormatter.getDefault().setAmount(creditLimit);

            case 4: return account.getLimit().getGoldStrict();

            case 5: return account.getLimit().getCreditStrict();

        }
        // Any column index outside 0 to 5 returns null.
        return null;

    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {

        // Only column 0 is sized here, with both size arguments set to 45.
        view.getReportTable().setColumnWidths(0, 45, 45);
    }

    @Override
    public void refreshTable() {
        loadRows();
    }

    @Override
    public String getReportTitle() {
        return title;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    @Override
    public String getParentName() {
        return GoldLimitReport.this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
        // The window factory receives this report as the parent of the common ledger window. The
        // window is then opened with "ONLedger", centred using its current size and made visible.
        LedgerWindow alw = context.getWindowFactory().getCommonWindow(GoldLimitReport.this);
        alw.open("ONLedger");
        alw.setLocation(ClientUtils.centerOnScreen(alw.getSize()));
        alw.setVisible(true);
    }

    @Override
    public LedgerLimitRequest getRequest() {
        return null;
    }

    @Override
    public void sendLimitUpdate(LedgerLimitRequest request) {
        // The caller's request object is modified in place: any key and module it already carried
        // are overwritten before it is sent.
        request.setMsg_key("UPDATE_LEDGER_LIMIT");
        request.setModuleName("FIN");
        context.sendMessage(request);
    }
}
