/*
 * Builds the table model for an ageing report and prints selected rows. setReport takes an
 * ItemRateResponse and merges its FinanceEntry list into one row per account id. It sums amounts
 * per column name into the amounts map, collects and sorts the distinct column names, pushes
 * columns and rows to the panel and sets a titled border. The table then pulls cells through
 * getValueAt, which reads account details from the shared ClientDataCache and reads amounts from
 * the map by header text. setReport needs to run before cell lookups or printing, since rows and
 * report are only filled there.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.FinanceEntry;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.lanriza.AgeingReport;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class AgeingReportModel implements ReportTableModel {

    /**
     * Panel whose table panel gets this model as its handler and receives the columns, rows and
     * title border.
     */
    private com.as.client.asui.common.AsuiReportPanelTopComponent table = null;
    /**
     * Shared cache, looked up by account id for the name, contact, group and tax details shown in
     * each row.
     */
    private ClientDataCache accounts = null;
    /**
     * Taken from the cache's getMenuState and used only for the text comparisons when sorting rows
     * and columns.
     */
    private final ValueFormatter formatter;
    private String title;
    /**
     * Holds the first FinanceEntry seen for each distinct account id; cells show the summed
     * amounts from the amounts map, not this entry's own amount.
     */
    private Vector rows;
    private ItemRateResponse report;
    /**
     * Distinct column names in sorted order, shown from index 11 up to just before the Total
     * column.
     */
    private ArrayList<String> agentColumns = new ArrayList<>();
    // account id -> column name -> summed amount
    private Hashtable<Long, HashMap<String, BigDecimal>> amounts = null;

    /**
     * Registers this model as the table panel's handler; the ModuleHandler argument is not used.
     */
    public AgeingReportModel(ModuleHandler ac, com.as.client.asui.common.AsuiReportPanelTopComponent tb) {
        accounts = ClientDataCache.getInstance();
        table = tb;
        formatter = ClientDataCache.getInstance().getMenuState();
        table.getTablePanel().setHandler(this);
    }

    /**
     * Only print type 0 is handled, the index of the single "Print" option that getComboBoxModel
     * offers.
     */
    public void printReport(int printtype) {
        if (printtype != 0) {
            return;
        }

        // Printing needs at least one selected row; otherwise the user gets a message and nothing
        // is printed.
        if (table.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        AgeingReport print = null;
        Vector rw = new Vector();
        Vector vtmp = table.getTablePanel().getSelectedEntries();
        // The filtered entry list is set on the object returned by cloneObject rather than on
        // report itself.
        ItemRateResponse tmpReport = ClientUtils.cloneObject(report);

        // keep only the report entries of the selected rows
        for (int j = 0; j < vtmp.size(); j++) {
            FinanceEntry b = (FinanceEntry) vtmp.elementAt(j);
            // Each selected row is one account, so this keeps every column entry of that account,
            // grouped in selection order.
            for (int i = 0; i < tmpReport.getEntries().size(); i++) {
                FinanceEntry itemEntry = (FinanceEntry) tmpReport.getEntries().elementAt(i);
                if (b.getAccountId() == itemEntry.getAccountId()) {
                    rw.add(itemEntry);
                }
            }
        }
        tmpReport.setEntries(rw);
        print = new AgeingReport();
        print.show(tmpReport);
    }

    @Override
    public void onToggle(Boolean Activate) {

    }

    public void onActivate() {

    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return new DefaultComboBoxModel(new String[]{"Print"});
    }

    /**
     * Messages of other types are ignored. Each accepted report resets the rows, columns and sums,
     * so nothing carries over from an earlier report.
     */
    public void setReport(Message rp) {
        if (rp instanceof ItemRateResponse) {
            report = (ItemRateResponse) rp;
            Vector entrys = report.getEntries();
            this.rows = new Vector();
            agentColumns = new ArrayList<>();
            amounts = new Hashtable<>();
            if (entrys != null) {
                try {
                    for (int i = 0; i < entrys.size(); i++) {

                        FinanceEntry entry = (FinanceEntry) entrys.elementAt(i);
                        if (!agentColumns.contains(entry.getColumnName())) {
                            agentColumns.add(entry.getColumnName());
                        }
                        // Worked example: entries (5, "0-30", 100), (5, "31-60", 50) and (5,
                        // "0-30", 20) give amounts[5] = {"0-30": 120, "31-60": 50}. Only the first
                        // of these entries becomes a row.
                        if (amounts.containsKey(entry.getAccountId())) {
                            HashMap agentAmount = amounts.get(entry.getAccountId());
                            BigDecimal amt = (BigDecimal) agentAmount.get(entry.getColumnName());
                            // A null entry amount or a missing earlier sum counts as zero before
                            // adding.
                            BigDecimal newAmt = ValueFormatter.zeroIfNull(entry.getAmount()).add(ValueFormatter.zeroIfNull(amt));
                            agentAmount.put(entry.getColumnName(), AdcNumberFormatter.getDefault().setAmount(newAmt));
                            amounts.put(entry.getAccountId(), agentAmount);
                            continue;
                        }
                        HashMap agentAmount = new HashMap();
                        agentAmount.put(entry.getColumnName(), ValueFormatter.zeroIfNull(entry.getAmount()));
                        amounts.put(entry.getAccountId(), agentAmount);
                        rows.add(entry);
                    }
                    // Rows sort by account name; account ids of zero or below compare as an empty
                    // name without a cache lookup.
                    Collections.sort(rows, (o1, o2) -> formatter.compareText(((FinanceEntry) o1).getAccountId() > 0 ? accounts.getMessageById(((FinanceEntry) o1).getAccountId()).getName() : "", ((FinanceEntry) o2).getAccountId() > 0 ? accounts.getMessageById(((FinanceEntry) o2).getAccountId()).getName() : ""));
                    Collections.sort(agentColumns, (o1, o2) -> formatter.compareText((String) o1, (String) o2));
                    // Columns are refreshed before rows are set, because the column count depends
                    // on agentColumns.
                    table.getTablePanel().refreshColumns();
                    table.getTablePanel().setRows(rows);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    table.getTablePanel().refreshColumns();
                    table.getTablePanel().setRows(rows);
                }
            }
            // The report type is trimmed before matching, so padded codes still pick the
            // receivable or payable heading; any other type gets the plain heading.
            switch (report.getReportType().trim()) {
                case "dtAgeingS":
                    title = "Receivable Ageing report as on " + ClientDataCache.getInstance().getMenuState().formatDate(report.getReportDate());
                    break;
                case "dtAgeingP":
                    title = "Payable Ageing report as on " + ClientDataCache.getInstance().getMenuState().formatDate(report.getReportDate());
                    break;
                default:
                    title = "Ageing report as on " + ClientDataCache.getInstance().getMenuState().formatDate(report.getReportDate());
                    break;

            }
            // An agent id of zero or below means the report covers all agents.
            title += " For Agent { " + (report.getAgentId() > 0 ? accounts.getMessageById(report.getAgentId()).getName() : "All") + " }";
            // The title is stored on the report as well, so the report that printReport copies
            // carries the same heading.
            report.setOldName(title);
            table.setBorder(ClientDataCache.createTitleBorder(title));

        }
    }

    /**
     * Totals cover column 0 and indices 11 through 11 + n, meaning every amount column plus Total.
     * With three amount columns, columns 11 to 14 are totalled and Total sits at 14.
     */
    public boolean showTotalForColumn(int column) {
        if (column == 0) {
            return true;
        }
        for (int i = 11; i < agentColumns.size() + 12; i++) {
            if (column == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Layout is 11 fixed columns, then one column per name in agentColumns, then Total at index 11
     * + n.
     */
    public String[] getColumnNames() {
        String clm[] = new String[12 + agentColumns.size()];
        clm[0] = "S.No";
        clm[1] = "Account";
        clm[2] = "Agent";
        clm[3] = "Mobile";
        clm[4] = "Comment";
        clm[5] = "Desc";
        clm[6] = "Group";
        clm[7] = "City";
        clm[8] = "Contact No.";
        clm[9] = "GST No.";
        clm[10] = "MSME";
        int i = 11;
        for (String col : agentColumns) {
            clm[i] = col;
            i++;
        }
        clm[i] = "Total";
        return clm;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 12 + agentColumns.size();
    }

    /**
     * The class array is rebuilt on every call; an index outside 0 to 11 + n throws.
     */
    public Class getcolumnClass(int column) {
        Class clmClass[] = new Class[12 + agentColumns.size()];
        clmClass[0] = SerialNumberCellRenderer.class;
        clmClass[1] = String.class;
        clmClass[2] = String.class;
        clmClass[3] = String.class;
        clmClass[4] = String.class;
        clmClass[5] = String.class;
        clmClass[6] = String.class;
        clmClass[7] = String.class;
        clmClass[8] = String.class;
        clmClass[9] = String.class;
        clmClass[10] = String.class;
        int i = 11;
        for (String clmrow : agentColumns) {
            clmClass[i] = BigDecimal.class;
            i++;
        }
        clmClass[i] = BigDecimal.class;
        return clmClass[column];
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        // Out-of-range row indexes render as an empty string instead of throwing.
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            return "";
        }

        FinanceEntry entry = (FinanceEntry) rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                return rowIndex + 1;
            case 1:
                return accounts.getMessageById(entry.getAccountId()).getName();
            case 2:
                // When the report is filtered by agent, every row shows that agent. Otherwise the
                // account's own ledger agent is shown, or "No Agent" when the account has no
                // ledger entry.
                if (report.getAgentId() > 0) {
                    return AddressFormatter.getInstance().getAgentName(report.getAgentId(), null);

                } else {
                    AddressFormatter.getInstance();
                    LedgerAccount cAgent;
                    return (cAgent = ClientDataCache.getInstance().getLedgerAccountsById().get(entry.getAccountId())) != null ? AddressFormatter.getAgentName(cAgent.getAgentId(), "Agent:" + cAgent.getAgentId()) : "No Agent";
                }
            case 3:
                return accounts.getMessageById(entry.getAccountId()).getMobile() == null ? "" : accounts.getMessageById(entry.getAccountId()).getMobile();
            case 4:
                return accounts.getMessageById(entry.getAccountId()).getComment() == null ? "" : accounts.getMessageById(entry.getAccountId()).getComment();
            case 5:
                return accounts.getMessageById(entry.getAccountId()).getDescription() == null ? "" : accounts.getMessageById(entry.getAccountId()).getDescription();
            case 6:
                // The group name is blank when the account id or its group id is zero or below.
                return entry.getAccountId() > 0 ? accounts.getMessageById(entry.getAccountId()).getGroupId() > 0 ? accounts.findAccountGroupById(accounts.getMessageById(entry.getAccountId()).getGroupId()).getName() : "" : "";
            case 7:
                return accounts.getMessageById(entry.getAccountId()).getCity() == null ? "" : accounts.getMessageById(entry.getAccountId()).getCity();
            case 8:
                return accounts.getMessageById(entry.getAccountId()).getContactNo() == null ? "" : accounts.getMessageById(entry.getAccountId()).getContactNo();
            case 9:
                // GST and MSME numbers are blank when the account id is not positive or the
                // account has no tax details.
                return entry.getAccountId() > 0 ? accounts.getMessageById(entry.getAccountId()).getTaxDetails() != null ? accounts.getMessageById(entry.getAccountId()).getTaxDetails().getGstNo() : "" : "";
            case 10:
                return entry.getAccountId() > 0 ? accounts.getMessageById(entry.getAccountId()).getTaxDetails() != null ? accounts.getMessageById(entry.getAccountId()).getTaxDetails().getMsmeNo() : "" : "";
            default:
                // The last index is Total; every other index from 11 on is an amount column.
                if (columnIndex == getColumnNames().length - 1) {

                    return getRowTotal(entry.getAccountId());
                }
                return getAmountForColumn(columnIndex, entry.getAccountId());
        }
    }

    /**
     * The model index is converted to the view index and the header text is used as the key into
     * the account's sums. This lookup only works while the header names match getColumnNames. A
     * missing account or any exception gives 0.0.
     */
    private BigDecimal getAmountForColumn(int columnIndex, long accountId) {
        BigDecimal amt = null;
        try {
            int tmp = table.getTablePanel().getTable().convertColumnIndexToView(columnIndex);
            String clmName = table.getTablePanel().getTable().getColumnModel().getColumn(tmp).getHeaderValue().toString();
            if (amounts.get(accountId) != null) {
                amt = (BigDecimal) amounts.get(accountId).get(clmName);
                return AdcNumberFormatter.getDefault().setAmount(amt);
            }
            return ValueFormatter.toAmount("0.0");
        } catch (Exception ex) {
            return ValueFormatter.toAmount("0.0");
        }
    }

    /**
     * Adds every column sum of the account, treating null as zero. For {120, 50} the total is 170.
     * A missing account or any exception gives 0.0.
     */
    private BigDecimal getRowTotal(long account) {

        try {
            BigDecimal rowTotal = new BigDecimal("0.00");
            HashMap rowColumns;
            if ((rowColumns=amounts.get(account)) != null) {
                for (Map.Entry<String, BigDecimal> entry : (Set<Map.Entry>) rowColumns.entrySet()) {
                    rowTotal = rowTotal.add(ValueFormatter.zeroIfNull(entry.getValue()));
                }

                return AdcNumberFormatter.getDefault().setAmount(rowTotal);
            }
            return ValueFormatter.toAmount("0.0");
        } catch (Exception ex) {
            return ValueFormatter.toAmount("0.0");
        }
    }

    public void tableMouseClickedAction(MouseEvent evt) {

    }

    public void setTableAttributes() {

    }

    public void setValueAt(Object value, int rowIndex, int columnIndex) {

    }

    public void getAddBtnAction() {

    }

    /**
     * Re-sends the current rows without rebuilding sums or columns; use setReport for new data.
     */
    public void refreshTable() {
        table.getTablePanel().setRows(rows);
    }

    public String getReportTitle() {
        return title;
    }

    public String getParentName() {
        return this.getClass().getName();
    }
}
