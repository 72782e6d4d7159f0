package com.as.client.asui.common;

import com.as.common.messages.LedgerGroupType;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * The ledger group types of the session (ClientDataCache.getLedgerGroupTypes, sent at login) by
 * the final account they belong to. The sets hold the type ids that AccountGroup.getType gives.
 */
public final class GroupTypeRegistry {

    private static GroupTypeRegistry instance;

    public static GroupTypeRegistry getInstance() {
        if (instance == null) {
            instance = new GroupTypeRegistry();
        }
        return instance;
    }

    /** Group types posted to the manufacturing account. */
    public final Set<Long> manufacturingTypes() {
        return typesOf("M");
    }

    /** Group types posted to the trading account. */
    public final Set<Long> tradingTypes() {
        return typesOf("T");
    }

    /** Group types posted to the profit and loss account. */
    public final Set<Long> profitLossTypes() {
        return typesOf("P");
    }

    private Set<Long> typesOf(String finalAccount) {
        Set<Long> types = new HashSet<>();
        Vector groupTypes = ClientDataCache.getInstance().getLedgerGroupTypes();
        if (groupTypes == null) {
            return types;
        }
        for (Object o : groupTypes) {
            LedgerGroupType type = (LedgerGroupType) o;
            if (finalAccount.equals(type.getFinalAccount())) {
                types.add(type.getId());
            }
        }
        return types;
    }
}
