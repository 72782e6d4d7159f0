package com.as.jewlerry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gained to handleFocusGained700 and focus lost to handleFocusLost800, both on the
 * dialog it was built for.
 */
final class FocusDispatcher700800 extends FocusAdapter
{
    private MaterialReceiptDialog owner;
    FocusDispatcher700800(MaterialReceiptDialog o) { owner = o; }
    public final void focusGained(FocusEvent evt)
    { MaterialReceiptDialog.handleFocusGained700(owner, evt); }
    public final void focusLost(FocusEvent evt)
    { MaterialReceiptDialog.handleFocusLost800(owner, evt); }
}
