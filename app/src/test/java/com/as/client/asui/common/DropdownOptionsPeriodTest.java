/*
 * Checks the period labels DropdownOptions.formatDateByPeriod gives for fixed dates, under an
 * English default locale that is put back afterwards.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;

/** Report buckets by period as DropdownOptions builds them (weekday, half year, quarter, month). */
public class DropdownOptionsPeriodTest {

    /**
     * Builds a date at local midnight; the month here is 1-based and is shifted to Calendar's
     * 0-based month, and clear() drops the current time fields.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c.getTime();
    }

    @Test
    public void bucketLabelsFollowThePeriodCode() {
        Locale saved = Locale.getDefault();
        // Weekday names follow the default locale, so English is forced for Monday and the saved
        // locale is restored in finally.
        Locale.setDefault(Locale.ENGLISH);
        try {
            Date aug = day(2021, 8, 16);
            // 16 August 2021 gives half 2 for code 10 and quarter 3 for code 11, while 1 February
            // gives quarter 1; codes 7 and 8 put month and year in opposite order.
            assertEquals("Monday", DropdownOptions.formatDateByPeriod(6, aug));
            assertEquals("H2(2021)", DropdownOptions.formatDateByPeriod(10, aug));
            assertEquals("Q3(2021)", DropdownOptions.formatDateByPeriod(11, aug));
            assertEquals("Q1(2021)", DropdownOptions.formatDateByPeriod(11, day(2021, 2, 1)));
            assertEquals("08(2021)", DropdownOptions.formatDateByPeriod(7, aug));
            assertEquals("2021(08)", DropdownOptions.formatDateByPeriod(8, aug));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
