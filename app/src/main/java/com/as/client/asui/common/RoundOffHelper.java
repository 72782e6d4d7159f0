package com.as.client.asui.common;

import java.util.ArrayList;

/**
 * The round-off choices of a voucher or amount (004 BulkModifyController's round-off box): the
 * adjustment list the company settings offer (DropdownOptions.getAdjustmentOptions, "Near to 1.00",
 * "Upto to 5.00" ...) and the step value of a choice (DropdownOptions.getAdjustmentValue), which
 * BillCalculator rounds with.
 */
public final class RoundOffHelper {

    private static final RoundOffHelper instance = new RoundOffHelper();

    private RoundOffHelper() {
    }

    public static RoundOffHelper getInstance() {
        return instance;
    }

    /** The choices; the first is "Manual Ajustment" when manual is true, else "No Adjustment". */
    public static ArrayList getRoundOffOptions(boolean manual) {
        return DropdownOptions.getAdjustmentOptions(manual);
    }

    /** The step value of the chosen text (0 for no adjustment). */
    public static double toRoundOffValue(Object choice) {
        return DropdownOptions.getAdjustmentValue(choice == null ? "" : choice.toString());
    }
}
