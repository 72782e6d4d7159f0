package com.as.common;

import java.sql.Date;

/**
 * DateRange: a from/to date span (a period, a financial year), as DocumentPrintHelper.formatDateRange
 * writes it ("From x To y").
 */
public interface DateRange
{
	Date getFromDate();

	Date getToDate();
}
