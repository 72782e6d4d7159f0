package com.as.client.asui.common;

import com.as.common.messages.CompanyInfo;
import java.util.Vector;

/**
 * The company's enabled features (eway bill 16, e-invoice 27, contacts 29, ...), as served in the
 * company's module list (CompanyInfo.getModuleList()). Nothing is enabled before the company data
 * has arrived.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled(int featureId) {
        CompanyInfo info = ClientDataCache.getInstance().getCompanyData();
        if (info == null || info.getModuleList() == null) {
            return false;
        }
        Vector list = info.getModuleList();
        for (Object o : list) {
            if (o != null && o.toString().trim().equals(String.valueOf(featureId))) {
                return true;
            }
        }
        return false;
    }

    /** isEnabled for a long id (ids outside the int range are never enabled). */
    public static boolean isEnabled(long featureId) {
        return featureId == (int) featureId && isEnabled((int) featureId);
    }

    /** A per-record on/off flag (e.g. a ledger's export flag) that is not set: null, empty, "0", "N" or false. */
    public static boolean isDisabled(Object flag) {
        if (flag == null) {
            return true;
        }
        String text = flag.toString().trim();
        return text.isEmpty() || text.equals("0") || text.equalsIgnoreCase("N") || text.equalsIgnoreCase("false");
    }

    /** Item attributes are kept when either attribute feature (18 item attributes, 25 dimensions) is on. */
    public static boolean isItemAttributesEnabled() {
        return isEnabled(18) || isEnabled(25);
    }

    /** Days of pending sales fetched at startup (company setting); 0 before the company data arrived. */
    public static int getPendingSaleDays() {
        CompanyInfo info = ClientDataCache.getInstance().getCompanyData();
        return info == null ? 0 : info.getPendingSaleDays();
    }

    /** Days of pending stock receipts fetched (company setting); 0 before the company data arrived. */
    public static int getPendingReceiptDays() {
        CompanyInfo info = ClientDataCache.getInstance().getCompanyData();
        return info == null ? 0 : info.getPendingReceiptDays();
    }

    /**
     * Membership (association) mode: the company is a Co-Operative Society (business type 7, as
     * CompanyDetailsDialog stores it), whose society module lists members and categories instead of
     * apartments and towers.
     */
    public static boolean isMembershipMode() {
        com.as.common.messages.BranchInfo company = ClientDataCache.getInstance().getCompanyInfo();
        return company != null && company.getUnitType() == 7;
    }

    /**
     * The report types (keys) for which contacts of the given type code are notified of the given
     * status (E/M/D) - NotificationMessages.notifyItemStatus. No such subscription table reaches
     * the client, so no type is subscribed.
     */
    public static java.util.Map<Integer, Object> flagsFor(Object typeCode, String status) {
        return new java.util.Hashtable<Integer, Object>();
    }

    /** The branch of the logged-in user. */
    public static long getBranchId() {
        return ClientDataCache.getInstance().getCurrentUser2().getBranchId();
    }
}
