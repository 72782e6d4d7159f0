package com.as.interfaces.utilities;

import java.math.BigDecimal;
import java.math.RoundingMode;
import javax.swing.text.JTextComponent;

/**
 * Text-field number formatting (PurchaseInvoicePanel5 forces its packs field to a whole number on focus loss).
 */
public final class FieldFormatter {

    private FieldFormatter() {
    }

    /**
     * Rewrites the field as a whole number (fraction dropped); text that is no number becomes 0. The only caller
     * passes false, read here as "negatives not allowed" (a negative count becomes 0).
     */
    public static void formatWholeNumber(JTextComponent field, boolean allowNegative) {
        BigDecimal value;
        try {
            value = new BigDecimal(field.getText().replace(",", "").trim()).setScale(0, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        if (!allowNegative && value.signum() < 0) {
            value = BigDecimal.ZERO;
        }
        field.setText(value.toPlainString());
    }
}
