/*
 * Supplies a read-only scheme budget table whose rows come from a server reply rather than a local
 * cache. The constructor sets this object as the table panel's data source and registers popup
 * actions, but it loads no rows. Rows appear only when onMessage or onMessageReceived gets a
 * SchemeRequest, whose row list then replaces the current one. That request is kept so
 * refreshTable can send it again through FundMessageHandler. getValueAt turns the ids in each
 * SchemeBudgetMessage into names using AppCache, AppCache2 and FundMessageHandler lookups, and
 * formats amounts with AdcNumberFormatter.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.common.Message;
import com.as.common.messages.SchemeRequest;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.common.messages.SchemeMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class SchemeBudgetAllocationReport implements ReportTableModel {

    private FundMessageHandler topComponent;
    private ValueFormatter lookupManager;
    private Vector rows;
    private AsuiReportPanelTopComponent tableView = null;
    private String reportTitle;
    private SchemeRequest reportMessage;
    /**
     * The selection is checked with the JTable's selected row count, but the item used is element
     * 0 of getSelectedItems. So each branch acts only on the first selected budget.
     */
    private ActionListener actionHandler = event-> {
        if (event.getActionCommand() != null) {
            if (event.getActionCommand().equalsIgnoreCase("Modify")) {
                if (tableView.getTablePanel().getTable().getSelectedRowCount() > 0) {
                    SchemeBudgetMessage msg = 
                            (SchemeBudgetMessage) tableView.getTablePanel().getSelectedItems().elementAt(0);
                    SchemeBudgetAllocationDialog bill = 
                            SchemeBudgetAllocationDialog.getInstance(topComponent);
                    // setSelectedItem must come before loadSelectedItem, since the dialog fills
                    // its fields from the item just set.
                    bill.setMode("Modify");
                    bill.setSelectedItem(msg);
                    bill.loadSelectedItem();
                    bill.setLocation(ClientUtils.centerInScreen(bill.getSize()));
                    bill.setVisible(true);

                } else {
                    MessageDialogs.showMessage(tableView, "Please select Atleast one row");
                }
            } else if (event.getActionCommand().equalsIgnoreCase("Delete")) {
                if (tableView.getTablePanel().getTable().getSelectedRowCount() > 0) {
                    SchemeBudgetMessage msg = 
                            (SchemeBudgetMessage) tableView.getTablePanel().getSelectedItems().elementAt(0);
                    // The delete request reuses the row's own message object, so that entry in
                    // rows carries the delete key and module afterwards.
                    msg.setMsg_key("DELETE_SCHEME_BUDGET");
                    msg.setModuleName("FUND");
                    topComponent.sendMessage(msg);

                } else {
                    MessageDialogs.showMessage(tableView, "Please select Atleast one row");
                }

            } else if (event.getActionCommand().equalsIgnoreCase("Show Details")) {
                if (tableView.getTablePanel().getTable().getSelectedRowCount() > 0) {
                    SchemeBudgetMessage msg = 
                            (SchemeBudgetMessage) tableView.getTablePanel().getSelectedItems().elementAt(0);
                    // Show Details sends a fresh request carrying the budget id and the current
                    // user's flag ids, not the selected message itself.
                    SchemeRequest req = new SchemeRequest();
                    req.setRequestType("GET_SCHEME_BUDGET_USED_REP");
                    req.setSchemeBudgetId(msg.getId());
                    req.setFlag_id(ClientDataCache.getInstance().getUser().getFlagIds());
                    req.setModuleName("FUND");
                    topComponent.sendMessage(req);
                } else {
                    MessageDialogs.showMessage(tableView, "Please select Atleast one row");
                }
            }
        }
    };

    public SchemeBudgetAllocationReport(
            FundMessageHandler topComponent, AsuiReportPanelTopComponent tableview) {
        this.topComponent = topComponent;
        lookupManager = ClientDataCache.getInstance().getMenuState();
        this.tableView = tableview;
        tableView.getTablePanel().setDataSource(this);
        reportTitle = "Scheme Budget Allocation Report";
        // The popup menu's commands reach actionHandler through ToolbarRegistry, and that
        // handler's branches match them case-insensitively.
        ToolbarRegistry.getInstance().register(594, tableView.getTablePanel().getPopupMenu(), actionHandler);

    }


    public final void onCountChanged(int count) {
    }

    public final void onFlagChanged(Boolean newFlag) {
    }

    public final void clearState() {
    }

    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    /** The report's reply as its window hands it over (AsuiReportPanelTopComponent.setResponse). */
    @Override
    public final void onMessage(Message message) {
        onMessageReceived(message);
    }

    public final void onMessageReceived(Message selectionHolder) {
        if (selectionHolder instanceof SchemeRequest) {
            
            // The request is stored so that refreshTable can resend the same query later.
            reportMessage =
                    (SchemeRequest) selectionHolder;
            Vector newRows = reportMessage.getRows();
            if (rows == null) {
                rows = new Vector();
            } else {
                // The previous Vector is emptied and then replaced by the message's list. Anything
                // still holding the old list sees it empty, and a null list from the message
                // leaves rows null.
                rows.clear();

            }
            rows = newRows;
            tableView.getTablePanel().setRows(rows);
        }
    }

    /**
     * Column 0 is the serial number. Columns 5, 6, 7, 9 and 10 are the amount columns that also
     * get AmountCellRenderer in setTableAttributes.
     */
    public final boolean showTotalForColumn(int col) {
        if (col == 0 || col == 5 || col == 6 || col == 7 || col == 9 || 
                col == 10) {
            return true;
        }
        return false;
    }

    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 12;
    }

    /**
     * The array has one entry for each of the 12 visible columns, so col must be from 0 to 11.
     */
    public final Class getcolumnClass(int col) {
        final Class[] classes = new Class[] { 
        SerialNumberCellRenderer.class, 
        String.class, String.class, String.class, 
        String.class, BigDecimal.class, 
        BigDecimal.class, BigDecimal.class, 
        String.class, BigDecimal.class, 
        BigDecimal.class, Long.class };
        return classes[col];
    }

    public final String[] getColumnNames() {
        final String[] columnnames = new String[] { "S/No.", "Scheme", 
                "Expense", "Expense Type", 
                "Department", "Budget Amt", 
                "Used Amt", "Balance Amt", 
                "Controlling Officer", "Sanction Amt", 
                "Grant Received", "Scheme UID" };
        return columnnames;
    }

    public final Object getValueAt(int rowindex, int colindex) {
        SchemeBudgetMessage budgetMessage = 
            (SchemeBudgetMessage) rows.elementAt(rowindex);
        switch (colindex) {
        case 0:
            return rowindex + 1;
        //Scheme Name
        case 1:
            // This assumes every row's scheme id is present in the cached fund schemes map. Column
            // 11 relies on the same lookup.
            return AppCache.getInstance().getFundSchemes().get(budgetMessage.getSchemeId()).getSchemeName();
        //Expense
        case 2:
            // An expense id of zero or below means no expense, so the cell is empty instead of a
            // lookup.
            return (budgetMessage.getExpenseId() > 0) ? 
                    topComponent.findProjectById(budgetMessage.getExpenseId()).getName() : "";
        //Expense Type
        case 3: {
            String expense = AppCache.getInstance().getExpenseTypes().get(budgetMessage.getExpenseTypeId()).getExpenseTypeName();
            return expense;
        }
        //Department
        case 4: {
            return topComponent.findDepartmentById(budgetMessage.getDepartmentId()).getDepartmentName();
        }
        //Budget Amt
        case 5: {
            BigDecimal budgetAmount = budgetMessage.getBudgetAmount();
            return AdcNumberFormatter.getDefault().setAmount(budgetAmount);
        }
        //Used Amt
        case 6: {
            // Used is budget minus balance, with a null on either side counted as zero. For
            // example, budget 1000 and balance 250 give 750, and budget 1000 with a null balance
            // gives 1000.
            BigDecimal usedAmount = ValueFormatter.nullToZero(budgetMessage.getBudgetAmount()).subtract(ValueFormatter.nullToZero(budgetMessage.getBalanceAmount()));
            return AdcNumberFormatter.getDefault().setAmount(usedAmount);
        }
        //Balance Amt
        case 7: {
            BigDecimal budgetAmount = budgetMessage.getBalanceAmount();
            return AdcNumberFormatter.getDefault().setAmount(budgetAmount);
        }
        //Controlling Officer
        case 8: {
            // Officer ids of zero or below are treated as unset and shown as an empty cell.
            return (budgetMessage.getControllingOfficerId() > 
                    0) ? AppCache2.getInstance().getOfficerName(budgetMessage.getControllingOfficerId()) : "";
        }
        //Sanction Amt
        case 9: {
            BigDecimal budgetAmount = budgetMessage.getSanctionAmount();
            return AdcNumberFormatter.getDefault().setAmount(budgetAmount);
        }
        //Grant Received
        case 10: {
            BigDecimal budgetAmount = budgetMessage.getGrantReceived();
            return AdcNumberFormatter.getDefault().setAmount(budgetAmount);
        }
        //Scheme UID
        case 11: {
            SchemeMessage msg = AppCache.getInstance().getFundSchemes().get(budgetMessage.getSchemeId());
            return msg.getSchemeUid();
        }
            
        }
        // Column indexes outside 0 to 11 produce null.
        return null;
    }

    public final void tableMouseClickedAction(MouseEvent me) {
    }

    public final void setTableAttributes() {
        tableView.getTablePanel().setColumnWidth(0, 45, 45);
        tableView.getTablePanel().setColumnRenderer(5, new AmountCellRenderer());
        tableView.getTablePanel().setColumnRenderer(6, new AmountCellRenderer());
        tableView.getTablePanel().setColumnRenderer(7, new AmountCellRenderer());
        tableView.getTablePanel().setColumnRenderer(9, new AmountCellRenderer());
        tableView.getTablePanel().setColumnRenderer(10, new AmountCellRenderer());

    }

    /**
     * This resends the last stored request. Before any SchemeRequest has arrived, reportMessage is
     * still null and that null is what gets passed on.
     */
    public final void refreshTable() {
        topComponent.sendMessage(reportMessage);
    }

    public final String getReportTitle() {
        return reportTitle;

    }

    public final void setValueAt(Object value, int row, int column) {
    }

    public final String getParentName() {
        return this.getClass().getName();
    }

    /**
     * Adding opens SchemeBudgetAllocationDialog2, a different dialog class from the one the Modify
     * action uses.
     */
    public final void getAddBtnAction() {

        SchemeBudgetAllocationDialog2 bill = 
            SchemeBudgetAllocationDialog2.getInstance(topComponent);
        bill.setLocation(ClientUtils.centerInScreen(bill.getSize()));
        bill.setVisible(true);
    }
}
