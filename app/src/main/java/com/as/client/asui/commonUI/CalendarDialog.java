package com.as.client.asui.commonUI;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.CalendarDialogOwner;

/**
 * The calendar dialog that 004's window factory builds (DialogFactory.getCalendarDialog). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class CalendarDialog extends JDialog {

    private final CalendarDialogOwner owner;

    public CalendarDialog(CalendarDialogOwner owner) {
        super(ClientDataCache.getInstance().getFrame());
        this.owner = owner;
    }
}
