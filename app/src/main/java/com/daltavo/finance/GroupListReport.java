/*
 * Builds one table row per account group, in the order the context lists the groups, with the
 * group's name, its parent's name and a balance. The balance is the sum of the closing balances
 * the superclass passes in for every ledger that sits in that group or in any group below it. The
 * within method finds these ledgers by walking up the chain of parent groups.
 */
package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;

/**
 * Group List Report: the ledger groups with their parent group and closing balance, the sum of the closing
 * balances of the ledgers in the group and its sub-groups (ClosingBalanceReport; ReportDialogFactory:
 * "Group List").
 */
public final class GroupListReport extends ClosingBalanceReport {

    public GroupListReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "Group List Report", "Group Name", "Parent Group", "Debit", "Credit");
    }

    @Override
    protected Vector rowsOf(Map<LedgerAccount, BigDecimal> closings) {
        Vector rows = new Vector();
        // Each group scans every ledger again, so a ledger adds to its own group and to each of
        // its ancestors.
        for (Object o : context.getAccountGroups()) {
            AccountGroup group = (AccountGroup) o;
            BigDecimal balance = BigDecimal.ZERO;
            for (Map.Entry<LedgerAccount, BigDecimal> e : closings.entrySet()) {
                if (within(e.getKey().getGroupId(), group.getId())) {
                    balance = balance.add(e.getValue());
                }
            }
            // A parent id of 0 marks a top-level group, so its parent cell is left empty.
            rows.add(row(groupName(group.getId()), group.getParentId() != 0 ? groupName(group.getParentId()) : "", balance));
        }
        return rows;
    }

    private boolean within(long groupId, long of) {
        // The walk stops at id 0, at a group the context can't find (taken as id 0), or after 20
        // steps, so a parent cycle can't loop forever; e.g. group 7 with parent 3 matches of=3 on
        // the second pass.
        for (int depth = 0; groupId != 0 && depth < 20; depth++) {
            if (groupId == of) {
                return true;
            }
            AccountGroup group = context.findAccountGroupById(groupId);
            groupId = group != null ? group.getParentId() : 0;
        }
        return false;
    }
}
