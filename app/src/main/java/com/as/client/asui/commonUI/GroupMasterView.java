/*
 * Lays out a two-column form of labels and fields above a Save/Close bar, and passes every user
 * event to the GroupFormListener given at construction. Save and Enter in the name field go to
 * saveGroup, the check box goes to showTotalHint, and window activation and deactivation go to
 * onActivate and onDeactivate. Closing goes to release. The view keeps no group data itself. The
 * listener fills and reads the form through the getters. Both close paths (the Close button and
 * the title bar) end in dispose, so release is reached the same way either way.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.GroupFormListener;

/**
 * Group master form (003 GroupMasterController, floors): group name, parent, type and extra rows and
 * the "include group total" check. Save calls the listener's saveGroup, the check shows its hint,
 * and closing releases the listener.
 */
public final class GroupMasterView extends JDialog {

    /**
     * Every handler below calls this directly, so it must be non-null for the whole life of the
     * window.
     */
    private final GroupFormListener listener;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JLabel nameLabel = new JLabel("Group Name");
    private final JTextField groupNameField = new JTextField(20);
    private final JLabel parentLabel = new JLabel("Parent Group");
    private final JComboBox parentCombo = new JComboBox();
    private final JLabel typeLabel = new JLabel("Parent");
    private final JTextField parentField = new JTextField(20);
    private final JLabel extraLabel = new JLabel("Remarks");
    private final JTextField extraField = new JTextField(20);
    private final JCheckBox includeTotalCheck = new JCheckBox("Show group total separately");
    private final JPanel bottomField = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JButton saveButton = new JButton("Save");
    private final JButton closeButton = new JButton("Close");

    public GroupMasterView(GroupFormListener listener) {
        super(ClientDataCache.getInstance().getFrame());
        this.listener = listener;
        // With dispose on close, the title-bar close takes the same path as close(): the window is
        // disposed, windowClosed fires and the listener is released.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Zero rows lets the grid grow one row per pair of cells, filling left to right, so each
        // label must be added just before its field.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(nameLabel);
        fields.add(groupNameField);
        fields.add(parentLabel);
        fields.add(parentCombo);
        fields.add(typeLabel);
        fields.add(parentField);
        fields.add(extraLabel);
        fields.add(extraField);
        // An empty cell fills the left column so the check box lines up under the fields in the
        // right column.
        fields.add(new JLabel());
        fields.add(includeTotalCheck);
        contentPanel.add(fields, BorderLayout.CENTER);
        bottomField.add(saveButton);
        bottomField.add(closeButton);
        contentPanel.add(bottomField, BorderLayout.SOUTH);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        // Save and Enter in the name field both call saveGroup, so any change to saving applies to
        // both.
        saveButton.addActionListener(e -> this.listener.saveGroup());
        groupNameField.addActionListener(e -> this.listener.saveGroup());
        // The action fires on every click, both when checking and when unchecking the box.
        includeTotalCheck.addActionListener(e -> this.listener.showTotalHint());
        closeButton.addActionListener(e -> close());
        // Activation and deactivation fire each time the dialog gains or loses focus as the active
        // window, not only on first showing.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {
                GroupMasterView.this.listener.onActivate();
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
                GroupMasterView.this.listener.onDeactivate();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // windowClosed follows dispose, whether it comes from close() or from the
                // title-bar close.
                GroupMasterView.this.listener.release();
            }
        });
        pack();
    }

    /**
     * The getters return the live components, so a change the listener makes shows at once.
     */
    public JPanel contentPanel() { return contentPanel; }
    public JLabel nameLabel() { return nameLabel; }
    public JTextField groupNameField() { return groupNameField; }
    public JLabel parentLabel() { return parentLabel; }
    public JComboBox parentCombo() { return parentCombo; }
    public JLabel typeLabel() { return typeLabel; }
    public JTextField parentField() { return parentField; }
    public JLabel extraLabel() { return extraLabel; }
    public JTextField extraField() { return extraField; }
    public JCheckBox includeTotalCheck() { return includeTotalCheck; }
    public JPanel bottomField() { return bottomField; }

    /**
     * Only disposes; the listener's release comes through windowClosed.
     */
    public void close() {
        dispose();
    }
}
