/*
 * Edits the problem and solution text of a service entry in two wrapped, scrolling areas that the
 * handler reaches through the getters. Save hands control to handler.save and leaves the dialog
 * open. The Close button and the window close control both dispose the dialog. The windowClosed
 * event that follows calls handler.clearInstance, so the handler learns of either close.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.ServiceDialogHandler;

/**
 * Problem and solution of a service entry (018's ProblemSolutionDialog is its handler): Save asks
 * the handler to save, and closing the window lets the handler drop its instance.
 */
public class ServiceEntryDialog extends JDialog {

    private final ServiceDialogHandler handler;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JTextArea problemArea = new JTextArea(5, 40);
    private final JTextArea solutionArea = new JTextArea(5, 40);
    private final JButton saveButton = new JButton("Save"), closeButton = new JButton("Close");

    public ServiceEntryDialog(ServiceDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // Wrapping at the area edge avoids horizontal scrolling for long lines.
        problemArea.setLineWrap(true);
        solutionArea.setLineWrap(true);
        // One column with zero rows gives both areas equal height, with the problem area above the
        // solution area.
        JPanel areas = new JPanel(new GridLayout(0, 1, 5, 5));
        areas.add(new JScrollPane(problemArea));
        areas.add(new JScrollPane(solutionArea));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        contentPanel.add(areas, BorderLayout.CENTER);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(contentPanel);
        // Disposing on the window close control is what fires windowClosed, so clearInstance runs
        // for that path too.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        saveButton.addActionListener(e -> this.handler.save());
        // Goes through closeDialog, so the Close button also ends in dispose and reaches the
        // windowClosed handler.
        closeButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Runs after dispose, whichever way the dialog was closed.
                ServiceEntryDialog.this.handler.clearInstance();
            }
        });
        pack();
    }

    public JTextArea getProblemArea() {
        return problemArea;
    }

    public JTextArea getSolutionArea() {
        return solutionArea;
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    /** The heading over the areas (a titled border). */
    public void setHeading(String heading) {
        // Replaces any earlier heading, because the border is set again on each call.
        contentPanel.setBorder(ClientDataCache.createTitledBorder(heading));
    }

    public void closeDialog() {
        dispose();
    }
}
