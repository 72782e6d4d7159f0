package com.as.common.utils;

import com.as.common.messages.LedgerAccount;

import java.util.Vector;

/** Lookups over a head office's company list (its branch accounts). */
public final class CompanyUtils {

    private CompanyUtils() {
    }

    /** The date of the company with that branch id, null when the list holds none. */
    public static java.sql.Date getCompanyDate(long branchId, Vector companies) {
        if (companies != null) {
            for (Object company : companies) {
                if (((LedgerAccount) company).getBranchId() == branchId) {
                    return ((LedgerAccount) company).getDate();
                }
            }
        }
        return null;
    }
}
