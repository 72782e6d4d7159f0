package com.as.common.utils;

import java.util.Vector;

import com.as.common.messages.ItemGroup;

/**
 * Group tree helpers over the groups held by the client (ItemGroup rows: group id, parent id,
 * name).
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /**
     * The names of the group and its parents, outermost first, joined by "/" (e.g.
     * "Current Assets/Sundry Debtors"); empty when the group is not in the list.
     */
    public static String buildGroupPath(long groupId, Vector groups) {
        StringBuilder path = new StringBuilder();
        ItemGroup group = findGroup(groupId, groups);
        int depth = 0;
        while (group != null && depth++ < 64) {
            if (path.length() > 0) {
                path.insert(0, "/");
            }
            path.insert(0, group.getName() == null ? "" : group.getName().trim());
            group = group.getParentId() == group.getGroupId() ? null : findGroup(group.getParentId(), groups);
        }
        return path.toString();
    }

    /** The groups of the list lying under the parent group (at any depth below it). */
    public static Vector filterByGroup(long parentId, Vector groups) {
        Vector filtered = new Vector();
        if (groups == null) {
            return filtered;
        }
        for (Object row : groups) {
            if (row instanceof ItemGroup && isUnder((ItemGroup) row, parentId, groups)) {
                filtered.add(row);
            }
        }
        return filtered;
    }

    private static boolean isUnder(ItemGroup group, long parentId, Vector groups) {
        int depth = 0;
        while (group != null && depth++ < 64) {
            if (group.getParentId() == parentId) {
                return true;
            }
            group = group.getParentId() == group.getGroupId() ? null : findGroup(group.getParentId(), groups);
        }
        return false;
    }

    private static ItemGroup findGroup(long groupId, Vector groups) {
        if (groups == null || groupId <= 0) {
            return null;
        }
        for (Object row : groups) {
            if (row instanceof ItemGroup && ((ItemGroup) row).getGroupId() == groupId) {
                return (ItemGroup) row;
            }
        }
        return null;
    }

    /**
     * The supply group a new ledger of the group takes (ServerRequests.addGroupIfMissing): the one
     * the group's existing ledgers carry, else the group itself.
     */
    public static long findSupplyGroup(long groupId, java.util.Map<Long, com.as.common.messages.LedgerAccount> ledgersById) {
        if (ledgersById != null) {
            for (com.as.common.messages.LedgerAccount ledger : ledgersById.values()) {
                if (ledger != null && ledger.getGroupId() == groupId && ledger.getSupplyGroup() > 0) {
                    return ledger.getSupplyGroup();
                }
            }
        }
        return groupId;
    }
}
