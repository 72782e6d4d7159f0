package com.as.finance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.SupportExecutive;

/**
 * The job requirement form (the server's "JOB_REQIREMENT" command opens it): the requirement
 * text, sent as a SupportExecutive with the key ADD_JOB_REQUIRE to the finance module. The
 * controls stay disabled while the request is out; the finance context enables them again with
 * the reply (563 done, which also closes the form, or a failure).
 */
public final class JobRequireDialog extends JDialog {

    private static JobRequireDialog instance;

    private final AppContext context;
    private final JTextArea requirementArea = new JTextArea(6, 30);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");

    /** Opens the form (a new one when none is open). */
    public static void open(AppContext context) {
        if (instance == null) {
            instance = new JobRequireDialog(context);
        }
        instance.setLocation(ClientUtils.centerInScreen(instance.getSize()));
        instance.setVisible(true);
    }

    /** The open form, or null when none is open. */
    public static JobRequireDialog getInstance(AppContext context) {
        return instance;
    }

    private JobRequireDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), "Job Requirement", false);
        this.context = context;
        requirementArea.setLineWrap(true);
        requirementArea.setWrapStyleWord(true);
        JPanel center = new JPanel(new BorderLayout());
        center.setBorder(ClientDataCache.createTitledBorder("Requirement"));
        center.add(new JScrollPane(requirementArea), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().add(center, BorderLayout.CENTER);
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

    public final void setControlsEnabled(boolean enabled) {
        requirementArea.setEditable(enabled);
        submitButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
    }

    private void submit() {
        String text = requirementArea.getText().trim();
        if (text.isEmpty()) {
            MessageDialogs.showError(this, "Please enter the job requirement");
            requirementArea.requestFocus();
            return;
        }
        SupportExecutive request = new SupportExecutive();
        request.setComment(text);
        request.setMsg_key("ADD_JOB_REQUIRE");
        request.setModuleName("FIN");
        setControlsEnabled(false);
        ClientDataCache.getInstance().submitRequest(request);
    }
}
