package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.Collection;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * A window that lists what a server reply carries: each element of a row list on its own line,
 * any other value as one line. The reply's data is handed over with setData.
 */
class DataWindow extends JDialog {

    private final DefaultListModel<String> rows = new DefaultListModel<>();

    DataWindow(Frame owner) {
        super(owner, false);
        getContentPane().add(new JScrollPane(new JList<>(rows)), BorderLayout.CENTER);
        setSize(480, 360);
    }

    /** Replaces what the window shows by the rows of the reply. */
    public void setData(Object data) {
        rows.clear();
        if (data instanceof Collection) {
            for (Object row : (Collection<?>) data) {
                rows.addElement(String.valueOf(row));
            }
        } else if (data != null) {
            rows.addElement(String.valueOf(data));
        }
    }
}
