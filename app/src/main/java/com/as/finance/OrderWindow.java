package com.as.finance;

import java.awt.Frame;

/** The window the finance context shows a server alert in (AlertMessage data). */
public class OrderWindow extends DataWindow {

    public OrderWindow(Frame owner) {
        super(owner);
    }
}
