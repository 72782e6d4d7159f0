package com.as.jewlerry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gained to rateFocusGained and focus lost to rateFocusLost, both on the dialog it was
 * built for.
 */
final class FocusDispatcher500600 extends FocusAdapter
{
    private MaterialReceiptDialog owner;
    FocusDispatcher500600(MaterialReceiptDialog o) { owner = o; }
    public final void focusGained(FocusEvent evt)
    { owner.rateFocusGained(evt); }
    public final void focusLost(FocusEvent evt)
    { owner.rateFocusLost(evt); }
}
