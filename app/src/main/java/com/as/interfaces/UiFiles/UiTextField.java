package com.as.interfaces.UiFiles;

import javax.swing.JTextField;

/** The forms' plain text field (CompanyDetailsDialog name and deals-in fields). */
public class UiTextField extends JTextField {

    private static final long serialVersionUID = 1L;
}
