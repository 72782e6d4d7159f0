package com.as.common;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/** A text field for a number (006 employee master: working hours), right aligned; forms add their key filter. */
public class NumericField extends JTextField {

    public NumericField() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
