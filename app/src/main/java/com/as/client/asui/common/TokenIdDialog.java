package com.as.client.asui.common;

import java.awt.Frame;

import javax.swing.JDialog;

/** The token id change form: marked closed by the token id reply (and disposed on success). */
public class TokenIdDialog extends JDialog {

    private boolean closed;

    TokenIdDialog(Frame owner) {
        super(owner, false);
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
