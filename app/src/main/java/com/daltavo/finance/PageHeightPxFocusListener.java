package com.daltavo.finance;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes every focus-lost event, together with its owning panel, to
 * BarcodePrintConfigPanel.handlePageHeightPxFocusLost unchanged.
 */
final class PageHeightPxFocusListener extends FocusAdapter
{
    private BarcodePrintConfigPanel owner;
    
    PageHeightPxFocusListener(final BarcodePrintConfigPanel panel)
    {
        super();
        this.owner = panel;
    }
    
    @Override
    public final void focusLost(final FocusEvent event)
    {
        BarcodePrintConfigPanel.handlePageHeightPxFocusLost(this.owner, event);
    }
}
