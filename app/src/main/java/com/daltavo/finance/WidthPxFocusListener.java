/*
 * Focus listener bound to a BarcodePrintConfigPanel; its focusLost override has an empty body, so
 * losing focus runs no code here.
 */
package com.daltavo.finance;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class WidthPxFocusListener extends FocusAdapter
{
    private BarcodePrintConfigPanel owner;
    
    WidthPxFocusListener(final BarcodePrintConfigPanel panel)
    {
        super();
        this.owner = panel;
    }
    
    @Override
    public final void focusLost(final FocusEvent event)
    {
    }
}
