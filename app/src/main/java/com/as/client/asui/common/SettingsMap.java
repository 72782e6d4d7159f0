package com.as.client.asui.common;

import java.util.HashMap;
import java.util.Map;

/**
 * AppCache2's settings: the server's JSON settings map (currency rates by code, AppCache2.getRateFor)
 * together with the company setting reads that the finance reports make on it
 * (AppCache2.getInstance().getSettings().getItemRateMode() ...), answered from the company's
 * settings in ClientDataCache.
 */
public class SettingsMap extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public SettingsMap() {
    }

    public SettingsMap(Map<String, Object> values) {
        if (values != null) {
            putAll(values);
        }
    }

    /** The item rate grouping of the company (1 item, 2 type, 3 style, 4 remarks, 5 rate) (004 purchase register). */
    public int getItemRateMode() {
        return ClientDataCache.getInstance().getBookConfig().getRateMode();
    }

    /** Purchases and sales are accepted through the acceptance dialog (004 purchase register). */
    public boolean isAcceptanceDialogEnabled() {
        return ClientDataCache.getInstance().getSettings().isAcceptanceThroughDialog();
    }

    /** The opening date of the books: the start of the financial year (004 clearing statement "with opening"). */
    public java.util.Date getOpeningDate() {
        return ClientDataCache.getInstance().getFinancialYear().getStartDate();
    }

    /** The branch works department-wise (004 day book print options). */
    public boolean isDepartmentMode() {
        return ClientDataCache.getInstance().getCompanyInfo().isDepartmentMode();
    }

    /** The branch runs hotel vouchers (004 day book duplicates as "HOTEL"). */
    public boolean isHotelMode() {
        return ClientDataCache.getInstance().getCompanyInfo().isHotelMode();
    }
    /** The company's round-off step (004 EntryDialog's sale-rate change rounds only above zero, as SalesEntryPanel2). */
    public double getRoundOffStep() {
        return ClientDataCache.getInstance().getSettings().getRoundOffStep();
    }

    /** Issues are allocated (004 IssueReportPanel's allocation summary action, as 024 IssueReportTable reads the message broker). */
    public boolean isAllocationEnabled() {
        return ClientDataCache.getInstance().getMessageBroker().isAllocationEnabled();
    }

    /** The company settings' mode (004 ItemListReport: no item is added in mode 3). */
    public long getMode() {
        return ClientDataCache.getInstance().getSettings().getMode();
    }

    /** Amounts are hidden on the company's forms (004 BookConfigPanel's amount field) = the company's isAmountHidden. */
    public boolean isAmountHidden() {
        return ClientDataCache.getInstance().getCompanyInfo().isAmountHidden();
    }

    /**
     * The most ledgers that may have mobile passbook access (004 ResponseDispatcher's
     * GET_PASSBOOK_ALL revokes access beyond it): the "MOBILE_ACCESS_LIMIT" number of the server's
     * settings; without one there is no limit.
     */
    public int getMobileAccessLimit() {
        Object limit = get("MOBILE_ACCESS_LIMIT");
        if (limit instanceof Number) {
            return ((Number) limit).intValue();
        }
        if (limit != null && !limit.toString().trim().isEmpty()) {
            return Integer.parseInt(limit.toString().trim());
        }
        return Integer.MAX_VALUE;
    }
}
