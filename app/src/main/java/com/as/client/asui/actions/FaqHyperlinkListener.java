/*
 * Sends each clicked hyperlink in the FAQ panel to the owner's openUrl, and ignores hover entered
 * and exited events.
 */
package com.as.client.asui.actions;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class FaqHyperlinkListener implements HyperlinkListener {

    private FaqPanel owner;

    FaqHyperlinkListener(FaqPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void hyperlinkUpdate(HyperlinkEvent hle) {
        if (hle.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            // getDescription gives the raw href text, which is present even when that text is not
            // a full URL.
            owner.openUrl(hle.getDescription());
        }
    }
}
