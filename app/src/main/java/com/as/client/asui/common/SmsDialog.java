package com.as.client.asui.common;

import com.as.common.messages.Meeting;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * Writes one SMS about a pool meeting to the members' mobile numbers (030 pool money: the
 * upcoming meeting report's "Send SMS" and the notice after an upcoming meeting is placed). The
 * text is sent through ClientDataCache.sendSmsMessage with the group's SMS code as target.
 */
public final class SmsDialog extends JDialog {

    private static SmsDialog instance;

    private final JLabel countLabel = new JLabel();
    private final JTextArea messageArea = new JTextArea(5, 30);
    private final JButton sendButton = new JButton("Send");
    private final JButton cancelButton = new JButton("Cancel");
    private Vector<String> numbers = new Vector<String>();
    private long smsCode;

    private SmsDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Send SMS", true);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        messageArea.setLineWrap(true);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(sendButton);
        buttons.add(cancelButton);
        getContentPane().add(countLabel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(messageArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        sendButton.addActionListener(e -> send());
        cancelButton.addActionListener(e -> setVisible(false));
        pack();
    }

    public static SmsDialog getInstance() {
        if (instance == null) {
            instance = new SmsDialog();
        }
        return instance;
    }

    /**
     * Shows the dialog for the meeting and the given numbers (empty entries are dropped). With
     * sendNow the prepared text goes out at once without showing the dialog.
     */
    public final void open(Object meeting, String[] mobileNumbers, int code, boolean sendNow) {
        numbers = new Vector<String>();
        for (String n : Arrays.asList(mobileNumbers == null ? new String[0] : mobileNumbers)) {
            if (n != null && n.trim().length() > 0) {
                numbers.add(n.trim());
            }
        }
        smsCode = code;
        messageArea.setText(meetingText(meeting));
        countLabel.setText("Send SMS to " + numbers.size() + " number(s)");
        if (sendNow) {
            send();
        } else {
            setLocationRelativeTo(getOwner());
            setVisible(true);
        }
    }

    private static String meetingText(Object meeting) {
        if (meeting instanceof Meeting) {
            Meeting m = (Meeting) meeting;
            return "Meeting on " + (m.getDate() == null ? "" : ValueFormatter.formatDate((java.util.Date) m.getDate()))
                    + (m.getTime() == null ? "" : " at " + m.getTime())
                    + (m.getPlace() == null ? "" : ", " + m.getPlace());
        }
        return "";
    }

    private void send() {
        if (messageArea.getText().trim().length() == 0 || numbers.isEmpty()) {
            MessageDialogs.showWarning(this, "Enter the message; the members need a mobile number.");
            return;
        }
        ClientDataCache.getInstance().sendSmsMessage(messageArea.getText().trim(), numbers, smsCode);
        setVisible(false);
    }
}
