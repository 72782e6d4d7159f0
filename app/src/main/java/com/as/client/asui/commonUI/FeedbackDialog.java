/*
 * Keeps at most one feedback form at a time in the static instance field. open builds the form on
 * first use, centres it and shows it. The windowClosed listener clears the field when the window
 * is disposed, so the next open builds a fresh form. Pressing Enter in the mobile field sends a
 * FEEDBACK_CRM CrmEvent, and setResponse renders the reply's list into the earlier-feedback list.
 * Submit requires mobile and feedback text and sends a CRM_FEEDBACK CrmFeedback whose rating is
 * the selected combo index. Both requests go out through ClientDataCache.sendRequest with module
 * CRM.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.CrmFeedback;

/**
 * CRM feedback form (018, also known to its callers as CrmEntryDialog): a caller's mobile, a
 * rating and the feedback are sent as a CrmFeedback (CRM_FEEDBACK). Pressing Enter in the mobile
 * field asks for that mobile's earlier feedback (FEEDBACK_CRM), which the handler hands to
 * setResponse.
 */
public class FeedbackDialog extends JDialog {

    /**
     * Set only by open and cleared only by the windowClosed listener; getInstance returns it as it
     * stands.
     */
    private static FeedbackDialog instance;

    /**
     * A rating's stored value is its index in this array, so "1 Poor" is sent as 0 and "5
     * Outstanding" as 4.
     */
    private static final String[] RATINGS = {"1 Poor", "2 Average", "3 Good", "4 Very Good", "5 Outstanding"};

    private final JTextField mobileField = new JTextField(15);
    private final JComboBox<String> ratingBox = new JComboBox<>(RATINGS);
    private final JTextArea feedbackArea = new JTextArea(4, 30);
    /**
     * Backs the list shown under the feedback area; setResponse replaces its whole contents.
     */
    private final DefaultListModel<String> earlierFeedback = new DefaultListModel<>();
    private final JButton submitButton = new JButton("Submit"), closeButton = new JButton("Close");

    /** The open form, or null when none is open. */
    public static FeedbackDialog getInstance(ClientDataCache context, boolean modal) {
        // Neither argument is read here. After the form has been closed this returns null, so a
        // caller must check for null before calling setResponse.
        return instance;
    }

    /** Opens the form (a new one when none is open). */
    public static FeedbackDialog open(ClientDataCache context, boolean modal) {
        if (instance == null) {
            instance = new FeedbackDialog(context, modal);
        }
        // Centres the form on every call, so reopening a form that is already built moves it back
        // to the centre of the screen.
        instance.setLocation(ClientUtils.centerOnScreen(instance.getSize()));
        // For a modal form, this call blocks until the form is closed.
        instance.setVisible(true);
        return instance;
    }

    private FeedbackDialog(ClientDataCache context, boolean modal) {
        super(context.getFrame(), "FeedBack Form", modal);
        feedbackArea.setLineWrap(true);
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("Mobile No."));
        form.add(mobileField);
        form.add(new JLabel("Rating"));
        form.add(ratingBox);
        JPanel center = new JPanel(new GridLayout(0, 1, 4, 4));
        center.add(new JScrollPane(feedbackArea));
        center.add(new JScrollPane(new JList<>(earlierFeedback)));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.NORTH);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Disposing the window makes windowClosed fire, which resets instance; the Close button
        // disposes the window as well.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        mobileField.addActionListener(e -> requestEarlierFeedback());
        submitButton.addActionListener(e -> submit());
        closeButton.addActionListener(e -> dispose());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
        pack();
    }

    void requestEarlierFeedback() {
        CrmEvent request = new CrmEvent();
        request.setRequestType("FEEDBACK_CRM");
        // Pressing Enter sends the trimmed mobile as it stands, even when it is empty.
        request.setMobileNumber(mobileField.getText().trim());
        request.setModuleName("CRM");
        ClientDataCache.getInstance().sendRequest(request);
    }

    /** The earlier feedback of the mobile asked for (FEEDBACK_CRM reply). */
    public void setResponse(CrmEvent response) {
        // The list is cleared first, so a reply with a null list leaves it empty instead of still
        // showing an earlier mobile's entries.
        earlierFeedback.clear();
        if (response.getDataList() != null) {
            for (Object o : response.getDataList()) {
                // Entries of any other type in the reply are skipped.
                if (o instanceof CrmFeedback) {
                    CrmFeedback f = (CrmFeedback) o;
                    // A rating is mapped back to its label by index: 2 shows "3 Good", while any
                    // value outside 0 to 4, such as 7 or -1, shows "5 Outstanding".
                    int rating = f.getRating();
                    earlierFeedback.addElement(f.getDate() + "  "
                            + (rating >= 0 && rating < RATINGS.length ? RATINGS[rating] : RATINGS[RATINGS.length - 1])
                            + "  " + (f.getFeedback() == null ? "" : f.getFeedback()));
                }
            }
        }
    }

    void submit() {
        // Both fields must contain non-blank text; whitespace-only text counts as empty because it
        // is trimmed first.
        if (mobileField.getText().trim().isEmpty() || feedbackArea.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter Mobile No. and Feedback");
            return;
        }
        CrmFeedback feedback = new CrmFeedback();
        feedback.setMsg_key("CRM_FEEDBACK");
        feedback.setMobile(mobileField.getText().trim());
        // The selected index, 0 to 4, is the rating, which matches how setResponse maps it back to
        // a label.
        feedback.setRating(ratingBox.getSelectedIndex());
        feedback.setFeedback(feedbackArea.getText().trim());
        feedback.setModuleName("CRM");
        // Nothing is cleared or closed after sending, so the form keeps its text.
        ClientDataCache.getInstance().sendRequest(feedback);
    }
}
