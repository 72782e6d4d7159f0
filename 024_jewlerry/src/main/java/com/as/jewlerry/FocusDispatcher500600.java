package com.as.jewlerry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gained to handleFocusGained500 and focus lost to handleFocusLost600, both on the
 * dialog it was built for.
 */
final class FocusDispatcher500600 extends FocusAdapter
{
    private MaterialReceiptDialog owner;
    FocusDispatcher500600(MaterialReceiptDialog o) { owner = o; }
    public final void focusGained(FocusEvent evt)
    { MaterialReceiptDialog.handleFocusGained500(owner, evt); }
    public final void focusLost(FocusEvent evt)
    { MaterialReceiptDialog.handleFocusLost600(owner, evt); }
}
