package com.as.client.asui.common;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The token window: opened in mode "Token" by reply 18 with the Token key; a token check reply
 * sets its mode to 1.
 */
public class TokenDialog extends JDialog {

    private Object mode;

    TokenDialog(Frame owner) {
        super(owner, false);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = Integer.valueOf(mode);
    }
}
