package com.as.client.asui.common;

import com.as.common.messages.FeedbackMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The coordinator's feedback form: lists the feedback questions of the server's check reply
 * (CHECK_FEEDBACK / CHECK_FEEDBACK_DASH), takes the user's answer and sends it back as
 * ADD_FEEDBACK; the handler enables the buttons again, clears and closes it on the reply.
 */
public class FeedbackDialog extends JDialog {

    private final DefaultListModel<Object> feedbacks = new DefaultListModel<>();
    private final JTextArea answerArea = new JTextArea(4, 30);
    private final JButton submitButton = new JButton("Submit"), closeButton = new JButton("Close");
    private FeedbackMessage feedbackData;

    public FeedbackDialog(boolean modal) {
        super(ClientDataCache.getInstance().getFrame(), "Feedback", modal);
        answerArea.setLineWrap(true);
        JPanel center = new JPanel(new BorderLayout(4, 4));
        center.add(new JScrollPane(new JList<>(feedbacks)), BorderLayout.CENTER);
        JPanel answer = new JPanel(new BorderLayout());
        answer.add(new JLabel("Your Feedback"), BorderLayout.NORTH);
        answer.add(new JScrollPane(answerArea), BorderLayout.CENTER);
        center.add(answer, BorderLayout.SOUTH);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> submit());
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    /** Shows the feedback rows of the server's reply and opens the form. */
    public void setFeedbackData(FeedbackMessage data) {
        this.feedbackData = data;
        feedbacks.clear();
        if (data.getFeedbacks() != null) {
            for (Object row : data.getFeedbacks()) {
                feedbacks.addElement(row);
            }
        }
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    public void setButtonsEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        closeButton.setEnabled(enabled);
    }

    public void clearFields() {
        answerArea.setText("");
        feedbacks.clear();
    }

    /** Sends the answer with the feedback rows it answers; buttons stay off until the reply. */
    private void submit() {
        if (answerArea.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter your feedback");
            return;
        }
        FeedbackMessage request = new FeedbackMessage();
        Vector rows = new Vector();
        if (feedbackData != null && feedbackData.getFeedbacks() != null) {
            rows.addAll(feedbackData.getFeedbacks());
        }
        request.setFeedbacks(rows);
        request.setRemarks(answerArea.getText().trim());
        request.setModuleName("CORD");
        request.setMsg_key("ADD_FEEDBACK");
        setButtonsEnabled(false);
        ClientDataCache.getInstance().submitRequest(request);
    }
}
