package com.as.client.asui.common;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * The window the server asks the client to show (ShowWindowMessage): the finance context places it
 * and makes it visible, then hands it the message's content. WindowRegistry.getContentWindow holds it.
 */
public final class ContentWindow extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JEditorPane contentPane = new JEditorPane();

    public ContentWindow() {
        super(ClientDataCache.getInstance().getFrame(), "Message", false);
        contentPane.setEditable(false);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(contentPane), BorderLayout.CENTER);
        setSize(560, 380);
    }

    /** Shows the content: HTML when it is an HTML text, else as plain text; null clears it. */
    public void setContent(Object content) {
        String text = content == null ? "" : content.toString();
        contentPane.setContentType(text.trim().toLowerCase().startsWith("<html") ? "text/html" : "text/plain");
        contentPane.setText(text);
        contentPane.setCaretPosition(0);
    }
}
