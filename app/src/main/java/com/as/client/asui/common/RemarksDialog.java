package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.as.common.messages.crm.QueryTrackMessage;

/**
 * Remarks on a tracked CRM query (018's query track report): the mode is the message key
 * (ADD_REMARKS_SALES_QUERY_TRACK / ADD_REMARKS_FOLLOW_UP_QUERY_TRACK) and the remarks go to the
 * server with the track's id as a QueryTrackMessage.
 */
public final class RemarksDialog extends JDialog {

    private static RemarksDialog instance;

    private final JTextArea remarksArea = new JTextArea(5, 40);
    private final JButton submitButton = new JButton("Submit"), closeButton = new JButton("Close");
    private String mode;
    private String trackId;

    public static RemarksDialog getInstance() {
        if (instance == null) {
            instance = new RemarksDialog();
        }
        return instance;
    }

    private RemarksDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Remarks", true);
        remarksArea.setLineWrap(true);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(remarksArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    /** The message key the remarks are sent under. */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /** Shows the dialog for the track of this id, with an empty remarks area. */
    public void open(String trackId) {
        this.trackId = trackId;
        remarksArea.setText("");
        setLocation(ClientUtils.centerOnScreen(getSize()));
        setVisible(true);
    }

    void submit() {
        if (remarksArea.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter Remarks");
            return;
        }
        QueryTrackMessage message = new QueryTrackMessage();
        message.setMsg_key(mode);
        message.setQueryId(trackId);
        message.setRemarks(remarksArea.getText().trim());
        message.setModuleName("CRM");
        ClientDataCache.getInstance().sendRequest(message);
        dispose();
    }
}
