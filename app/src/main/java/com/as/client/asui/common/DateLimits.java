package com.as.client.asui.common;

import com.as.common.FinancialYear;
import java.util.Date;
import java.util.List;

/**
 * The company's closed period (ClientDataCache.getDateLimits, read by the finance context's
 * isAfterLimitDate / isPeriodLocked): the books are locked up to the limit date, the end of the
 * latest audited financial year (an audited year takes no voucher changes, as ClientDataCache's
 * audit check says). No audited year: no limit date (null).
 */
public final class DateLimits {

    private final Date limitDate;

    public DateLimits(List<?> financialYears) {
        Date latest = null;
        if (financialYears != null) {
            for (Object o : financialYears) {
                if (o instanceof FinancialYear) {
                    FinancialYear year = (FinancialYear) o;
                    if (year.isAudited() && year.getEndDate() != null
                            && (latest == null || year.getEndDate().after(latest))) {
                        latest = year.getEndDate();
                    }
                }
            }
        }
        this.limitDate = latest;
    }

    /** The last locked day (end of the latest audited financial year), null when none is audited. */
    public Date getLimitDate() {
        return limitDate;
    }
}
