package com.daltavo.finance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.CommandMessage;
import com.as.common.messages.SupportExecutive;

/**
 * The company's admin contacts (support executives): the rows of the ADMIN_INFO reply, or the
 * pending items the login reply brought; an admin info added on the server (reply 811) joins the
 * list. Opened from the finance menu (action 94) with show("ADMIN_INFO").
 */
public final class AdminInfoHandler extends JDialog {

    private static AdminInfoHandler instance;

    private final Vector<SupportExecutive> contacts = new Vector<SupportExecutive>();
    private final DefaultTableModel model = new DefaultTableModel(new String[] {"Name", "Mobile", "Email", "Contact No"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private String mode;

    public static AdminInfoHandler getInstance() {
        if (instance == null) {
            instance = new AdminInfoHandler();
        }
        return instance;
    }

    private AdminInfoHandler() {
        super(ClientDataCache.getInstance().getFrame(), "Admin Info", false);
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(560, 320);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    /** Shows the contacts of the ADMIN_INFO reply. */
    public void setResponse(AttribRelRequest response) {
        setContacts(response == null ? null : response.getData());
    }

    private void setContacts(Vector rows) {
        contacts.clear();
        if (rows != null) {
            for (Object row : rows) {
                if (row instanceof SupportExecutive) {
                    contacts.add((SupportExecutive) row);
                }
            }
        }
        refresh();
    }

    /** An admin info the server added (reply 811): replaces the contact with the same id, else joins the list. */
    public void addAdminInfo(SupportExecutive info) {
        if (info == null) {
            return;
        }
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.elementAt(i).getId() != null && contacts.elementAt(i).getId().equals(info.getId())) {
                contacts.setElementAt(info, i);
                return;
            }
        }
        contacts.add(info);
    }

    /** Rebuilds the table from the held contacts. */
    public void refresh() {
        model.setRowCount(0);
        for (SupportExecutive contact : contacts) {
            model.addRow(new Object[] {contact.getName(), contact.getMobile(), contact.getEmail(), contact.getContactNo()});
        }
    }

    public void display(boolean visible) {
        if (visible) {
            setLocation(ClientUtils.centerInScreen(getSize()));
        }
        setVisible(visible);
    }

    /**
     * Opens the list for the mode: with the contacts the login brought, if any; else the server is
     * asked for them (the ADMIN_INFO reply then shows them), as the company details dialog asks.
     */
    public void show(String mode) {
        setMode(mode);
        Vector pending = ClientDataCache.getInstance().getPendingItems();
        if (pending != null && !pending.isEmpty()) {
            setContacts(pending);
            display(true);
        } else {
            CommandMessage message = new CommandMessage();
            message.setCommand(mode);
            message.setModuleName("FIN");
            ClientDataCache.getInstance().submitRequest(message);
        }
    }
}
