package com.as.common.utils;

/**
 * The date helpers under the name 004 ReturnStatusReport uses: DateUtils's (and so AppHelper's):
 * addToDate, toSqlDate, compareDates, getDefault.
 */
public class DateUtil extends DateUtils {
}
