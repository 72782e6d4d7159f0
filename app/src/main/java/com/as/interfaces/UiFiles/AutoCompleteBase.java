package com.as.interfaces.UiFiles;

import javax.swing.JTextField;

/**
 * Text field that AutoCompleteField builds on.
 */
public class AutoCompleteBase extends JTextField {
}
