package com.as.interfaces.UiFiles;

import javax.swing.JTextArea;

/** The forms' plain text area (CompanyDetailsDialog address). */
public class UiTextArea extends JTextArea {

    private static final long serialVersionUID = 1L;
}
