/*
 * Shows one shared modal dialog where a status is picked by name, then submits a
 * StudentOperationMessage with the student ids and the chosen status code. Callers set the mode
 * first and then call setStudentIds, which lists the status names from InstituteCache and shows
 * the dialog. Because the dialog is modal, setVisible blocks until it closes, so a mode set after
 * that call would come too late for this save.
 */
package com.as.client.institute;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.InstituteCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.CodeEntry;
import com.as.common.messages.StudentOperationMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Sets the status of the students chosen in the student list: sends the "ChangeStu" operation
 * (student ids, status code) that InstituteHandler.handleOperationResponse answers.
 */
public final class StatusDialog extends JDialog {

    /**
     * The one shared dialog, created lazily under the class lock in getInstance.
     */
    private static StatusDialog instance;

    private final AutoCompleteField statusField = new AutoCompleteField();
    private final JButton saveButton = new JButton("Save");
    private final JButton cancelButton = new JButton("Cancel");
    private String mode;
    /**
     * Replaced on each setStudentIds call; the vector is stored as given and later sent as the
     * operation's ids.
     */
    private Vector studentIds = new Vector();

    public static synchronized StatusDialog getInstance() {
        if (instance == null) {
            instance = new StatusDialog();
        }
        return instance;
    }

    private StatusDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Set Status", true);
        JPanel fields = new JPanel(new GridLayout(1, 2, 5, 5));
        fields.add(new JLabel("Status"));
        fields.add(statusField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        saveButton.addActionListener(e -> save());
        cancelButton.addActionListener(e -> dispose());
        // Closing disposes the window, but the singleton keeps its fields, and setStudentIds can
        // show it again.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** "CHANGE" sets the status of the students. */
    public final void setMode(String mode) {
        this.mode = mode;
    }

    /** Lists the statuses and shows the dialog for these students (their person ids). */
    public final void setStudentIds(Vector studentIds) {
        this.studentIds = studentIds;
        Vector names = new Vector();
        // String.valueOf turns a null name into "null", and save compares names with the same
        // conversion, so the two stay in step.
        for (CodeEntry status : InstituteCache.getInstance().getStatusesById().values()) {
            names.add(String.valueOf(status.getName()));
        }
        statusField.setItems(names);
        statusField.setSelectedText("");
        pack();
        setLocation(ClientUtils.getCenteredLocation(getSize()));
        setVisible(true);
    }

    private void save() {
        CodeEntry chosen = null;
        // The loop does not stop at a match, so when two statuses share a name, the last one in
        // the map's iteration order is sent.
        for (CodeEntry status : InstituteCache.getInstance().getStatusesById().values()) {
            if (String.valueOf(status.getName()).equals(statusField.getSelectedText())) {
                chosen = status;
            }
        }
        if (chosen == null) {
            MessageDialogs.showWarning(this, "Please select a status");
            statusField.requestFocus();
            return;
        }
        StudentOperationMessage operation = new StudentOperationMessage();
        // Any mode other than "CHANGE" is sent unchanged as the operation name.
        operation.setOperation("CHANGE".equals(mode) ? "ChangeStu" : mode);
        operation.setIds(studentIds);
        operation.setTargetId(chosen.getCode());
        operation.setModuleName("INS");
        ClientDataCache.getInstance().submitRequest(operation);
        dispose();
    }
}
