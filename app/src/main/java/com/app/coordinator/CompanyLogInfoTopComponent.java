package com.app.coordinator;

import com.as.common.messages.LogMessage;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.openide.windows.TopComponent;

/**
 * The live log of a company's session: LOG_INIT opens it with the session's first info, each
 * LOG_LISTEN reply adds its lines while it is open.
 */
public final class CompanyLogInfoTopComponent extends TopComponent {

    private static CompanyLogInfoTopComponent instance;
    private final JTextArea logArea = new JTextArea();

    public static synchronized CompanyLogInfoTopComponent getDefault() {
        if (instance == null) {
            instance = new CompanyLogInfoTopComponent();
        }
        return instance;
    }

    private CompanyLogInfoTopComponent() {
        setName("Company Log Info");
        setDisplayName("Company Log Info");
        logArea.setEditable(false);
        setLayout(new BorderLayout());
        add(new JScrollPane(logArea), BorderLayout.CENTER);
    }

    /** Starts the log with the session's info. */
    public void setInfo(String info) {
        logArea.setText(info != null ? info : "");
    }

    /** Adds the lines of a LOG_LISTEN reply. */
    public void setResponse(LogMessage message) {
        if (message.getInfo() != null) {
            logArea.append(message.getInfo());
            if (!message.getInfo().endsWith("\n")) {
                logArea.append("\n");
            }
            logArea.setCaretPosition(logArea.getDocument().getLength());
        }
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "CompanyLogInfoTopComponent";
    }
}
