package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.QueryMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Entry dialog of a sales or follow-up query: whom it is for and the query are sent as a
 * QueryMessage (ADD_SALE_QUERY / ADD_FOLLOW_UP_QUERY). The handler re-enables submit on the reply
 * and disposes the dialog on success.
 */
public class QueryEntryDialog extends JDialog {

    private static QueryEntryDialog instance;

    private final JTextField forField = new JTextField(25);
    private final JTextArea queryArea = new JTextArea(4, 30);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");

    /** ADD_SALE_QUERY or ADD_FOLLOW_UP_QUERY. */
    private String queryKey;

    /** One shared dialog; closing or disposing it clears the instance. */
    public static QueryEntryDialog getInstance() {
        if (instance == null) {
            instance = new QueryEntryDialog();
        }
        return instance;
    }

    public QueryEntryDialog() {
        super(ClientDataCache.getInstance().getFrame());
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("For"));
        form.add(forField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(queryArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
        pack();
    }

    /** A new query under the given key (ADD_SALE_QUERY or ADD_FOLLOW_UP_QUERY). */
    public final void open(String queryKey) {
        this.queryKey = queryKey;
        setTitle(queryKey.equals("ADD_FOLLOW_UP_QUERY") ? "Follow Up Query" : "Sales Query");
        forField.setText("");
        queryArea.setText("");
        setSubmitEnabled(true);
        setLocation(ClientUtils.centerOnScreen(getSize()));
        setVisible(true);
    }

    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    final void submit() {
        if (queryArea.getText().trim().isEmpty()) {
            MessageDialogs.showMessage(this, "Please enter the Query");
            return;
        }
        QueryMessage message = new QueryMessage();
        message.setMsg_key(queryKey);
        message.setName(queryArea.getText().trim());
        message.setOldName(forField.getText().trim());
        CrmMessageHandler.getInstance().sendMessage(message);
        // Submit stays off until the reply comes back.
        setSubmitEnabled(false);
    }
}
