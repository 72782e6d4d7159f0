/*
 * Window listener that, when its window closes, calls the static DialogFactory.access$2400 with
 * the stored factory and a null second argument.
 */
package com.daltavo.finance;
import com.as.finance.DialogFactory;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowClosedResetHandler extends WindowAdapter
{
    private DialogFactory context;
    
    DialogWindowClosedResetHandler(final DialogFactory factory)
    {
        super();
        this.context = factory;
    }
    
    @Override
    public final void windowClosed(final WindowEvent event)
    {
        DialogFactory.access$2400(this.context, null);
    }
}
