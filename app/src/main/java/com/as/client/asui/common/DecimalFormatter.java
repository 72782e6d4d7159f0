package com.as.client.asui.common;

/**
 * The text of a round-off step (004 TaxDiscountTable's "Round-Off" column of a tax row): the
 * adjustment choice the step stands for ("Near to 1.00", "Upto to 5.00" ...), as
 * DropdownOptions.getAdjustmentName gives it.
 */
public final class DecimalFormatter {

    private static final DecimalFormatter instance = new DecimalFormatter();

    private DecimalFormatter() {
    }

    public static DecimalFormatter getInstance() {
        return instance;
    }

    /** The choice text of the step; manual picks "Manual Ajustment" rather than "No Adjustment" for none. */
    public static String format(double step, boolean manual) {
        return DropdownOptions.getAdjustmentName(step, manual);
    }
}
