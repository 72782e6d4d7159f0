/*
 * Builds a form owned by the given frame whose labels and text fields the presenter reaches
 * through getters, and whose titled heading it sets through setHeading. Pressing Submit, or Enter
 * in the name field, calls presenter.submit and leaves the form open. Cancel and close() dispose
 * it. Every dispose, including the title-bar close, fires windowClosed, which calls onClose and
 * then clearInstance.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.RenameDialogContract;

/**
 * Name/owner/folder/remarks form of a rename presenter (021 RenameDialogPresenter): the presenter
 * shows or hides the rows, sets the labels and heading; Submit calls the presenter's submit, and
 * closing the dialog lets the presenter build a new one next time.
 */
public final class RenameDialog extends JDialog {

    private final RenameDialogContract presenter;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JLabel nameLabel = new JLabel("Name :");
    private final JTextField nameField = new JTextField(20);
    private final JLabel ownerLabel = new JLabel("Owner :");
    private final JLabel folderLabel = new JLabel("Folder :");
    private final JLabel remarksLabel = new JLabel("Remarks :");
    private final JTextField remarksField = new JTextField(20);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");

    /**
     * The owner frame comes from the caller rather than the client cache, so the caller chooses
     * which frame the form belongs to.
     */
    public RenameDialog(Frame owner, RenameDialogContract presenter) {
        super(owner);
        this.presenter = presenter;
        // DISPOSE_ON_CLOSE sends the title-bar close through dispose, so the presenter's onClose
        // and clearInstance run for it as well.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(nameLabel);
        fields.add(nameField);
        fields.add(ownerLabel);
        fields.add(folderLabel);
        fields.add(remarksLabel);
        fields.add(remarksField);
        contentPanel.add(fields, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        submitButton.addActionListener(e -> presenter.submit());
        // Enter in the name field does the same as Submit, so presenter.submit can be reached from
        // either control and must cope with both.
        nameField.addActionListener(e -> presenter.submit());
        // Cancel makes no presenter call of its own; the presenter hears of it only through
        // onClose and clearInstance from the window listener.
        cancelButton.addActionListener(e -> close());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                RenameDialog.this.presenter.onClose();
                RenameDialog.this.presenter.clearInstance();
            }
        });
        pack();
    }

    /** The heading shown in the form's titled border. */
    public void setHeading(String heading) {
        // Each call replaces the whole border, so only the latest heading shows; until the first
        // call the form has no titled border.
        contentPanel.setBorder(ClientDataCache.createTitledBorder(heading));
    }

    public JLabel getNameLabel() {
        return nameLabel;
    }

    public JTextField getNameField() {
        return nameField;
    }

    public JLabel getOwnerLabel() {
        return ownerLabel;
    }

    public JLabel getFolderLabel() {
        return folderLabel;
    }

    public JLabel getRemarksLabel() {
        return remarksLabel;
    }

    public JTextField getRemarksField() {
        return remarksField;
    }

    /** Closes the form (a second call does nothing more). */
    public void close() {
        dispose();
    }
}
