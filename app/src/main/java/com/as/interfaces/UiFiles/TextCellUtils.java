package com.as.interfaces.UiFiles;

import javax.swing.JOptionPane;

/** Shows the whole text of a table cell (004 bill-wise report: the flag text of the marker column). */
public final class TextCellUtils {

    private TextCellUtils() {
    }

    public static void showText(Object text) {
        if (text == null || text.toString().trim().isEmpty()) {
            return;
        }
        JOptionPane.showMessageDialog(null, text.toString(), "Details", JOptionPane.INFORMATION_MESSAGE);
    }
}
