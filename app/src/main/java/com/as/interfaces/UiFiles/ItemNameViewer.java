package com.as.interfaces.UiFiles;

import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Shows a whole item name (the report's name column cuts long names) in a read-only text box. */
public final class ItemNameViewer {

    private ItemNameViewer() {
    }

    public static void show(String name) {
        JTextArea text = new JTextArea(name == null ? "" : name);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        JScrollPane pane = new JScrollPane(text);
        pane.setPreferredSize(new Dimension(360, 120));
        JOptionPane.showMessageDialog(null, pane, "Item Name", JOptionPane.PLAIN_MESSAGE);
    }
}
