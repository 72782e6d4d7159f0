/*
 * Converts an item's marker to an icon through MarkerRenderer and shows it in a new window. When
 * no icon results, the window shows a centred note instead.
 */
package com.as.interfaces.UiFiles;

import com.as.interfaces.cellRenderer.MarkerRenderer;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/** Shows an item's marker (picture) in its own window; an item without one shows a note. */
public final class MarkerViewer {

    private MarkerViewer() {
    }

    public static void show(Object marker) {
        ImageIcon icon = MarkerRenderer.toIcon(marker);
        JLabel label = icon == null ? new JLabel("No marker for this item.", SwingConstants.CENTER)
                : new JLabel(icon);
        // The window has no owner and is not modal, so show returns at once and each call opens
        // another window; disposing on close releases it.
        JDialog dialog = new JDialog((Frame) null, "Marker", false);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.getContentPane().add(new JScrollPane(label), BorderLayout.CENTER);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }
}
