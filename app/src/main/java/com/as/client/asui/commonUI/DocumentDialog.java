package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;

/**
 * Document window of the registry (getDocumentPanel). The registry builds it once, keeps it until it is
 * disposed and hands it out again; its callers only show it.
 */
public final class DocumentDialog extends JDialog {

    private final ClientDataCache app;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    private final javax.swing.JList<Object> documentList = new javax.swing.JList<>();
    private com.as.interfaces.PopupDialogHandler listener;
    private String mode;
    private java.util.Vector documents;

    /** The window of a form owner (011 FormWindowManager); the owner hears of selections. */
    public DocumentDialog(com.as.interfaces.PopupDialogHandler owner) {
        this(ClientDataCache.getInstance());
        this.listener = owner;
    }

    public DocumentDialog(ClientDataCache app) {
        super(app.getFrame());
        this.app = app;
        setTitle("Document");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Document"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        contentPanel.add(new javax.swing.JScrollPane(documentList), BorderLayout.CENTER);
        documentList.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && listener instanceof com.as.interfaces.DocumentSelectionListener) {
                if (documentList.isSelectionEmpty()) {
                    ((com.as.interfaces.DocumentSelectionListener) listener).onSelectionCleared();
                } else {
                    ((com.as.interfaces.DocumentSelectionListener) listener).onSelectionChanged();
                }
            }
        });
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    /** The form told of document selections. */
    public void setListener(com.as.interfaces.DocumentSelectionListener listener) {
        this.listener = listener;
    }

    /** The owning form's mode (FUND_INFO, MODIFY). */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /** The documents shown (the form's attached documents). */
    public void setDocuments(java.util.Vector documents) {
        this.documents = documents;
        documentList.setListData(documents == null ? new java.util.Vector<Object>() : documents);
    }

    public java.util.Vector getDocuments() {
        return documents;
    }

    public void close() {
        dispose();
    }
}
