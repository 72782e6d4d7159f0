package com.as.common.utils;

/** AppHelper's date comparison under the name 004's account list calls it (compare = compareDates). */
public class DateHelper extends AppHelper {
    private static DateHelper instance;

    public static DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }

    /** 1 when first is the later day, -1 when earlier, else 0 (= compareDates). */
    public int compare(java.util.Date first, java.util.Date second) {
        return compareDates(first, second);
    }
}
