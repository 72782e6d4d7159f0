package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Adapter that forwards both focus events unchanged to the panel, so focus handling lives in
 * GuildPanel rather than here.
 */
final class PanelFocusHandler extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
        // A null panel from the constructor fails here with NullPointerException.
        this.panel.this_focusGained(e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        this.panel.this_focusLost(e);
    }

    /**
     * The panel
     */
    private GuildPanel panel;

    /**
     * Creates a new focus handler for the panel
     * @param p the panel
     */
    PanelFocusHandler(final GuildPanel p) {
        this.panel = p;
    }

}
