/*
 * One shared non-modal dialog with two modes. showDialog(type) shows the value field and OK
 * button, labelled through labelFor. setupDialog(type) hides them and only lists dataItems. In
 * value mode, submit sends the trimmed value along with companyId, groupId and selection, which
 * callers set beforehand. The request's action comes from actionFor(type). The setters only
 * overwrite what they are given, so values from an earlier use are sent again unless they are set
 * anew. OK and Cancel both dispose the window, and the next show opens the same instance again.
 */
package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.UpdateMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The coordinator's one-value update dialog for the chosen companies or groups: it asks for the
 * new value of its type (module setting, sale panel, package, professional, period) and sends it
 * as an UpdateMessage with that type's action and the chosen ids. For UNREG_USER it lists the
 * unregistered users of the server's reply.
 */
public final class UnregisteredUsersDialog extends JDialog {

    /**
     * Created by the first getInstance call and reused after every dispose.
     */
    private static UnregisteredUsersDialog instance;

    private final JLabel valueLabel = new JLabel("Value");
    private final JTextField valueField = new JTextField(20);
    private final DefaultListModel<Object> items = new DefaultListModel<>();
    private final JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel");
    /**
     * Set by the last showDialog or setupDialog call; submit uses it for the label, the action and
     * the update type.
     */
    private String type;
    /**
     * Both ids start at 0 and nothing in this class clears them between uses.
     */
    private long companyId;
    private long groupId;
    /**
     * Passed unchanged to setIds on the request.
     */
    private Vector selection = new Vector();
    /**
     * Read only by setupDialog, so setDataItems must be called before it.
     */
    private Vector dataItems = new Vector();

    public static UnregisteredUsersDialog getInstance() {
        if (instance == null) {
            instance = new UnregisteredUsersDialog();
        }
        return instance;
    }

    private UnregisteredUsersDialog() {
        super(ClientDataCache.getInstance().getFrame(), false);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(valueLabel);
        fields.add(valueField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JList<>(items)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        okButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        setSize(420, 320);
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /** The ids (or rows) the update is for. */
    public void setSelection(Vector selection) {
        this.selection = selection != null ? selection : new Vector();
    }

    public void setDataItems(Vector data) {
        this.dataItems = data != null ? data : new Vector();
    }

    /** Opens the dialog for an update type: the value field, titled by the type. */
    public void showDialog(String type) {
        this.type = type;
        // Drops any list left over from a setupDialog use.
        items.clear();
        valueField.setText("");
        // Turns the value components back on, in case setupDialog hid them.
        valueLabel.setVisible(true);
        valueField.setVisible(true);
        okButton.setVisible(true);
        valueLabel.setText(labelFor(type));
        setTitle(labelFor(type));
        // Centred using the size set in the constructor, 420 by 320.
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    /** Opens the dialog as a list of the data items (UNREG_USER: the unregistered users). */
    public void setupDialog(String type) {
        this.type = type;
        items.clear();
        for (Object row : dataItems) {
            items.addElement(row);
        }
        // In list mode there is no OK button, so nothing can be sent; only Cancel closes the
        // dialog.
        valueLabel.setVisible(false);
        valueField.setVisible(false);
        okButton.setVisible(false);
        setTitle("Unregistered Users");
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    private static String labelFor(String type) {
        // Types not listed show as the raw type string; for example, "UPDATE_SALE_PANEL" becomes
        // "Sale Panel" and "ADD_X" stays "ADD_X".
        switch (type) {
            case "MODIFY_MODULE_SETTING": return "Module Setting";
            case "UPDATE_SALE_PANEL": return "Sale Panel";
            case "UPDATE_PACKAGE": return "Package";
            case "UPDATE_PROFESSIONAL": return "Professional";
            case "Change_Period": return "Period";
            case "Change_Comp_Period": return "Company Period";
            default: return type;
        }
    }

    /** The server action of an update type. */
    static String actionFor(String type) {
        // Types not listed pass through unchanged, so "MODIFY_MODULE_SETTING" is sent as its own
        // action, while "Change_Period" becomes "UPDATE_PAY_PERIOD".
        switch (type) {
            case "UPDATE_PACKAGE": return "UPDATE_COMP_PACKAGE";
            case "UPDATE_PROFESSIONAL": return "MODIFY_PROF_ID";
            case "Change_Period": return "UPDATE_PAY_PERIOD";
            case "Change_Comp_Period": return "UPDATE_PAY_PERIOD_COMP";
            default: return type;
        }
    }

    private void submit() {
        // A blank or all-space value keeps the dialog open and puts the focus back on the field.
        if (valueField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the " + labelFor(type));
            valueField.requestFocus();
            return;
        }
        UpdateMessage request = new UpdateMessage();
        // The mapped action and the raw type are both sent, so the server receives
        // "UPDATE_COMP_PACKAGE" with update type "UPDATE_PACKAGE".
        request.setAction(actionFor(type));
        request.setUpdateType(type);
        request.setUpdateKey(valueField.getText().trim());
        request.setId(companyId);
        request.setGroupId(groupId);
        request.setIds(selection);
        CoordinatorMessageHandler.getInstance().sendMessage(request);
        // Closes without waiting for the server's reply.
        dispose();
    }
}
