/*
 * Window listener that, when the window it is attached to closes, calls the static
 * DialogFactory.access$2300 with the stored factory and a null second argument.
 */
package com.daltavo.finance;
import com.as.finance.DialogFactory;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowClosedHandler extends WindowAdapter
{
    private DialogFactory context;
    
    DialogWindowClosedHandler(final DialogFactory factory)
    {
        super();
        this.context = factory;
    }
    
    @Override
    public final void windowClosed(final WindowEvent event)
    {
        DialogFactory.access$2300(this.context, null);
    }
}
