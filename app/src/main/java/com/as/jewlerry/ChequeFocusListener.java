/*
 * Attached to the cheque number field as its focus listener; gaining focus does nothing.
 */
package com.as.jewlerry;

import java.awt.event.FocusEvent;

final class ChequeFocusListener extends java.awt.event.FocusAdapter {
        private ReceiptDialog dialog;

        ChequeFocusListener(ReceiptDialog dialog) {
            this.dialog = dialog;
        }
		public final void focusGained(FocusEvent fe) {
            	}
        }
