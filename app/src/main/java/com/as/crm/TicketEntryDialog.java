/*
 * One shared dialog either takes a new call through open or re-enters a chosen call through
 * openTicket. Which of the two filled ticket decides what submit sends. The account choices and
 * the account looked up on submit both come from the message handler's account list. Submit turns
 * off after sending, and showDialog turns it on again each time the dialog opens.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.CrmAccount;
import com.as.common.messages.crm.ServiceCall;
import com.as.common.messages.crm.ServiceTicket;
import com.as.common.messages.crm.ServiceTicketDetail;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Entry dialog of a service or payment call: the account, the caller's mobile and the problem are
 * sent as a ServiceTicket (ADD_SERVICE_TICKET / ADD_PAYMENT_TICKET); a re-entered call sends a
 * ServiceTicketDetail (ADD_SERVICE_TICKET_DETAIL) for the selected ticket. The handler re-enables
 * submit on the reply and disposes the dialog on success.
 */
public class TicketEntryDialog extends JDialog {

    /**
     * Built on first use by getInstance and set back to null when the window closes.
     */
    private static TicketEntryDialog instance;

    private final LookupField accountField = new LookupField();
    private final JTextField mobileField = new JTextField(15);
    private final JTextArea problemArea = new JTextArea(4, 30);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");

    /** "Service_CALL", "PAYMENT_CALL" or "ReEnter". */
    private String type;
    /**
     * Null for a new call and set by openTicket. When it is filled, submit sends a detail for this
     * ticket instead of a new ticket.
     */
    private ServiceCall ticket;

    /** One shared dialog; closing or disposing it clears the instance. */
    public static TicketEntryDialog getInstance() {
        if (instance == null) {
            instance = new TicketEntryDialog();
        }
        return instance;
    }

    public TicketEntryDialog() {
        // The dialog is owned by the application frame held in ClientDataCache.
        super(ClientDataCache.getInstance().getFrame());
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("Account"));
        form.add(accountField);
        form.add(new JLabel("Mobile No."));
        form.add(mobileField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(problemArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        // Cancel disposes the dialog, so this also runs after Cancel and the next getInstance
        // builds a fresh dialog.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
        pack();
    }

    /** A new call of the given type ("Service_CALL" or "PAYMENT_CALL"). */
    public final void open(String type) {
        this.type = type;
        // The ticket is cleared so that an earlier re-entry can't turn this new call into a
        // detail.
        this.ticket = null;
        setTitle(type.equals("PAYMENT_CALL") ? "Payment Call" : "Service Call");
        // The names keep the account list's order, and duplicate names stay.
        Vector<String> names = CrmMessageHandler.getInstance().getAccountList().stream()
                .map(CrmAccount::getAccountName).collect(Collectors.toCollection(Vector::new));
        accountField.setItems((java.util.List) names);
        accountField.setEnabled(true);
        mobileField.setEditable(true);
        mobileField.setText("");
        problemArea.setText("");
        showDialog();
    }

    /** The selected call again ("ReEnter"): its mobile and problem are shown for a new entry. */
    public final void openTicket(ServiceCall row, String type) {
        this.type = type;
        this.ticket = row;
        setTitle("Re-Service Ticket");
        // The account and the mobile are locked during a re-entry, because submit then uses only
        // the ticket and the problem.
        accountField.setEnabled(false);
        mobileField.setEditable(false);
        // A call without a detail shows an empty mobile.
        mobileField.setText(row.getDetail() != null ? row.getDetail().getMobile() : "");
        problemArea.setText(row.getProblem());
        showDialog();
    }

    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    private void showDialog() {
        // Submit is turned on at every opening, since a previous submit left it off.
        setSubmitEnabled(true);
        setLocation(ClientUtils.centerOnScreen(getSize()));
        setVisible(true);
    }

    final void submit() {
        // A blank or whitespace-only problem is refused in both branches before anything is sent.
        if (problemArea.getText().trim().isEmpty()) {
            MessageDialogs.showMessage(this, "Please enter the Problem");
            return;
        }
        // The re-entry branch copies the ticket's id and company id, and the account field is not
        // read.
        if (ticket != null) {
            ServiceTicketDetail detail = new ServiceTicketDetail();
            detail.setMsg_key("ADD_SERVICE_TICKET_DETAIL");
            detail.setTicketId(ticket.getId());
            detail.setCompanyId(ticket.getCompanyId());
            detail.setProblem(problemArea.getText().trim());
            CrmMessageHandler.getInstance().sendMessage(detail);
        } else {
            // The first account whose name equals the selected text wins, and accounts with null
            // names are skipped.
            CrmAccount account = CrmMessageHandler.getInstance().getAccountList().stream()
                    .filter(a -> a.getAccountName() != null && a.getAccountName().equals(accountField.getSelectedText()))
                    .findFirst().orElse(null);
            // If no name matches, for example when nothing is selected, a message is shown and
            // submit stays on.
            if (account == null) {
                MessageDialogs.showMessage(this, "Please select Account");
                return;
            }
            ServiceTicket message = new ServiceTicket();
            // "PAYMENT_CALL" gives ADD_PAYMENT_TICKET, and any other type, "Service_CALL"
            // included, gives ADD_SERVICE_TICKET.
            message.setMsg_key(type.equals("PAYMENT_CALL") ? "ADD_PAYMENT_TICKET" : "ADD_SERVICE_TICKET");
            message.setAccountId(account.getAccountId());
            // The mobile is trimmed but not checked, so it may be sent empty.
            message.setMobile(mobileField.getText().trim());
            message.setProblem(problemArea.getText().trim());
            CrmMessageHandler.getInstance().sendMessage(message);
        }
        // Submit stays off until the reply comes back.
        setSubmitEnabled(false);
    }
}
