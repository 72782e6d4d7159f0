package com.as.common.utils;

/**
 * DateUtils is AppHelper under the name the finance context and its reply dispatcher call
 * (docs/NAMES.md: DateUtils members stand in AppHelper).
 */
public class DateUtils extends AppHelper {
}
