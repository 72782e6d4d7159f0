package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * The A4 sticker window of 004 BarcodeStickerDialog (print type "A4 Sticker" for any sticker type
 * other than "INDICATOR": a new window, given the dialog's items, then shown). Its form is not in
 * the program; it holds only what that caller calls on it: the items and showing the window.
 */
public class A4StickerDialog extends JDialog {

    private Vector items = new Vector();

    public A4StickerDialog() {
        super(ClientDataCache.getInstance().getFrame(), "A4 Sticker", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** The sticker lines the window is for (the sticker dialog's selected rows). */
    public final void setItems(Vector items) {
        this.items = items == null ? new Vector() : items;
    }

    /** Shows the window centred on the screen. */
    public final void showDialog() {
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }
}
