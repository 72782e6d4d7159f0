package com.as.client.asui.commonUI;

import java.awt.Frame;

/** The flag master under the name 004's DialogFactory builds it (getTickerDialog). */
public class TickerDialog extends FlagDialog {

    public TickerDialog(Frame owner) {
        super(owner);
    }
}
