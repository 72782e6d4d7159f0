/*
 * Builds the monthly provisional report table from an ItemRateResponse: four fixed columns, then
 * one amount column per distinct name found in the accounts' column lists. onMessage resets the
 * state, sets the title and feeds every name/amount pair through addAmount. addAmount sums amounts
 * per account id and column name and adds each account id to rows once. The names are then sorted,
 * and getValueAt finds each amount by name rather than by position. accountNames, amountsByAccount
 * and request are set only in onMessage, so it must run before the column methods or a refresh.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ProvisionalReportTable implements ReportTableModel {

    private final AsuiReportPanelTopComponent table;
    private Vector rows;
    private final ValueFormatter numberUtil;
    private final ModuleHandler controller;
    /**
     * Set by onMessage; null until the first message arrives.
     */
    private String reportTitle;
    /**
     * The last response received; refreshTable copies its dates, filters, scope and report type
     * into a new request.
     */
    private ItemRateResponse request;
    private ArrayList<String> accountNames;
    /**
     * Maps an account id to a map from column name to summed amount.
     */
    private Hashtable<Long, HashMap<String, BigDecimal>> amountsByAccount = null;

    public ProvisionalReportTable(ModuleHandler userController, AsuiReportPanelTopComponent report) {
        controller = userController;
        numberUtil = ClientDataCache.getInstance().getMenuState();
        table = report;
        table.getTable().setHandler(this);
    }

    /**
     * For example, an account with id 7 sent twice, first with "Jan;Feb" and "10;5" and then with
     * "Jan" and "3", ends with Jan 13 and Feb 5 and appears once in rows.
     */
    private void addAmount(String accountName, String amount, LedgerAccount account) {

        if (!accountNames.contains(accountName)) {
            accountNames.add(accountName);
        }
        
        HashMap<String, BigDecimal> h;

        // For a known account, a new column name stores its amount and an existing column name
        // adds to the stored amount.
        if ((h = amountsByAccount.get(account.getId())) != null) {
            BigDecimal existingAmt = h.get(accountName);
            if(existingAmt == null) {
                h.put(accountName, ValueFormatter.parseDecimal(amount));
                return;
            }
            BigDecimal currentAmt = ValueFormatter.toDecimal(existingAmt);
            BigDecimal bd = ValueFormatter.parseDecimal(amount);
            currentAmt = currentAmt.add(bd);
            h.put(accountName, currentAmt);
            amountsByAccount.put(account.getId(), h);
            return;
        }
        // The first time an account id is seen, its map starts with this amount and the account
        // becomes a new row, so rows keep first-seen order.
        h = new HashMap<>();
        h.put(accountName, ValueFormatter.parseDecimal(amount));
        amountsByAccount.put(account.getId(), h);
        rows.add(account);
    }

    @Override
    public void onIndexChanged(int arg0) {
    }

    @Override
    public void onToggle(Boolean arg0) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void onMessage(Message msg) {
        // The cast runs before the null check. A null message passes the cast, resets the name
        // list and amounts, and leaves rows as they were.
        ItemRateResponse response = (ItemRateResponse) msg;
        this.request = response;
        String repName = "";
        amountsByAccount = new Hashtable<>();
        accountNames = new ArrayList<>();
        if (response != null) {

            // An unknown report type leaves repName empty. ProvTA_WD_MONTHLY, for example, gives
            // "Monthly Provisional Report ( Trading Account ) from ", then the formatted from
            // date, " to " and the formatted to date.
            switch (response.getReportType()) {
                case "ProvBS_MONTHLY":
                case "ProvBS_WD_MONTHLY":
                    repName = "Balance Sheet ";
                    break;
                case "ProvTA_MONTHLY":
                case "ProvTA_WD_MONTHLY":
                    repName = "Trading Account ";
                    break;
                case "ProvMA_MONTHLY":
                case "ProvMA_WD_MONTHLY":
                    repName = "Manufacturing Account ";
                    break;
                case "CTB_MONTHLY":
                case "CTB_WD_MONTHLY":
                    repName = "Trial Balance ";
                    break;
            }
            reportTitle = "Monthly Provisional Report ( " + repName + ") from " + numberUtil.formatDate(response.getFromDate()) + " to " + numberUtil.formatDate(response.getToDate());
            table.setBorder(ClientDataCache.createTitleBorder(reportTitle));
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            for (int i = 0; i < response.getAccounts().size(); i++) {
                LedgerAccount tm = (LedgerAccount) response.getAccounts().elementAt(i);
                if (tm.getColumnNames() != null) {
                    // Names containing ';' are split and paired by position with the amounts,
                    // which are used only when they also contain ';'; otherwise this account adds
                    // nothing. A name without ';' is paired with the whole amount string.
                    if (tm.getColumnNames().contains(";")) {
                        String lnames[] = tm.getColumnNames().split(";");
                        if (tm.getColumnAmounts() != null
                                && tm.getColumnAmounts().contains(";")) {
                            String lamts[] = tm.getColumnAmounts().split(";");
                            for (int j = 0; j < lnames.length; j++) {
                                addAmount(lnames[j], lamts[j], tm);
                            }
                        }
                    } else
                    {
                        addAmount(tm.getColumnNames(), tm.getColumnAmounts(), tm);
                    }
                }
            }
        }
        final ArrayList<String> alist = accountNames;
        // alist is the same list as accountNames, so this sorts the column names in place with
        // compareText. Sorting after all amounts are stored is safe because amounts are keyed by
        // name, not by position.
        Collections.sort(alist, (String o1, String o2) -> numberUtil.compareText(o1, o2));

        table.getTable().setRows(rows);
    }

    @Override
    public boolean showTotalForColumn(int colIndex) {
        // For example, three amount columns give totals for columns 4, 5 and 6 plus serial column
        // 0; the fixed text columns 1 to 3 get none.
        for (int i = 4; i < accountNames.size() + 4; i++) {
            if (colIndex == i) {
                return true;
            }
        }
        if (colIndex == 0) { // enable the show total button
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        // The four fixed names come first, followed by the sorted amount names in order.
        String colNames[] = new String[4 + accountNames.size()];
        colNames[0] = "S.No";
        colNames[1] = "Op Bal";
        colNames[2] = "Name";
        colNames[3] = "Group Name";

        int index = 4;
        for (String s : accountNames) {
            colNames[index] = s;
            index++;
        }

        return colNames;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 4 + accountNames.size();
    }

    @Override
    public Class getcolumnClass(int colindex) {
        Class[] cls = new Class[4 + accountNames.size()];

        cls[0] = SerialNumberCellRenderer.class;
        cls[1] = String.class;
        cls[2] = String.class;
        cls[3] = String.class;

        int index = 4;
        for (int i = 0; i < accountNames.size(); i++) {
            cls[index] = BigDecimal.class;
            index++;
        }
        return cls[colindex];
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
        // Rows hold the LedgerAccount objects that addAmount added, one per account id.
        LedgerAccount tm = (LedgerAccount) rows.elementAt(rowIndex);
        switch (colIndex) {
            case 0:
                return rowIndex + 1;
            case 1:
                BigDecimal amt = tm.getOpeningBalance();
                // The opening balance is passed through AdcNumberFormatter before display.
                return AdcNumberFormatter.getDefault().setAmount(amt);
            case 2:
                return tm.getName();
            case 3:
                // The group lookup runs twice; when no group matches, the numeric group id is
                // shown as text.
                if (ClientDataCache.getInstance().findAccountGroupById(tm.getGroupId()) != null) {
                    return ClientDataCache.getInstance().findAccountGroupById(tm.getGroupId()).getGroupName();
                }
                return tm.getGroupId() + "";
            default:
                // Columns from 4 onward are amount columns.
                return getAmount(colIndex, tm.getId());
        }
    }

    @Override
    public void setValueAt(Object object, int i, int j) {
    }

    @Override
    public void tableMouseClickedAction(MouseEvent me) {
    }

    @Override
    public void setTableAttributes() {
        table.getTable().setColumnWidth(0, 45, 45);
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void refreshTable() {
        System.out.println("");
        // Rebuilds the request from the stored response, using the report type as the request key
        // and setting detailed to false, and sends it through the controller given to the
        // constructor.
        AttribRelRequest req = new AttribRelRequest();
        req.setFromDate(request.getFromDate());
        req.setToDate(request.getToDate());
        req.setRequestKey(request.getReportType());
        req.setFilterFrom(request.getFilterFrom());
        req.setFilterTo(request.getFilterTo());
        req.setScope(request.getScope());
        req.setDetailed(false);
        controller.submitRequest(req);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    /**
     * The amount is found by the model column's name in accountNames, which is a column-name key.
     * An unknown account or any exception yields 0.0.
     */
    private BigDecimal getAmount(int colIndex, long accId) {
        try {
            // Column 4 maps to the first sorted name, so column 5 reads accountNames index 1.
            String col_name = accountNames.get(colIndex - 4);
            if (amountsByAccount.get(accId) != null) {
                BigDecimal amt = amountsByAccount.get(accId).get(col_name);
                return AdcNumberFormatter.getDefault().setAmount(amt);
            }
            return ValueFormatter.parseDecimal("0.0");
        } catch (Exception e) {
        }
        return ValueFormatter.parseDecimal("0.0");
    }
}
