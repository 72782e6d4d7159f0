/*
 * A modal dialog, usually shared through getInstance, that takes one typed value and sends it with
 * a set of selected report rows to the server as an UpdateRequest. Callers first call
 * setSelectedRows (or setContacts) and then open(action). open relabels the field for the action
 * and blocks until the dialog closes. submit checks that rows exist and that the value is not
 * blank, builds the request with the action as both keys, sends it and disposes.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.UpdateRequest;

/**
 * Acts on the rows selected in a CRM report (018): the action key names what is done
 * (ADD_CALLER_CONTACT, ATTACH_FAQ_FORM_NO, ATTACH_USERNAME, ATTACH_MULTI_USER, MODIFY_CALLER_COMMENT,
 * ALLOCATE_COLLECTION); the value typed here goes with the rows to the server as an UpdateRequest
 * whose update key is the action. Also known to its callers as ContactActionDialog and
 * CollectionAllocationDialog.
 */
public class RowActionDialog extends JDialog {

    /**
     * Created on the first getInstance call and reused afterwards. Disposing does not clear it, so
     * rows and action carry over to the next use.
     */
    private static RowActionDialog instance;

    private final JLabel valueLabel = new JLabel();
    private final JTextField valueField = new JTextField(25);
    private final JButton submitButton = new JButton("Submit");
    private final JButton closeButton = new JButton("Close");

    /**
     * Never null: setSelectedRows turns null into an empty vector. Because the shared instance
     * keeps it, a later open without new rows still sees the old ones.
     */
    private Vector rows = new Vector();
    private String action;

    public static RowActionDialog getInstance() {
        if (instance == null) {
            instance = new RowActionDialog();
        }
        return instance;
    }

    public RowActionDialog() {
        // The true argument makes the dialog modal, so setVisible(true) in open blocks the caller
        // until submit or Close disposes it.
        super(ClientDataCache.getInstance().getFrame(), true);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(valueLabel);
        fields.add(valueField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    /** The report rows the action is for. */
    public final void setSelectedRows(Vector rows) {
        // The vector is kept by reference, not copied, and is later passed as the request's items.
        this.rows = rows == null ? new Vector() : rows;
    }

    /** = setSelectedRows (the contact detail report's rows). */
    public final void setContacts(Vector contacts) {
        setSelectedRows(contacts);
    }

    /** Shows the dialog for the action; the field is labelled for what the action needs. */
    public final void open(String action) {
        this.action = action;
        // A switch on a String throws NullPointerException for a null action, so callers must pass
        // a key. Unknown keys fall to default, which uses the key itself as the title and "Value"
        // as the label.
        switch (action) {
            case "ADD_CALLER_CONTACT":
                setTitle("Add Caller Contact");
                valueLabel.setText("Contact Name");
                break;
            case "ATTACH_FAQ_FORM_NO":
                setTitle("Attach FAQ to Form");
                valueLabel.setText("Form No.");
                break;
            case "ATTACH_USERNAME":
            case "ATTACH_MULTI_USER":
                setTitle("Attach User");
                valueLabel.setText("User Name");
                break;
            case "MODIFY_CALLER_COMMENT":
                setTitle("Modify Comment");
                valueLabel.setText("Comment");
                break;
            case "ALLOCATE_COLLECTION":
                setTitle("Allocate Collection");
                valueLabel.setText("Collection Boy");
                break;
            default:
                setTitle(action);
                valueLabel.setText("Value");
        }
        // Clears any value left from an earlier use of the shared instance before it is shown
        // again.
        valueField.setText("");
        // Re-packs because the new label text can change the preferred width.
        pack();
        setLocation(ClientUtils.centerOnScreen(getSize()));
        // Blocks here, since the dialog is modal, until dispose is called.
        setVisible(true);
    }

    final void submit() {
        // The rows check comes first: with no rows and no value, only the row message appears.
        if (rows.isEmpty()) {
            MessageDialogs.showMessage(this, "Please select Atleast one row");
            return;
        }
        // A value made only of spaces counts as empty. For example, with ATTACH_FAQ_FORM_NO the
        // message reads "Please enter Form No.".
        if (valueField.getText().trim().isEmpty()) {
            MessageDialogs.showMessage(this, "Please enter " + valueLabel.getText());
            return;
        }
        UpdateRequest request = new UpdateRequest();
        // The action goes into both the update key and the message key, so the server sees the
        // same key in each.
        request.setUpdateKey(action);
        request.setMsg_key(action);
        request.setItems(rows);
        // Sends the trimmed text, so "  Ravi " goes as "Ravi".
        request.setCommand(valueField.getText().trim());
        request.setModuleName("CRM");
        ClientDataCache.getInstance().sendRequest(request);
        // Runs only after the request is handed to sendRequest. On a validation failure the dialog
        // stays open for correction.
        dispose();
    }
}
