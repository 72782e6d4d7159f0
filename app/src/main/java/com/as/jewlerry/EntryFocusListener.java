/*
 * Attached to the ledger lookup field; both focus callbacks are empty, so focus changes there have
 * no effect.
 */
package com.as.jewlerry;

import java.awt.event.FocusEvent;

final class EntryFocusListener extends java.awt.event.FocusAdapter {
        private ReceiptDialog dialog;

        EntryFocusListener(ReceiptDialog dialog) {
            this.dialog = dialog;
        }
		public final void focusGained(FocusEvent fe) {
        }
		public final void focusLost(FocusEvent fe) {
            	}
}
