package com.as.common;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/** A text field for an amount or a number (006 time deduction amount, break times), right aligned. */
public class AmountField extends JTextField {

    public AmountField() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /** Shows the amount (blank for null). */
    public void setAmount(java.math.BigDecimal amount) {
        setText(amount == null ? "" : amount.toPlainString());
    }
}
