package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.GroupTypeRegistry;
import com.as.client.asui.common.ReplyRowsReport;
import com.as.common.LedgerBalance;
import com.as.common.Message;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.GroupBalanceRequest;
import com.as.common.messages.GroupComparisonRequest;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The closing balances of the ledgers (Trial Balance: "The list of closing balances of all Ledgers"), for the
 * reports the factory builds over them. The first commit shows no request of their own, so they ask with the
 * one it sends for the ledgers' balances: the group balance of all groups over the financial year
 * (ReportDialogController2 "GB": GroupBalanceRequest, group 0, detailed), their window's name as its msg key, by
 * which AppContext hands the reply (GroupComparisonRequest) back to the window. A ledger's closing balance is
 * its opening (entry type O, a credit negative, as GroupBalanceReport adds it) plus its debits (D) less its
 * credits (C); a debit closing is positive. Each report lists the ledgers it takes (takes) in its rows (rowsOf).
 */
abstract class ClosingBalanceReport extends ReplyRowsReport {

    private final String[] columns;

    protected ClosingBalanceReport(AsuiReportPanelTopComponent view, String title, String... columns) {
        super(ClientDataCache.getInstance(), view, title);
        this.columns = new String[columns.length + 1];
        this.columns[0] = "S.No";
        System.arraycopy(columns, 0, this.columns, 1, columns.length);
        view.getTable().refreshColumns();
    }

    @Override
    protected Message request() {
        if (context.getFinancialYear() == null) {
            return null; // no session's year yet (not logged in): nothing to ask for
        }
        GroupBalanceRequest request = new GroupBalanceRequest();
        request.setGroupId(0L);
        request.setDetailed(true);
        request.setFromDate(context.getFinancialYear().getStartDate());
        request.setToDate(context.getFinancialYear().getEndDate());
        request.setMsg_key(view.getReportType());
        return request;
    }

    @Override
    public String[] getColumnNames() {
        // (the base constructor asks before the columns are set)
        return columns != null ? columns : super.getColumnNames();
    }

    /** The reply's balances as the closing balance of each ledger the report takes, in the rows of rowsOf. */
    @Override
    public void onMessage(Message message) {
        if (!(message instanceof GroupComparisonRequest)) {
            return;
        }
        Map<LedgerAccount, BigDecimal> closings = new LinkedHashMap<>();
        Vector data = ((GroupComparisonRequest) message).getData();
        for (Object o : data != null ? data : new Vector()) {
            LedgerBalance line = (LedgerBalance) o;
            LedgerAccount ledger = context.getAccountMap().get(line.getAccountId());
            if (ledger == null || line.getAmount() == null || !takes(ledger) || "O".equals(line.getEntryType()) && !withOpenings()
                    || !"O".equals(line.getEntryType()) && !withMovements()) {
                continue;
            }
            BigDecimal amount = line.getAmount();
            if ("C".equals(line.getEntryType())) {
                amount = amount.negate();
            }
            closings.merge(ledger, amount, BigDecimal::add);
        }
        rows = rowsOf(closings);
        view.getTable().refreshColumns();
        view.getTable().setRows(rows);
    }

    /** Whether the balances count the ledgers' openings (a report of the period's movements only says not). */
    protected boolean withOpenings() {
        return true;
    }

    /** Whether the balances count the period's debits and credits (a report of the openings only says not). */
    protected boolean withMovements() {
        return true;
    }

    /** Whether the report lists this ledger (all, unless a report says otherwise). */
    protected boolean takes(LedgerAccount ledger) {
        return true;
    }

    /**
     * The final account a ledger posts to (GroupTypeRegistry: M manufacturing, T trading, P profit and loss), by the
     * type of its group or of the nearest parent group with one; B (the balance sheet) for any other.
     */
    protected String finalAccount(LedgerAccount ledger) {
        AccountGroup group = context.findAccountGroupById(ledger.getGroupId());
        for (int depth = 0; group != null && group.getType() == 0 && group.getParentId() != 0 && depth < 20; depth++) {
            group = context.findAccountGroupById(group.getParentId());
        }
        long type = group != null ? group.getType() : 0;
        GroupTypeRegistry types = GroupTypeRegistry.getInstance();
        return types.manufacturingTypes().contains(type) ? "M" : types.tradingTypes().contains(type) ? "T"
                : types.profitLossTypes().contains(type) ? "P" : "B";
    }

    /** The sum of the closing balances of the ledgers of those final accounts. */
    protected BigDecimal total(Map<LedgerAccount, BigDecimal> closings, String finalAccounts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<LedgerAccount, BigDecimal> e : closings.entrySet()) {
            if (finalAccounts.contains(finalAccount(e.getKey()))) {
                sum = sum.add(e.getValue());
            }
        }
        return sum;
    }

    /** The report's rows (a Vector of cells each, in column order) from the closing balances of its ledgers. */
    protected Vector rowsOf(Map<LedgerAccount, BigDecimal> closings) {
        Vector result = new Vector();
        for (Map.Entry<LedgerAccount, BigDecimal> e : closings.entrySet()) {
            if (e.getValue().signum() != 0 && lists(e.getKey())) {
                result.add(row(e.getKey().getName(), groupName(e.getKey().getGroupId()), e.getValue()));
            }
        }
        return result;
    }

    /** Whether a ledger the report takes has a row of its own (the others count only in its result rows). */
    protected boolean lists(LedgerAccount ledger) {
        return true;
    }

    /** A row of name, group and the balance in its Debit or Credit column. */
    protected static Vector row(String name, String group, BigDecimal balance) {
        Vector row = new Vector();
        row.add(name);
        row.add(group);
        row.add(balance.signum() > 0 ? balance : BigDecimal.ZERO);
        row.add(balance.signum() < 0 ? balance.negate() : BigDecimal.ZERO);
        return row;
    }

    protected String groupName(long groupId) {
        AccountGroup group = context.findAccountGroupById(groupId);
        return group != null && group.getGroupName() != null ? group.getGroupName().toString() : "";
    }
}
