package com.as.client.asui.common;

import java.util.Hashtable;

/**
 * Branch data the branch module (037) keeps from its replies: the warehouse request of each branch
 * (by branch account id), the branch configs and master configs (by branch id); a branch's details
 * are its config.
 */
public final class BranchRegistry {

    private static BranchRegistry instance;

    private final Hashtable warehouses = new Hashtable();
    private final Hashtable configs = new Hashtable();
    private final Hashtable masterConfigs = new Hashtable();

    public static BranchRegistry getInstance() {
        if (instance == null) {
            instance = new BranchRegistry();
        }
        return instance;
    }

    /** WarehouseMessage of each branch, by branch account id. */
    public Hashtable getWarehouses() {
        return warehouses;
    }

    /** BranchConfig of each branch, by branch id. */
    public Hashtable getConfigs() {
        return configs;
    }

    /** BranchMasterConfig of each branch, by branch id. */
    public Hashtable getMasterConfigs() {
        return masterConfigs;
    }

    /** BranchDetails of each branch, by branch id: its configuration (= getConfigs; BranchConfig's ledger groups). */
    public Hashtable getBranchDetails() {
        return configs;
    }

    /**
     * The ";"-separated branch ids of a user (PendingRequest.getAllowedBranches) as the server's
     * id list "(id1,id2,...)".
     */
    public static String formatBranchIds(String ids) {
        StringBuilder text = new StringBuilder("(");
        if (ids != null) {
            for (String id : ids.split(";")) {
                if (!id.trim().isEmpty()) {
                    if (text.length() > 1) {
                        text.append(",");
                    }
                    text.append(id.trim());
                }
            }
        }
        return text.append(")").toString();
    }
}
