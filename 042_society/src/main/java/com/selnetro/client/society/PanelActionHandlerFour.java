package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the panel's systematic method, identical to PanelActionHandlerTwo.
 */
final class PanelActionHandlerFour implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The event is forwarded unchanged; a null panel throws here.
        this.panel.systematic(e);
    }

    /**
     * The panel
     */
    private GuildPanel panel;

    /**
     * Creates a new action handler
     * @param p the panel
     */
    PanelActionHandlerFour(final GuildPanel p) {
        this.panel = p;
    }

}
