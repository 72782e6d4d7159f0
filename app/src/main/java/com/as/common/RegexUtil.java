package com.as.common;

import com.as.common.utils.AppHelper;

/**
 * Format checks of entered values: GSTIN, mobile number, free patterns.
 */
public final class RegexUtil {

    /** 2-digit state code, 10-character PAN, entity number, "Z", check character. */
    private static final String GSTIN = "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$";

    private RegexUtil() {
    }

    public static boolean matches(String value, String regex) {
        return value != null && regex != null && value.matches(regex);
    }

    public static boolean isValidGstin(String gstin) {
        return gstin != null && gstin.trim().toUpperCase().matches(GSTIN);
    }

    /**
     * The number checked against the company's mobile pattern when one is given; for a country
     * code (digits, optionally with "+"), India (91 or none) uses the Indian mobile check and
     * other countries 6 to 15 digits.
     */
    public static boolean isValidMobile(String mobile, String patternOrCountry) {
        if (mobile == null) {
            return false;
        }
        String p = patternOrCountry == null ? "" : patternOrCountry.trim();
        if (!p.isEmpty() && !p.matches("^\\+?[0-9]+$")) {
            return mobile.trim().matches(p);
        }
        if (p.isEmpty() || p.replace("+", "").equals("91")) {
            return AppHelper.isValidMobile(mobile.trim());
        }
        return mobile.trim().matches("^[0-9]{6,15}$");
    }

    /** The company's country code as a number (BranchInfo.getCountryCode); 0 = none given. */
    public static boolean isValidMobile(String mobile, long countryCode) {
        return isValidMobile(mobile, countryCode > 0 ? String.valueOf(countryCode) : null);
    }
}
