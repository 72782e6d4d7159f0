package com.as.jewlerry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gained to qtyFocusGained and focus lost to qtyFocusLost, both on the dialog it was
 * built for.
 */
final class FocusDispatcher700800 extends FocusAdapter
{
    private MaterialReceiptDialog owner;
    FocusDispatcher700800(MaterialReceiptDialog o) { owner = o; }
    public final void focusGained(FocusEvent evt)
    { owner.qtyFocusGained(evt); }
    public final void focusLost(FocusEvent evt)
    { owner.qtyFocusLost(evt); }
}
