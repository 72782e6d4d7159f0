/*
 * Supplies the rows, columns and colours of a table of tax returns and their filing status, and
 * handles the table's popup menu actions. loadReturns takes a response carrying due and filed
 * returns and fills each due return with its return type. In quarterly mode it also shifts last
 * dates and keeps only quarter-end periods. It then attaches the first matching filed record to
 * each due return and turns unmatched filed records into pending rows. Finally it sorts the rows
 * and hands them to the table, which reads cells back through getValueAt and getCellColor.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.common.utils.StringUtils;

import com.as.client.asui.common.ReturnStatusDialog;
import com.as.client.asui.common.ClientUtils;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class ReturnStatusReport implements com.as.interfaces.UiFiles.ReportTableModel, com.as.interfaces.ReportListener {

    /**
     * Used only by refreshTable, to resubmit the last loaded response.
     */
    private AppContext refresher;
    private com.as.client.asui.common.AsuiReportPanelTopComponent tablePanel;
    private com.as.client.asui.common.ValueFormatter dataContext;
    private String reportTitle;
    /**
     * 2 selects the quarterly title. Any value other than 1 also limits due returns to quarter-end
     * months in loadReturns.
     */
    private int periodType = 1;
    /**
     * Cleared and refilled each time an AttribRelRequest is loaded; getValueAt indexes it by model
     * row.
     */
    private Vector<com.as.common.admin.AdminResponse> rows;
    /**
     * Null until the first AttribRelRequest arrives; refreshTable submits whatever is held here.
     */
    private com.as.common.messages.AttribRelRequest lastResponse = null;

    /**
     * Handles the popup menu commands registered in the constructor; each command is compared
     * after trim, and unknown commands are ignored.
     */
    private final ActionListener actionHandler = event -> {

        if (!(event.getSource() instanceof JMenuItem) && event.getActionCommand() == null) {
            return;
        }

        switch (event.getActionCommand().trim()) {
            case "Get Status": {
                com.as.common.admin.AdminResponse admin;
                // The selected row is used; no selection or a null row means nothing was chosen.
                int selectedRow = tablePanel.getTable().getJTable().getSelectedRow();
                // The row is taken from getViewData rather than from rows, the same source that
                // getCellColor reads.
                if (selectedRow < 0 || (admin = (com.as.common.admin.AdminResponse) tablePanel.getTable().getViewData().elementAt(selectedRow)) == null) {

                    com.as.client.asui.common.MessageDialogs.showError(null, "Select row first.");

                } else {
                    String return_period = null;
                    // The return period is read as two month digits followed by the year, so
                    // 052023 gives month 5 and year 2023.
                    int month = Integer.parseInt(admin.getReturnPeriod().substring(0, 2));
                    int year = Integer.parseInt(admin.getReturnPeriod().substring(2));

                    // Financial year label such as 2023-24; January to March belong to the previous year
                    if (month <= 3) {
                        // Period 022024: month 2, so 2023 + "-" + 2024 % 100 gives 2023-24.
                        return_period = year - 1 + "-" + (year) % 100;
                    } else {
                        // Period 052023: month 5, so 2023 + "-" + 2024 % 100 gives 2023-24.
                        return_period = year + "-" + (year + 1) % 100;
                    }

                    // Only the financial-year label is passed on, so two periods in the same
                    // financial year produce the same fetch.
                    com.as.client.asui.common.ReturnStatusFetcher.getInstance().fetchStatus(return_period);
                }
                break;
            }
            case "Update Return": {
                com.as.common.admin.AdminResponse admin;
                int selectedRow = tablePanel.getTable().getJTable().getSelectedRow();
                if (selectedRow < 0 || (admin = (com.as.common.admin.AdminResponse) tablePanel.getTable().getViewData().elementAt(selectedRow)) == null) {
                    com.as.client.asui.common.MessageDialogs.showError(null, "Select row first.");
                    return;
                }
                // The dialog is a shared instance; it is shown first and only then given the
                // selected entry and the MODIFY_RETURN_STATUS action.
                ReturnStatusDialog updateStatus = ReturnStatusDialog.getInstance();
                updateStatus.setTitle("www.ledgerbook.example");
                updateStatus.setVisible(true);
                updateStatus.setEntry(admin);
                updateStatus.setAction("MODIFY_RETURN_STATUS");
                break;
            }
            default:
                break;
            }
        };
   
    public ReturnStatusReport(AppContext refresher, com.as.client.asui.common.AsuiReportPanelTopComponent tablePanel) {

        this.refresher = refresher;
        this.tablePanel = tablePanel;
        dataContext = com.as.client.asui.common.ClientDataCache.getInstance().getMenuState();
        rows = new Vector<>();

        // The mode comes from the getRows value of the GST configuration: 2 gives the quarterly
        // title and any other value gives the monthly one.
        periodType = com.as.client.asui.common.AppCache2.getInstance().getGstConfig().getRows();
        reportTitle = "Returns Status Report: " + (periodType == 2 ? "Quaterly" : "Monthly");

        // Registering as data source lets the table call back into the column, value and colour
        // methods below.
        tablePanel.getTable().setDataSource(this);

        // Ties actionHandler to the table's popup menu under registry id 733.
        com.as.client.asui.common.ToolbarRegistry.getInstance().register(733, tablePanel.getTable().getPopupMenu(), actionHandler);
    }

    /**
     * Paging, auto refresh and the refresh callback are not used by this report, so these
     * interface methods do nothing.
     */
    @Override
    public void setPageSize(int pageSize) {

    }

    @Override
    public void setAutoRefresh(Boolean status) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * No combo box is offered, so callers receive null.
     */
    @Override
    public ComboBoxModel getComboBoxModel() {

        return null;
    }

    @Override
    public void loadReturns(com.as.common.Message message) {

        // Any other message type skips loading, but the current rows are still re-sorted and
        // handed to the table again.
        if (message instanceof com.as.common.messages.AttribRelRequest) {

            lastResponse = (com.as.common.messages.AttribRelRequest) message;
            Vector dueReturns = lastResponse.getDueReturns();
            Vector filedReturns = lastResponse.getFiledReturns();
            Vector<com.as.common.admin.AdminResponse> pendingReturns = new Vector<>();
            // Clearing here means each response replaces the previous rows instead of adding to
            // them.
            rows.clear();

            for (com.as.common.admin.AdminResponse admin : (Vector<com.as.common.admin.AdminResponse>) dueReturns) {
                com.as.common.messages.TaxReturnType returnType;
                // A due return whose type lookup by admin.C() and admin.d() yields null is not
                // added in this loop.
                if ((returnType = com.as.client.asui.common.DropdownOptions.getInstance().getGstReturnType(admin.C(), admin.d())) != null) {
                    admin.setTaxType(returnType.getTaxType());
                    admin.setReturnType(returnType.getName());
                    if (periodType == 2) {
                        // In quarterly mode the last date is moved by 2 through DateUtil.addToDate
                        // with unit "D". A GSTR3B return is then moved again by the TaxCalculator
                        // return frequency.
                        admin.setLastDate(com.as.common.utils.DateUtil.toSqlDate(com.as.common.utils.DateUtil.addToDate(admin.getLastDate(), 2, "D")));
                        if (returnType.getName().equals("GSTR3B")) {
                            admin.setLastDate(com.as.common.utils.DateUtil.toSqlDate(com.as.common.utils.DateUtil.addToDate(admin.getLastDate(),
                                    com.as.client.asui.common.TaxCalculator.getInstance().getReturnFrequency(), "D")));
                        }
                    }
                    // Quarterly reports only list quarter-end periods
                    if (periodType != 1
                            && !StringUtils.equalsAny(admin.getReturnPeriod().substring(0, 2), new String[]{"03", "06", "09", "12"})) {
                        // A skipped due return already has its return type set, so the quarterly
                        // pass over filed records below can still match it and add it. For
                        // example, period 052023 is skipped here while 062023 is kept.
                        continue;
                    }
                    // A filed record matches when both its name and its period are equal. Only the
                    // first match is applied, and it is flagged with setMatchFlag(1).
                    for (com.as.common.messages.ReturnFilingRecord filed : (Vector<com.as.common.messages.ReturnFilingRecord>) filedReturns) {
                        if (!StringUtils.toText(filed.getReturnType()).equals(admin.getReturnType())
                                || !StringUtils.toText(filed.getReturnPeriod()).equals(admin.getReturnPeriod())) {
                            continue;
                        }
                        // Copies the filed form number, ARN, filing date, mode and status onto the
                        // due return; the status goes into oldName, which column 10 shows.
                        admin.a(filed.getFormNumber());
                        admin.setArn(filed.getArn());
                        admin.setFilingDate(com.as.client.asui.common.ValueFormatter.toDateValue(filed.getFilingDate()));
                        admin.setFilingMode(filed.getFilingMode());
                        admin.setOldName(filed.getStatus());
                        // The flag marks the filed record as used, so the second loop does not
                        // turn it into a pending row.
                        filed.setMatchFlag(1);
                        break;
                    }
                    // The due return is added whether or not a filed record matched, so an unfiled
                    // return appears with empty filing columns.
                    rows.add(admin);
                }
            }

            // Filed returns not matched above become pending calendar entries
            for (com.as.common.messages.ReturnFilingRecord filed : (Vector<com.as.common.messages.ReturnFilingRecord>) filedReturns) {
                // Only filed records still at flag 0 reach here, meaning no kept due return with
                // the same type and period was found for them.
                if (filed.getMatchFlag() == 0) {
                    String returnName = StringUtils.toText(filed.getReturnType());
                    com.as.common.messages.TaxReturnType returnType = com.as.client.asui.common.DropdownOptions.getInstance().getGstReturnType(returnName);
                    boolean matched = false;
                    // Quarterly mode searches every due return again, including those skipped by
                    // the quarter-end filter, and adds the first one that matches as a row.
                    if (periodType == 2) {
                        for (Object dueReturn : dueReturns) {
                            com.as.common.admin.AdminResponse admin = (com.as.common.admin.AdminResponse) dueReturn;
                            if (StringUtils.toText(filed.getReturnType()).equals(admin.getReturnType())
                                    && StringUtils.toText(filed.getReturnPeriod()).equals(admin.getReturnPeriod())) {
                                matched = true;
                                admin.a(filed.getFormNumber());
                                admin.setArn(filed.getArn());
                                admin.setFilingDate(com.as.client.asui.common.ValueFormatter.toDateValue(filed.getFilingDate()));
                                admin.setFilingMode(filed.getFilingMode());
                                admin.setOldName(filed.getStatus());
                                filed.setMatchFlag(1);
                                rows.add(admin);
                                break;
                            }
                        }
                    }
                    // An unmatched filed record becomes a new pending row; tax type, tax group and
                    // form number from the type lookup are set only when the lookup found a type.
                    if (!matched) {
                        com.as.common.admin.AdminResponse pending = new com.as.common.admin.AdminResponse();
                        if (returnType != null) {
                            pending.setTaxType(returnType.getTaxType());
                            pending.i((int) returnType.getTaxGroup());
                            pending.a((int) returnType.getFormNumber());
                        }
                        pending.setReturnType(returnName);
                        pending.setReturnPeriod(StringUtils.toText(filed.getReturnPeriod()));
                        pending.a(filed.getFormNumber());
                        pending.setArn(filed.getArn());
                        pending.setFilingDate(com.as.client.asui.common.ValueFormatter.toDateValue(filed.getFilingDate()));
                        pending.setFilingMode(filed.getFilingMode());
                        pending.setOldName(filed.getStatus());
                        pendingReturns.add(pending);
                    }
                }
            }

            // Pending rows are shown at once and also sent back as an ADD_PENDING_TAX_CALENDAR
            // request for module FIN; no request is sent when every filed record matched.
            if (!pendingReturns.isEmpty()) {
                rows.addAll(pendingReturns);
                com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();
                request.setRows(pendingReturns);
                request.setRequestType("ADD_PENDING_TAX_CALENDAR");
                request.setModuleName("FIN");
                com.as.client.asui.common.ClientDataCache.getInstance().sendRequest(request);
            }
        }

        // Sorting happens before the rows are handed over, so serial numbers follow the
        // newest-last-date-first order, with null dates at the end.
        Collections.sort(rows, new ReturnDateComparator(this));
        tablePanel.getTable().setRows(rows);
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {

        // Only the serial number column asks for a total.
        if (columnIndex == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {

        // These 11 names line up by index with getcolumnClass, getValueAt and
        // getVisibleColumnCount.
        return new String[]{"S.No", "Tax Type", "Return Type", "Return Prd", "Last Date", "Return From", "Return To", "ARN", "Fill Date", "Fill Mode", "Status"};
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {

        return false;
    }

    @Override
    public int getVisibleColumnCount() {

        return 11;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {

        Class internalClass[] = {com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class, String.class, Date.class, String.class, String.class, String.class, Date.class, String.class, String.class};
        // An index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
        return internalClass[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        // rowIndex is a model index into rows; an index past the end throws from Vector.elementAt.
        com.as.common.admin.AdminResponse admin = rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                // Serial numbers are 1-based positions in the sorted list, so row 0 shows 1.
                return rowIndex + 1;
            case 1:
                return admin.getTaxType();
            case 2:
                return admin.getReturnType();
            case 3:
                return admin.getReturnPeriod();
            case 4:
                return admin.getLastDate();
            case 5:
                // The from and to dates are turned into text by dataContext, while columns 4 and 8
                // return raw dates for the DateCellRenderer set in setTableAttributes.
                return dataContext.formatDate(admin.getReturnFrom());
            case 6:
                return dataContext.formatDate(admin.getReturnTo());
            case 7:
                return admin.getArn();
            case 8:
                return admin.getFilingDate();
            case 9:
                return admin.getFilingMode();
            case 10:
                return admin.getOldName();
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {

    }

    @Override
    public void setTableAttributes() {

        // Fixes the serial number column at 45 for both width values passed.
        tablePanel.getTable().setColumnWidth(0, 45, 45);

        tablePanel.getTable().setColumnRenderer(3, new com.as.interfaces.cellRenderer.AmountCellRenderer(this));
        tablePanel.getTable().setColumnRenderer(4, new com.as.interfaces.cellRenderer.DateCellRenderer());
        tablePanel.getTable().setColumnRenderer(8, new com.as.interfaces.cellRenderer.DateCellRenderer());
    }

    @Override
    public void refreshTable() {

        // Before any AttribRelRequest has been loaded, this submits null.
        refresher.submitRequest(lastResponse);
    }

    @Override
    public String getReportTitle() {

        return reportTitle;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {

    }

    @Override
    public String getParentName() {

        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {

    }

    @Override
    public Color getCellColor(int Row, int Column) {

        // Row is used as a view index into getViewData, while Column is converted to its model
        // index, so a moved column still colours Return Prd.
        Column = tablePanel.getTable().getJTable().convertColumnIndexToModel(Column);

        com.as.common.admin.AdminResponse admin = (com.as.common.admin.AdminResponse) tablePanel.getTable().getViewData().elementAt(Row);

        if (Column == 3) {

            // A negative compareDates(lastDate, filingDate) result gives the warning colour, which
            // the legend labels as filed late. Any other result gives the uploaded colour,
            // labelled as on time.
            if (com.as.common.utils.DateUtil.getDefault().compareDates(admin.getLastDate(), admin.getFilingDate()) < 0) {
                ClientUtils.getInstance();
                com.as.interfaces.utilities.ColorPalette.getInstance();
                return com.as.interfaces.utilities.ColorPalette.getWarningColor();
            }
            ClientUtils.getInstance();
            com.as.interfaces.utilities.ColorPalette.getInstance();
            return com.as.interfaces.utilities.ColorPalette.getUploadedColor();
        }
        // Every column other than model column 3 stays white.
        return Color.white;
    }

    @Override
    public Vector<com.as.common.messages.ColorLegendEntry> getToolTipForColor() {

        // Both legend entries refer to column 3, the only column that getCellColor tints.
        Vector<com.as.common.messages.ColorLegendEntry> colorLegend = new Vector<com.as.common.messages.ColorLegendEntry>();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        com.as.interfaces.utilities.ColorPalette.getInstance();
        colorLegend.add(new com.as.common.messages.ColorLegendEntry(3, ClientUtils.toHex(com.as.interfaces.utilities.ColorPalette.getWarningColor()), "Return Filed Late"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        com.as.interfaces.utilities.ColorPalette.getInstance();
        colorLegend.add(new com.as.common.messages.ColorLegendEntry(3, ClientUtils.toHex(com.as.interfaces.utilities.ColorPalette.getUploadedColor()), "Retun filed On Time"));
        return colorLegend;
    }
}
