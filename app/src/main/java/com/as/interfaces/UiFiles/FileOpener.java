package com.as.interfaces.UiFiles;

import java.awt.Desktop;
import java.io.File;

import javax.swing.JOptionPane;

/** Opens an attached file (a ledger's attachment) with the desktop's program for it. */
public final class FileOpener {

    private FileOpener() {
    }

    /** Nothing happens for no path; a file that cannot be opened is told. */
    public static void open(String path) {
        if (path == null || path.trim().isEmpty()) {
            return;
        }
        try {
            Desktop.getDesktop().open(new File(path.trim()));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Cannot open " + path, "Attachment", JOptionPane.ERROR_MESSAGE);
        }
    }
}
