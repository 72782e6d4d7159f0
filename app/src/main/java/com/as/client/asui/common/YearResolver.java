package com.as.client.asui.common;

import com.as.common.FinancialYear;

import java.util.Date;

/**
 * The financial year a date falls in, among the company's financial years the context holds
 * (004's cash book opens a voucher in the year of its date); the current year when none holds it.
 */
public final class YearResolver {

    private static YearResolver instance;

    public static synchronized YearResolver getInstance() {
        if (instance == null) {
            instance = new YearResolver();
        }
        return instance;
    }

    public static FinancialYear getYearFor(Date date) {
        ClientDataCache context = ClientDataCache.getInstance();
        if (date != null && context.getFinancialYears() != null) {
            for (FinancialYear year : context.getFinancialYears()) {
                if (year.getStartDate() != null && year.getEndDate() != null
                        && date.getTime() >= year.getStartDate().getTime() && date.getTime() <= year.getEndDate().getTime()) {
                    return year;
                }
            }
        }
        return context.getFinancialYear();
    }
}
